/*
 * Contract for hierarchical items exposing group, parent, thread and depth integers.
 */
package com.evnemex.most.framework.dataitem;

public interface IHierarchicalItem {

	public int getGroupKey();
	public int getParentKey();
	public int getThread();
	public int getDepth();
	
}

/*
 * Contract for items that expose a settable string key.
 */
package com.evnemex.most.framework.dataitem;

public interface ICacheItem {
	public void setKey(String pKey);
	public String getKey();
}

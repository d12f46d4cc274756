/*
 * Serializable list contract over IDataItem objects, with add, size, lookup by position or name,
 * and getItems returning a DataItemList for a key.
 */
package com.evnemex.most.framework.dataitem;

import java.io.Serializable;
import java.util.List;

public interface IDataItemList extends Serializable, Cloneable {
	
	public List<IDataItem> getCollection();
	
	public void setCollection(List<IDataItem> pCollection);
	
	public void add(IDataItem pDataItem);
	
	public int size();
	
	public DataItemList getItems(String pKey);
	
	public IDataItem get(String pName);
	
	public IDataItem get(int i);
}

/*
 * Contract for an ordered collection of IDataItem objects that can be reached both by string key
 * and by index. Items can be added one at a time, in bulk or at a position, and there are
 * addWithKeyCheck variants, the single-item one returning a boolean. Items can be removed by key,
 * index or item. The contract also covers sorting with or without a Comparator, iteration, first
 * and last access, cloning, version setting and replacing the backing list.
 */
package com.evnemex.most.framework.dataitem;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**Name       : IDataItemCollection Interface - DataItemCollection Item의 템플릿
*/
public interface IDataItemCollection extends Serializable, Cloneable{

	public List sort();
	public List sort(Comparator pComparator);
	public void remove(String pKey);
	public void remove(int pKey);
	public void remove(IDataItem dataItem);
	public void removeAll();
	public int size();
	public IDataItem get(String pKey);
	public IDataItem get(int pIndex);
	public IDataItemCollection add(IDataItem pDataItem);
	public void add(IDataItemCollection pDataItemCollection);
	public boolean addWithKeyCheck(IDataItem pDataItem);
	public IDataItemCollection addWithKeyCheck(IDataItemCollection pDataItemCollection);
	public void add(int pIndex, IDataItem pDataItem);
	public int getIndex(String pKey);
	public int getIndex(IDataItem dataItem);
	public Iterator iterator();
	public IDataItem first();
	public IDataItem last();
	public boolean contains(IDataItem dataItem);
	public boolean contains(String pKey);
	public void setNewVersion(String pNewVersion);
	public void setVersion(String pVersion);
	public Object clone();
	
	public void setCollection(List pCollection);
}

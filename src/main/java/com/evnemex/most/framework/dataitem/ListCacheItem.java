/*
 * DataItem that also implements ICacheItem and holds one IDataItemList, so a whole list can sit
 * under a single key; the key methods are inherited from DataItem.
 */
package com.evnemex.most.framework.dataitem;

/**Name       : ListCacheItem
*/
public class ListCacheItem extends DataItem implements ICacheItem  {

	private static final long serialVersionUID = 1L;
	
	private IDataItemList dataItemList;
	
	public IDataItemList getDataItemList() {
		return dataItemList;
	}
	
	public void setDataItemList(IDataItemList pDataItemList) {
		this.dataItemList = pDataItemList;
	}
}

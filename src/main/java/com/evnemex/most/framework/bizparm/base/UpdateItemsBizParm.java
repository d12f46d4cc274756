/*
 * Holds the items for an update request, either one item or a list. The setters replace either
 * field outright, while addUpdateItem appends to the list, creating it on the first call.
 */
package com.evnemex.most.framework.bizparm.base;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.dataitem.IDataItem;

public class UpdateItemsBizParm extends BaseBizParm {
    
    private static final long serialVersionUID = 1L;

    private DataItemList     updateItems;

    private IDataItem        updateItem;
        
    public IDataItem getUpdateItem() {
        return updateItem;
    }

    public void setUpdateItem(IDataItem updateItem) {
        this.updateItem = updateItem;
    }

    public DataItemList getUpdateItems() {
        return updateItems;
    }

    public void setUpdateItems(DataItemList updateItems) {
        this.updateItems = updateItems;
    }

	/**
	 * Lazy creation means no setUpdateItems call is needed before adding; the single updateItem
	 * field is not affected.
	 */
	public void addUpdateItem(IDataItem updateItem) {
		if(this.updateItems == null) {
			this.updateItems = new DataItemList();
		}
		
		this.updateItems.add(updateItem);
	}
}

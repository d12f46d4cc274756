/*
 * Holds the items for a delete request, either one item or a list. The setters replace either
 * field outright, while addDeleteItem appends to the list, creating it on the first call.
 */
package com.evnemex.most.framework.bizparm.base;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.dataitem.IDataItem;

public class DeleteItemsBizParm extends BaseBizParm {
    
    private static final long serialVersionUID = 1L;

    private DataItemList     deleteItems;

    private IDataItem        deleteItem;
        
    public IDataItem getDeleteItem() {
        return deleteItem;
    }

    public void setDeleteItem(IDataItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public DataItemList getDeleteItems() {
        return deleteItems;
    }

    public void setDeleteItems(DataItemList deleteItems) {
        this.deleteItems = deleteItems;
    }

	/**
	 * Lazy creation means a fresh instance needs no setDeleteItems call before adding; the single
	 * deleteItem field is left untouched.
	 */
	public void addDeleteItem(IDataItem deleteItem) {
		if(this.deleteItems == null) {
			this.deleteItems = new DataItemList();
		}
		this.deleteItems.add(deleteItem);
		
	}
}

/*
 * Holds the items for an insert request, either one item or a list. The setters replace either
 * field outright; addInsertItem appends to the list, creating it on first use, and size reports
 * the list length.
 */
package com.evnemex.most.framework.bizparm.base;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.dataitem.IDataItem;

public class InsertItemsBizParm extends BaseBizParm {
    
    private static final long serialVersionUID = 1L;

    private DataItemList     insertItems;

    private IDataItem        insertItem;
        
    public IDataItem getInsertItem() {
        return insertItem;
    }

    public void setInsertItem(IDataItem insertItem) {
        this.insertItem = insertItem;
    }

    public DataItemList getInsertItems() {
        return insertItems;
    }

    public void setInsertItems(DataItemList insertItems) {
        this.insertItems = insertItems;
    }

	public void addInsertItem(IDataItem insertItem) {
		if(this.insertItems == null)
			this.insertItems = new DataItemList();
		this.insertItems.add(insertItem);
	}

	/**
	 * The list must already exist, through addInsertItem or a non-null setInsertItems, otherwise
	 * this throws NullPointerException.
	 */
	public int size() {
		return this.insertItems.size();
	}
	
}

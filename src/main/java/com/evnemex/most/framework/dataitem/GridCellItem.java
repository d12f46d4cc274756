package com.evnemex.most.framework.dataitem;

/**
 * A grid header cell. A cell with children is a merged header over them.
 */
public class GridCellItem extends DataItem {

	private static final long serialVersionUID = 1L;

	private DataItemList childrens;

	public DataItemList getChildrens() {
		return childrens;
	}

	public void setChildrens(DataItemList childrens) {
		this.childrens = childrens;
	}
}

/*
 * Holds an item code and name as plain bean properties.
 */
package com.evnemex.most.stubs.sample;

import com.evnemex.most.framework.dataitem.DataItem;

/**
 * SAMPLE application item: one row of the table sample_item.
 */
public class SampleItem extends DataItem {

	private static final long serialVersionUID = 1L;

	private String itemCode;
	private String itemName;

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}

/*
 * A DataItem holding one string; in a DataItemList's JSON it appears as "value" beside the
 * inherited "key".
 */
package com.evnemex.most.framework.dataitem;

/**
 * An item that carries one string value.
 */
public class StringValueItem extends DataItem {

	private static final long serialVersionUID = 1L;

	private String value;

	public StringValueItem() {
	}

	public StringValueItem(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

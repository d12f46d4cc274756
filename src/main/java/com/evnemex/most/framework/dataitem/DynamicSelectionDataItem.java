/*
 * Data item for one selectable option: a value and the text shown for it, both written as XStream
 * attributes with no checks.
 */
package com.evnemex.most.framework.dataitem;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Selection 정보
 */
public class DynamicSelectionDataItem extends DataItem {
	private static final long serialVersionUID = -1951758722437588500L;
	@XStreamAsAttribute
	private String value;
	
	@XStreamAsAttribute
	private String displayDescription;
	
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getDisplayDescription() {
		return displayDescription;
	}
	public void setDisplayDescription(String displayDescription) {
		this.displayDescription = displayDescription;
	}
}

/*
 * DataItem whose collection is an untyped List<Object> that starts as an empty ArrayList;
 * setCollection stores the given reference, so later changes to that list show through.
 */
package com.evnemex.most.framework.dataitem;

import java.util.ArrayList;
import java.util.List;

public class ObjectList extends DataItem {

	private static final long serialVersionUID = 1L;
	
	private List<Object> collection = new ArrayList<Object>();
	
	@Override
	public List<Object> getCollection() {
		return collection;
	}
	
	@Override
	public void setCollection(List<Object> collection) {
		this.collection = collection;
	}

}

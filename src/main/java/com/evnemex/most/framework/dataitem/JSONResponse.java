package com.evnemex.most.framework.dataitem;

/**
 * Envelope of a JSON answer, written as {"data": ...}.
 */
public class JSONResponse {

	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}

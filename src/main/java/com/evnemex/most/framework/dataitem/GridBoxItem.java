/*
 * Layout data item for a box of rows, with a width, a maximum column count and an alignment
 * policy.
 */
package com.evnemex.most.framework.dataitem;

public class GridBoxItem extends DataItem {
	private static final long serialVersionUID = -4554411970441119621L;
	
	private DataItemList rows;	
	private int width;
	private int maxCol;
	/**
	 * Meant to hold ALIGN_HORIZONTAL or ALIGN_VERTICAL; the setter accepts any string.
	 */
	private String alignPolicy;	//horizontal or vertical
	public static final String ALIGN_HORIZONTAL = "horizontal";
	public static final String ALIGN_VERTICAL = "vertical";
	
	public DataItemList getRows() {
		return rows;
	}
	public void setRows(DataItemList rows) {
		this.rows = rows;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getMaxCol() {
		return maxCol;
	}
	public void setMaxCol(int maxCol) {
		this.maxCol = maxCol;
	}
	public String getAlignPolicy() {
		return alignPolicy;
	}
	public void setAlignPolicy(String alignPolicy) {
		this.alignPolicy = alignPolicy;
	}

}

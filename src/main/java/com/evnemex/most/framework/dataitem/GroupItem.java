package com.evnemex.most.framework.dataitem;

public class GroupItem extends DataItem {

	private static final long serialVersionUID = -8341385790632553938L;
	
	
	private int width;
	/** 그룹의 Title */

	private String title;
	
	private int maxCol;
	
	/**
	 * components, title and the int sizes stay null or 0 until their setters are called.
	 */
	private DataItemList components;
	
	public static final String ADMIN_GROUP = "ADMINISTRATORS";	//관리자 그룹
	

	/**
	 * @return Returns title.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            The title to set.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the components
	 */
	public DataItemList getComponents() {
		return components;
	}

	/**
	 * @param components the components to set
	 */
	public void setComponents(DataItemList components) {
		this.components = components;
	}

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @param width the width to set
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * @return the maxCol
	 */
	public int getMaxCol() {
		return maxCol;
	}

	/**
	 * @param maxCol the maxCol to set
	 */
	public void setMaxCol(int maxCol) {
		this.maxCol = maxCol;
	}
}

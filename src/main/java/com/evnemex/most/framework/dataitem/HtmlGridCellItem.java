package com.evnemex.most.framework.dataitem;

/**
 * A cell of HtmlGridItem.
 */
public class HtmlGridCellItem extends GridCellItem {

	private static final long serialVersionUID = 1L;
}

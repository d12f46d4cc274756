/*
 * Data item that describes a grid: header cells, rows, detail and refresh rows, merged-header and
 * header-size settings, an optional chart image and number-format separators. getColumnHeaders
 * walks the header tree depth-first and returns its leaf cells in order.
 */
package com.evnemex.most.framework.dataitem;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class GridItem extends DataItem {

	private static final long serialVersionUID = 1L;

	@XStreamAsAttribute
	private DataItemList headers;

	@XStreamAsAttribute
	private DataItemList rows;

	@XStreamAsAttribute
	private DataItemList detail;
	
	@XStreamAsAttribute
	private boolean isMergeHeader = false;
	
	@XStreamAsAttribute
	private int headRowCount = 0;
	
	@XStreamAsAttribute
	private int headColumnCount = 0;
	
	private String chartImage;
	
	/**
	 * thousandSeparator and decimalPoint are only stored here; nothing in this class applies them.
	 */
	private String thousandSeparator;
	
	private String decimalPoint;
	
	private DataItemList refreshRows;

	public DataItemList getHeaders() {
		return headers;
	}

	public void setHeaders(DataItemList headers) {
		this.headers = headers;
	}

	public DataItemList getRows() {
		return rows;
	}

	public void setRows(DataItemList rows) {
		this.rows = rows;
	}
	
	public boolean isMergeHeader() {
		return isMergeHeader;
	}

	public void setMergeHeader(boolean isMergeHeader) {
		this.isMergeHeader = isMergeHeader;
	}
	
	public int getHeadRowCount() {
		return headRowCount;
	}

	public void setHeadRowCount(int headRowCount) {
		this.headRowCount = headRowCount;
	}
	
	public int getHeadColumnCount() {
		return headColumnCount;
	}

	public void setHeadColumnCount(int headColumnCount) {
		this.headColumnCount = headColumnCount;
	}
	
	public DataItemList getRefreshRows() {
		return refreshRows;
	}

	public void setRefreshRows(DataItemList refreshRows) {
		this.refreshRows = refreshRows;
	}

	/**
	 * @return the detail
	 */
	public DataItemList getDetail() {
		return detail;
	}

	/**
	 * @param detail the detail to set
	 */
	public void setDetail(DataItemList detail) {
		this.detail = detail;
	}

	/**
	 * @return the chartImage
	 */
	public String getChartImage() {
		return chartImage;
	}

	/**
	 * @param chartImage the chartImage to set
	 */
	public void setChartImage(String chartImage) {
		this.chartImage = chartImage;
	}
	
	/**
	 * 
	 * Description : Column의 child Colunm 모두를 찾습니다.
	 */
	public DataItemList getColumnHeaders() {

		// headers must be set. Each top-level header expands into its leaves in order, e.g.
		// headers [A with children A1 and A2, B] give [A1, A2, B].
		DataItemList columns = new DataItemList();
		int size = headers.size();

		for (int i = 0; i < size; i++) {
			getColumChildrensHeaders(headers.get(i), columns);
		}

		return columns;
	}

	/**
	 * 
	 * Description : 재귀 메쏘드
	 * @param cellItem
	 * @param columns
	 */
	private void getColumChildrensHeaders(IDataItem cellItem, DataItemList columns) {
		// A GridCellItem with a non-empty children list is descended into; anything else is a leaf
		// and is added. The cast in the leaf branch means each leaf must be a GridCellItem, or a
		// ClassCastException is thrown.
		if (cellItem instanceof GridCellItem
				&& ((GridCellItem) cellItem).getChildrens() != null
				&& ((GridCellItem) cellItem).getChildrens().size() > 0
			) {
			
			DataItemList list = ((GridCellItem) cellItem).getChildrens();
			if (list != null && list.size() > 0) {
				for (int j = 0; j < list.size(); j++) {
					getColumChildrensHeaders(list.get(j), columns);
				}
			}
		} else {
			columns.add((GridCellItem) cellItem);
		}

	}

	public String getThousandSeparator() {
		return thousandSeparator;
	}

	public void setThousandSeparator(String thousandSeparator) {
		this.thousandSeparator = thousandSeparator;
	}

	public String getDecimalPoint() {
		return decimalPoint;
	}

	public void setDecimalPoint(String decimalPoint) {
		this.decimalPoint = decimalPoint;
	}
}

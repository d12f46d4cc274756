package com.evnemex.most.framework.dataitem;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.ArrayList;
import java.util.List;

/**Name       : HtmlGrid Item

    Description: HtmlGridItem 메인 siGrid 에서 사용자기능이 반영된 버젼의 GridItem정의
*/
public class HtmlGridItem extends DataItem {

	private static final long serialVersionUID = 1L;
	@XStreamAsAttribute
	private ArrayList<HtmlGridCellItem> headers;
	@XStreamAsAttribute
	private ArrayList<ArrayList<HtmlGridCellItem>> rows;
	@XStreamAsAttribute
	private DataItemList detail;
	@XStreamAsAttribute
	private boolean isMergeHeader = false;
	@XStreamAsAttribute
	private int headRowCount = 0;		// 헤더 열 카운트
	@XStreamAsAttribute
	private int headColumnCount = 0;	// 헤더 컬럼 카운트
	/**
	 * These fields have no XStreamAsAttribute annotation, so XStream writes them as child elements
	 * rather than attributes.
	 */
	private String chartImage;
	private String thousandSeparator;   //천단위 구분기호
	private String decimalPoint;        //소수점 자리
	
	//Grid Row 컬럼 목록이 일부분만 반환되는 경우에 결과값을 exceldown등과 호환성있게 처리하기 위해서 사용
	private List refreshRows;		// 로딩된 컬럼 목록
	
	public ArrayList<ArrayList<HtmlGridCellItem>> getRows() {
		return rows;
	}
	
	/**
	 * Stores the caller's list itself. Later changes to that list show through getRows.
	 */
	public void setRows(ArrayList<ArrayList<HtmlGridCellItem>> rows) {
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
	/**
	 * @return refreshRows 를 반환합니다.
	 */
	public List getRefreshRows() {
		return refreshRows;
	}
	/**
	 * @param refreshRows refreshRows 를 설정합니다.
	 */
	public void setRefreshRows(List refreshRows) {
		this.refreshRows = refreshRows;
	}
	
	/**
	 * @return detail
	 */
	public DataItemList getDetail() {
		return detail;
	}
	
	/**
	 * @param detail
	 */
	public void setDetail(DataItemList detail) {
		this.detail = detail;
	}
	
	/**
	 * @return chartImage
	 */
	public String getChartImage() {
		return chartImage;
	}
	
	/**
	 * @param chartImage
	 */
	public void setChartImage(String chartImage) {
		this.chartImage = chartImage;
	}	
	
	/**
	 * 헤더 컬람 반환
	 * 
	 * @return
	 */
	public DataItemList getColumnHeaders(){
		
		// Flattens the header tree into its leaf cells, depth first and in header order. headers
		// must be set; an empty list gives an empty result.
		DataItemList columns = new DataItemList();
		int size = headers.size();
		for(int i=0; i< size; i++){
						
			getColumChildrensHeaders(headers.get(i), columns);
		}
		
		return columns;
	}
	
	/**
	 * 헤더 컬럼 자식목록 반환
	 * 
	 * @param cellItem
	 * @param columns
	 */
	private void getColumChildrensHeaders(IDataItem cellItem, DataItemList columns) {
		
		// A cell with a nonempty children list adds its descendants instead of itself. Any other
		// cell is a leaf and is cast to GridCellItem, so every leaf in the tree must be one.
		if(cellItem instanceof GridCellItem && ((GridCellItem)cellItem).getChildrens() != null
				&& ((GridCellItem)cellItem).getChildrens().size()>0){
			
			DataItemList list = ((GridCellItem)cellItem).getChildrens();
			if(list != null && list.size() > 0){
				for(int j=0; j < list.size(); j++){
					
					getColumChildrensHeaders(list.get(j), columns);
				}
			}
			
		}else{
			
			columns.add((GridCellItem)cellItem);
		}
	}

	/**
	 * @return thousandSeparator
	 */
	public String getThousandSeparator() {
		return thousandSeparator;
	}

	/**
	 * @param thousandSeparator 설정할 thousandSeparator
	 */
	public void setThousandSeparator(String thousandSeparator) {
		this.thousandSeparator = thousandSeparator;
	}

	/**
	 * @return decimalPoint
	 */
	public String getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 설정할 decimalPoint
	 */
	public void setDecimalPoint(String decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	public ArrayList<HtmlGridCellItem> getHeaders() {
		return headers;
	}

	public void setHeaders(ArrayList<HtmlGridCellItem> headers) {
		this.headers = headers;
	}
}

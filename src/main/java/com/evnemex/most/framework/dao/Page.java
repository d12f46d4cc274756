/*
 * Holds one page of rows with its page number and size. The total row count and response time are
 * not constructor arguments and stay 0 until their setters run.
 */
package com.evnemex.most.framework.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of rows read by IUnifiedDao.readPage or readAll.
 */
public class Page {

	/**
	 * One shared instance that the DAO tests compare by identity, so changing it through
	 * setTotalRowCount or its list would affect every holder.
	 */
	public static final Page EMPTY_PAGE = new Page(new ArrayList(), 1, 0);

	private List list;
	private int pageNo;
	private int pageSize;
	private int totalRowCount;
	private long responseTime;

	public Page(List list, int pageNo, int pageSize) {
		this.list = list;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public List getList() {
		return list;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotalRowCount() {
		return totalRowCount;
	}

	public void setTotalRowCount(int totalRowCount) {
		this.totalRowCount = totalRowCount;
	}

	public long getResponseTime() {
		return responseTime;
	}

	public void setResponseTime(long responseTime) {
		this.responseTime = responseTime;
	}
}

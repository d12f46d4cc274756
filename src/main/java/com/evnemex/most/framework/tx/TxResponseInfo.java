/*
 * Pairs a request's data with the time its response object was built, plus a log list of its own.
 */
package com.evnemex.most.framework.tx;

import java.io.Serializable;
import java.util.ArrayList;

public class TxResponseInfo
	implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long responseTime;
	
	private TxRequestInfo txRequestInfo;
	
	private ArrayList logs;

	/**
	 * Leaves responseTime at 0 and txRequestInfo null, since init runs only from the other
	 * constructor.
	 */
	public TxResponseInfo()
	{
		
	}
	
	public TxResponseInfo( TxRequestInfo txRequestInfo )
	{
		this.txRequestInfo = txRequestInfo;
		init();
	}	
	
	private void init()
	{
		responseTime = System.currentTimeMillis();
	}
	
	public long getResponseTime()
	{
		return responseTime;
	}
	
	public long getTotalResponseTime()
	{
		return 100L;
	}

	public TxRequestInfo getTxRequestInfo() {
		return txRequestInfo;
	}

	public ArrayList getLogs() {
		return logs;
	}

	public void setLogs(ArrayList logs) {
		this.logs = logs;
	}
	public void addLog( Object object )
	{
		// Created lazily, so getLogs returns null until the first addLog or setLogs.
		if(logs==null)
		{
			logs = new ArrayList();
		}		
		logs.add( object );
	}
}

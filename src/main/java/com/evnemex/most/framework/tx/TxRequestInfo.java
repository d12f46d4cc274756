/*
 * Captures per-request transaction data: building it stamps the current time, looks up the local
 * host and forms a transaction id from host name, service id and that time, after which log
 * entries can be appended.
 */
package com.evnemex.most.framework.tx;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;

public class TxRequestInfo
	implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String serviceID;
	private String txID;
	
	private long requestTime;
	
	private String hostAddress;
	private String hostName;
	
	private ArrayList logs;

	public TxRequestInfo()
	{
		// The no-argument constructor uses this fixed service id, which then also appears inside
		// the transaction id.
		serviceID = "999999999";
		init();
	}
	
	public TxRequestInfo( String serviceID )
	{
		this.serviceID = serviceID;
		init();
	}	
	
	private void init()
	{		
		long ticks = System.currentTimeMillis();
		
		txID = "TX_" + ticks;
		
		// The same ticks value feeds both requestTime and the id, so both name one instant.
		requestTime = ticks;
			
		InetAddress hostIp = null;
		try {
			hostIp = InetAddress.getLocalHost();
			hostAddress = hostIp.getHostAddress();
			hostName = hostIp.getHostName();
		} catch(Exception ex) {
			hostAddress	= "unknown";
			hostName 	= "unknown";
		}
		
		// Example: host "app1", service "S1", ticks 1700 gives "TX_app1_S1_1700"; a later
		// setServiceID does not rebuild this id.
		txID = "TX_" + hostName + "_" + serviceID + "_" + ticks;
	}
	
	public long getRequestTime()
	{
		return requestTime;
	}

	public String getServiceID()
	{
		return serviceID;
	}

	public void setServiceID( String serviceID )
	{
		this.serviceID = serviceID;
	}
	
	public String getTxID() {
		return txID;
	}

	public void setTxID(String txID) {
		this.txID = txID;
	}

	public String getHostAddress() {
		return hostAddress;
	}

	public void setHostAddress(String hostAddress) {
		this.hostAddress = hostAddress;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(" -tx id    :"+txID+"\n");
		sb.append(" -host ip  :"+hostAddress+"\n");
		sb.append(" -host name:"+hostName+"\n");
		sb.append(" -user id  :not applied\n");
		
		return sb.toString();
	}

	public ArrayList getLogs() {
		return logs;
	}
	public void setLogs(ArrayList logs) {
		this.logs = logs;
	}
	public void addLog(Object object) {
		// The list is created on first use, so getLogs returns null until addLog or setLogs runs.
		if(logs==null) {
			logs = new ArrayList();
		}
		logs.add( object );
	}
}

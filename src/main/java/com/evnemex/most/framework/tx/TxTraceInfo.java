/*
 * Holds the trace context of a call: request data, service info, logged-in user and user id, each
 * set on its own through its setter and not kept in step with the others.
 */
package com.evnemex.most.framework.tx;

import com.evnemex.most.framework.dataitem.ILoginItem;
import com.evnemex.most.framework.provider.ServiceInfo;

import java.io.Serializable;

public class TxTraceInfo
	implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public TxTraceInfo()
	{
		
	}
	
	private TxRequestInfo txRequestInfo;	
	
	private ServiceInfo serviceInfo;
	
	private ILoginItem userInfo;
	
	private String userId;
	
	/**
	 * Static and public, so one value is shared by every instance and thread and is not part of
	 * the serialized state.
	 */
	public static String staticUserId = "SYSTEM";

	public TxRequestInfo getTxRequestInfo() {
		return txRequestInfo;
	}

	public void setTxRequestInfo(TxRequestInfo txRequestInfo) {
		this.txRequestInfo = txRequestInfo;
	}

	public ServiceInfo getServiceInfo() {
		return serviceInfo;
	}

	public void setServiceInfo(ServiceInfo serviceInfo) {
		this.serviceInfo = serviceInfo;
	}

	public String getServiceId()
	{
		// Requires setServiceInfo to have been called; with serviceInfo null this throws
		// NullPointerException.
		return serviceInfo.getServiceId();
	}
	
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public ILoginItem getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(ILoginItem userInfo) {
		this.userInfo = userInfo;
	}

}

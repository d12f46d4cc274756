/*
 * Common value-object contract: each item carries a string key, transaction response info, a CRUD
 * marker and a session id, can be cloned, and exposes an underlying list, either whole or by
 * division.
 */
package com.evnemex.most.framework.dataitem;

import com.evnemex.most.framework.tx.TxResponseInfo;

import java.util.List;

/**
 * ValueObject 공통 인터페이스
*/
public interface IDataItem extends Cloneable, IBaseDataItem{
	public String getKey();
	public void setKey(String pKey);
	
	public TxResponseInfo getTxResponseInfo();
	public void setTxResponseInfo(TxResponseInfo pTxResponseInfo);
	
	public String getCrud();
	public void setCrud(String crud);
	
	public Object clone();
	
	public List getCollection();
	public List<Object> getCollection(int pDivision);
	
	public String getSessionId();
	public void setSessionId(String pStr);
}

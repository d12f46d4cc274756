/*
 * Base value object carrying a row key, a crud status, session and user ids, a transaction
 * response and the version pair. As the model test shows, DataItemList.setVersion copies each
 * item's newVersion into version, and clearNewVersion empties newVersion. The DAO tests send both
 * values with their time-checked updates and deletes. The collection methods here answer null or
 * drop what they are given.
 */
package com.evnemex.most.framework.dataitem;

import com.evnemex.most.framework.dao.ITimestamped;
import com.evnemex.most.framework.tx.TxResponseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Base of every value object: key, crud status, session, user and the version fields that the
 * optimistic lock of the unified DAO reads.
 */
public class DataItem implements IDataItem, ITimestamped, Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	/** Read directly by DataItemList.getItems. */
	protected String crud;
	private TxResponseInfo txResponseInfo;
	private String sessionId;
	private String version;
	private String newVersion;
	private boolean checkVersionFlag;
	private String timestamp;
	private String userId;
	private String userType;

	public DataItem() {
	}

	/**
	 * Copies only the fields declared in this class, and by reference, so the copy shares the same
	 * TxResponseInfo object; a subclass using it must copy its own fields.
	 */
	public DataItem(DataItem dataItem) {
		this.key = dataItem.key;
		this.crud = dataItem.crud;
		this.txResponseInfo = dataItem.txResponseInfo;
		this.sessionId = dataItem.sessionId;
		this.version = dataItem.version;
		this.newVersion = dataItem.newVersion;
		this.checkVersionFlag = dataItem.checkVersionFlag;
		this.timestamp = dataItem.timestamp;
		this.userId = dataItem.userId;
		this.userType = dataItem.userType;
	}

	/**
	 * Object.clone makes a shallow field-by-field copy that keeps the runtime class and any
	 * subclass fields; a CloneNotSupportedException is rethrown as InternalError, which callers
	 * need not declare.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * A plain item has no collection; list items override these.
	 */
	public List getCollection() {
		return null;
	}

	/**
	 * Returns null whatever pDivision is, so callers must check for null before iterating.
	 */
	public List<Object> getCollection(int pDivision) {
		return null;
	}

	/**
	 * Ignores its argument: a plain item keeps no collection, so a list passed here is lost.
	 */
	public void setCollection(List<Object> collection) {
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getCrud() {
		return crud;
	}

	public void setCrud(String crud) {
		this.crud = crud;
	}

	public TxResponseInfo getTxResponseInfo() {
		return txResponseInfo;
	}

	public void setTxResponseInfo(TxResponseInfo txResponseInfo) {
		this.txResponseInfo = txResponseInfo;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public boolean getCheckVersionFlag() {
		return checkVersionFlag;
	}

	public void setCheckVersionFlag(boolean checkVersionFlag) {
		this.checkVersionFlag = checkVersionFlag;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}

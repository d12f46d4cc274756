package com.evnemex.most.framework.bizparm;

import com.evnemex.most.framework.dataitem.IUserSession;

/**
 * BizParm에 대한 정보를 가지는 class
 */
public class BizParmMetaInfo {

	/**
	 * 요청된 service Id를 설정
	 **/
	private String serviceID;

	/**
	 * 요청한 사용자의 파트너타입
	 **/
	private String ptnrType;

	/**
	 * 요청한 사용자의 파트너코드
	 **/
	private String ptnrCode;

	/**
	 * 요청한 사용자의 userinfo
	 **/
	private IUserSession userInfo;

	/**
	 * 요청된 comp Id
	 **/
	private String viewId;

	/**
	 * CRUD의 어떤것인지 구분
	 **/
	private int crud;
	
	/** Context Root **/
	private String contextRoot;

	/**
	 * Independent of BaseBizParm.branchCode. Neither class copies one value into the other.
	 */
	private String branchCode;
	
	/**
	 * @return the contextRoot
	 */
	public String getContextRoot() {
		return contextRoot;
	}

	/**
	 * @param contextRoot the contextRoot to set
	 */
	public void setContextRoot(String contextRoot) {
		this.contextRoot = contextRoot;
	}

	public String getServiceID() {
		return serviceID;
	}

	public void setServiceID(String serviceID) {
		this.serviceID = serviceID;
	}

	/**
	 * Always returns null. setStaffCD ignores its argument, so no staff code is ever kept here.
	 */
	public String getStaffCD() {
		return null;
	}

	public void setStaffCD(String staffCD) {

	}

	/**
	 * @return the userInfo
	 */
	public IUserSession getUserInfo() {
		return userInfo;
	}

	/**
	 * @param userInfo
	 *            the userInfo to set
	 */
	public void setUserInfo(IUserSession userInfo) {
		this.userInfo = userInfo;
	}

	public String getPtnrType() {
		return ptnrType;
	}

	/**
	 * This class has no setter for ptnrCode.
	 */
	public String getPtnrCode() {
		return ptnrCode;
	}

	public void setPtnrType(String ptnrType) {
		this.ptnrType = ptnrType;
	}

	/**
	 * @return the viewId
	 */
	public String getViewId() {
		return viewId;
	}

	/**
	 * @param viewId
	 *            the viewId to set
	 */
	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	/**
	 * Defaults to 0 when never set.
	 */
	public int getCrud() {
		return crud;
	}

	public void setCrud(int crud) {
		this.crud = crud;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

}

/*
 * IBizParm implementation that returns fixed values: page number and page size 0, isDefault null,
 * and print logging true. The meta info begins as null, so setBizParmMetaInfo must be called
 * before the user-info accessors. Otherwise they throw NullPointerException.
 */
package com.evnemex.most.framework.bizparm;

import com.evnemex.most.framework.dataitem.IUserSession;

public class Parm implements IBizParm {

	private static final long serialVersionUID = 1L;

	private BizParmMetaInfo bizParmMetaInfo;

	/*
	 * (non-Javadoc)
	 *
	 * @see com.evnemex.most.framework.bizparm.IBizParm#getBizParmMetaInfo()
	 */
	public BizParmMetaInfo getBizParmMetaInfo() {
		return bizParmMetaInfo;
	}

	public void setBizParmMetaInfo(BizParmMetaInfo bizParmMetaInfo) {
		this.bizParmMetaInfo = bizParmMetaInfo;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.evnemex.most.framework.bizparm.IBizParm#getPageNo()
	 */
	public int getPageNo() {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.evnemex.most.framework.bizparm.IBizParm#getSizePerPage()
	 */
	public int getSizePerPage() {
		return 0;
	}

	/**
	 * @return the userInfo
	 */
	public IUserSession getUserInfo() {
		// Delegates to the meta info with no null check.
		return bizParmMetaInfo.getUserInfo();
	}

	/**
	 * @param userInfo
	 *            the userInfo to set
	 */
	public void setUserInfo(IUserSession userInfo) {
		bizParmMetaInfo.setUserInfo(userInfo);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.evnemex.most.framework.bizparm.IBizParm#getIsDefault()
	 */
	@Override
	public Boolean getIsDefault() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.evnemex.most.framework.bizparm.IBizParm#getIsPrintLog()
	 */
	@Override
	public boolean getIsPrintLog() {
		return true;
	}

}

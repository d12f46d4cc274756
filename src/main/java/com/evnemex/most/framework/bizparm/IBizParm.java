package com.evnemex.most.framework.bizparm;

import com.evnemex.most.framework.dataitem.IUserSession;

import java.io.Serializable;

/**
 * <pre>
 *  Biz parm 양식
 * </pre>
 *
 */
public interface IBizParm extends Serializable, IBaseBizParm {

	/**
	 * @return the SizePerPage
	 */
	public int getSizePerPage();

	/**
	 * @return the PageNo
	 */
	public int getPageNo();

	/**
	 * @return the userInfo
	 */
	public IUserSession getUserInfo();

	/**
	 * @param userInfo
	 *            the userInfo to set
	 */
	public void setUserInfo(IUserSession userInfo);

	/**
	 *
	 * @return isDefault
	 */
	public Boolean getIsDefault();

	/**
	 * print log 여부를 리턴
	 *
	 * @return
	 */
	public boolean getIsPrintLog();

	/**
	 * May be null. BaseBizParm always creates one, while Parm leaves it null until
	 * setBizParmMetaInfo is called.
	 */
	public BizParmMetaInfo getBizParmMetaInfo();

}

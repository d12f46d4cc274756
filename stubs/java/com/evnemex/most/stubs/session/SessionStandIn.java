package com.evnemex.most.stubs.session;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.constants.CommonMessageConstants;
import com.evnemex.most.framework.dataitem.IDataItem;
import com.evnemex.most.framework.exception.BizException;

/**
 * STAND-IN for the application's sign-in service (the Spring bean "session", service ids
 * SM.session.checkUser and SM.session.getSession). It is not a real sign-in: there is no password
 * store, any non-empty user id is accepted.
 */
public class SessionStandIn {

	/**
	 * Signs in the parm's user id. An empty id is refused, so SessionManager keeps no session.
	 */
	public IDataItem checkUser(BaseBizParm parm) throws BizException {
		if (parm.getUserId() == null || parm.getUserId().trim().length() == 0) {
			throw new BizException(CommonMessageConstants.SM_USER_NOT_EXIST_ID);
		}
		UserSessionItem user = new UserSessionItem();
		user.setUserId(parm.getUserId());
		user.setBranchCode(parm.getBranchCode());
		return user;
	}

	/**
	 * The signed-in user, which SessionServlet puts on the parm from the HTTP session.
	 */
	public IDataItem getSession(BaseBizParm parm) {
		return (IDataItem) parm.getUserInfo();
	}
}

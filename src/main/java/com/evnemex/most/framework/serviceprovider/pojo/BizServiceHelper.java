/*
 * Runs a business service by ID for callers that want failures as exceptions rather than as
 * returned items. The two overloads that take a parameter object stamp the service ID into its
 * meta info and hand it to a shared ServiceProviderPojo. They then turn a returned ExceptionItem
 * into a thrown BizException. The first overload applies only that last conversion, to a result
 * the caller already holds.
 */
package com.evnemex.most.framework.serviceprovider.pojo;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.bizparm.BizParmMetaInfo;
import com.evnemex.most.framework.bizparm.IBizParm;
import com.evnemex.most.framework.dataitem.ExceptionItem;
import com.evnemex.most.framework.dataitem.IDataItem;
import com.evnemex.most.framework.exception.BizException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

public class BizServiceHelper {

	/**
	 * Created once per helper in the constructor and reused by every command call.
	 */
	ServiceProviderPojo serviceProviderPojo = null;
	private String CHECK_SESSION = "SM.session.checkUser";
	private String CHECK_SESSION_SSO = "SM.session.checkUserBySSO";
	private String REMOVE_SESSION = "SM.session.removeSession";
	private String GET_SESSION = "SM.session.getSession";

	public BizServiceHelper() {
		serviceProviderPojo = new ServiceProviderPojo();
	}

	public IDataItem command(String serviceID, IDataItem result, HttpServletRequest request) throws Exception {
		if (result instanceof ExceptionItem) {
			ExceptionItem exceptionItem = (ExceptionItem) result;
			throw new BizException(exceptionItem);
		}

		if (!serviceID.equals(CHECK_SESSION) && !serviceID.equals(CHECK_SESSION_SSO)) {
			if (!serviceID.equals(REMOVE_SESSION)) {
				if (serviceID.equals(GET_SESSION)) {
				}
			}
		}
		return result;
	}

	/**
	 * Passing the servlet's context lets ServiceProviderPojo store it statically on first use,
	 * which Spring lookups read when no classpath configuration is loaded. The parameter must be a
	 * BaseBizParm, or the cast fails before any service runs.
	 */
	public IDataItem command(String serviceID, IBizParm bizParm, HttpServlet servlet, HttpServletRequest request) throws Exception {
		BizParmMetaInfo bizParmMetainfo = ((BaseBizParm) bizParm).getBizParmMetaInfo();
		if (bizParmMetainfo == null) {
			// Missing meta info is created so the service ID has a place to go;
			// ServiceProviderPojo reads the ID back from it to choose the target.
			bizParmMetainfo = new BizParmMetaInfo();
		}
		bizParmMetainfo.setServiceID(serviceID);
		((BaseBizParm) bizParm).setBizParmMetaInfo(bizParmMetainfo);

		IDataItem result = serviceProviderPojo.execute(bizParm, servlet.getServletContext());

		if (result instanceof ExceptionItem) {
			ExceptionItem exceptionItem = (ExceptionItem) result;
			throw new BizException(exceptionItem);
		}
		return result;
	}

	public IDataItem command(String serviceID, IBizParm bizParm, HttpServletRequest request) throws Exception {
		BizParmMetaInfo bizParmMetainfo = ((BaseBizParm) bizParm).getBizParmMetaInfo();
		if (bizParmMetainfo == null) {
			bizParmMetainfo = new BizParmMetaInfo();
		}
		bizParmMetainfo.setServiceID(serviceID);
		((BaseBizParm) bizParm).setBizParmMetaInfo(bizParmMetainfo);
		// Without a servlet context the static one is left as it is, so a Spring lookup through
		// the web configuration relies on an earlier context-carrying call.
		IDataItem result = serviceProviderPojo.execute(bizParm);
		if (result instanceof ExceptionItem) {
			ExceptionItem exceptionItem = (ExceptionItem) result;
			throw new BizException(exceptionItem);
		}
		return result;
	}

}

/*
 * Handles session service calls. It parses ParmInfo XML the same way ServiceServlet.processXml
 * does, then sets the ServiceID parameter, context root and current user info on the bizparm. It
 * passes the bizparm to SessionManager.handleSession. The result is written as Result XML only for
 * four fixed session service IDs and an IUserSession result; in every other case an empty line is
 * sent.
 */
package com.evnemex.most.framework.servlet;

import com.thoughtworks.xstream.XStream;
import com.evnemex.most.framework.bizparm.IBizParm;
import com.evnemex.most.framework.dataitem.IDataItem;
import com.evnemex.most.framework.dataitem.IUserSession;
import com.evnemex.most.framework.session.SessionManager;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This source is session servlet source
 */
public class SessionServlet extends ServiceServlet {

	private static final long serialVersionUID = 1L;

	public SessionServlet() {
		super();
	}

	/**
	 * Post call for process session logic.
	 */
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		String serviceID = request.getParameter("ServiceID");
		String bizParmXml = request.getParameter("ParmInfo");
		// The context root is read before the ParmInfo check, so it is looked up even for requests
		// that return early.
		String contextRoot = SessionManager.common.getContextRoot(request);
		if (bizParmXml == null || bizParmXml.trim().equals("")) {
			log.warn("@@@__BizParmXml(ParmInfo) is null!");
			log.warn("@@@__ServiceID:" + serviceID);

			return;
		}

		bizParmXml = removeInvalidXMLCharacters(bizParmXml);
		IBizParm bizParm = null;
		String bizParmType = getBizParmType(bizParmXml);

		try {
			Class<?> c = Class.forName(bizParmType);

			XStream xs = getXStream(bizParmType, c);

			bizParm = (IBizParm) xs.fromXML(bizParmXml);
			// Unlike processXml, the ServiceID request parameter replaces the ID in the XML; if it
			// is missing, the equals calls below throw and the reply is 500.
			bizParm.getBizParmMetaInfo().setServiceID(serviceID);
			bizParm.getBizParmMetaInfo().setContextRoot(contextRoot);
			bizParm.setUserInfo(SessionManager.common.getUserInfo(request));

			// handleSession runs for every service ID, and the ID list below only decides what is
			// written back.
			IDataItem result = SessionManager.common.handleSession(request, bizParm);

			xs.alias("Result", c);
			xs.autodetectAnnotations(true);

			String resultXml = "";

			// These are exact, case-sensitive matches, unlike the substring test in
			// isExceptionalParm.
			if (bizParm.getBizParmMetaInfo().getServiceID().equals("SM.session.checkUser")
					|| bizParm.getBizParmMetaInfo().getServiceID().equals("SM.session.checkUserBySSO")
					|| bizParm.getBizParmMetaInfo().getServiceID().equals("SM.session.getSession")
					|| bizParm.getBizParmMetaInfo().getServiceID().equals("SM.session.removeSession")) {
				if (result instanceof IUserSession) {
					resultXml = "<Result>" + xs.toXML(result) + "</Result>";
				}
			}

			PrintWriter out = response.getWriter();
			// When resultXml stays empty, this still sends a line break with status 200.
			out.println(resultXml);

		} catch (ClassNotFoundException ex) {
			StringBuilder error = new StringBuilder();
			error.append("# ServiceProviderServlet ClassNotFoundException ");
			error.append("\n");
			error.append("# serviceID   : " + serviceID);
			error.append("\n");
			error.append("# BizParmType : " + bizParmType);
			error.append("\n");
			error.append("# Exception   : " + ex.toString());
			log.error(error.toString());
			sendFailure(response);
		} catch (Exception ex) {
			StringBuilder error = new StringBuilder();
			error.append("# ServiceProviderServlet Exception ");
			error.append("\n");
			error.append("# serviceID   : " + serviceID);
			error.append("\n");
			error.append("# BizParmType : " + bizParmType);
			error.append("\n");
			error.append("# Exception   : " + ex.toString());
			log.error(error.toString());
			sendFailure(response);
		}
	}

	/**
	 * Get call for process session logic.
	 */
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

	}

}

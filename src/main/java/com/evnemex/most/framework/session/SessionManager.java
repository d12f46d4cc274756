package com.evnemex.most.framework.session;

import com.evnemex.most.framework.bizparm.IBizParm;
import com.evnemex.most.framework.config.WebAppContextManager;
import com.evnemex.most.framework.dataitem.IDataItem;
import com.evnemex.most.framework.dataitem.IUserSession;
import com.evnemex.most.framework.log.CommonLogUtil;
import com.evnemex.most.framework.serviceprovider.pojo.ServiceProviderPojo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This class handles the session in the TSB Most framework
 * for every kind of call service.
 *
 */
public class SessionManager
{
	/**
	 * Session name indicating system session 
	 */
	private final static String SESSION = "__webtosSession";
	private final static String RETRY = "__webtosRetry";
	
	private final static long 	CAPTCHA_EXPIRE_TIME = 1 * 60 * 1000;// 1 Minutes
	private final static int	CAPTCHA_LIMIT_RETRYTIME = 5;			//Five times
	
	private final static String CAPTCHA_CODE = "ETPS_CAPTCHA";
	
	public static class flex
	{
		
	}
		
	/**
	 * All state and methods here are static, so every request handled by this class shares them.
	 */
	public static class common
	{	
		/**
		 * Holds the request that handleSession is handling on this thread, while it runs.
		 */
		private static final ThreadLocal<HttpServletRequest> request = new ThreadLocal<HttpServletRequest>();
		
		public static HttpServletRequest getRequest()
		{
			return request.get();
		}
		
		private static String CHECK_SESSION 		= "SM.session.checkUser";
		private static String CHECK_SESSION_SSO 	= "SM.session.checkUserBySSO";

		private static String REMOVE_SESSION 	= "SM.session.removeSession";
		private static String GET_SESSION		= "SM.session.getSession";
			
    	/**
    	 * This function is used to check existing user session object on web application server.
    	 * 
    	 * @param request
    	 * @return User Session Object
    	 */
    	public static IUserSession getUserSession( HttpServletRequest request ) 
    	{
    		// Passing false means a request with no HTTP session gets null back and no session is
    		// created.
    		IUserSession result = null;
    		
    		HttpSession session = request.getSession( false ) ;
    		
    		if (session != null)
    		{
    			if (session.getAttribute(SESSION) != null)
    			{
    				result = (IUserSession) session.getAttribute( SESSION ) ;				
    			}
    		}
    		
    		return result;
    	}
    	
		/**
		 * Creates the HTTP session if needed and replaces any user object already stored under the
		 * session key.
		 */
		public static void createUserSession(HttpServletRequest request, IDataItem result)
		{
			HttpSession session = request.getSession(true);
			// A new session id on sign-in, so an id known before it cannot be used after it.
			request.changeSessionId();
			session.setAttribute( SESSION, result ) ;
		}
    	
		/**
		 * This function is used to create system session.
		 * 
    	 * @param request
    	 * @param bizParm
		 * @return
		 */
		public static IDataItem handleSession( HttpServletRequest request, IBizParm bizParm ) 
		{
			IDataItem result = null;
			// While this call runs, getRequest on this thread returns this request.
			common.request.set(request);
			try {
			
				String serviceID = bizParm.getBizParmMetaInfo().getServiceID();
			
				// Only the two check services store their result in the HTTP session.
				if (serviceID.equals( CHECK_SESSION ) || serviceID.equals( CHECK_SESSION_SSO))
				{
					ServiceProviderPojo serviceProviderPojo = new ServiceProviderPojo();
			    	result = serviceProviderPojo.execute( serviceID, bizParm ) ;
				
					// A result that is not an IUserSession is returned to the caller without being
					// stored.
					if (result != null && result instanceof IUserSession)
					{
						createUserSession(request, result);
					}
				}
				else if (serviceID.equals( REMOVE_SESSION ))
				{
					HttpSession session = request.getSession() ;
				
					if (session != null)
					{
						// Invalidating drops every attribute in the session, not just the user object
						// removed first.
						session.removeAttribute( SESSION ) ;
						session.invalidate();
					}
				}			
				else if (serviceID.equals( GET_SESSION ))
				{
			    	ServiceProviderPojo serviceProviderPojo = new ServiceProviderPojo();
			    	result = serviceProviderPojo.execute( serviceID, bizParm ) ;
				}			
			
				return result ;
			} finally {
				common.request.remove();
			}
		}
		
		/**
		 * This function returns the user session stored on the server
		 * and registers it for logging.
		 * 
		 * @param request
		 * @return
		 */
    	public static IUserSession getUserInfo( HttpServletRequest request ) 
    	{
    		IUserSession result = null;
    		
    		HttpSession session = request.getSession( false ) ;
    		
    		if (session != null)     		
    		{
    			if (session.getAttribute(SESSION) != null)
    			{
    				result = (IUserSession) session.getAttribute( SESSION ) ;				
        	    	
                	// This registration with the log utility is the only difference from
                	// getUserSession, and it happens only when a user object is found.
                	CommonLogUtil.setUserSession(result);
        	    	
    			}	
    		}
    		return result;
    	}
    	
		/**
		 * This function is used to valid for user session.
		 * 
		 * @param request
		 * @param bizParm
		 * @return
		 */
		public static boolean hasAvailableSession( HttpServletRequest request, IBizParm bizParm ) 
		{
			// A null user is passed on to both bizParm and the context manager, and the result is
			// false.
			IUserSession session = getUserSession( request ) ;
			bizParm.setUserInfo(session);
			WebAppContextManager.setUserSession( session ) ;
	        	return bizParm.getUserInfo() != null ;
		}		

		/**
		 * This function maps the first segment of the context path to its program code.
		 * 
		 * @param request
		 * @return
		 */
		public static String getContextRoot( HttpServletRequest request )
		{	
			return getContextRoot(request.getContextPath());
		}
		/**
		 * This function maps the first segment of the context path to its program code.
		 * 
		 * @param contextPath
		 * @return
		 */
		public static String getContextRoot( String contextPath )
		{
			String contextRoot = contextPath;
			// The path begins with "/", so index 0 is empty and index 1 is the first segment:
			// "/webip/x" gives "webip", which maps to "WO". An empty (root) context path gives "".
			// Segments not in the list are returned unchanged.
			String[] pgmCode = contextRoot.split("/");
			if (pgmCode.length < 2)			return "";

			if (pgmCode[1].equals("webip")) 		pgmCode[1] = "WO";
			else if (pgmCode[1].equals("edi")) 		pgmCode[1] = "ED";
			else if (pgmCode[1].equals("stat")) 	pgmCode[1] = "ST";
			else if (pgmCode[1].equals("mnr")) 		pgmCode[1] = "MR";
			
			return pgmCode[1];
		}		
	}	
}

/*
 * Finds the object behind a service and calls one of its methods by name through reflection, in
 * one of four ways. The object is a bean from the Spring application context, a fresh instance of
 * a named class, a remote EJB found through JNDI, or a local EJB. The Spring path depends on
 * ServiceProviderPojo's static servlet context when no classpath configuration exists. Each path
 * calls the first method whose name matches, so overloads are not told apart, and an
 * InvocationTargetException from the target is rethrown for the caller to unwrap.
 */
package com.evnemex.most.framework.serviceprovider.pojo;

import com.evnemex.most.framework.config.ClassPathAppContextManager;
import com.evnemex.most.framework.config.WebAppContextManager;
import com.evnemex.most.framework.exception.BizException;
import com.evnemex.most.framework.provider.ServiceInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class ReflectionHelper{
	private static final String APPCONTEXT_WEB = "Web";
	private static final String APPCONTEXT_CLASSPATH = "ClassPath";

	private final String INITIAL_CONTEXT_FACTORY = "weblogic.jndi.WLInitialContextFactory";
	private final String PROVIDER_URL = "t3://localhost:7001";
	private final String HOME_METHOD = "create";
	private final String EJB = "Ejb";
	private final String LOCAL_EJB = "LocalEjb";
	private final String REMOTE_HOME = "RemoteHome";
	public static String configuredAppContext = "";

	public Object invokeSpringMethod(ServiceInfo serviceInfo, Object[] parm) throws Exception{
		Object result = null;
		Object obj = null;
		try{
			// Use the classpath configuration if present, otherwise the web application configuration
			String configuredAppContext = "";
			if(ClassPathAppContextManager.getConfig()==null){
				// The web configuration is read through the context ServiceProviderPojo stored
				// statically, so with no classpath configuration a context-carrying execute call
				// must have run first.
				configuredAppContext = WebAppContextManager.getConfig(ServiceProviderPojo.servletContex).getAppcontext();
			}else{
				configuredAppContext = ClassPathAppContextManager.getConfig().getAppcontext();
			}
			// Only the exact values "ClassPath" and "Web" are accepted; anything else stops the
			// call with a RuntimeException naming the value.
			if(configuredAppContext.equals(APPCONTEXT_CLASSPATH)){
				obj = ClassPathAppContextManager.getBean(serviceInfo.getBeanID());
			}else if(configuredAppContext.equals(APPCONTEXT_WEB)){
				obj = WebAppContextManager.getBean(serviceInfo.getBeanID());
			}else{
				throw new RuntimeException("wrong configuration value for AppContext:"+configuredAppContext);
			}

			// Only methods declared on the bean's own runtime class are searched, not inherited
			// ones, and with overloads the one invoked depends on reflection order.
			Method[] m = obj.getClass().getDeclaredMethods();
			boolean check = false;
			for(int i = 0; i<m.length; i++){
				if(m[i].getName().equals(serviceInfo.getMethodName())){

					if (parm != null ){
						result = m[i].invoke(obj, parm);
					}else{
						// A null argument array invokes a method that takes no parameters.
						result = m[i].invoke(obj, null);
					}
					check = true;
					break;
				}
			}
			if(!check ){
				// Bean ID and method name are joined with no separator, e.g. bean "session" and
				// method "checkUser" give "sessioncheckUser".
				throw new RuntimeException("the requested service id does not exist : " + serviceInfo.getBeanID() + serviceInfo.getMethodName());
			}
		}catch(InvocationTargetException ex)
		{
			// The exception the bean method itself threw; a BizException has its error ID logged,
			// and in both cases the wrapper is rethrown so the caller can unwrap it.
			Throwable throwable = ex.getTargetException();
			if(!(throwable instanceof BizException)){
				System.out.println("# throwable exception occurred on SpringInvokeMethod:");
				ex.printStackTrace();
			}else{
				System.out.println("# throwable exception occurred on BizException ( Msg ID : " + ((BizException)throwable).getErrorID() + ")");
				ex.printStackTrace();
			}
			throw ex;
		}catch( Exception ex )
		{
			ex.printStackTrace();
			throw ex;
	    }catch(Throwable ex){
	    	System.out.println("# throwable exception occurred on SpringInvokeMethod:");
			ex.printStackTrace();
			throw new Exception("throwable exception from ReflectionHelper.SpringInvokeMethod", ex);
	    }

		return result;
	}

	public Object invokePojoMethod(ServiceInfo serviceInfo, Object[] parm) throws Exception{
		Object result = null;
		try{
			// A new instance is built on every call through the no-argument constructor, so the
			// class needs an accessible one.
			Class c = Class.forName(serviceInfo.getClassName());
			Object obj = c.newInstance();
			Method[] m = c.getDeclaredMethods();
			boolean check = false;
			for(int i = 0; i<m.length; i++){
				if(m[i].getName().equals(serviceInfo.getMethodName())){
					if (parm != null ){
						result = m[i].invoke(obj, parm);
					}else{
						result = m[i].invoke(obj, null);
					}
					check = true;
					break;
				}
			}
			if (!check) {
				throw new NoSuchMethodException(serviceInfo.getClassName() + "." + serviceInfo.getMethodName());
			}
		}catch(InvocationTargetException ex)
		{
			throw ex;

		}
		return result;
	}

	public Object invokeEjbMethod(ServiceInfo serviceInfo, Object[] parm) throws Exception{
		Context ctx = null;
		Object result = null;
		try{
			Properties p = new Properties();
			p.put(Context.INITIAL_CONTEXT_FACTORY,INITIAL_CONTEXT_FACTORY);
			p.put(Context.PROVIDER_URL, PROVIDER_URL);
			ctx = new InitialContext(p);

			String methodName = serviceInfo.getMethodName();
			String className = serviceInfo.getClassName();
			// The JNDI name is the last dotted segment of the class name without its first
			// character plus "Ejb": "a.b.XCart" gives "CartEjb" and the home class
			// "a.b.XCartRemoteHome".
			StringTokenizer st = new StringTokenizer(className,".");
			String stLast = "";
			while(st.hasMoreTokens()){
				stLast = (String)st.nextElement();
			}
			// An empty class name leaves stLast empty, and substring(1, 0) then throws.
			String remoteJndiName = stLast.substring(1, stLast.length())+ EJB;
			String remoteHome = className + REMOTE_HOME;
			Class classType = Class.forName(remoteHome);
			Object h = ctx.lookup(remoteJndiName);

			EJBHome ejbHome = (EJBHome)PortableRemoteObject.narrow(h,classType);
			EJBMetaData ejbMetaData = ejbHome.getEJBMetaData();

			// The home's create method builds the remote object, then the requested method is
			// called through the remote interface; both go through invoke below.
			EJBObject theRemote =(EJBObject) invoke(ejbMetaData.getHomeInterfaceClass(),ejbHome,HOME_METHOD,null);
			result = invoke(ejbMetaData.getRemoteInterfaceClass(),theRemote, methodName, parm);

		}catch(InvocationTargetException ex)
		{
			throw ex;

		}finally{
			// The JNDI context is closed whether or not the call succeeded.
			if (ctx != null) ctx.close();
		}
		return result;
	}
	public Object invokeLocalEjbMethod(ServiceInfo serviceInfo, Object[] parm) throws Exception{
		Context ctx = null;
		Object result = null;
		try{
			ctx = new InitialContext();

			String methodName = serviceInfo.getMethodName();
			String className = serviceInfo.getClassName();
			StringTokenizer st = new StringTokenizer(className,".");
			String stLast = "";
			while(st.hasMoreTokens()){
				stLast = (String)st.nextElement();
			}
			// Drops the first character and the last five: "a.b.XCartLocal" gives "Cart" and the
			// name "CartLocalEjb"; a last segment shorter than six characters makes substring
			// throw.
			String jndiName = stLast.substring(1, stLast.length()-5)+ LOCAL_EJB;
			Object obj = ctx.lookup(jndiName);
			// Here the methods come from the looked-up object's own class rather than from a home
			// interface in the EJB metadata.
			EJBLocalObject localObj = (EJBLocalObject)invoke(obj.getClass(),obj, HOME_METHOD,null);
			result = invoke(localObj.getClass(),localObj, methodName, parm);
		}catch(InvocationTargetException ex)
		{
			throw ex;
		}finally{
			if (ctx != null) ctx.close();
		}
		return result;
	}
	/**
	 * Searches public methods, inherited ones included, for the first whose name equals methodName
	 * ignoring case and invokes it; if none matches, nothing is called and null is returned.
	 */
	private Object invoke(Class c, Object obj, String methodName, Object[] param) throws Exception{
		Method[] methods = c.getMethods();
		String name = null;
		Object result = null;
		for(int i=0, length = methods.length; i<length;i++){
			name = methods[i].getName();
			if(name.equalsIgnoreCase(methodName))
			{
				result = methods[i].invoke(obj,param);
				break;
			}
		}
		return result;
	}
}

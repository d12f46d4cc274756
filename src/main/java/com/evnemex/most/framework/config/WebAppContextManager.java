/*
 * Static access point for the web application's Spring context: the first lookup wraps a
 * ServletContext in WebAppContext and caches the resulting context, and later calls reuse it. The
 * serverConfig bean is fetched through it and cached separately, and initialize clears the
 * context, wrapper and config caches so the next call resolves them again. A user session object
 * can also be stored here, apart from the Spring context.
 */
package com.evnemex.most.framework.config;

import com.evnemex.most.framework.dataitem.IUserSession;

import javax.servlet.ServletContext;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.WebApplicationContext;

public class WebAppContextManager {

	private static final String SERVER_CONFIG = "server-applicationContext.xml";
	private static final String SERVER_CONFIG_BEAN_ID = "serverConfig";

	private static WebAppContext context; 
	private static WebApplicationContext webAppContext = null;

	private static IAppContextConfig serverConfig;
	
	/* IUserSession */
	private static IUserSession userSession;

	/**
	 * Leaves userSession untouched.
	 */
	public static void initialize() {
		webAppContext = null;
		context = null;
		serverConfig = null;
	}
	
	public static ApplicationContext getApplicationContext(ServletContext servletContext) {
		if (webAppContext == null) {
			
			context = new WebAppContext(servletContext);
			// Only the first call's servletContext is used; once the context is cached, the
			// argument is ignored.
			webAppContext = context.activeEntryPointOfApplicationContext(SERVER_CONFIG);

			System.out.println(context.getConfigFileInfo());
		}
		
		return webAppContext;
	}

	public static Object getBean(String beanID) {
		// Passes no ServletContext, so this depends on one of the ServletContext-taking methods
		// having cached the context first.
		Object object = getApplicationContext(null).getBean(beanID);
		if (object == null) {
			throw new RuntimeException(" ~can't create the requested object:" + beanID);
		}
		
		return object;
	}


	public static IAppContextConfig getConfig() {
		if (serverConfig == null) {
			serverConfig = (IAppContextConfig) getBean(SERVER_CONFIG_BEAN_ID);
			System.out.println("# server configuration information:" + serverConfig.toString());
		}

		return serverConfig;
	}
	
	
	public static IUserSession getUserSession() {
		return userSession;
	}

	public static void setUserSession(IUserSession userSession) {
		WebAppContextManager.userSession = userSession;
	}

	/**
	 * Shares the serverConfig cache with getConfig(), so whichever runs first decides the cached
	 * bean.
	 */
	public static IAppContextConfig getConfig(ServletContext ctx) {
		if (serverConfig == null) {
			serverConfig = (IAppContextConfig) getBean(SERVER_CONFIG_BEAN_ID, ctx);
			System.out.println("# server configuration information:" + serverConfig.toString());
		}
		return serverConfig;
	}
	
	
	public static Object getBean(String beanID, ServletContext servletContext) {
		if (webAppContext == null) {
			//application context가 activated되지 않았으면 한번만 활성화한다.
			context = new WebAppContext();
			webAppContext = context.activeEntryPointOfApplicationContext(SERVER_CONFIG, servletContext);

			System.out.println(context.getConfigFileInfo());
		}
		
		Object object = webAppContext.getBean(beanID);

		if (object == null) {
			throw new RuntimeException(" ~can't create the requested object:" + beanID);
		}

		return object;
	}

}

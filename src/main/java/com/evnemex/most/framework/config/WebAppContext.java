/*
 * Wraps the Spring WebApplicationContext that the servlet container has already started: it
 * fetches that context from a ServletContext on first activation and caches it for bean lookups.
 * It loads no XML itself; the config file name is only recorded for the info text. Either
 * activation method returns the cached context once one is set.
 */
package com.evnemex.most.framework.config;

import javax.servlet.ServletContext;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class WebAppContext {

	private WebApplicationContext webApplicationContext;
	private String entryConfigFile;
	private String[] configFiles;

	/**
	 * Used by the one-argument activation; the two-argument form takes its ServletContext as a
	 * parameter and leaves this field unchanged.
	 */
	private ServletContext servletContext;

	public WebAppContext() {
		super();
	}

	public WebAppContext(ServletContext servletContext) {
		super();
		this.servletContext = servletContext;
	}

	public ServletContext getServletContext() {
		return servletContext;
	}

	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	public WebApplicationContext activeEntryPointOfApplicationContext(String configFile){
		if (webApplicationContext != null ) {
			return webApplicationContext;
		}
		this.entryConfigFile = configFile;

		// getRequiredWebApplicationContext throws IllegalStateException when no root web context
		// is registered in the ServletContext, so a failure leaves the cache null.
		webApplicationContext =  WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext);

		return webApplicationContext;
	}

	public ApplicationContext getWebApplicationContext() {
		return webApplicationContext;
	}

	public String getConfigFileInfo() {
		StringBuffer sb = new StringBuffer();

		sb.append("  ~entry config file :" + entryConfigFile + "\n");

		if (configFiles != null) {
			int size = configFiles.length;
			for (int i = 0; i < size; i++) {
				sb
						.append("  ~config file       :" + configFiles[i]
								+ "\n");
			}
		}

		return sb.toString();
	}

	/**
	 * bean name에 해당하는 bean을 구한다.
	 *
	 * @param name
	 * @return
	 */
	public Object getBean(String name) {
		return getWebApplicationContext().getBean(name);
	}

	/**
	 * Same as the one-argument form, but reads the context from the given ServletContext rather
	 * than the stored field.
	 */
	public WebApplicationContext activeEntryPointOfApplicationContext(
			String configFile, ServletContext servletContext) {
		if (webApplicationContext != null ) {
			return webApplicationContext;
		}
		this.entryConfigFile = configFile;

		webApplicationContext =  WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext);

		return webApplicationContext;
	}

}

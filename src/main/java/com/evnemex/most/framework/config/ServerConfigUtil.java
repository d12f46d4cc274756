/*
 * Finds the file-system path of a web application's root, choosing the method by whether the JVM
 * looks like a WebLogic server.
 */
package com.evnemex.most.framework.config;

import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletContext;

public class ServerConfigUtil {

	private static String WAS_WEBLOGIC_CHECK_STRING = "weblogic.class";

	/**
	 * Treats the server as WebLogic when any system property name starts with weblogic.class; the
	 * loop stops at the first match.
	 */
	private static boolean isWeblogic(){
		boolean flag = false;
		Properties props = System.getProperties();
		Enumeration em = props.keys();
		String keyName = "";

		while (em.hasMoreElements()) {
			keyName = (String) em.nextElement();

			if(keyName.startsWith(WAS_WEBLOGIC_CHECK_STRING)){
				flag = true;
				break;
			}
		}

		return flag;
	}

	public static String getRealPath(ServletContext servletContext) throws Exception {
		String realPath = "";

		if(isWeblogic()){
			// On WebLogic the root comes from the path part of the resource URL instead of
			// getRealPath, so a URL such as file:/srv/app/ yields /srv/app/.
			URL tmpUrl = servletContext.getResource("/");
			realPath = tmpUrl.getPath();
		}else{
			realPath = servletContext.getRealPath("/");
		}

		System.out.println(realPath);

		return realPath;
	}

}

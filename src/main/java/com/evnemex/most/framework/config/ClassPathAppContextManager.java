/*
 * Static access point that lazily creates one classpath Spring container from
 * spring/server-applicationContext.xml and serves beans from it, including the cached serverConfig
 * settings bean. While the properties file is absent from the working directory, no container is
 * created and null is returned instead.
 */
package com.evnemex.most.framework.config;

import java.io.File;

import org.springframework.context.ApplicationContext;

public class ClassPathAppContextManager {

	private static final String SERVER_CONFIG = "classpath:/spring/server-applicationContext.xml";
	private static final String SERVER_CONFIG_BEAN_ID = "serverConfig";

	private static ClassPathAppContext context;
	private static ApplicationContext appContext = null;
	private static IAppContextConfig serverConfig;

	public static Object getBean(String beanID) {
		if (appContext == null) {

			// 설정 properties 파일이 없으면 null을 반환한다.
			String path = System.getProperty("user.dir");
			if(path != null) {
				String filePath = path + "/server-applicationContext.properties";

				File file = new File(filePath);
				// Returning null here leaves appContext unset, so each later call checks for the
				// file again, and getConfig likewise keeps retrying.
				if (!file.isFile()) {
					return null;
				}
			}

			context = new ClassPathAppContext();
			appContext = context.activeEntryPointOfApplicationContext(SERVER_CONFIG);

			System.out.println(context.getConfigFileInfo());
		}

		Object object = appContext.getBean(beanID);

		if (object == null) {
			throw new RuntimeException(" ~can't create the requested object:" + beanID);
		}

		return object;
	}

	public static ClassPathAppContext getAppContext(){
		return context;
	}
	
	public static IAppContextConfig getConfig() {
		if (serverConfig == null) {
			// getBean yields null while the properties file is missing, hence the null check
			// before printing.
			serverConfig = (IAppContextConfig) getBean(SERVER_CONFIG_BEAN_ID);
			
			if(serverConfig != null)
				System.out.println("# server configuration information:" + serverConfig.toString());
		}
		return serverConfig;
	}

}

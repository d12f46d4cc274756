/*
 * Spring placeholder configurer that resolves ${...} values from one of two sources: a Properties
 * object preset in the static field, or a properties file in the process working directory.
 */
package com.evnemex.most.framework.config;

import java.util.Properties;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.core.io.FileSystemResource;

public class AppContextPropertyLoader extends PropertyPlaceholderConfigurer {
	/**
	 * Must be assigned before Spring constructs this bean, since the constructor reads it only
	 * once.
	 */
	public static Properties properties = null;

	public AppContextPropertyLoader() {
		if (properties != null) {
			setPropertiesArray(new Properties[] { properties });
			System.out.println("WebAppContextPropertyLoader ------------------------"+properties);
		} else {
			// With no preset properties, the file is read from user.dir; for example /opt/app
			// becomes /opt/app/server-applicationContext.properties.
			String fileName = "/server-applicationContext.properties";
			String filePath = System.getProperty("user.dir") + fileName;

			setLocation(new FileSystemResource(filePath));
			System.out.println("ClassAppContextPropertyLoader ------------------------"+filePath);
		}

	}
}

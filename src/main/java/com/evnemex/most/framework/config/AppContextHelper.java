/*
 * Bean-style holder for an array of config file names; the setter stores the caller's array
 * reference as given, without copying it.
 */
package com.evnemex.most.framework.config;

public class AppContextHelper implements IAppContextHelper {

	private String[] configFiles;

	public String[] getConfigFiles() {
		return configFiles;
	}

	public void setConfigFiles(String[] configFiles) {
		this.configFiles = configFiles;
	}

	
}

/*
 * Contract for a holder of config file names, read and written as a whole array.
 */
package com.evnemex.most.framework.config;

public interface IAppContextHelper {

	public String[] getConfigFiles();

	public void setConfigFiles(String[] configFiles);

}

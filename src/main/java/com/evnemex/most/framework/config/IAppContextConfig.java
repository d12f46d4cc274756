/*
 * Contract for the server settings bean: paired getters and setters for the appcontext, access
 * flag, file path and admin user strings.
 */
package com.evnemex.most.framework.config;

public interface IAppContextConfig {

	public String getAppcontext();

	public void setAppcontext(String appcontext);

	public String getAccessFlag();

	public void setAccessFlag(String accessFlag);

	public String getFilePath();

	public void setFilePath(String filePath);

	public String getAdminUser();

	public void setAdminUser(String adminUser);
	
}

/*
 * Plain holder of four string settings exposed through IAppContextConfig; both context managers
 * fetch their serverConfig bean as that interface and print its toString once, when they first
 * cache it.
 */
package com.evnemex.most.framework.config;

public class AppContextConfig implements IAppContextConfig {
	
	
	private String appcontext;
	private String accessFlag;
	private String filePath;
	private String adminUser;
	
	public String getAppcontext() {
		return appcontext;
	}

	public void setAppcontext(String appcontext) {
		this.appcontext = appcontext;
	}
	
	
	/**
	 * 항상 false를 반환한다.
	 * 
	 * @return
	 */
	public boolean isProcessorEnabled() {
		return false;
	}
	
	
	/**
	 * Reports only appcontext, leaving accessFlag, filePath and adminUser out of the printed
	 * summary, so a field meant to show at startup must be appended here.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("# server configuration info:\n");
		sb.append(" ~appcontext                :" + appcontext + "\n");
		return sb.toString();
	}

	public String getAccessFlag() {
		return accessFlag;
	}

	public void setAccessFlag(String accessFlag) {
		this.accessFlag = accessFlag;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getAdminUser() {
		return adminUser;
	}

	public void setAdminUser(String adminUser) {
		this.adminUser = adminUser;
	}
	
	
}

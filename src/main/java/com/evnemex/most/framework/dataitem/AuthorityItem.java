/*
 * Data item that carries the user's session and exposes its user type and partner type and code
 * through getters left out of JSON output.
 */
package com.evnemex.most.framework.dataitem;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class AuthorityItem extends DataItem {
	private static final long serialVersionUID = 1L;
	
    @JsonIgnore //필요없을시점의 objectData에는 쓰이지않도록
    private IUserSession userInfo ;
    
    /**
     * These getters delegate to the session, so setUserInfo must run first, or they throw
     * NullPointerException.
     */
    @Override
    @JsonIgnore
	public String getUserType() { return userInfo.getUserType(); }
    
	@JsonIgnore
    public String getSessionPartnerType() { return userInfo.getPtnrType(); }
    
	@JsonIgnore
    public String getSessionPartnerCode() { return userInfo.getPtnrCode(); }
    
    /**
     * Returns "N" in every case; the session is not consulted.
     */
    @JsonIgnore
    public String getVesselOperator() {
    	// [ N ] :일반사용자, [ Y ] :AgentOperator
    	return "N";
    }

	/**
	 * @return the userInfo
	 */
	public IUserSession getUserInfo() {
		return userInfo;
	}

	/**
	 * @param userInfo the userInfo to set
	 */
	public void setUserInfo(IUserSession userInfo) {
		this.userInfo = userInfo;
	}
    
}

/*
 * Contract exposing a logged-in user's id, user type and PtnrCode.
 */
package com.evnemex.most.framework.dataitem;

public interface ILoginItem {
	public String getUserId();
	
	public String getUserType();
	
	public String getPtnrCode();
}

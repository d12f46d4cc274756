/*
 * Accessors for a user's partner code and type, detail user ID, UseYn value, level, email and
 * partner infos.
 */
package com.evnemex.most.framework.service.authority;

import java.util.ArrayList;

public interface IUserInfo{
	
	public String getPtnrCode();
	
	public String getDetailUserId();

	public String getUseYn();

	public String getUserLevel();
	
	public String getPtnrType();
	
	public String getEmail();

	public ArrayList getPatnerInfos();

}

/*
 * Contract for the current user's session data: the IUserInfo user, partner and Ptnr codes, Ptnr
 * type (settable), user type, PgmCode and BranchCode.
 */
package com.evnemex.most.framework.dataitem;

import com.evnemex.most.framework.service.authority.IUserInfo;

/**Name       : IUserSession - 사용자 정보를 구현한 Item
*/
public interface IUserSession {
	public IUserInfo getUser();

	public String getPartnerCode();
	public String getPtnrType();
	public String getPtnrCode();
	public String getUserType();
	public void setPtnrType(String ptnrType);
	
	public String getPgmCode();
	public String getBranchCode();
}

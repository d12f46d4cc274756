package com.evnemex.most.stubs.session;

import com.evnemex.most.framework.dataitem.DataItem;
import com.evnemex.most.framework.dataitem.IUserSession;
import com.evnemex.most.framework.service.authority.IUserInfo;

import java.util.ArrayList;

/**
 * STAND-IN user session of SessionStandIn: the signed-in user id, kept in the HTTP session.
 * It is its own IUserInfo, whose detail user id is the user id.
 */
public class UserSessionItem extends DataItem implements IUserSession, IUserInfo {

	private static final long serialVersionUID = 1L;

	private String ptnrType;
	private String ptnrCode;
	private String branchCode;

	public IUserInfo getUser() {
		return this;
	}

	public String getDetailUserId() {
		return getUserId();
	}

	public String getPartnerCode() {
		return ptnrCode;
	}

	public String getPtnrType() {
		return ptnrType;
	}

	public void setPtnrType(String ptnrType) {
		this.ptnrType = ptnrType;
	}

	public String getPtnrCode() {
		return ptnrCode;
	}

	public String getPgmCode() {
		return null;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getUseYn() {
		return "Y";
	}

	public String getUserLevel() {
		return null;
	}

	public String getEmail() {
		return null;
	}

	public ArrayList getPatnerInfos() {
		return null;
	}
}

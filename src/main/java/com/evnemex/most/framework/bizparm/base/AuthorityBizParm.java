/*
 * Exposes the current user's partner type, partner code and program code, each read through the
 * inherited meta info's user info. It also gives fixed answers for vessel operator ("N") and staff
 * code (null).
 */
package com.evnemex.most.framework.bizparm.base;

import com.evnemex.most.framework.bizparm.BaseBizParm;

public class AuthorityBizParm extends BaseBizParm {
    
    private static final long serialVersionUID = 1L;

    public String getPartnerType() {
        return getBizParmMetaInfo().getUserInfo().getPtnrType();
    }
    
    public String getPartnerCode() {
        return getBizParmMetaInfo().getUserInfo().getPtnrCode();
    } 
    
    public String getVesselOperator() {
    	return "N";  
    }
    
    public String getStaffCD() {
    	return null; 
    }
    
    public String getPgmCode() {
        return getBizParmMetaInfo().getUserInfo().getPgmCode();
    }    
}

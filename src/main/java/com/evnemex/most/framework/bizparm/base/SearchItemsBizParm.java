/*
 * Adds search criteria to the common filter parameters: vessel code, call year, call sequence,
 * container number and sequence, user voyage, a schedule flag, a barge check and a key, plus a
 * list of shared search items. Five getters (call sequence, call year, vessel code, container
 * number, user voyage) pass the stored value through the inherited isNull check and return null
 * when it matches. The remaining getters return the stored value as set.
 */
package com.evnemex.most.framework.bizparm.base;

import com.evnemex.most.framework.dataitem.DataItemList;

public class SearchItemsBizParm extends CommonFilterBizParm {

    private static final long serialVersionUID = 1L;

    private String            key;

    private String            vesselCode;

    private String            callYear;

    private String            callSeq;

    private String            containerNo;

    private String            containerSeq;

    private String            userVoyage;

    private String            hasVesselSchedule;

    private String            bargeCheck;
    
    //Common parameter for all module
    private DataItemList searchParmItems ;

    /**
     * Whatever the inherited isNull accepts comes back as null, so callers need only a single null
     * test before using the value in a query.
     */
    public String getCallSeq() {
        if (isNull(callSeq))
            return null;
        return callSeq;
    }

    public void setCallSeq(String callSeq) {
        this.callSeq = callSeq;
    }

    public String getCallYear() {
        if (isNull(callYear))
            return null;
        return callYear;
    }

    public void setCallYear(String callYear) {
        this.callYear = callYear;
    }

    /**
     * @return Returns the vesselCode.
     */
    public String getVesselCode() {
        if (isNull(vesselCode))
            return null;
        return vesselCode;
    }

    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    public String getContainerNo() {
        if (isNull(containerNo))
            return null;
        return containerNo;
    }

    public void setContainerNo(String containerNos) {
        this.containerNo = containerNos;
    }

    public String getUserVoyage() {
        if (isNull(userVoyage))
            return null;
        return userVoyage;
    }

    public void setUserVoyage(String userVoyage) {
        this.userVoyage = userVoyage;
    }

    /**
     * Unlike the getters above, this returns the raw field with no isNull check, as do getKey,
     * getBargeCheck and getContainerSeq.
     */
    public String getHasVesselSchedule() {
        return hasVesselSchedule;
    }

    public void setHasVesselSchedule(String hasVesselSchedule) {
        this.hasVesselSchedule = hasVesselSchedule;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBargeCheck() {
        return bargeCheck;
    }

    public void setBargeCheck(String bargeCheck) {
        this.bargeCheck = bargeCheck;
    }

	public DataItemList getSearchParmItems() {
		return searchParmItems;
	}

	public void setSearchParmItems(DataItemList searchParmItems) {
		this.searchParmItems = searchParmItems;
	}

    public String getContainerSeq() {
        return containerSeq;
    }

    public void setContainerSeq(String containerSeq) {
        this.containerSeq = containerSeq;
    }

}

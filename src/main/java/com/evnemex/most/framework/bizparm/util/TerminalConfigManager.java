/*
 * Holds three static flag strings, each defaulting to "N"; the instance setters overwrite them, so
 * a call on any instance changes the value every reader sees.
 */
package com.evnemex.most.framework.bizparm.util;

public class TerminalConfigManager {

	
	
	public static String OWNERS = "N";
	public static String CHECK_INVENTORY = "N";
	public static String CHECK_HISTORY = "N";
	
	public void setOwnerValue(String pOwners) {
		OWNERS = pOwners;
	}
	
	public void setCheckInventory(String pCheckInventory) {
		CHECK_INVENTORY = pCheckInventory;
	}
	
	public void setCheckHistory(String pCheckHistory) {
		CHECK_HISTORY = pCheckHistory;
	}

}

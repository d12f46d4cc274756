/*
 * String keys for named settings. The fields are public static but not final, so any code can
 * reassign them and every reader then sees the new value.
 */
package com.evnemex.most.framework.constants;

public class CacheServiceConstants {

	/**
	 * Unlike the others, this key's value differs from its field name and contains a space, so
	 * lookups must go through the field rather than rebuild the key from the field's name.
	 */
	public static String BRANCH_CODE = "Branch Code";
	public static String EMAIL_RECIPIENT = "EMAIL_RECIPIENT";
	public static String EMAIL_SENDER = "EMAIL_SENDER";
	public static String INTERFACE_CUSTOM = "INTERFACE_CUSTOM";
	public static String EXPORTER_SHOW_TITLE = "EXPORTER_SHOW_TITLE";
	public static String EXPORTER_SHOW_BORDER = "EXPORTER_SHOW_BORDER";
	public static String WEIGHT_UNIT = "WEIGHT_UNIT";
	public static String MONTH_PERIOD = "MONTH_PERIOD";
	public static String ETA_PERIOD = "ETA_PERIOD";
	public static String HEADER_SORT = "HEADER_SORT";
	public static String DAY_PERIOD = "DAY_PERIOD";
	public static String INTERFACE_WITH_CATOS = "INTERFACE_WITH_CATOS";
	public static String MCEXP = "MCEXP";
	public static String MREXP = "MREXP";

	public static String EMAIL_SMTP = "EMAIL_SMTP";
	public static String CAPTION_MONTHLY = "CAPTION_MONTHLY";
	public static String GATE_TURN_VSL = "GATE_TURN_VSL";

	public static String EMAIL_AUTH_ID = "EMAIL_AUTH_ID";
	public static String EMAIL_AUTH_PW = "EMAIL_AUTH_PW";

	public static String TMNL_HOLD_CHK = "TMNL_HOLD_CHK";
	public static String CUSTOM_HOLD_CHK = "CUSTOM_HOLD_CHK";
	public static String DOMESTIC_CARGO_CHK = "DOMESTIC_CARGO_CHK";
	public static String TMNL_CODE = "TMNL_CODE";

	public static String LOGINOUT_ACCESS_HIST = "LOGINOUT_ACCESS_HIST";

}

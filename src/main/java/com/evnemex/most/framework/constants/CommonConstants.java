/*
 * Shared string literals for separators, yes/no flags, type names, e-mail recipient kinds, access
 * status and screen type, plus export size limits.
 */
package com.evnemex.most.framework.constants;

public class CommonConstants {
	public static final String BLANK = "";
	public static final String UNDER_BAR = "_";
	public static final String BAR = "-";
	public static final String SLASH = "/";
	public static final String DUMMY_MARK = "@@";
	public static final String YES = "YES";
	public static final String NO = "NO";
	public static final String OK = "OK";
	public static final String COMMA = ",";
	public static final String Y = "Y";
	public static final String N = "N";
	public static final String MARGIN = " ";
	public static final String NULL = "NULL";
	public static final String ASTERISK = "*";
	public static final String STRING = "String";
	public static final String DATE = "Date";
	/**
	 * Static final primitives like these are compile-time constants copied into callers, so
	 * changing them needs the callers recompiled; the same holds for the String literals here.
	 */
	public static final int EXPORT_MAXCOLUMN = 500;
	public static final int EXPORT_MAXROW = 10000;
	public static final String EMAIL_SEND_TO="TO";
	public static final String EMAIL_SEND_CC="CC";

	/**
	 * Holds the same value as OK, so code comparing by value cannot tell the two apart.
	 */
	public static final String ACCESS_STATUS_OK = "OK";
	public static final String ACCESS_STATUS_FAIL = "FAIL";

	public static final String SCREEN_TYPE_LIST = "L";
	public static final String SCREEN_TYPE_DETAIL = "D";
}

/*
 * Treats a string as absent when it is null, empty, or the literal text "null".
 */
package com.evnemex.most.framework.data.util;

public class StringUtil {

	public static boolean isNull(String value) {
		// Whitespace such as " " is not matched, and neither is "NULL".
		return value == null || value.equals("null") || value.equals("");
	}
}

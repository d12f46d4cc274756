/*
 * Holds the trace log file path and an output stream as mutable static state, shared by all code
 * through plain getters and setters.
 */
package com.evnemex.most.framework.constants;

import java.io.PrintStream;

public class LoggingConstants {

	/**
	 * TRACELOG INFO log 파일명(full path)
	 */
	public static String TRACELOG_INFO_FILE = "c:\\log.txt";
	/**
	 * Null until setStream is called; getStream returns whatever was last set.
	 */
	public static PrintStream stream = null;


	public static String getTRACELOG_INFO_FILE() {
		return TRACELOG_INFO_FILE;
	}

	public static void setTRACELOG_INFO_FILE(String tRACELOG_INFO_FILE) {
		TRACELOG_INFO_FILE = tRACELOG_INFO_FILE;
	}


	public static PrintStream getStream() {
		return stream;
	}

	public static void setStream(PrintStream stream) {
		LoggingConstants.stream = stream;
	}
}

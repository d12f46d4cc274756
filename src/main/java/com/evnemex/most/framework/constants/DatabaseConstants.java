package com.evnemex.most.framework.constants;

/**
 * The values are lowercase, so string matches against them must use the same case.
 */
public class DatabaseConstants {

	/**
	 * oracle database 지정값
	 */
	public static final String DB_TYPE_ORACLE = "oracle";

	/**
	 * MS SQLServer Database 지정값
	 */
	public static final String DB_TYPE_MSSQL = "mssql";

}

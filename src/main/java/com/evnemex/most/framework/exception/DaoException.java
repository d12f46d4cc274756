/*
 * BizException that wraps a non-null cause, using error ID TEMP_DAO_EX and appending the cause's
 * message.
 */
package com.evnemex.most.framework.exception;

/** 
 * DAO exception
 */ 
public class DaoException extends BizException {
	
	private static final long serialVersionUID = 1L;

	public DaoException(Exception enclosedException) {
		super("TEMP_DAO_EX", "Data access exception:" + enclosedException.getMessage(), enclosedException);
	}
}

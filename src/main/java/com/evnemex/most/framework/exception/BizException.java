/*
 * Checked business-logic exception built either from an ExceptionItem or from BaseException's
 * combinations of error ID, message, parameters and cause. getMessage puts the runtime class name
 * and error ID in front of the formatted message, and getOriginalMessage returns the formatted
 * message alone.
 */
package com.evnemex.most.framework.exception;

import com.evnemex.most.framework.dataitem.ExceptionItem;

/** 
 * 비지니스 로직 오류
 */ 
public class BizException extends BaseException {

	private static final long serialVersionUID = 1L;
	
	private ExceptionItem exceptionItem = null;

	/**
	 * Uses the no-argument BaseException constructor, so the error ID, message and cause are all
	 * null here.
	 */
	public BizException(ExceptionItem pExceptionItem) {
		this.exceptionItem = pExceptionItem;
	}

	public BizException(Exception enclosedException) {
		super(null, null, null, enclosedException);
	}

	public BizException(String errorID) {
		super(errorID, null, null, null);
	}

	public BizException(String errorID, String message) {
		super(errorID, message, null, null);
	}

	public BizException(String errorID, Exception enclosedException) {
		super(errorID, null, null, enclosedException);
	}

	public BizException(String errorID, Object[] parameters) {
		super(errorID, null, parameters, null);
	}

	public BizException(String errorID, String message, Object[] parameters) {
		super(errorID, message, parameters, null);
	}

	public BizException(String errorID, String message, Exception enclosedException) {
		super(errorID, message, null, enclosedException);
	}
	
	/**
	 * return exception item
	 */
	public ExceptionItem getExceptionItem() {
		return exceptionItem;
	}

	//메시지 변경처리, 원래 메시지 확인 필요시 getOriginalMessage 사용
	@Override
	public String getMessage() {
		// Example: error ID E01, message Bad {0} and parameter x give the class name, then
		// occur!!: E01, a newline and Bad x; a null ID or message appears as the text null.
		return this.getClass().getName() + " occur!!: " + getErrorID() + "\n" + super.getMessage();
	}
	
	public String getOriginalMessage() {
		return super.getMessage();
	}
}

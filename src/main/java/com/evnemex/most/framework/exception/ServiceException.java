/*
 * Unchecked service-layer exception that wraps a cause with an optional error ID, holds an error
 * ID with message parameters, or carries an ExceptionItem. When an item is present, getMessage
 * delegates to it, and toString prefers the wrapped exception's own text before the item's.
 */
package com.evnemex.most.framework.exception;

import com.evnemex.most.framework.dataitem.ExceptionItem;

/**
 * 서비스 수행시 예외가 발생하는 경우 발생하는 예외 정의
 */
public class ServiceException extends MOSTRuntimeException {

	private static final long serialVersionUID = 4433012789263317706L;
	
	private ExceptionItem exceptItem;
	
	/**
	 * No message text is set, so the parameters are kept for getParameters rather than formatted
	 * by getMessage.
	 */
	public ServiceException(String pErrID, String... pMsgParam) {
		super();
		this.errorID = pErrID;
		this.parameters = pMsgParam;
	}
	
    /**
     * Selected only for throwables that are not Exceptions; it leaves the exception field null, so
     * toString moves on to the item.
     */
    public ServiceException(Throwable ex) {
    	super(ex);
    }
    
	public ServiceException(Exception ex) {
		super(ex);
	}
	
	public ServiceException(Exception ex, String errorID) {
		super(errorID, null, null, ex);
	}
	
	public ServiceException(ExceptionItem item) {
		super("");
		exceptItem = item;
	}
	
	@Override
	public String getErrorID() {
		return super.getErrorID();
	}
	
	public ExceptionItem getExceptionItem() {
		return this.exceptItem;
	}
	
	@Override
	public String getMessage() {		
		if(this.exceptItem == null) {
			return super.getMessage();
		}
		return this.exceptItem.getErrorMessage();	
	}
	
	/**
	 * Meaningful only for instances built from an ExceptionItem, since the other constructors
	 * leave exceptItem null.
	 */
	public String getStackElements() {
		return this.exceptItem.getStackTraceInformation();
	}
	
	@Override
	public String toString() {
		if(this.getException() != null) {
			return this.getException().toString();
		} else {
			if(this.exceptItem != null) {
				return this.exceptItem.toString();
			} else {
				return null;
			}
		}
	}
	
	public ServiceException(String errorID, String message, Exception enclosedException) {
    	super(errorID, message, null, enclosedException);
    }
}

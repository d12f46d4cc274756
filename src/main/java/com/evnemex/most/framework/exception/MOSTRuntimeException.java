/*
 * Unchecked counterpart of BaseException that keeps the error ID, raw message, MessageFormat
 * parameters and wrapped exception in protected fields, so subclasses can set them directly. All
 * constructors except the Throwable one funnel into the four-argument constructor. getMessage
 * formats placeholders on each call, getCauses flattens the cause chain through nested instances,
 * and toString lists the fields by reflection.
 */
package com.evnemex.most.framework.exception;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Vector;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Class to represent general RuntimeException
 */
public class MOSTRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -5848380777153361230L;

	// ID of the error
	protected String errorID;
	
	//error 메시지
	protected String errorMessage;

	// Format parameters if available
	protected Object[] parameters = null;

	/**
	 * Copy of the cause, typed as Exception; setException changes only this field, not getCause.
	 */
	protected Exception exception = null;
	/**
	 * constructor.
	 */
	public MOSTRuntimeException() {
		this(null, null, null, null);
	}
	
	/**
	 * constructor.
	 */
	public MOSTRuntimeException(Throwable th) {
		// RuntimeException(Throwable) makes the message the cause's toString and leaves errorID,
		// errorMessage, parameters and exception null; passing an Exception selects the overload
		// below instead, and that one leaves the message null.
		super(th);
	}

	/**
	 * constructor.
	 */
	public MOSTRuntimeException(Exception enclosedException) {
		this(null, null, null, enclosedException);
	}

	/**
	 * constructor.
	 */
	public MOSTRuntimeException(String errorID) {
		this(errorID, null, null, null);
	}

	/**
	 * constructor.
	 */
	public MOSTRuntimeException(String errorID, String message) {
		this(errorID, message, null, null);
	}

	/**
	 * constructor.
	 */
	public MOSTRuntimeException(String errorID, Exception enclosedException) {
		this(errorID, null, null, enclosedException);
	}

	/**
	 * constructor.
	 */
	public MOSTRuntimeException(String errorID, String message, Object[] parameters) {
		this(errorID, message, parameters, null);
	}

	/**
	 * constructor.
	 */
	public MOSTRuntimeException(String errorID, String message, Exception enclosedException) {
		this(errorID, message, null, enclosedException);
	}

	/**
	 * constructor.
	 */
	public MOSTRuntimeException(String errorID, String message, Object[] parameters, Exception enclosedException) {
		// errorMessage keeps the unformatted text while getMessage returns the formatted form, so
		// message Code {0} with parameter 7 gives Code {0} from one and Code 7 from the other.
		super(message, enclosedException);
		exception = enclosedException;
		this.errorID = errorID;
		this.errorMessage = message;
		this.parameters = parameters;
	}
	
	/**
	 * getMessage method.
	 */
	@Override
	public String getMessage() {
		if (super.getMessage() != null && parameters != null) {
			return new MessageFormat(super.getMessage()).format(parameters);
		}
		return super.getMessage();
	}

	/**
	 * get error message ID
	 */
	public String getErrorID() {
		return errorID;
	}
	
	/**
	 * get error message
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * set the parameters
	 */
	public void setParameters(Object[] parameters) {
		this.parameters = parameters;
	}

	/**
	 * get the parameters
	 */
	public Object[] getParameters() {
		return parameters;
	}

	/**
	 * get all exceptions which caused this exception
	 */
	public Collection getCauses() {
		// Null when there is no cause; otherwise the direct cause, followed by its own flattened
		// causes if it is a MOSTRuntimeException.
		Collection enclosedExceptions = null;
		if (super.getCause() != null) {
			enclosedExceptions = new Vector();
			enclosedExceptions.add(super.getCause());
			if (super.getCause() instanceof MOSTRuntimeException) {
				if (((MOSTRuntimeException) super.getCause()).getCauses() != null)
					enclosedExceptions.addAll(((MOSTRuntimeException) getCause()).getCauses());
			}
		}
		return enclosedExceptions;
	}

	/**
	 * get exception
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * set an exception
	 */
	public void setException(Exception ex) {
		exception = ex;
	}
	
	@Override
	public String toString() {
		 return ToStringBuilder.reflectionToString(this);
	}
}

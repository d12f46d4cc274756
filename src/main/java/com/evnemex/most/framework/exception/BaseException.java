/*
 * Checked base exception that carries an error ID, optional MessageFormat parameters, an optional
 * wrapped cause and a free reference object. Every constructor funnels into the four-argument one,
 * which passes the message and the cause to Exception. getMessage then fills placeholders from the
 * parameters, and getCauses flattens the cause chain through nested BaseExceptions.
 */
package com.evnemex.most.framework.exception;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Vector;

/**
 * Class to represent general errors
*/
public class BaseException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Arbitrary object that callers attach through setRefObject; nothing in this class reads it.
	 */
	private Object refObject;
	// ID of the error
	private String errorID;

	// Format parameters if available
	private Object[] parameters = null;

	/**
	 * constructor.
	 */
	public BaseException() {
		this(null, null, null, null);
	}

	/**
	 * constructor.
	 */
	public BaseException(Exception enclosedException) {
		this(null, null, null, enclosedException);
	}

	/**
	 * constructor.
	 */
	public BaseException(String errorID) {
		this(errorID, null, null, null);
	}

	/**
	 * constructor.
	 */
	public BaseException(String errorID, String message) {
		this(errorID, message, null, null);
	}

	/**
	 * constructor.
	 */
	public BaseException(String errorID, Exception enclosedException) {
		this(errorID, null, null, enclosedException);
	}

	/**
	 * constructor.
	 */
	public BaseException(String errorID, String message, Object[] parameters) {
		this(errorID, message, parameters, null);
	}

	/**
	 * constructor.
	 */
	public BaseException(String errorID, String message, Exception enclosedException) {
		this(errorID, message, null, enclosedException);
	}

	/**
	 * constructor.
	 */
	public BaseException(String errorID, String message, Object[] parameters, Exception enclosedException) {
		// Any argument may be null; a null message leaves getMessage null whatever the parameters
		// are.
		super(message, enclosedException);
		this.errorID = errorID;
		this.parameters = parameters;
	}

	/**
	 * getMessage method.
	 */
	@Override
	public String getMessage() {
		// Formatting runs on each call, and only when both text and parameters exist; for example,
		// message Row {0} of {1} with parameters 3 and 10 yields Row 3 of 10.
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
		Collection enclosedExceptions = null;
		// Returns null, not an empty collection, when there is no cause.
		if (super.getCause() != null) {
			enclosedExceptions = new Vector();
			enclosedExceptions.add(super.getCause());
			// For A caused by B (a BaseException) caused by C, the result is B then C; a cause
			// that is not a BaseException is included, but its own causes are not.
			if (super.getCause() instanceof BaseException) {
				if (((BaseException)super.getCause()).getCauses() != null)
					enclosedExceptions.addAll(((BaseException)getCause()).getCauses());
			}
		}
		return enclosedExceptions;
	}

	/**
	 * get Reference Object
	 */
	public Object getRefObject() {
		return refObject;
	}

	/**
	 * set Reference Object
	 */
	public void setRefObject(Object refObject) {
		this.refObject = refObject;
	}
}

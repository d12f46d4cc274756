/*
 * BizException with error-ID constructors, whose toString lists the exception's fields by
 * reflection instead of using the Throwable default.
 */
package com.evnemex.most.framework.exception;

import org.apache.commons.lang.builder.ToStringBuilder;

/**Name       : ApplicationException - Exception Item
*/
public class ApplicationException extends BizException {

	private static final long serialVersionUID = 7242662255830760699L;

	public ApplicationException(String errorID) {
		super(errorID);
	}

	public ApplicationException(String errorID, String message) {
		super(errorID, message);
	}

	@Override
	public String toString() {
		 return ToStringBuilder.reflectionToString(this);
	}
}

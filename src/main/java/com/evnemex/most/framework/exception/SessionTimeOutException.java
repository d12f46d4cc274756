/*
 * Spring Security AuthenticationException for an expired session, built from a message only.
 */
package com.evnemex.most.framework.exception;

import org.springframework.security.core.AuthenticationException;

public class SessionTimeOutException extends AuthenticationException {
	
	private static final long serialVersionUID = -3851917287058628329L;

	public SessionTimeOutException(String msg) {
		super(msg);
	}
}

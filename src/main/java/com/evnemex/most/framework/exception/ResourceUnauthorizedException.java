/*
 * Spring Security AuthenticationException for unauthorized access, built from a message only.
 */
package com.evnemex.most.framework.exception;

import org.springframework.security.core.AuthenticationException;

public class ResourceUnauthorizedException extends AuthenticationException {


	private static final long serialVersionUID = -3851917287058628329L;

	public ResourceUnauthorizedException(String msg) {
		super(msg);
	}
}

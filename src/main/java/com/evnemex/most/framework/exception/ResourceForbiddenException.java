/*
 * Spring Security AuthenticationException for forbidden access, built from a message only.
 */
package com.evnemex.most.framework.exception;

import org.springframework.security.core.AuthenticationException;

public class ResourceForbiddenException extends AuthenticationException {


	private static final long serialVersionUID = 6916479993317372367L;

	public ResourceForbiddenException(String msg) {
		super(msg);
	}
}

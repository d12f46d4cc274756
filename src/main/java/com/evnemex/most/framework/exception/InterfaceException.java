/*
 * BizException carrying only a message; its error ID is null, so getMessage shows null in that
 * place.
 */
package com.evnemex.most.framework.exception;

/** 
 * 인터페이스 오류
 */ 
public class InterfaceException extends BizException {

	private static final long serialVersionUID = 1L;

	public InterfaceException(String message) {
		super(null, message);
	}
}

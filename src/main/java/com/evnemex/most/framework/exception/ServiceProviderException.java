package com.evnemex.most.framework.exception;

/** 
 * 서비스 제공 실행 오류
 */ 
public class ServiceProviderException extends BaseException{

	/**
	 * Only the implicit constructor exists, so message, error ID and cause are always null.
	 */
	private static final long serialVersionUID = 1L;
	
}

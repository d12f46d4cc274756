/*
 * Checked BaseException subtype with only the default no-argument constructor.
 */
package com.evnemex.most.framework.exception;

/** 
 * 비지니스 흐름 오류
 */ 
public class BizFlowException extends BaseException{

	private static final long serialVersionUID = 1L;

}

/*
 * Unchecked marker exception with only the default constructor and no message.
 */
package com.evnemex.most.framework.exception;

public class TokenReadException extends RuntimeException{

}

/*
 * Unchecked exception with only the default constructor, carrying no message or cause.
 */
package com.evnemex.most.framework.exception;

public class DataConflictCausedException extends RuntimeException{

}

package com.evnemex.most.framework.bizparm;

/**
 * <pre>
 * Base bizparm 양식
 * </pre>
 */
public interface IBaseBizParm {

}

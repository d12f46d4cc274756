/*
 * Adds nothing to BaseBizParm; a concrete instance keeping all base defaults.
 */
package com.evnemex.most.framework.bizparm;

/**
 * <pre>
 * DummyBizParm.java
 * </pre>
 * 
 */
public class DummyBizParm extends BaseBizParm {

	private static final long serialVersionUID = 1L;

}

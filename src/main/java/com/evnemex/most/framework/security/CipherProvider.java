package com.evnemex.most.framework.security;

/**
 * Set by StartupListener when the configuration comes from a WebSphere-bound directory.
 */
public class CipherProvider {

	public static boolean isWebSphere = false;
}

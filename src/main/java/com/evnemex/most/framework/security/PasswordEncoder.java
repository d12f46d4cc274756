package com.evnemex.most.framework.security;

import com.evnemex.most.framework.data.util.Encryption;

/**
 * Decrypts a database password made by Encryption.makeEncryp.
 */
public class PasswordEncoder {

	public static String makeDecryp(String password) {
		return new Encryption().makeDecryp(password);
	}
}

package com.evnemex.most.framework.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Answers the SMTP server's login with the message's id and password.
 */
public class SMTPAuthenticator extends Authenticator {

	private String id;
	private String password;

	public SMTPAuthenticator(String id, String password) {
		this.id = id;
		this.password = password;
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(id, password);
	}
}

/*
 * Read-only contract describing an outgoing SMTP message: server host, port and credentials,
 * authentication, SSL and TLS flags with a TLS version, sender and sending type, recipients with
 * CC and BCC, subject, content and file locations.
 */
package com.evnemex.most.framework.dataitem;

/**Name       : ITransportItem Cicada Item
 */
public interface ITransportItem {

	public String getSmtp();
	public String getSmtpPort();
	public String getSender();
	public String getSendingType();
	public String getRecipient();
	public String getRecipientCC();
	public String getRecipientBCC();
	public String getSubject();
	public String getContent();
	public String[] getFileLoc();
	public String getSmtpAuthID();
	public String getSmtpAuthPW();
	public boolean getSmtpAuthCheck();
	public boolean getSmtpSslCheck();
	public boolean getSmtpTlsCheck();
	public String getTlsVersion();

}

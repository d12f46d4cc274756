/*
 * Sends mail through MessageService to a GreenMail SMTP server, started on a free local port
 * before each test and stopped after it, then inspects what the server received. Mail is the
 * ITransportItem a caller supplies; mail() fills in the server's host and port, and each test
 * changes only the fields it checks. start also writes a three-byte logo.png into an images folder
 * and installs reportImagePath as the only application property. The HTML test expects that file
 * to come back as the inline part with Content-ID <logo>.
 */
package com.evnemex.most.framework.mail;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnemex.most.framework.config.AppContextPropertyLoader;
import com.evnemex.most.framework.dataitem.ITransportItem;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** MessageService.send to a real SMTP server on localhost (GreenMail). */
class MessageServiceTest {

	@TempDir
	Path folder;

	GreenMail smtp;

	/** The caller's message. */
	static class Mail implements ITransportItem {
		/**
		 * Fields are package-visible so tests set them directly. sendingType defaults to E, and
		 * the subject mixes non-ASCII and ASCII characters so the received subject shows whether
		 * header encoding round-trips.
		 */
		String smtp, smtpPort, sender = "sender@localhost", sendingType = "E", recipient = "to@localhost", recipientCC, recipientBCC;
		String subject = "\uC548\uB155 subject", content = "<b>hello</b>", smtpAuthID, smtpAuthPW;
		String[] fileLoc;
		boolean smtpAuthCheck;

		public String getSmtp() { return smtp; }
		public String getSmtpPort() { return smtpPort; }
		public String getSender() { return sender; }
		public String getSendingType() { return sendingType; }
		public String getRecipient() { return recipient; }
		public String getRecipientCC() { return recipientCC; }
		public String getRecipientBCC() { return recipientBCC; }
		public String getSubject() { return subject; }
		public String getContent() { return content; }
		public String[] getFileLoc() { return fileLoc; }
		public String getSmtpAuthID() { return smtpAuthID; }
		public String getSmtpAuthPW() { return smtpAuthPW; }
		public boolean getSmtpAuthCheck() { return smtpAuthCheck; }
		/**
		 * SSL and TLS are always off, so every send in these tests is a plain SMTP connection to
		 * the local server.
		 */
		public boolean getSmtpSslCheck() { return false; }
		public boolean getSmtpTlsCheck() { return false; }
		public String getTlsVersion() { return null; }
	}

	@BeforeEach
	void start() throws Exception {
		// Port 0 with dynamicPort lets the server choose a free port, read back in mail(). The
		// user with login mailer and password secret is the account the authentication test signs
		// in as.
		smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort())
				.withConfiguration(GreenMailConfiguration.aConfig().withUser("mailer@localhost", "mailer", "secret"));
		smtp.start();
		Path images = Files.createDirectories(folder.resolve("images"));
		Files.write(images.resolve("logo.png"), new byte[] { 1, 2, 3 });
		Properties properties = new Properties();
		properties.setProperty("reportImagePath", images.toString());
		AppContextPropertyLoader.properties = properties;
	}

	@AfterEach
	void stop() {
		smtp.stop();
	}

	Mail mail() {
		Mail mail = new Mail();
		mail.smtp = "127.0.0.1";
		mail.smtpPort = String.valueOf(smtp.getSmtp().getPort());
		return mail;
	}

	@Test
	void sendsHtmlMailWithRecipientsAttachmentAndInlineImage() throws Exception {
		Path report = Files.write(folder.resolve("report.txt"), "report body".getBytes(StandardCharsets.UTF_8));
		Mail mail = mail();
		mail.recipientCC = "cc@localhost";
		mail.recipientBCC = "bcc@localhost";
		mail.content = "<p>see <img src=\"cid:logo\"></p>";
		mail.fileLoc = new String[] { report.toString() };
		// GreenMail stores one copy per delivered recipient, so the TO, CC and BCC addresses give
		// three received messages.
		new MessageService().send(mail);

		MimeMessage[] received = smtp.getReceivedMessages();
		assertEquals(3, received.length);
		MimeMessage message = received[0];
		assertEquals("sender@localhost", message.getFrom()[0].toString());
		assertEquals("to@localhost", message.getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("cc@localhost", message.getRecipients(Message.RecipientType.CC)[0].toString());
		// The BCC address receives a copy but is not written into the message headers.
		assertNull(message.getRecipients(Message.RecipientType.BCC));
		assertEquals("\uC548\uB155 subject", message.getSubject());
		// The expected layout is the HTML body first, then the inline image referenced by
		// cid:logo, then the attachment named after the file's own name.
		MimeMultipart parts = (MimeMultipart) message.getContent();
		assertEquals(3, parts.getCount());
		assertTrue(parts.getBodyPart(0).getContentType().startsWith("text/html"));
		assertEquals(mail.content, parts.getBodyPart(0).getContent());
		assertEquals("<logo>", parts.getBodyPart(1).getHeader("Content-ID")[0]);
		assertArrayEquals(new byte[] { 1, 2, 3 }, parts.getBodyPart(1).getInputStream().readAllBytes());
		assertEquals("report.txt", parts.getBodyPart(2).getFileName());
		assertEquals("report body", parts.getBodyPart(2).getContent());
	}

	@Test
	void plainTextAuthenticationAndNoHost() throws Exception {
		Mail sms = mail();
		// The SMS sending type is expected to produce a single text/plain part instead of an HTML
		// body.
		sms.sendingType = MessageService.SMS_MESSAGE;
		sms.content = "plain text";
		sms.smtpAuthCheck = true;
		sms.smtpAuthID = "mailer";
		sms.smtpAuthPW = "secret";
		new MessageService().send(sms);
		MimeMultipart parts = (MimeMultipart) smtp.getReceivedMessages()[0].getContent();
		assertTrue(parts.getBodyPart(0).getContentType().startsWith("text/plain"));
		assertEquals(1, parts.getCount());

		// Changing only the password on the same item makes the server reject the login, and send
		// lets AuthenticationFailedException through to the caller.
		sms.smtpAuthPW = "wrong";
		assertThrows(AuthenticationFailedException.class, () -> new MessageService().send(sms));

		// With no SMTP host, send returns without an exception and delivers nothing: the count
		// stays at the one message from the first send.
		Mail nowhere = mail();
		nowhere.smtp = null;
		new MessageService().send(nowhere);
		assertEquals(1, smtp.getReceivedMessages().length);
	}
}

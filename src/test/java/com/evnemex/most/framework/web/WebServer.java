/*
 * Serves the web application from src/main/webapp under /most in an embedded Jetty on a port the
 * system picks. Requests go through an HttpClient that keeps cookies, so successive calls share
 * one session. url reads the bound port back from the first connector, and post sends raw bytes.
 * form builds and sends a URL-encoded form and returns the trimmed answer text. Tests may replace
 * client to start a new session.
 */
package com.evnemex.most.framework.web;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/** The web application from src/main/webapp in an embedded Jetty on a free port, and a client. */
class WebServer {

	/**
	 * Port 0 binds a free port only when start runs, which is why url reads the port from the
	 * connector instead of storing it.
	 */
	final Server server = new Server(0);
	final WebAppContext webApp = new WebAppContext();
	HttpClient client = newClient();

	/** overrideDescriptor: a web.xml whose context-params replace those of WEB-INF/web.xml, or null */
	WebServer(String overrideDescriptor) throws Exception {
		webApp.setResourceBase("src/main/webapp");
		webApp.setContextPath("/most");
		// Parent-first class loading lets the web application load classes from the test class
		// path, including the tests' own classes.
		webApp.setParentLoaderPriority(true);
		if (overrideDescriptor != null) {
			webApp.addOverrideDescriptor(overrideDescriptor);
		}
		server.setHandler(webApp);
		server.start();
	}

	static HttpClient newClient() {
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	}

	String url(String path) {
		return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/most" + path;
	}

	HttpResponse<byte[]> post(String path, String contentType, byte[] body) throws Exception {
		HttpRequest request = HttpRequest.newBuilder(URI.create(url(path))).header("Content-Type", contentType)
				.POST(HttpRequest.BodyPublishers.ofByteArray(body)).build();
		return client.send(request, HttpResponse.BodyHandlers.ofByteArray());
	}

	/** A form post; values are given as name, value, name, value... */
	String form(String path, String... nameValues) throws Exception {
		StringBuilder body = new StringBuilder();
		// Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
		// the last name; only values are URL-encoded, and names go in as given.
		for (int i = 0; i < nameValues.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
					.append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
		}
		byte[] answer = post(path, "application/x-www-form-urlencoded", body.toString().getBytes(StandardCharsets.UTF_8)).body();
		return new String(answer, StandardCharsets.UTF_8).trim();
	}

	void stop() throws Exception {
		server.stop();
	}
}

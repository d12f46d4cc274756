/*
 * Drives the web application over HTTP as its clients do, against one embedded server that all
 * tests share, started once in start. Tests that depend on sign-in first create a fresh client,
 * which brings a fresh cookie store and session. signIn and session post a BaseBizParm XML to
 * /session, and service calls post a ServiceID and a ParmInfo document to /service. The remaining
 * tests inspect the Spring root context, MessageResource and ServiceProviderPojo directly in the
 * same process.
 */
package com.evnemex.most.framework.web;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.bizparm.DummyBizParm;
import com.evnemex.most.framework.config.AppContextPropertyLoader;
import com.evnemex.most.framework.config.WebAppContextManager;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.dataitem.IDataItem;
import com.evnemex.most.framework.dataitem.StringValueItem;
import com.evnemex.most.framework.exception.BizException;
import com.evnemex.most.framework.exception.ServiceException;
import com.evnemex.most.framework.i18n.MessageResource;
import com.evnemex.most.framework.serviceprovider.pojo.ServiceProviderPojo;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/** The web application as its users call it. */
class WebApplicationTest {

	/**
	 * SEARCH_XML asks for page 1 with two rows per page, so a paged answer holds two sample rows
	 * while reporting a total of four.
	 */
	static final String BIZPARM = "com.evnemex.most.framework.bizparm.BaseBizParm";
	static final String SEARCH = "com.evnemex.most.framework.bizparm.base.SearchItemsBizParm";
	static final String SEARCH_XML = "<" + SEARCH + "><bizParmMetaInfo><serviceID>SM.sample.searchItems</serviceID></bizParmMetaInfo>"
			+ "<pageNo>1</pageNo><sizePerPage>2</sizePerPage></" + SEARCH + ">";

	static WebServer web;

	@BeforeAll
	static void start() throws Exception {
		web = new WebServer(null);
	}

	@AfterAll
	static void stop() throws Exception {
		web.stop();
	}

	/**
	 * The user id is placed into the XML as it is, without escaping.
	 */
	static String signIn(String userId) throws Exception {
		return web.form("/session", "ServiceID", "SM.session.checkUser", "ParmInfo",
				"<" + BIZPARM + "><bizParmMetaInfo/><userId>" + userId + "</userId></" + BIZPARM + ">");
	}

	static String session(String serviceId) throws Exception {
		return web.form("/session", "ServiceID", serviceId, "ParmInfo", "<" + BIZPARM + "><bizParmMetaInfo/></" + BIZPARM + ">");
	}

	@Test
	void startsWithSettingsAndRootContext() {
		assertEquals("Web", AppContextPropertyLoader.properties.getProperty("appcontext"));
		Map<String, Object> beans = WebApplicationContextUtils.getRequiredWebApplicationContext(web.webApp.getServletContext())
				.getBeansOfType(Object.class);
		// Every listed bean must be in the root context; the bean name doubles as the failure
		// message.
		for (String name : new String[] { "serverConfig", "dataSource", "sqlSessionFactory", "unifiedDao", "daoUtil", "messageResource", "session", "sample" }) {
			assertTrue(beans.containsKey(name), name);
		}
		assertEquals("Web", WebAppContextManager.getConfig(web.webApp.getServletContext()).getAppcontext());
	}

	@Test
	void signInSessionAndSignOut() throws Exception {
		// A new client carries no cookie, so the test starts without a session.
		web.client = WebServer.newClient();
		// An empty user id is expected to make sign-in fail with a server error page.
		assertTrue(signIn("").contains("HTTP ERROR 500"));
		assertEquals("", session("SM.session.getSession"));
		// Without a session the service call is refused, with CM_0011 in the answer.
		assertTrue(web.form("/service", "ServiceID", "SM.sample.searchItems", "ParmInfo", SEARCH_XML).contains("errorID=\"CM_0011\""));
		// the ServiceID parameter names the sign-in, the bizparm another service
		assertTrue(web.form("/service", "ServiceID", "SM.session.checkUser", "ParmInfo", SEARCH_XML).contains("errorID=\"CM_0011\""));

		String user = signIn("admin");
		assertTrue(user.startsWith("<Result><com.evnemex.most.stubs.session.UserSessionItem>"), user);
		assertTrue(user.contains("<userId>admin</userId>"), user);
		assertTrue(session("SM.session.getSession").contains("<userId>admin</userId>"));
		// Signing in again while already signed in must give a new session cookie value.
		String sessionId = sessionId();
		signIn("admin");
		assertNotEquals(sessionId, sessionId());

		// After removeSession the same call is refused again with CM_0011.
		session("SM.session.removeSession");
		assertTrue(web.form("/service", "ServiceID", "SM.sample.searchItems", "ParmInfo", SEARCH_XML).contains("errorID=\"CM_0011\""));
	}

	/**
	 * Reads the first cookie in the client's store, which these tests expect to be the session
	 * cookie.
	 */
	static String sessionId() {
		return ((CookieManager) web.client.cookieHandler().get()).getCookieStore().getCookies().get(0).getValue();
	}

	@Test
	void xmlServiceCall() throws Exception {
		web.client = WebServer.newClient();
		assertTrue(web.form("/service", "ServiceID", "SM.sample.searchItems", "ParmInfo", SEARCH_XML).contains("errorID=\"CM_0011\""));
		signIn("admin");
		String rows = web.form("/service", "ServiceID", "SM.sample.searchItems", "ParmInfo", SEARCH_XML);
		// Page 1 of size 2 returns Anchor and Buoy but not the third row, Cable, while
		// totalRowCount still reports all four.
		assertTrue(rows.startsWith("<Result><com.evnemex.most.framework.dataitem.DataItemList pageNo=\"1\" totalRowCount=\"4\">"), rows);
		assertTrue(rows.contains("<itemName>Anchor</itemName>") && rows.contains("<itemName>Buoy</itemName>"), rows);
		assertFalse(rows.contains("Cable"), rows);

		// With Object=Y the answer is a Java-serialized DataItemList instead of XML; it holds the
		// two rows of the page.
		byte[] serialized = web.post("/service", "application/x-www-form-urlencoded",
				("Object=Y&ServiceID=SM.sample.searchItems&ParmInfo=" + java.net.URLEncoder.encode(SEARCH_XML, "UTF-8")).getBytes(StandardCharsets.UTF_8)).body();
		try (ObjectInputStream in = new ObjectInputStream(new java.io.ByteArrayInputStream(serialized))) {
			assertEquals(2, ((DataItemList) in.readObject()).size());
		}
		// Without ParmInfo the answer body is empty once trimmed.
		assertEquals("", web.form("/service", "ServiceID", "SM.sample.searchItems"));
		String unknown = "<" + SEARCH + "><bizParmMetaInfo><serviceID>SM.sample.nothing</serviceID></bizParmMetaInfo></" + SEARCH + ">";
		// An unknown method on a known bean gives a server error page.
		assertTrue(web.form("/service", "ServiceID", "SM.sample.nothing", "ParmInfo", unknown).contains("HTTP ERROR 500"));
	}

	/**
	 * Only NotABizParm's static initializer sets this, so it stays false unless that class gets
	 * initialized.
	 */
	static boolean notABizParmInitialized;

	/** Not a bizparm: a JSON call naming it must not initialize it. */
	public static class NotABizParm {
		static {
			notABizParmInitialized = true;
		}
	}

	@Test
	void jsonServiceCall() throws Exception {
		web.client = WebServer.newClient();
		// The JSON request names the service in type and the parm class in bizParmType. Its filter
		// asks for itemCode 3, so the answer is expected to hold Buoy and not Anchor.
		String json = "{\"type\":\"SM.sample.searchItems\",\"bizParmType\":\"" + SEARCH + "\",\"contextRoot\":\"most\","
				+ "\"data\":{\"key\":\"3\",\"searchParmItems\":{\"qualifiedName\":\"com.evnemex.most.stubs.sample.SampleItem\","
				+ "\"collection\":[{\"itemCode\":\"3\"}]}}}";
		String refused = web.form("/service", "requestType", "json", "ParmInfo", json);
		assertTrue(refused.contains("\"errorID\":\"CM_0011\""), refused);
		assertTrue(refused.contains(MessageResource.getInstance().getMessage("CM_0011")), refused);
		// A request with a Referer from another local port is still refused with CM_0011 when
		// there is no session.
		HttpRequest fromDevOrigin = HttpRequest.newBuilder(URI.create(web.url("/service"))).header("Referer", "http://localhost:1841/")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("requestType=json&ParmInfo=" + URLEncoder.encode(json, "UTF-8"))).build();
		assertTrue(web.client.send(fromDevOrigin, HttpResponse.BodyHandlers.ofString()).body().contains("\"errorID\":\"CM_0011\""));
		// Naming a class that is not a bizparm must leave it uninitialized, so its static block
		// never runs.
		web.form("/service", "requestType", "json", "ParmInfo", json.replace(SEARCH, NotABizParm.class.getName()));
		assertFalse(notABizParmInitialized);
		signIn("admin");
		String rows = web.form("/service", "requestType", "json", "ParmInfo", json);
		assertTrue(rows.startsWith("{\"data\":[{") && rows.contains("\"itemName\":\"Buoy\""), rows);
		assertFalse(rows.contains("Anchor"), rows);
	}

	@Test
	void uploadAndDownload() throws Exception {
		web.client = WebServer.newClient();
		// key 5 selects the Cable row, which comes back as the upload's XML answer.
		String uploadXml = "<" + SEARCH + "><bizParmMetaInfo><serviceID>SM.sample.searchItems</serviceID></bizParmMetaInfo><key>5</key></" + SEARCH + ">";
		byte[] content = "file content \uD55C".getBytes(StandardCharsets.UTF_8);
		String answer = new String(upload("report.txt", uploadXml, content), StandardCharsets.UTF_8);
		assertTrue(answer.startsWith("<Result>") && answer.contains("<itemName>Cable</itemName>"), answer);
		File folder = new File(WebAppContextManager.getConfig(web.webApp.getServletContext()).getFilePath());
		// The file is stored byte for byte under the configured filePath, named after the Filename
		// field.
		assertArrayEquals(content, Files.readAllBytes(new File(folder, "report.txt").toPath()));
		// A Filename containing .. is refused with CM_CANT_DOWNLOAD_FILE.
		assertTrue(new String(upload("../x", uploadXml, content), StandardCharsets.UTF_8).contains("CM_CANT_DOWNLOAD_FILE"));

		// The same bytes come back on download, sent as an attachment named report.txt.
		byte[] body = web.post("/file", "application/x-www-form-urlencoded", "TYPE=DOWNLOAD&ufileName=report.txt".getBytes(StandardCharsets.UTF_8)).body();
		assertArrayEquals(content, body);
		assertEquals("attachment; filename=report.txt", web.post("/file", "application/x-www-form-urlencoded",
				"TYPE=DOWNLOAD&ufileName=report.txt".getBytes(StandardCharsets.UTF_8)).headers().firstValue("Content-Disposition").get());
		// A download name containing .. is refused the same way.
		assertTrue(web.form("/file", "TYPE", "DOWNLOAD", "ufileName", "../report.txt").contains("CM_CANT_DOWNLOAD_FILE"));
	}

	/**
	 * Builds the multipart body by hand: Filename and uploadXml as plain fields, then the file
	 * part, closed by the boundary followed by --. The filename in the part header is always
	 * report.txt; only the Filename field varies.
	 */
	static byte[] upload(String filenameParameter, String uploadXml, byte[] content) throws Exception {
		String boundary = "----most-test-boundary";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		String fields = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"Filename\"\r\n\r\n" + filenameParameter + "\r\n"
				+ "--" + boundary + "\r\nContent-Disposition: form-data; name=\"uploadXml\"\r\n\r\n" + uploadXml + "\r\n"
				+ "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"report.txt\"\r\n"
				+ "Content-Type: text/plain\r\n\r\n";
		body.write(fields.getBytes(StandardCharsets.UTF_8));
		body.write(content);
		body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return web.post("/file?TYPE=UPLOAD", "multipart/form-data; boundary=" + boundary, body.toByteArray()).body();
	}

	@Test
	void messagesByIdParametersAndLanguage() {
		MessageResource messages = MessageResource.getInstance();
		assertEquals("The id does not exist.", messages.getMessage("CM_0014"));
		assertEquals("The id admin already exists.", messages.getMessage("CM_0015", new Object[] { "admin" }));
		// The same id gives another text for language ko, while en gives the default English text.
		assertEquals("\uC874\uC7AC\uD558\uC9C0 \uC54A\uC740 \uC544\uC774\uB514\uC785\uB2C8\uB2E4.", messages.getMessage("CM_0014", "ko"));
		assertEquals("The id does not exist.", messages.getMessage("CM_0014", "en"));
	}

	/** A component of the test's own, registered beside the application's beans. */
	public static class Probe {
		public IDataItem ping() {
			return new StringValueItem("pong");
		}

		public IDataItem refuse(BaseBizParm parm) throws BizException {
			throw new BizException("CM_0020");
		}
	}

	@Test
	void serviceDispatchRules() {
		((ConfigurableApplicationContext) WebApplicationContextUtils.getRequiredWebApplicationContext(web.webApp.getServletContext()))
				.getBeanFactory().registerSingleton("probe", new Probe());
		// Probe is registered on the running root context, so ServiceProviderPojo finds it as bean
		// probe; ping takes no parm, which a DummyBizParm is expected to allow.
		ServiceProviderPojo provider = new ServiceProviderPojo();
		assertEquals("pong", ((StringValueItem) provider.execute("SM.probe.ping", new DummyBizParm())).getValue());
		// A missing method on a known bean fails with a ServiceException whose cause says does not
		// exist. A BizException thrown by the bean arrives as that cause and keeps its error id.
		ServiceException unknown = assertThrows(ServiceException.class, () -> provider.execute("SM.probe.nothing", new BaseBizParm()));
		assertTrue(unknown.getCause().getMessage().contains("does not exist"));
		ServiceException refused = assertThrows(ServiceException.class, () -> provider.execute("SM.probe.refuse", new BaseBizParm()));
		assertEquals("CM_0020", ((BizException) refused.getCause()).getErrorID());
		assertNotNull(provider.execute("SM.sample.searchItems", new com.evnemex.most.framework.bizparm.base.SearchItemsBizParm()));
	}
}

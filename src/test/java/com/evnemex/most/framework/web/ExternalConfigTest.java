/*
 * Starts the web application with enable_appserverconfig_external=Y, supplied through an override
 * descriptor, and checks that appserver.properties is then read from most.home/config. The copied
 * settings differ from the bundled file only in filePath, so seeing the uploads path proves which
 * file was read. configPath is expected to name that config folder.
 */
package com.evnemex.most.framework.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnemex.most.framework.config.WebAppContextManager;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** With enable_appserverconfig_external=Y the settings come from most.home/config. */
class ExternalConfigTest {

	@TempDir
	Path home;

	@Test
	void readsSettingsFromMostHome() throws Exception {
		Path conf = Files.createDirectories(home.resolve("config"));
		String uploads = home.resolve("uploads").toString().replace('\\', '/');
		String settings = new String(Files.readAllBytes(new File("src/main/webapp/WEB-INF/config/appserver.properties").toPath()), "UTF-8")
				.replace("filePath=${java.io.tmpdir}/most-upload", "filePath=" + uploads);
		Files.write(conf.resolve("appserver.properties"), settings.getBytes("UTF-8"));
		System.setProperty("most.home", home.toString());

		String override = "<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"4.0\">"
				+ "<context-param><param-name>enable_appserverconfig_external</param-name><param-value>Y</param-value></context-param>"
				+ "</web-app>";
		Path overrideXml = Files.write(home.resolve("override-web.xml"), override.getBytes("UTF-8"));
		WebServer web = new WebServer(overrideXml.toString());
		try {
			assertEquals(uploads, WebAppContextManager.getConfig(web.webApp.getServletContext()).getFilePath());
			assertEquals(conf.toString(), System.getProperty("configPath"));
		} finally {
			// Stopping in finally releases the port and the web context even when an assertion
			// fails.
			web.stop();
		}
	}
}

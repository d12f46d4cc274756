/*
 * Checks two data-source behaviours against in-memory H2 databases. With dataRouting=Y, the branch
 * code on a search parm chooses which database the sample search reads. A CustomBasicDataSource
 * given an encrypted password still connects when jdbc.allowEncrypedPassword is Y. Both tests
 * assign the static AppContextPropertyLoader.properties before building anything, so the settings
 * they install are process-wide state that later tests also see. settings builds the shared
 * property set, and firstName runs the sample search through ServiceProviderPojo and returns the
 * first row's name.
 */
package com.evnemex.most.framework.datasource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnemex.most.framework.bizparm.base.SearchItemsBizParm;
import com.evnemex.most.framework.config.AppContextPropertyLoader;
import com.evnemex.most.framework.config.ClassPathAppContextManager;
import com.evnemex.most.framework.data.util.Encryption;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.exception.ServiceException;
import com.evnemex.most.framework.serviceprovider.pojo.ServiceProviderPojo;
import com.evnemex.most.framework.thread.ThreadContextHelper;
import com.evnemex.most.stubs.sample.SampleItem;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import javax.sql.DataSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.jdbc.core.JdbcTemplate;

/** Data routing and the encrypted database password. */
class DataSourceTest {

	@TempDir
	Path workingFolder;

	/**
	 * DB_CLOSE_DELAY=-1 keeps each H2 in-memory database alive after its last connection closes. A
	 * table seeded through one connection is therefore still there for the next; jdbc.url here
	 * names the database behind the PL target.
	 */
	static Properties settings(String routing) {
		Properties properties = new Properties();
		properties.setProperty("appcontext", "ClassPath");
		properties.setProperty("filePath", "target");
		properties.setProperty("dataRouting", routing);
		properties.setProperty("jdbc.driverClassName", "org.h2.Driver");
		properties.setProperty("jdbc.url", "jdbc:h2:mem:routing_pl;DB_CLOSE_DELAY=-1");
		properties.setProperty("jdbc.username", "sa");
		properties.setProperty("jdbc.password", "");
		properties.setProperty("jdbc.allowEncrypedPassword", "N");
		return properties;
	}

	/**
	 * Only the first row is read, so the call relies on the routed database holding at least one
	 * sample_item row.
	 */
	static String firstName(String branchCode) {
		SearchItemsBizParm parm = new SearchItemsBizParm();
		parm.setBranchCode(branchCode);
		DataItemList rows = (DataItemList) new ServiceProviderPojo().execute("SM.sample.searchItems", parm);
		return ((SampleItem) rows.get(0)).getItemName();
	}

	@Test
	void branchCodePicksTheDatabase() throws Exception {
		Properties properties = settings("Y");
		// The same settings go into server-applicationContext.properties in the temporary folder,
		// and user.dir is pointed there, so the file and the in-memory properties agree whichever
		// the context reads.
		try (FileOutputStream out = new FileOutputStream(workingFolder.resolve("server-applicationContext.properties").toFile())) {
			properties.store(out, null);
		}
		System.setProperty("user.dir", workingFolder.toString());
		AppContextPropertyLoader.properties = properties;

		// The BR database is built by hand and seeded with one row, so a search routed to it
		// returns Branch anchor rather than the PL data.
		CustomBasicDataSource branch = new CustomBasicDataSource();
		branch.setDriverClassName("org.h2.Driver");
		branch.setUrl("jdbc:h2:mem:routing_br;DB_CLOSE_DELAY=-1");
		branch.setUsername("sa");
		new JdbcTemplate(branch).execute("CREATE TABLE sample_item (item_code VARCHAR(20), item_name VARCHAR(100), version VARCHAR(30), user_id VARCHAR(30));"
				+ " INSERT INTO sample_item VALUES ('1', 'Branch anchor', 'v1', 'SYSTEM')");
		// The routing bean's targets are replaced with PL, the context's own dataSourcePL, and BR.
		// afterPropertiesSet is called after the new map is set so the routing bean takes up these
		// targets.
		RoutingDataSource routing = (RoutingDataSource) ClassPathAppContextManager.getBean("dataSource");
		Map<Object, Object> targets = new HashMap<Object, Object>();
		targets.put("PL", ClassPathAppContextManager.getBean("dataSourcePL"));
		targets.put("BR", branch);
		routing.setTargetDataSources(targets);
		routing.afterPropertiesSet();

		// The lowercase code pl still reaches the PL database, and once the call returns the
		// thread context is expected to be cleared to null.
		assertEquals("Anchor", firstName("pl"));
		assertNull(ThreadContextHelper.get());
		assertEquals("Branch anchor", firstName("br"));
		// An empty branch code finds no target; the failure comes back as a ServiceException whose
		// cause carries Not found DB Connection.
		ServiceException refused = assertThrows(ServiceException.class, () -> firstName(""));
		assertEquals("Not found DB Connection", refused.getCause().getMessage());
		// Outside any service call the routing key is expected to fall back to PL.
		assertEquals("PL", routing.determineCurrentLookupKey());
	}

	@Test
	void encryptedPasswordConnects() throws Exception {
		String url = "jdbc:h2:mem:secured;DB_CLOSE_DELAY=-1";
		// The owner connection stays open for the whole test, keeping the secured database,
		// created with password s3cret, alive for both data sources.
		try (Connection owner = DriverManager.getConnection(url, "sa", "s3cret")) {
			Properties properties = settings("N");
			properties.setProperty("jdbc.allowEncrypedPassword", "Y");
			AppContextPropertyLoader.properties = properties;
			CustomBasicDataSource encrypted = new CustomBasicDataSource();
			encrypted.setUrl(url);
			encrypted.setUsername("sa");
			// With the flag Y the stored password is the output of makeEncryp, so SELECT 1 only
			// succeeds if the data source turns it back into s3cret before connecting.
			encrypted.setPassword(new Encryption().makeEncryp("s3cret"));
			assertEquals(1, new JdbcTemplate((DataSource) encrypted).queryForObject("SELECT 1", Integer.class));

			// The flag is switched on the Properties object already installed. A data source built
			// afterwards is expected to keep the password as given and connect with it.
			properties.setProperty("jdbc.allowEncrypedPassword", "N");
			CustomBasicDataSource plain = new CustomBasicDataSource();
			plain.setUrl(url);
			plain.setUsername("sa");
			plain.setPassword("s3cret");
			assertEquals("s3cret", plain.getPassword());
			assertEquals(1, new JdbcTemplate((DataSource) plain).queryForObject("SELECT 1", Integer.class));
		}
	}
}

/*
 * Integration tests that start the Spring context over an in-memory H2 database. They drive
 * SqlMapUnifiedDaoMyBatis through its insert, read, update, delete, paging, list, time-checked and
 * common-filter calls. A JdbcTemplate on the same data source seeds and inspects the table. The
 * table is rebuilt before each test with rows 1, 3, 5 and 7 at version v1, and row 7 has no name.
 * The helpers build SampleItems whose newVersion is v2 and turn results into strings of codes or
 * names.
 */
package com.evnemex.most.framework.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnemex.most.framework.bizcomponemt.base.DaoUtil;
import com.evnemex.most.framework.bizparm.base.SearchItemsBizParm;
import com.evnemex.most.framework.bizparm.util.CommonFilterSqlItem;
import com.evnemex.most.framework.config.AppContextPropertyLoader;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.tx.TxTraceInfo;
import com.evnemex.most.stubs.sample.SampleItem;
import java.util.ArrayList;
import java.util.Properties;
import javax.sql.DataSource;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.dao.OptimisticLockingFailureException;
import org.springframework.jdbc.JdbcUpdateAffectedIncorrectNumberOfRowsException;
import org.springframework.jdbc.core.JdbcTemplate;

/** The unified DAO over MyBatis and H2, as server-applicationContext.xml joins them. */
class UnifiedDaoTest {

	static ClassPathXmlApplicationContext context;
	static SqlMapUnifiedDaoMyBatis dao;
	static JdbcTemplate jdbc;

	@BeforeAll
	static void start() {
		Properties properties = new Properties();
		properties.setProperty("appcontext", "ClassPath");
		properties.setProperty("filePath", "target");
		properties.setProperty("jdbc.driverClassName", "org.h2.Driver");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive while the JVM runs, even when no
		// connection is open between calls.
		properties.setProperty("jdbc.url", "jdbc:h2:mem:daotest;DB_CLOSE_DELAY=-1");
		properties.setProperty("jdbc.username", "sa");
		properties.setProperty("jdbc.password", "");
		// Set before the context is created, so the values are already in place while it starts.
		AppContextPropertyLoader.properties = properties;
		context = new ClassPathXmlApplicationContext("classpath:/spring/server-applicationContext.xml");
		dao = (SqlMapUnifiedDaoMyBatis) context.getBean("unifiedDao");
		jdbc = new JdbcTemplate((DataSource) context.getBean("dataSource"));
	}

	@AfterAll
	static void stop() {
		context.close();
	}

	@BeforeEach
	void rows() {
		// Dropping and recreating the table gives each test the same four starting rows, whatever
		// earlier tests changed.
		jdbc.execute("DROP TABLE IF EXISTS dao_item");
		jdbc.execute("CREATE TABLE dao_item (item_code VARCHAR(20) PRIMARY KEY, item_name VARCHAR(50), version VARCHAR(30), user_id VARCHAR(30))");
		jdbc.execute("INSERT INTO dao_item VALUES ('1', 'Anchor', 'v1', 'SYSTEM'), ('3', 'Buoy', 'v1', 'SYSTEM'),"
				+ " ('5', 'Cable', 'v1', 'SYSTEM'), ('7', NULL, 'v1', 'SYSTEM')");
	}

	static SampleItem item(String code, String name, String version) {
		SampleItem item = new SampleItem();
		item.setItemCode(code);
		item.setItemName(name);
		item.setVersion(version);
		item.setNewVersion("v2");
		return item;
	}

	static String codes(java.util.List<?> items) {
		StringBuilder codes = new StringBuilder();
		for (Object item : items) {
			codes.append(((SampleItem) item).getItemCode());
		}
		return codes.toString();
	}

	static String names() {
		// Sorted by code as text, so digits come before letters, and a null name prints as -.
		return String.join(",", jdbc.queryForList("SELECT COALESCE(item_name, '-') FROM dao_item ORDER BY item_code", String.class));
	}

	@Test
	void crudPagingAndListCalls() {
		IUnifiedDao unified = dao;
		// The interface call and the DataItem overload each report one inserted row.
		assertEquals(1, unified.insertItem(null, "daotest.insert", item("9", "Davit", null)));
		assertEquals(1, dao.insertItem(null, "daotest.insert", (com.evnemex.most.framework.dataitem.DataItem) item("8", "Eye", null)));
		assertEquals("Davit", ((SampleItem) dao.readOne("daotest.readOne", item("9", null, null))).getItemName());
		SearchItemsBizParm byKey = new SearchItemsBizParm();
		byKey.setKey("3");
		assertEquals("Buoy", ((SampleItem) dao.selectItem("daotest.byKey", byKey)).getItemName());
		assertEquals(6, dao.readItems("daotest.all", null).size());
		assertEquals(6, dao.readBaseItems("daotest.all", null).size());

		dao.updateItem("daotest.update", item("9", "Davit 2", null));
		assertEquals(1, dao.updateItemWithCount(null, "daotest.update", item("8", "Eye 2", null)));
		assertEquals(1, dao.deleteItem("daotest.delete", item("8", null, null)));
		assertEquals("Anchor,Buoy,Cable,-,Davit 2", names());

		SearchItemsBizParm parm = new SearchItemsBizParm();
		DataItemList all = dao.getItems("daotest.all", parm);
		assertEquals(5, all.getTotalRowCount());
		parm.setPageNo(2);
		parm.setSizePerPage(2);
		// Page 2 of size 2 covers the third and fourth rows in code order, 5 and 7, while the
		// total still counts all five.
		DataItemList page = dao.getItems("daotest.all", parm);
		assertEquals("57", codes(page.getCollection()));
		assertEquals(5, page.getTotalRowCount());
		assertEquals(2, page.getPageNo());
		assertEquals("57", codes(dao.getItemsPage("daotest.page", parm).getCollection()));
		Page read = dao.readPage("daotest.all", null, 1, 10, true);
		assertEquals(5, read.getTotalRowCount());
		assertEquals(5, dao.readAll("daotest.all", null).getList().size());

		DataItemList list = new DataItemList();
		list.add(item("a", "A1", null));
		list.add(item("b", "B1", null));
		// Each list call applies the statement once per item, so a is renamed and both rows are
		// later removed.
		dao.insertItems("daotest.insert", list);
		((SampleItem) list.get(0)).setItemName("A2");
		dao.updateItems("daotest.update", list);
		assertEquals("Anchor,Buoy,Cable,-,Davit 2,A2,B1", names());
		dao.deleteItems("daotest.delete", list);
		assertEquals(5, dao.readItems("daotest.all", null).size());

		TxTraceInfo trace = new TxTraceInfo();
		trace.setUserId("clerk");
		DataItemList multi = new DataItemList();
		multi.add(item("m", "M", null));
		multi.add(item("n", "N", null));
		// The assertions expect the trace's user id in user_id on rows m and nn.
		dao.insertMultiItems(trace, new String[] { "daotest.insert", "daotest.insertName" }, multi);
		assertEquals("clerk", jdbc.queryForObject("SELECT user_id FROM dao_item WHERE item_code = 'm'", String.class));
		assertEquals("clerk", jdbc.queryForObject("SELECT user_id FROM dao_item WHERE item_code = 'nn'", String.class));
	}

	@Test
	void oneRowCountAndEmptyPageRules() {
		// The insertCopy statement affects no row. The DataItem overload treats that as an error
		// and reports 0 actual rows, the Object overload returns 0, and the time-checked insert
		// raises an optimistic locking failure.
		JdbcUpdateAffectedIncorrectNumberOfRowsException none = assertThrows(JdbcUpdateAffectedIncorrectNumberOfRowsException.class,
				() -> dao.insertItem(null, "daotest.insertCopy", (com.evnemex.most.framework.dataitem.DataItem) item("x", "Nothing", null)));
		assertEquals(0, none.getActualRowsAffected());
		assertEquals(0, dao.insertItem(null, "daotest.insertCopy", (Object) item("x", "Nothing", null)));
		assertThrows(OptimisticLockingFailureException.class, () -> dao.insertItemWithTimeCheck(null, "daotest.insertCopy", item("x", "Nothing", null)));
		// A missing key gives a count of 0 rather than an exception.
		assertEquals(0, dao.updateItemWithCount(null, "daotest.update", item("none", "X", null)));

		SearchItemsBizParm parm = new SearchItemsBizParm();
		parm.setPageNo(-1);
		// A negative page number still yields a list, here an empty one.
		DataItemList negative = dao.getItemsPage("daotest.nowhere", parm);
		assertEquals(0, negative.size());

		// Page 2 of size 10 has no rows, yet with the count flag set it reports the four seeded
		// rows; without the flag the total stays 0.
		assertEquals(4, dao.readPage("daotest.all", null, 2, 10, true).getTotalRowCount());
		assertEquals(0, dao.readPage("daotest.all", null, 2, 10, false).getTotalRowCount());
		jdbc.execute("DELETE FROM dao_item");
		// With no rows left, readPage and readAll hand back the shared EMPTY_PAGE instance itself.
		assertSame(Page.EMPTY_PAGE, dao.readPage("daotest.all", null, 1, 10, true));
		assertSame(Page.EMPTY_PAGE, dao.readAll("daotest.all", null));
		parm.setPageNo(1);
		assertEquals(0, dao.getItemsPage("daotest.page", parm).getTotalRowCount());
	}

	/** BaseDao's protected version helpers, as a DAO subclass calls them. */
	static class VersionedDao extends BaseDao {
		VersionedDao() {
			setUnifiedDao(dao);
			setDaoUtil(new DaoUtil());
		}

		void update(SampleItem item) {
			// The new version is stamped before the update so that the row receives it, then
			// copied into version so that a later check compares against it.
			setNewVersion(item);
			unifiedDao.updateItemWithTimeCheck(null, "daotest.update", item);
			setVersion(item);
		}
	}

	@Test
	void optimisticLocking() {
		SampleItem current = item("3", "Buoy 2", "v1");
		new VersionedDao().update(current);
		// The stamp has the form year-month-day, hours, minutes, seconds and milliseconds, and it
		// matches the stored row.
		assertTrue(current.getVersion().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}"), current.getVersion());
		assertEquals(current.getVersion(), jdbc.queryForObject("SELECT version FROM dao_item WHERE item_code = '3'", String.class));

		// The row now holds the fresh stamp, so these calls, still carrying v1, fail the version
		// check.
		assertThrows(OptimisticLockingFailureException.class, () -> dao.updateItemWithTimeCheck(null, "daotest.update", item("3", "Stale", "v1")));
		assertThrows(OptimisticLockingFailureException.class, () -> dao.deleteItemWithTimeCheck(null, "daotest.delete", item("3", null, "v1")));
		// Row 1 was never updated, so v1 matches and the delete goes through.
		dao.deleteItemWithTimeCheck(null, "daotest.delete", item("1", null, "v1"));
		assertEquals("Buoy 2,Cable,-", names());

		DataItemList list = new DataItemList();
		list.add(item("5", "Cable 2", "v1"));
		list.add(item("7", "Stale", "old"));
		// Row 5 matches and is updated before row 7's stale version fails, and the names asserted
		// next show that the first change is kept.
		assertThrows(OptimisticLockingFailureException.class, () -> dao.updateItemsWithTimeCheck(null, "daotest.update", list));
		assertEquals("Buoy 2,Cable 2,-", names());
		ArrayList<Object> deletes = new ArrayList<Object>();
		// Row 5's update stored the item's newVersion v2, so v2 is the version the delete must
		// present.
		deletes.add(item("5", null, "v2"));
		dao.deleteItemsWithTimeCheck(null, "daotest.delete", deletes);
		assertEquals("Buoy 2,-", names());

		DataItemList stamped = new DataItemList();
		SampleItem fresh = item("f", null, null);
		fresh.setNewVersion(null);
		SampleItem saved = item("s", null, "v1");
		stamped.add(fresh);
		stamped.add(saved);
		VersionedDao versions = new VersionedDao();
		// An item without a newVersion receives a fresh one, while an item that has one moves it
		// into version and clears it.
		versions.setVersion(stamped);
		assertTrue(fresh.getNewVersion().startsWith("20"));
		assertEquals("v2", saved.getVersion());
		assertNull(saved.getNewVersion());
	}

	static String filtered(String value, boolean nullSql) {
		SearchItemsBizParm parm = new SearchItemsBizParm();
		// A value starting with [ is a code range, so it filters item_code; any other value
		// filters item_name.
		parm.addFilter(value != null && value.startsWith("[") ? "item_code" : "item_name", "name", value);
		((CommonFilterSqlItem) parm.getCommonFilterSqlItems().get(0)).setHasNullSql(nullSql ? "true" : "false");
		return codes(dao.readItems("daotest.filtered", parm));
	}

	@Test
	void commonFilterSelectsRows() {
		assertEquals("3", filtered("Buoy", false));
		assertEquals("15", filtered("Anchor,Cable", false));
		assertEquals("3", filtered("B%", false));
		// The range includes both ends, so codes 1 and 3 match.
		assertEquals("13", filtered("[1~3]", false));
		// A ! excludes the name; row 7 drops out too, because its null name fails any SQL
		// comparison.
		assertEquals("15", filtered("!Buoy", false));
		assertEquals("7", filtered(null, true));
		// A null value with both flags off adds no condition, so every row returns, just as with a
		// parameter that has no filter.
		assertEquals("1357", filtered(null, false));
		assertEquals("5", filtered("!Anchor,!B%", false));
		assertEquals("15", filtered("!Bu?y", false));
		// A range and an exclusion in one value combine, leaving only code 1.
		assertEquals("1", filtered("[1~3],!3", false));
		assertEquals("1357", codes(dao.readItems("daotest.filtered", new SearchItemsBizParm())));
	}
}

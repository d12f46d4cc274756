/*
 * JUnit tests that pin the data model's behaviour: DataItemList lookup, filtering, merging,
 * cloning, JSON and version handling, ExceptionItem parameters, grid header flattening,
 * BaseBizParm paging and value encoding, and the common filter SQL text. Small helpers build items
 * and lists and reduce a list to its keys joined together, so most assertions compare one string.
 */
package com.evnemex.most.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.bizparm.base.CommonFilterBizParm;
import com.evnemex.most.framework.bizparm.util.CommonFilterSqlGenerator;
import com.evnemex.most.framework.dataitem.DataItem;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.dataitem.ExceptionItem;
import com.evnemex.most.framework.dataitem.GridCellItem;
import com.evnemex.most.framework.dataitem.GridItem;
import com.evnemex.most.framework.dataitem.HtmlGridCellItem;
import com.evnemex.most.framework.dataitem.HtmlGridItem;
import com.evnemex.most.framework.dataitem.StringValueItem;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** The data model. */
class DataModelTest {

	static DataItem item(String key, String crud) {
		DataItem item = new DataItem();
		item.setKey(key);
		item.setCrud(crud);
		return item;
	}

	static DataItemList list(DataItem... items) {
		DataItemList list = new DataItemList();
		for (DataItem item : items) {
			list.add(item);
		}
		return list;
	}

	static String keys(DataItemList list) {
		StringBuilder keys = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			keys.append(list.get(i).getKey());
		}
		return keys.toString();
	}

	@Test
	void dataItemListAndItems() {
		DataItem a = item("A", "I");
		DataItemList list = list(a, item("B", "U"));
		// Adding a whole DataItemList appends its members, so the list ends up with three items,
		// A, B and C, not a nested list.
		list.add(list(item("C", "U")));
		assertEquals("ABC", keys(list));
		assertSame(a, list.get("A"));
		// An index past the end returns null instead of throwing.
		assertNull(list.get(5));
		// Filters by crud status: B and C carry U, and A carries I.
		assertEquals("BC", keys(list.getItems("U")));

		DataItemList merged = list(item("A", "I"), item("B", "I"), item("C", "I"));
		// The incoming items go first and the incoming C replaces the existing one, so the order
		// is C, D, A, B and C now carries crud D.
		merged.addDataItemList(list(item("C", "D"), item("D", "I")));
		assertEquals("CDAB", keys(merged));
		assertEquals("D", merged.get(0).getCrud());

		DataItemList copy = (DataItemList) list.clone();
		assertEquals("ABC", keys(copy));
		assertNotSame(a, copy.get("A"));

		StringValueItem value = new StringValueItem("v1");
		value.setKey("K");
		JsonArray json = list(value).toJsonObject();
		assertEquals("v1", json.get(0).getAsJsonObject().get("value").getAsString());
		assertEquals("K", json.get(0).getAsJsonObject().get("key").getAsString());

		a.setNewVersion("2024-01-01 00:00:00.000");
		// setVersion copies newVersion into version, and clearNewVersion then nulls newVersion.
		list.setVersion();
		assertEquals("2024-01-01 00:00:00.000", a.getVersion());
		list.clearNewVersion();
		assertNull(a.getNewVersion());

		ExceptionItem error = new ExceptionItem("CM_0011");
		// The null of the four arguments is dropped, leaving three. The number becomes a
		// StringValueItem holding 5 at index 1, and the DataItem stays as it is at index 2.
		error.setParameter(new Object[] { "A", null, 5, item("X", null) });
		assertEquals(3, error.getParameters().size());
		assertEquals("5", ((StringValueItem) error.getParameters().get(1)).getValue());
		assertEquals("X", error.getParameters().get(2).getKey());
	}

	@Test
	void gridColumnHeaders() {
		GridCellItem merged = new GridCellItem();
		GridCellItem b = new GridCellItem();
		b.setKey("B");
		GridCellItem c = new GridCellItem();
		c.setKey("C");
		merged.setChildrens(list(b, c));
		GridCellItem d = new GridCellItem();
		d.setKey("D");
		GridItem grid = new GridItem();
		grid.setHeaders(list(merged, d));
		// getColumnHeaders flattens merged headers into their leaves: the keyless parent gives way
		// to B and C, so the result is B, C, D.
		assertEquals("BCD", keys(grid.getColumnHeaders()));

		HtmlGridCellItem top = new HtmlGridCellItem();
		HtmlGridCellItem leaf = new HtmlGridCellItem();
		leaf.setKey("L");
		top.setChildrens(list(leaf));
		HtmlGridCellItem single = new HtmlGridCellItem();
		single.setKey("S");
		HtmlGridItem htmlGrid = new HtmlGridItem();
		htmlGrid.setHeaders(new ArrayList<HtmlGridCellItem>(Arrays.asList(top, single)));
		assertEquals("LS", keys(htmlGrid.getColumnHeaders()));
	}

	@Test
	void bizParmPagingEncodingAndCommonFilter() throws Exception {
		BaseBizParm parm = new BaseBizParm();
		assertEquals(20, parm.getSizePerPage());
		// With no page set, the decoded page number is 1, and the default page size is 20.
		assertEquals(1, parm.getDecodePageNo());
		parm.setPageNo(3);
		assertEquals(3, parm.getDecodePageNo());
		String encoded = parm.getEncodingValue("\uD55C");
		// One escaped character encodes to three characters and decodes back to itself.
		assertEquals(3, encoded.length());
		assertEquals("\uD55C", parm.getDecodingValue(encoded));

		CommonFilterBizParm filter = new CommonFilterBizParm();
		// A single value becomes an equality with its quote doubled, and a comma list becomes an
		// IN list.
		assertEquals(" = 'O''K'", filter.getSQL("O'K"));
		assertEquals("  IN ('A','B')", filter.getSQL("A,B"));
		filter.addFilter("code", "code", "A,B");
		filter.addFilter("name", "name", "X%");
		filter.setTableAlias("t.");
		// Each added filter becomes a parenthesised condition, and the conditions are joined by
		// AND. The table alias is prefixed to the column, and a % in the value turns the condition
		// into LIKE.
		assertEquals("( t.code IN ('A','B')) AND ((t.name LIKE  'X%'))", filter.getCommonFilter());
		// A leading ! turns the value into !=. With no value, the null flag gives IS NULL, and
		// with neither flag set there is no SQL at all.
		assertEquals("(( c != 'X'))", CommonFilterSqlGenerator.makeStringTypeSql("c", "!X", false, false));
		assertEquals(" c IS NULL ", CommonFilterSqlGenerator.makeStringTypeSql("c", null, true, false));
		assertNull(CommonFilterSqlGenerator.makeStringTypeSql("c", null, false, false));
	}

	@Test
	void listRules() {
		DataItem a = item("A", "I");
		DataItemList list = list(a, item("B", "I"), item("A", "I"), item("N", null));
		assertTrue(list.contains(a));
		// contains compares by identity, so a new item with the same key and crud is not found.
		assertFalse(list.contains(item("A", "I")));
		// Removes every item with key A, so both copies go.
		list.removeItemByKey("A");
		assertEquals("BN", keys(list));
		list.get(1).setKey(null);
		// A lookup by a null key returns null even though item N now has a null key.
		assertNull(list.get((String) null));
		list.setWorkingStatusCollection("D");
		// Sets crud D on each item and on the list itself.
		assertEquals(2, list.getItems("D").size());
		assertEquals("D", list.getCrud());
		assertSame(list.getCollection(), list.concatCollection(new ArrayList<com.evnemex.most.framework.dataitem.IDataItem>()));
		list.setCollection(null);
		assertEquals(0, list.size());
		BaseBizParm parm = new BaseBizParm();
		parm.setPageNo(-1);
		// A negative page number passes through unchanged, with no clamping to 1.
		assertEquals(-1, parm.getDecodePageNo());
	}
}

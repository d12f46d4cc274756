/*
 * Holds one column condition for the common filter: the column and field names, the filter value
 * text and two SQL flags. The DAO test adds a filter through SearchItemsBizParm.addFilter and gets
 * it back as an item of this type.
 */
package com.evnemex.most.framework.bizparm.util;

import com.evnemex.most.framework.dataitem.DataItem;

/**
 * One condition of the common filter. The flags are "true"/"false" strings.
 */
public class CommonFilterSqlItem extends DataItem {

	private static final long serialVersionUID = 1L;

	private String columnName;
	private String fieldName;
	private String value;
	/**
	 * Defaults to "false". Set to "true" with a null value, the DAO test gets only the row whose
	 * name is null.
	 */
	private String hasNullSql = "false";
	private String hasNotNullSql = "false";

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getHasNullSql() {
		return hasNullSql;
	}

	public void setHasNullSql(String hasNullSql) {
		this.hasNullSql = hasNullSql;
	}

	public String getHasNotNullSql() {
		return hasNotNullSql;
	}

	public void setHasNotNullSql(String hasNotNullSql) {
		this.hasNotNullSql = hasNotNullSql;
	}
}

/*
 * Carries the filter settings for a query: the table, the column alias prefix, join and
 * private-condition flags kept as "true"/"false" strings, and a list of filter items. Items are
 * appended one at a time by addFilter, or the list is replaced whole by setCommonFilterSqlItems.
 * getCommonFilter hands the list and the alias to CommonFilterSqlGenerator to build the SQL text.
 * getTable and getTableAlias write their defaults back into the fields the first time they are
 * read. getSQL separately turns a plain or comma-separated value into an "=" or "IN" condition
 * with single quotes doubled.
 */
package com.evnemex.most.framework.bizparm.base;

import com.evnemex.most.framework.bizparm.util.CommonFilterSqlGenerator;
import com.evnemex.most.framework.bizparm.util.CommonFilterSqlItem;
import com.evnemex.most.framework.dataitem.DataItemList;

public class CommonFilterBizParm extends AuthorityBizParm {

    private static final long serialVersionUID = 1L;
    private String           table               = null;
    private String           tableAlias          = null;
    private String           functionName        = null;
    private String           userFilter          = null;
    private String           joinOverSize        = "true";
    private String           joinHoldState       = "true";
    private String           joinInspect         = "true";
    private String           hasReservePrivateCondition = "false";
    private String           hasInventoryPrivateCondition = "false";
    private String           hasMasterPrivateCondition  = "false";
    private DataItemList     commonFilterSqlItems = null;
    public static final String PTNR_CODE = "ptnr code";

    private boolean checkUserFilter;

    /**
     * Restores only the three join flags to "true" and the three private-condition flags to
     * "false"; table, alias, function name, user filter and the filter item list keep their
     * current values.
     */
    public void init() {
        joinOverSize = "true";
        joinHoldState = "true";
        joinInspect = "true";
        hasReservePrivateCondition = "false";
        hasInventoryPrivateCondition = "false";
        hasMasterPrivateCondition = "false";
    }

    /**
     * @return Returns the common filter SQL items.
     */
    public DataItemList getCommonFilterSqlItems() {
        return commonFilterSqlItems;
    }

    /**
     * @param commonFilterSqlItems
     *            The common filter SQL items to set.
     */
    public void setCommonFilterSqlItems(DataItemList commonFilterSqlItems) {
        this.commonFilterSqlItems = commonFilterSqlItems;
    }

    public boolean getHasCommonFilter() {
		// Both a null list and an empty list count as no filter, so callers can test this before
		// calling getCommonFilter.
		if(null == commonFilterSqlItems || commonFilterSqlItems.size() <= 0){
			return false;
		}
		else {
		    return true;
		}
	}
	
	public boolean getHasPrivateFilter() {
		return false;
	}
	
    public String getCommonFilter() {
		// The alias comes from getTableAlias, so a missing alias is replaced by "m." before
		// generation, and that default is also stored in the field.
		return CommonFilterSqlGenerator.getCommonFilterSql(commonFilterSqlItems, getTableAlias());
	}
    
    
    public String getTable() {
        // Null, blank, or the literal text "null" (after trimming) are all treated as unset, and
        // the field itself is overwritten with "All", so later reads return "All" directly.
        if (table == null || table.trim().equals("null") || table.trim().equals(""))
            table = "All";
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getTableAlias() {
        // The default "m." carries its own trailing dot, so the alias works as a prefix placed
        // directly before a column name.
        if(tableAlias == null || tableAlias.trim().equals("null") || tableAlias.trim().equals("")) {
		    tableAlias = "m.";
		}
        return tableAlias;
    }

    public void setTableAlias(String tableAlias) {
        this.tableAlias = tableAlias;
    }

    public String getFunctionName() {
        if (isNull(functionName))
            return null;
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * These flags are strings rather than booleans; null reads as "false" even though the field
     * starts as "true", so setting a flag to null switches the join off. Other text is returned
     * unchanged.
     */
    public String isJoinHoldState() {
        if (joinHoldState == null)
            return "false";
        return joinHoldState;
    }

    public void setJoinHoldState(String joinHoldState) {
        this.joinHoldState = joinHoldState;
    }

    public String isJoinInspect() {
        if (joinInspect == null)
            return "false";
        return joinInspect;
    }

    /**
     * @param joinInspect
     *            The joinInspect to set.
     */
    public void setJoinInspect(String joinInspect) {
        this.joinInspect = joinInspect;
    }

    public String isJoinOverSize() {
        if (joinOverSize == null)
            return "false";
        return joinOverSize;
    }

    public void setJoinOverSize(String joinOverSize) {
        this.joinOverSize = joinOverSize;
    }

    public String isHasInventoryPrivateCondition() {
        if (this.hasInventoryPrivateCondition == null)
            return "false";
        return hasInventoryPrivateCondition;
    }

    public void setHasInventoryPrivateCondition(String hasInventoryPrivateCondition) {
        this.hasInventoryPrivateCondition = hasInventoryPrivateCondition;
    }

    public String isHasMasterPrivateCondition() {
        if (hasMasterPrivateCondition == null)
            return "false";
        return hasMasterPrivateCondition;
    }

    public void setHasMasterPrivateCondition(String hasMasterPrivateCondition) {
        this.hasMasterPrivateCondition = hasMasterPrivateCondition;
    }

    public String isHasReservePrivateCondition() {
        if (hasReservePrivateCondition == null)
            return "false";
        return hasReservePrivateCondition;
    }

    public void setHasReservePrivateCondition(String hasReservePrivateCondition) {
        this.hasReservePrivateCondition = hasReservePrivateCondition;
    }

    /**
     * Builds an SQL condition fragment: "= 'v'" for a single value or
     * "IN ('v1','v2',...)" for a comma-separated list.
     */
    public String getSQL(String value) {
        // An empty value gives back the empty string, so callers get no condition; a null value
        // throws NullPointerException here.
        if(value.equals("")) return value;

    	StringBuffer sql = new StringBuffer();
        String[] values = value.split(",");

        // For example "A" gives " = 'A'", and "A,B'C" splits into two values and gives "  IN
        // ('A','B''C')", with each embedded quote doubled.
        if(values.length == 1){
        	sql.append(" = '");
        	sql.append(value.replace("'", "''"));
        	sql.append("'");
        }
        else {
        	sql.append(" ");
        	sql.append(" IN (");

        	for(int i = 0; i<values.length; i++){
        		sql.append("'");
        		sql.append(values[i].replace("'", "''"));
        		sql.append("'");

        		if(i == (values.length-1)){
        			sql.append(")");
        		}
        		else {
        			sql.append(",");
        		}
        	}
        }
      return sql.toString();
    }

    public String getUserFilter() {
		return userFilter;
	}

	public void setUserFilter(String userFilter) {
		this.userFilter = userFilter;
	}

	private void addUserFilter(String partnerCode) {
        this.addFilter("ptnr_code", "#.ptnr_code", partnerCode);
    }
	
	public void addFilter(String columnName, String fieldname, String value) {
		// The list is created on first use, so filters can be added without a prior setter call;
		// items are appended in call order, and duplicates are kept.
		if(this.getCommonFilterSqlItems() == null) {
			commonFilterSqlItems = new DataItemList();
		}
		CommonFilterSqlItem commonFilterSqlItem = new CommonFilterSqlItem();
		commonFilterSqlItem.setColumnName(columnName);
		commonFilterSqlItem.setFieldName(fieldname);
		commonFilterSqlItem.setValue(value);
		commonFilterSqlItems.add(commonFilterSqlItem);
	}

    public boolean isCheckUserFilter() {
        return checkUserFilter;
    }

    public void setCheckUserFilter(boolean checkUserFilter) {
        this.checkUserFilter = checkUserFilter;
    }
}

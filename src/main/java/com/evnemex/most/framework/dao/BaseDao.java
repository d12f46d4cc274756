package com.evnemex.most.framework.dao;

import com.evnemex.most.framework.dataitem.DataItem;
import com.evnemex.most.framework.dataitem.DataItemList;

import java.util.ArrayList;

/**
 * 
 * Object Persistence Classes basic functions to assist DAO
 *
 * 
 */
public class BaseDao {

    protected IUnifiedDao unifiedDao;
    private IDaoUtil daoUtil;

    public BaseDao() {
    }

    public void setUnifiedDao(IUnifiedDao unifiedDao) {
        this.unifiedDao = unifiedDao;
    }

    public IDaoUtil getDaoUtil() {
        return daoUtil;
    }

    public void setDaoUtil(IDaoUtil daoUtil) {
        this.daoUtil = daoUtil;
    }

    /**
     * Set the Version Value of the Data Item
     * @param item
     */
    protected void setVersion(DataItem item) {
        item.setVersion(item.getNewVersion());
    }

    /**
     * Object Set the value of the Version List 
     * @param itemList
     */
    protected void setVersion(DataItemList itemList) {
        this.setVersion((ArrayList) itemList.getCollection());
    }

    protected void setVersion(ArrayList itemList) {
        DataItem item = null;
        for (int i = 0; i < itemList.size(); i++) {
            item = (DataItem) itemList.get(i);

            if (item.getNewVersion() == null) {
                item.setNewVersion((String) daoUtil.getVersion("String"));
            } else {
                item.setVersion(item.getNewVersion());
                item.setNewVersion(null);
            }
        }
    }

    protected void setNewVersion(DataItem item) {
        item.setNewVersion((String) daoUtil.getVersion("String"));
    }

    /**
     * Object Set the value of Version List
     * @param itemList
     */
    protected void setNewVersion(DataItemList itemList) {
        setNewVersion((ArrayList) itemList.getCollection());
    }

    protected void setNewVersion(ArrayList itemList) {
        String version = (String) daoUtil.getVersion("String");

        ITimestamped item = null;
        for (int i = 0; i < itemList.size(); i++) {
            item = (ITimestamped) itemList.get(i);

            item.setNewVersion(version);
        }
    }

    /**
     * Return to the original value of Version List
     * @param stampedList
     */
    protected void clearNewVersion(DataItemList stampedList) {
        stampedList.clearNewVersion();
    }
}

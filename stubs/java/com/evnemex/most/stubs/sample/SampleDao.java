package com.evnemex.most.stubs.sample;

import com.evnemex.most.framework.bizparm.base.SearchItemsBizParm;
import com.evnemex.most.framework.dao.BaseDao;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.tx.TxTraceInfo;

/**
 * SAMPLE application DAO over the unified DAO; its statements are in mapper/SampleMapper.xml.
 */
public class SampleDao extends BaseDao {

	/**
	 * Page 0 reads every row; page n reads one page and the count of "sample.searchItemsCount".
	 */
	public DataItemList searchItems(SearchItemsBizParm parm) {
		return unifiedDao.getItems("sample.searchItems", parm);
	}

	public void insertItem(TxTraceInfo txTraceInfo, SampleItem item) {
		setNewVersion(item);
		unifiedDao.insertItem(txTraceInfo, "sample.insertItem", item);
		setVersion(item);
	}

	/**
	 * Updates only when the item's version is still the row's version, else
	 * OptimisticLockingFailureException.
	 */
	public void updateItem(TxTraceInfo txTraceInfo, SampleItem item) {
		setNewVersion(item);
		unifiedDao.updateItemWithTimeCheck(txTraceInfo, "sample.updateItem", item);
		setVersion(item);
	}

	public int deleteItem(TxTraceInfo txTraceInfo, SampleItem item) {
		return unifiedDao.deleteItem(txTraceInfo, "sample.deleteItem", item);
	}
}

package com.evnemex.most.stubs.sample;

import com.evnemex.most.framework.bizcomponemt.base.BaseBizComponent;
import com.evnemex.most.framework.bizparm.base.SearchItemsBizParm;
import com.evnemex.most.framework.bizparm.base.UpdateItemsBizParm;
import com.evnemex.most.framework.dataitem.DataItemList;

/**
 * SAMPLE business component, the Spring bean "sample": service ids SM.sample.searchItems and
 * SM.sample.saveItems. It shows how an application writes one.
 */
public class SampleBizComponent extends BaseBizComponent {

	public static final String CREATE = "C";
	public static final String UPDATE = "U";
	public static final String DELETE = "D";

	private SampleDao sampleDao;

	public void setSampleDao(SampleDao sampleDao) {
		this.sampleDao = sampleDao;
	}

	/**
	 * Paged search; the parm's common filter is added to the condition.
	 */
	public DataItemList searchItems(SearchItemsBizParm parm) {
		return sampleDao.searchItems(parm);
	}

	/**
	 * Inserts, updates (with the version check) or deletes each item by its crud, and returns the
	 * items with their new versions.
	 */
	public DataItemList saveItems(UpdateItemsBizParm parm) {
		DataItemList items = parm.getUpdateItems();
		for (int i = 0; i < items.size(); i++) {
			SampleItem item = (SampleItem) items.get(i);
			item.setUserId(parm.getUserId());
			if (CREATE.equals(item.getCrud())) {
				sampleDao.insertItem(parm.getTxTraceinfo(), item);
			} else if (UPDATE.equals(item.getCrud())) {
				sampleDao.updateItem(parm.getTxTraceinfo(), item);
			} else if (DELETE.equals(item.getCrud())) {
				sampleDao.deleteItem(parm.getTxTraceinfo(), item);
			}
		}
		return items;
	}
}

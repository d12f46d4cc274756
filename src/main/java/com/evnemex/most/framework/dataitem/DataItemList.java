/*
 * Ordered list of IDataItem elements that is itself a DataItem, with pageNo and totalRowCount
 * written as XStream attributes. Key lookups scan in order and match the first element whose
 * non-null key equals the argument, and several methods cast elements to DataItem or ITimestamped,
 * so every element must be one. Bulk helpers flatten nested lists, filter by CRUD status, stamp
 * versions and CRUD status on each element, clone the elements, and turn each element into a flat
 * JSON object by pairing its get methods with its fields through reflection.
 */
package com.evnemex.most.framework.dataitem;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.evnemex.most.framework.dao.ITimestamped;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @see DataItem
 */
public class DataItemList extends DataItem implements IDataItemList {	
	private static final long serialVersionUID = 1L;
	private List<IDataItem> collection = new ArrayList<IDataItem>();
	@XStreamAsAttribute
	private int pageNo;

	@XStreamAsAttribute
	private int totalRowCount;

	public DataItemList() {
	}

	/**
	 * Copies the base state and the paging fields; this constructor does not copy the collection
	 * itself.
	 */
	public DataItemList(DataItemList dataItemList) {
		super(dataItemList);
		this.pageNo = dataItemList.pageNo;
		this.totalRowCount = dataItemList.totalRowCount;
	}

	public List getCollection() {
		return collection;
	}

	public void setCollection(List collection) {
		this.collection = collection;
	}

	/**
	 * A DataItemList argument is flattened one level: its elements are appended and the wrapper
	 * itself is not.
	 */
	public void add(IDataItem dataItem) {
		if (dataItem instanceof DataItemList) {
			DataItemList items = (DataItemList) dataItem;
			int size = items.size();
			for (int i = 0; i < size; i++) {
				this.collection.add(items.get(i));
			}
		} else {
			this.collection.add(dataItem);
		}
	}

	/**
	 * Returns 0 when setCollection has left the collection null.
	 */
	public int size() {
		if (this.collection != null) {
			return this.collection.size();
		}
		return 0;
	}

	public DataItemList getItems(String workingStatus) {
		int size = size();
		DataItemList items = new DataItemList();

		for (int i = 0; i < size; i++) {
			DataItem item = (DataItem) this.collection.get(i);
			// Compares the crud field with equals, so an element with a null crud throws; matches
			// go into a new list that shares the same instances.
			if (item.crud.equals(workingStatus)) {
				items.add(item);
			}
		}

		return items;
	}

	public IDataItem get(String key) {
		int cnt = this.collection.size();
		IDataItem dataItem = null;
		for (int i = 0; i < cnt; i++) {
			dataItem = this.collection.get(i);
			if (dataItem.getKey() != null && dataItem.getKey().equals(key)) {
				return dataItem;
			}
		}
		return null;
	}

	/**
	 * An index at or past the end gives null instead of throwing.
	 */
	public IDataItem get(int index) {
		if (this.collection.size() > index) {
			return this.collection.get(index);
		}
		return null;
	}

	/**
	 * 주어진 리스트의 데이터를 이 DataItemList에 추가한다.
	 * 
	 * @param collection
	 */
	public List<IDataItem> concatCollection(List<IDataItem> collection) {
		Iterator<IDataItem> iter = collection.iterator();
		while (iter.hasNext()) {
			this.collection.add(iter.next());
		}

		return this.collection;
	}

	/**
	 * Copies each element's newVersion into its version; the list's own version is left as it is.
	 */
	public void setVersion() {
		DataItem dataItem = null;
		for (int i = 0; i < this.collection.size(); i++) {
			dataItem = (DataItem) this.collection.get(i);
			dataItem.setVersion(dataItem.getNewVersion());
		}
	}

	public void clearNewVersion() {
		super.setNewVersion(null);
		ITimestamped dataItem = null;
		for (int i = 0; i < this.collection.size(); i++) {
			dataItem = (ITimestamped) this.collection.get(i);
			dataItem.setNewVersion(null);
		}
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getTotalRowCount() {
		return totalRowCount;
	}

	public void setTotalRowCount(int totalRowCount) {
		this.totalRowCount = totalRowCount;
	}

	/**
	 * Membership is by identity (==), not equals.
	 */
	public boolean contains(Object o) {
		if (this.collection != null && this.collection.size() > 0) {
			int size = collection.size();
			DataItem item = null;

			for (int i = 0; i < size; i++) {
				item = (DataItem) collection.get(i);
				if (item == o) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean containsKey(String key) {
		if (this.collection != null && this.collection.size() > 0) {
			int size = collection.size();
			DataItem item = null;

			for (int i = 0; i < size; i++) {
				item = (DataItem) collection.get(i);
				if (item.getKey() != null && item.getKey().equals(key)) {
					return true;
				}
			}
		}
		return false;
	}

	public void removeItemAt(int index) {
		this.collection.remove(index);
	}

	public void clear() {
		this.collection.clear();
	}

	public void addItemAt(int index, IDataItem item) {
		this.collection.add(index, item);
	}

	public void removeItemByKey(String key) {
		int size = size();
		// Walks backwards so a removal does not shift the indices still to visit; every match is
		// removed, not only the first.
		for (int i = size - 1; i >= 0; i--) {
			DataItem item = (DataItem) get(i);
			if (item.getKey() != null && item.getKey().equals(key)) {
				removeItemAt(i);
			}
		}
	}

	/**
	 * For each incoming item at position i, the first element already here with the same key is
	 * removed, then the item is inserted at i. E.g. this=[A,B,C] and list=[C',D] give [C',A,B] and
	 * then [C',D,A,B].
	 */
	public void addDataItemList(DataItemList list) {
		if (list != null && list.size() > 0) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				IDataItem item = list.get(i);
				IDataItem element = get(item.getKey());
				if (element != null && element.getKey().equals(item.getKey())) {
					this.collection.remove(element);
				}
				this.collection.add(i, item);
			}
		}
	}

	/**
	 * The copy from super.clone gets its own ArrayList copy, then each position is replaced by a
	 * clone of the element from this list; the cast requires the collection to be an ArrayList.
	 */
	public Object clone() {
		DataItemList cloneDataItemCollection = (DataItemList) super.clone();
		int cnt = this.size();

		@SuppressWarnings("unchecked")
		List<IDataItem> cloneList = (List<IDataItem>) ((ArrayList<IDataItem>) this.collection).clone();
		cloneDataItemCollection.collection = cloneList;
		for (int i = 0; i < cnt; i++) {
			IDataItem item = get(i);
			IDataItem cloneDataItem = (IDataItem) item.clone();
			cloneDataItemCollection.removeItemAt(i);
			cloneDataItemCollection.addItemAt(i, cloneDataItem);
		}
		return cloneDataItemCollection;
	}

	/**
	 * Sets the CRUD status on the list and on each element.
	 */
	public void setWorkingStatusCollection(String crud) {
		if (this.collection != null) {
			this.setCrud(crud);
			int cnt = this.collection.size();
			for (int i = 0; i < cnt; i++) {
				IDataItem dataItem = this.collection.get(i);
				dataItem.setCrud(crud);
			}
		}
	}
	
	
	/**
	 * Produces one JSON object per element, in list order.
	 */
	public JsonArray toJsonObject() {
		JsonArray jsonArray = new JsonArray();
		
		int size = this.collection.size();
		for (int index = 0; index < size; index++) {
			Object object = this.collection.get(index);
			JsonObject labelObject = createItemToJsonObject(object);
			jsonArray.add(labelObject);
		}
		
		return jsonArray;
	}
	
	/**
	 * Each value is written as its toString and null values are left out; property order follows
	 * the HashMap. A failing getter stops the loop, prints the stack trace and returns the
	 * properties gathered so far.
	 */
	private JsonObject createItemToJsonObject(Object object) {
		JsonObject jsonObject = new JsonObject();
		HashMap<Field,Method> objectFieldHashMap = new HashMap<Field,Method>();
		setObjectField(object.getClass(), objectFieldHashMap);

		try {
			Iterator<Field> iterator = objectFieldHashMap.keySet().iterator();
			while (iterator.hasNext()) {
				Field field = iterator.next();
				Method getterMethod = objectFieldHashMap.get(field);
				Object objectValue = getterMethod.invoke(object);
				
				if (objectValue != null) {
					jsonObject.addProperty(field.getName(), objectValue.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * Recurses to the top superclass first, then pairs each declared method whose lower-cased name
	 * is "get" plus a declared field's lower-cased name, e.g. getTotalRowCount with totalRowCount.
	 * Methods match only fields of the same class, and a class with no declared fields adds
	 * nothing.
	 */
	private void setObjectField(Class cls,HashMap<Field,Method> objectFieldHashMap) {
		if (cls.getSuperclass() != null) {
			setObjectField(cls.getSuperclass(), objectFieldHashMap);
		}
		
		Method[] methodList = cls.getDeclaredMethods();
		Field[] fieldList = cls.getDeclaredFields();
		if (fieldList.length == 0) {
			return;
		}
		
		for (int methodIndex = 0; methodIndex < methodList.length; methodIndex++) {
			Method method = methodList[methodIndex];
			String methodName = method.getName().toLowerCase();
			if (methodName.startsWith("get")) {
				for (int fieldIndex = 0; fieldIndex < fieldList.length; fieldIndex++) {
					Field field = fieldList[fieldIndex];
					String fieldName = field.getName().toLowerCase();
					if (methodName.substring("get".length()).equals(fieldName)) {
						objectFieldHashMap.put(field, method);
					}
				}
			}
		}
	}
}

/*
 * Runs MyBatis mapped statements for the IUnifiedDao contract: each method takes a statement id
 * (orId) and a parameter, calls selectOne, selectList, update, insert or delete on the session
 * from getSqlSession, and hands back the raw result, a row count, a Page or a DataItemList. Most
 * methods share one shape: store startTime, print a start line, run the statement, then print the
 * end time and the duration. The update and delete variants named WithTimeCheck set the item's
 * check-version flag to true, and every WithTimeCheck variant turns an affected-row count other
 * than 1 into OptimisticLockingFailureException. Paged reads depend on a companion count
 * statement: orId + countSqlSuffix for readPage, and orId + "Count" for getItems and getItemsPage.
 * setSqlSession must be called before any data method, and the timing fields and executionQuery
 * are instance state that each call overwrites.
 */
package com.evnemex.most.framework.dao;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.bizparm.IBizParm;
import com.evnemex.most.framework.constants.LoggingConstants;
import com.evnemex.most.framework.dataitem.DataItem;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.dataitem.IBaseDataItem;
import com.evnemex.most.framework.dataitem.IDataItem;
import com.evnemex.most.framework.tx.TxTraceInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.time.FastDateFormat;
import org.apache.ibatis.session.RowBounds;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.OptimisticLockingFailureException;
import org.springframework.jdbc.JdbcUpdateAffectedIncorrectNumberOfRowsException;

/**
 * Implementation of unified DAO layer based on MyBatis.
 *
 */
public class SqlMapUnifiedDaoMyBatis implements IUnifiedDao {

	private static final long serialVersionUID = 1L;

	/**
	 * Static and shared by every instance; the pattern renders epoch milliseconds with millisecond
	 * precision for the start and end lines.
	 */
	public static FastDateFormat formatter = FastDateFormat.getInstance(
			"yyyy-MM-dd HH:mm:ss.SSS");

	/**
	 * Appended to orId in readPage to name the count statement, so it must be set before readPage
	 * is called with countRowsFlag true; a null suffix would be appended as the text "null".
	 */
	private String countSqlSuffix;

	private String versionFormat;

	private String genVersionMethod;

	/**
	 * startTime and endTime are instance fields, not locals, so each timed call overwrites the
	 * values left by the previous one; the duration printed is endTime minus startTime.
	 */
	private long startTime = 0;

	private long endTime = 0;

	/**
	 * Starts true, and nothing in this class assigns it again, so every timed method prints its
	 * start, end and duration lines.
	 */
	private Boolean isPrint = true;
	
	/**
	 * Set only in the paged branch of getItems, and only when a logging stream exists;
	 * saveStackTraceInfo reads it when building the line it writes.
	 */
	private String executionQuery = "";
	
	/**
	 * Every data method reaches the database through this session via getSqlSession, so it must be
	 * injected before the first call.
	 */
	private SqlSession sqlSession;
	
	private SqlSessionFactory sqlSessionFactory;
	
	@Override
	public SqlSessionFactory getSqlSessionFactory() {
		return sqlSessionFactory;
	}

	public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {
		this.sqlSessionFactory = sqlSessionFactory;
	}

	public void setSqlSession(SqlSession sqlSession) {
	 this.sqlSession = sqlSession;
	}

	@Override
	public SqlSession getSqlSession() {
		 return this.sqlSession;
	}

	/**
	 * return countSqlSuffix
	 *
	 * @return
	 */
	public String getCountSqlSuffix() {
		return countSqlSuffix;
	}

	/**
	 * setter for countSqlSuffix
	 *
	 * @param countSqlSuffix
	 */
	public void setCountSqlSuffix(String countSqlSuffix) {
		this.countSqlSuffix = countSqlSuffix;
	}

	/**
	 * return formatter for timestamp
	 *
	 * @return
	 */
	public String getVersionFormat() {
		return versionFormat;
	}

	/**
	 * setter for formatter for timestamp
	 *
	 * @param timestampFormat
	 */
	public void setVersionFormat(String timestampFormat) {
		this.versionFormat = timestampFormat;
	}

	/**
	 * return the class name of timestamp generator
	 *
	 * @return
	 */
	public String getGenVersionMethod() {
		return genVersionMethod;
	}

	/**
	 * setter for the class name which generates timestamp
	 *
	 * @param genTimestampMethod
	 */
	public void setGenVersionMethod(String genTimestampMethod) {
		this.genVersionMethod = genTimestampMethod;
	}

	/**
	 * 
	 * @see com.evnemex.most.framework.dao.IUnifiedDao#insertItem(com.evnemex.most.framework.tx.TxTraceInfo,
	 *      java.lang.String, java.lang.Object)
	 */
	@Override
	public int insertItem(TxTraceInfo txTraceInfo, String orId, Object param)
			throws DataAccessException {
		// No affected-row check is made; the count from update is returned as is, and a
		// DataAccessException is rethrown unchanged after print.
		print(orId, param);
		int affectRow = 0;
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertItem(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		try {
			// MyBatis runs the mapped statement and returns the JDBC affected-row count whichever
			// SQL command the statement holds.
			affectRow = this.getSqlSession().update(orId, param);

		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;

		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertItem(): orId = " + orId
					+ " end : " + formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.insertItem(): orId = " + orId
					+ " duration : " + (endTime - startTime) + " ms");
		}
		return affectRow;
	}

	/**
	 * 
	 * @see com.evnemex.most.framework.dao.IUnifiedDao#insertItemCount(com.evnemex.most.framework.tx.TxTraceInfo,
	 *      java.lang.String, java.lang.Object)
	 */
	@Override
	public int insertItemCount(TxTraceInfo txTraceInfo, String orId,
			Object param) throws DataAccessException {
		// Behaves the same as insertItem(TxTraceInfo, String, Object): it runs the statement
		// through update and returns the affected-row count without checking it.
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertItemCount(): orId = "
					+ orId + " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		int count = 0;
		try {
			count = this.getSqlSession().update(orId, param);

		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;

		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertItemCount(): orId = "
					+ orId + " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.insertItemCount(): orId = "
					+ orId + " duration : " + (endTime - startTime) + " ms");
		}
		return count;
	}

	/**
	 * 
	 * @see com.evnemex.most.framework.dao.IUnifiedDao#insertItemWithTimeCheck(com.evnemex.most.framework.tx.TxTraceInfo,
	 *      java.lang.String, com.evnemex.most.framework.dao.ITimestamped)
	 */
	@Override
	public void insertItemWithTimeCheck(TxTraceInfo txTraceInfo, String orId,
			ITimestamped param) throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out
					.println("SqlMapUnifiedDao.insertItemWithTimeCheck(): orId = "
							+ orId
							+ " start : "
							+ formatter.format(Long.valueOf(startTime)));
		}
		try {
			// Only the row-count exception is caught; any other DataAccessException leaves this
			// method without the print call.
			int updateRows = this.getSqlSession().update(orId,
					param);

			// Exactly one row must be affected. For example, 0 rows raises
			// JdbcUpdateAffectedIncorrectNumberOfRowsException(orId, 1, 0), which the catch below
			// turns into an OptimisticLockingFailureException carrying the same message.
			if (updateRows != 1) {
				throw new JdbcUpdateAffectedIncorrectNumberOfRowsException(
						orId, 1, updateRows);
			}
		} catch (JdbcUpdateAffectedIncorrectNumberOfRowsException e) {
			print(true, orId, param);
			throw new OptimisticLockingFailureException(e.getMessage());
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out
					.println("SqlMapUnifiedDao.insertItemWithTimeCheck(): orId = "
							+ orId
							+ " end : "
							+ formatter.format(Long.valueOf(endTime)));
			System.out
					.println("SqlMapUnifiedDao.insertItemWithTimeCheck(): orId = "
							+ orId
							+ " duration : "
							+ (endTime - startTime)
							+ " ms");
		}
	}

	/**
	 * See Also IDao. will insert a DataItem and fail unless exactly one row
	 * is affected.
	 */
	public int insertItem(TxTraceInfo txTraceInfo, String orId, DataItem param)
			throws DataAccessException {
		// Java picks this overload over insertItem(TxTraceInfo, String, Object) only when the
		// argument's static type is DataItem; a DataItem passed as Object takes the unchecked
		// version.
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertItem(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		// Clears the check-version flag so the statement runs without the version condition when
		// the item is ITimestamped.
		if (param instanceof ITimestamped) {
			param.setCheckVersionFlag(false);
		}
		int updateRows = this.getSqlSession().update(
				orId, param);

		// Unlike the WithTimeCheck methods, the row-count exception is thrown as is rather than
		// converted, and no end or duration line is printed for this method.
		if (updateRows != 1) {
			throw new JdbcUpdateAffectedIncorrectNumberOfRowsException(orId, 1,
					updateRows);
		}
		return updateRows;
	}

	/**
	 * 
	 * @see com.evnemex.most.framework.dao.IUnifiedDao#readOne(java.lang.String,
	 *      java.lang.Object)
	 */
	@Override
	public Object readOne(String orId, Object param)
			throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readOne(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		Object obj = null;
		try {
			// MyBatis selectOne returns null when no row matches, so callers receive null rather
			// than an exception.
			obj = this.getSqlSession().selectOne(orId, param);
		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readOne(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.readOne(): orId = " + orId
					+ " duration : " + (endTime - startTime) + " ms");
		}
		return obj;
	}

	/**
	 * will read a single item.
	 */
	public IDataItem selectItem(String orId, BaseBizParm param)
			throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readOne(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		IDataItem dataItem = null;
		try {
			// The mapped statement's result type must be an IDataItem, or the cast fails with
			// ClassCastException.
			dataItem = (IDataItem) this.getSqlSession().selectOne(
					orId, param);
		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;

		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readOne(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.readOne(): orId = " + orId
					+ " duration : " + (endTime - startTime) + " ms");
		}
		return dataItem;
	}

	/**
	 * will read a page of items. If countRowsFlag == true, total number will
	 * be counted with the statement named orId + countSqlSuffix.
	 * 
	 * @param orId
	 * @param param
	 * @param pageNo
	 * @param pageSize
	 * @param countRowsFlag
	 * @return Page
	 * @throws DataAccessException
	 */
	@Override
	public Page readPage(String orId, Object param, int pageNo,
			int pageSize, boolean countRowsFlag) throws DataAccessException {
		print(orId, param);
		Page page = null;
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readPage(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		int totalRowCount = 0;

		// Name of the count statement. For example, with countSqlSuffix "Count", "selectOrders"
		// becomes "selectOrdersCount"; it receives the same param as the list query.
		StringBuffer orIdForCount = new StringBuffer(orId).append(
				countSqlSuffix);
		List list = null;
		try {
			list = this.getSqlSession().selectList(orId, param);
		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;
		}
		// getStatement runs even when isPrint is false, so orId must name a mapped statement in
		// the session's Configuration.
		GeneralStatement statement = getStatement(orId);
		if (isPrint) {
			System.out.println("[PERFORMANCE LOG] query:"
					+ statement.getSql(param));
		}
		// A first page with no rows returns the shared Page.EMPTY_PAGE and skips the count query;
		// an empty page beyond the first still builds a new Page and runs the count.
		if (pageNo == 1 && list.size() == 0) {
			page = Page.EMPTY_PAGE;
		} else {
			page = new Page(list, pageNo, pageSize);

			if (countRowsFlag) {
				// The count statement must return an Integer; the unboxing cast fails on any other
				// type, and a null result throws NullPointerException.
				totalRowCount = (Integer) this.getSqlSession()
						.selectOne(orIdForCount.toString(), param);
				page.setTotalRowCount(totalRowCount);
			}
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readPage(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.readPage(): orId = " + orId
					+ " duration : " + (endTime - startTime) + " ms");
		}
		// Reads endTime - startTime whatever isPrint holds, so the figure comes from the last
		// values these fields received.
		page.setResponseTime(endTime - startTime);
		return page;
	}

	/**
	 * will read all the records and wrap them in a big page. the total number
	 * will be set also, this can be used in the case when the number of rows is
	 * not large.
	 */
	@Override
	public Page readAll(String orId, Object param)
			throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readAll(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		Page page = null;
		List list = null;
		try {
			list = this.getSqlSession().selectList(orId, param);
		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;
		}
		// No rows gives Page.EMPTY_PAGE; otherwise the whole list becomes page 1 sized to the
		// list. For example, 37 rows give Page(list, 1, 37) with total 37.
		if (list.size() == 0) {
			page = Page.EMPTY_PAGE;
		} else {
			page = new Page(list, 1, list.size());
			page.setTotalRowCount(list.size());
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readAll(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.readAll(): orId = " + orId
					+ " duration : " + (endTime - startTime) + " ms");
		}
		
		return page;
	}

	/**
	 * See Also IDao
	 */
	@Override
	public void updateItem(String orId, Object param)
			throws DataAccessException {

		// Passes a null TxTraceInfo; because param has static type Object, the call always
		// resolves to the Object overload, never the DataItem one.
		TxTraceInfo txTraceInfo = null;
		updateItem(txTraceInfo, orId, param);
	}

	@Override
	public void updateItem(TxTraceInfo txTraceInfo, String orId, Object param)
			throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.updateItem(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		// Clears the version check, so this update never fails on row count; 0 matched rows
		// returns normally.
		if (param instanceof ITimestamped)
			((ITimestamped) param).setCheckVersionFlag(false);
		try {
			this.getSqlSession().update(orId, param);
		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.updateItem(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.updateItem(): orId = " + orId
					+ " duration : " + (endTime - startTime)
					+ " ms");

		}
	}

	/**
	 * 
	 * @see com.evnemex.most.framework.dao.IUnifiedDao#updateItemWithCount(com.evnemex.most.framework.tx.TxTraceInfo,
	 *      java.lang.String, java.lang.Object)
	 */
	@Override
	public int updateItemWithCount(TxTraceInfo txTraceInfo, String orId,
			Object param) throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.updateItemWithCount(): orId = "
					+ orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		// Same flag clearing as updateItem, but the affected-row count is returned so the caller
		// can judge it.
		if (param instanceof ITimestamped)
			((ITimestamped) param).setCheckVersionFlag(false);
		int result = 0;
		try {
			result = this.getSqlSession().update(orId, param);
		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.updateItemWithCount(): orId = "
					+ orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.updateItemWithCount(): orId = "
					+ orId
					+ " duration : "
					+ (endTime - startTime)
					+ " ms");

		}
		return result;
	}

	/**
	 * See Also IDao
	 */
	@Override
	public void updateItemWithTimeCheck(TxTraceInfo txTraceInfo, String orId,
			ITimestamped param) throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out
					.println("SqlMapUnifiedDao.updateItemWithTimeCheck(): orId = "
							+ orId
							+ " start : "
							+ formatter.format(Long.valueOf(startTime)));
		}
		// Turns the version condition on before the update, so a row changed since it was read
		// matches no row and the count check below fails.
		param.setCheckVersionFlag(true);
		try {
			int updateRows = this.getSqlSession().update(orId,
					param);

			// 0 or more than 1 affected row becomes an OptimisticLockingFailureException after
			// print; other DataAccessExceptions pass straight through.
			if (updateRows != 1)
				throw new JdbcUpdateAffectedIncorrectNumberOfRowsException(
						orId, 1, updateRows);
		} catch (JdbcUpdateAffectedIncorrectNumberOfRowsException e) {

			print(true, orId, param);
			throw new OptimisticLockingFailureException(e.getMessage());
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out
					.println("SqlMapUnifiedDao.updateItemWithTimeCheck(): orId = "
							+ orId
							+ " end : "
							+ formatter.format(Long.valueOf(endTime)));
			System.out
					.println("SqlMapUnifiedDao.updateItemWithTimeCheck(): orId = "
							+ orId
							+ " duration : "
							+ (endTime - startTime)
							+ " ms");

		}
	}

	/**
	 * See Also IDao
	 */
	public int updateItemWithTimeCheck(TxTraceInfo txTraceInfo, String orId,
			DataItem param) throws DataAccessException {
		// Same rule as the ITimestamped overload, but it returns the affected-row count, which is
		// always 1 on a normal return.
		int updateRows = 0;
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out
					.println("SqlMapUnifiedDao.updateItemWithTimeCheck(): orId = "
							+ orId
							+ " start : "
							+ formatter.format(Long.valueOf(startTime)));
		}
		param.setCheckVersionFlag(true);
		try {
			updateRows = getSqlSession().update(orId, param);
			if (updateRows != 1)
				throw new JdbcUpdateAffectedIncorrectNumberOfRowsException(
						orId, 1, updateRows);
		} catch (JdbcUpdateAffectedIncorrectNumberOfRowsException e) {

			print(true, orId, param);
			throw new OptimisticLockingFailureException(e.getMessage());
		}

		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out
					.println("SqlMapUnifiedDao.updateItemWithTimeCheck(): orId = "
							+ orId
							+ " end : "
							+ formatter.format(Long.valueOf(endTime)));
			System.out
					.println("SqlMapUnifiedDao.updateItemWithTimeCheck(): orId = "
							+ orId
							+ " duration : "
							+ (endTime - startTime)
							+ " ms");
		}
		return updateRows;
	}

	/**
	 * See Also IDao
	 */
	public void updateItem(TxTraceInfo txTraceInfo, String orId, DataItem param)
			throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.updateItem(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		// This DataItem overload sets the flag to true, the opposite of updateItem(TxTraceInfo,
		// String, Object), and it requires exactly one affected row.
		if (param instanceof ITimestamped)
			param.setCheckVersionFlag(true);
		try {
			SqlSession sqlSession =  getSqlSession();
			int updateRows = sqlSession.update(orId, param);
			// The row-count check applies whether or not the flag was set, so an item that is not
			// ITimestamped also fails when 0 rows match.
			if (updateRows != 1)
				throw new JdbcUpdateAffectedIncorrectNumberOfRowsException(
						orId, 1, updateRows);
		} catch (JdbcUpdateAffectedIncorrectNumberOfRowsException e) {

			print(true, orId, param);
			throw new OptimisticLockingFailureException(e.getMessage());
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.updateItem(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.updateItem(): orId = " + orId
					+ " duration : " + (endTime - startTime)
					+ " ms");
		}
	}

	/**
	 * 
	 * @see com.evnemex.most.framework.dao.IUnifiedDao#deleteItem(java.lang.String,
	 *      java.lang.Object)
	 */
	@Override
	public int deleteItem(String orId, Object param)
			throws DataAccessException {
		// Delegates with a null TxTraceInfo; the trace argument is never read by the
		// three-argument deleteItem.
		TxTraceInfo txTraceInfo = null;
		return deleteItem(txTraceInfo, orId, param);
	}

	/**
	 * 
	 * @see com.evnemex.most.framework.dao.IUnifiedDao#deleteItem(com.evnemex.most.framework.tx.TxTraceInfo,
	 *      java.lang.String, java.lang.Object)
	 */
	@Override
	public int deleteItem(TxTraceInfo txTraceInfo, String orId, Object param)
			throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.deleteItem(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		int affectRow = 0;
		// With the version check cleared, the delete count is returned without validation; 0 is a
		// normal result.
		if (param instanceof ITimestamped)
			((ITimestamped) param).setCheckVersionFlag(false);
		try {
			affectRow = this.getSqlSession().delete(orId, param);
		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.deleteItem(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.deleteItem(): orId = " + orId
					+ " duration : " + (endTime - startTime)
					+ " ms");
		}
		return affectRow;
	}

	/**
	 * 
	 * @see com.evnemex.most.framework.dao.IUnifiedDao#deleteItemWithTimeCheck(com.evnemex.most.framework.tx.TxTraceInfo,
	 *      java.lang.String, com.evnemex.most.framework.dao.ITimestamped)
	 */
	@Override
	public void deleteItemWithTimeCheck(TxTraceInfo txTraceInfo, String orId,
			ITimestamped param) throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.deleteItemWithTimeCheck(): orId = " + orId + " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		// Unlike the other WithTimeCheck methods, the count is tested outside any catch and no
		// print happens on failure; the exception message is a fixed text, not the counts.
		param.setCheckVersionFlag(true);
		int i = this.getSqlSession().delete(orId,
				param);

		if (i != 1)
			throw new OptimisticLockingFailureException(
					"JdbcUpdateAffectedIncorrectNumberOfRowsException");
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.deleteItemWithTimeCheck(): orId = " + orId + " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.deleteItemWithTimeCheck(): orId = " + orId + " duration : "
					+ (endTime - startTime) + " ms");
		}
	}

	@Override
	public DataItemList getItems(String orId, Object bizParm)
			throws DataAccessException {
		DataItemList itemList = new DataItemList();
		// A parameter that is not an IBizParm, or has page number 0, takes the unpaged path: all
		// rows are read and the total equals the list size. Any other page number, negative ones
		// included, takes the paged path.
		if (!(bizParm instanceof IBizParm)
				|| ((IBizParm) bizParm).getPageNo() == 0) {
			List list = readItems(orId, bizParm);
			itemList.setCollection(list);
			itemList.setTotalRowCount(itemList.size());
		} else {
			int pageNo = ((IBizParm) bizParm).getPageNo();
			print(orId, bizParm);
			if (isPrint) {
				startTime = System.currentTimeMillis();
				System.out.println("SqlMapUnifiedDao.getItem(): orId = " + orId
						+ " start : "
						+ formatter.format(Long.valueOf(startTime)));
			}

			// Rows to skip before the page. For example, page 3 with 20 per page gives skipResults
			// 40 and maxResults 20, so rows 41 to 60 are returned.
			int skipResults = (((IBizParm) bizParm).getPageNo() - 1)
					* ((IBizParm) bizParm).getSizePerPage();
			int maxResults = ((IBizParm) bizParm).getSizePerPage();
			List list = null;
			try {
				// RowBounds makes MyBatis skip and cap rows while reading the result set, so the
				// statement itself needs no paging SQL.
				RowBounds rowBounds = new RowBounds(skipResults, maxResults);
				list = this.getSqlSession().selectList(orId, bizParm,
						rowBounds);
			} catch (DataAccessException dae) {
				print(true, orId, bizParm);
				throw dae;
			}

			itemList.setCollection(list);
			int totalCount = 0;
			try {
				// The orId + "Count" statement must return a String holding a decimal integer; a
				// null or non-numeric value makes Integer.parseInt throw NumberFormatException.
				String count = (String) this.getSqlSession().selectOne(
						orId + "Count", bizParm);
				totalCount = Integer.parseInt(count);
			} catch (DataAccessException dae) {
				print(true, orId, bizParm);
				throw dae;
			}
			itemList.setTotalRowCount(totalCount);
			itemList.setPageNo(pageNo);
			// The SQL is built only for the logging stream that saveStackTraceInfo writes to.
			executionQuery = LoggingConstants.getStream() == null ? "" : getStatement(orId).getSql(bizParm);
			if (isPrint) {
				endTime = System.currentTimeMillis();
				System.out.println("SqlMapUnifiedDao.getItem(): orId = " + orId
						+ " end : "
						+ formatter.format(Long.valueOf(endTime)));
				System.out.println("SqlMapUnifiedDao.getItem(): orId = " + orId
						+ " duration : " + (endTime - startTime) + " ms");
			}
		}
		// Runs for both the unpaged and the paged path, after the result list is complete.
		saveStackTraceInfo(orId);
		return itemList;
	}

	@Override
	public DataItemList getItemsPage(String orId, IBizParm bizParm)
			throws DataAccessException {
		DataItemList itemList = new DataItemList();
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.getItemsPage(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		// A null bizParm or page number 0 reads every row with readItems; in this branch the total
		// row count and page number are not set.
		if (bizParm == null || bizParm.getPageNo() == 0) {
			List<IDataItem> list = readItems(orId, bizParm);
			itemList.setCollection(list);
		} else if (bizParm.getPageNo() > 0) {
			int pageNo = bizParm.getPageNo();
			print(orId, bizParm);
			int totalCount = 0;
			try {
				// The count runs first so that an empty result avoids the list query entirely.
				String count = (String) this.getSqlSession().selectOne(
						orId + "Count", bizParm);
				totalCount = Integer.parseInt(count);
			} catch (DataAccessException dae) {
				print(true, orId, bizParm);
				throw dae;

			}
			if (totalCount > 0) {
				List<IDataItem> list = null;
				try {
					// No RowBounds is passed here, unlike getItems, so MyBatis returns every row
					// the statement yields for bizParm.
					list = this.getSqlSession().selectList(orId, bizParm);
				} catch (DataAccessException dae) {
					print(true, orId, bizParm);
					throw dae;

				}
				itemList.setCollection(list);
			}
			// Set even when the count is 0, so callers see a total of 0 and the requested page
			// number with no collection set.
			itemList.setTotalRowCount(totalCount);
			itemList.setPageNo(pageNo);
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.getItemsPage(): orId = "
					+ orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.getItemsPage(): orId = "
					+ orId
					+ " duration : " + (endTime - startTime) + " ms");
		}
		return itemList;
	}

	/**
	 * will read a number of objects filtered by some conditions, the result is
	 * a List.
	 * 
	 * @param orId
	 * @param param
	 * @return List
	 * @throws DataAccessException
	 */
	@Override
	public List readItems(String orId, Object param)
			throws DataAccessException {
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readItems(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		List list = null;
		try {
			// Returns the list MyBatis builds; unlike most methods here, print is not called
			// before the query, only on failure.
			list = this.getSqlSession().selectList(orId, param);
		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readItems(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.readItems(): orId = " + orId
					+ " duration : " + (endTime - startTime) + " ms");
		}
		return list;
	}

	/**
	 * Same query path and timing as readItems, but this method is not part of the interface
	 * overrides.
	 */
	public List selectItems(String orId, Object param)
			throws DataAccessException {
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.selectItems(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		List list = null;
		try {
			list = this.getSqlSession().selectList(
					orId, param);
		} catch (DataAccessException dae) {
			print(true, orId, param);
			throw dae;
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.selectItems(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.selectItems(): orId = " + orId
					+ " duration : " + (endTime - startTime) + " ms");
		}
		return list;
	}

	/**
	 * See Also IDao
	 */
	@Override
	public void insertItems(String orId,
                                        Object param) 
          throws DataAccessException {
                // Delegates with a null TxTraceInfo, which the four-argument insertItems does not
                // read.
                TxTraceInfo txTraceInfo = null;
                insertItems(txTraceInfo, orId, param);
          }

	/** One issue for this, the checkVersion flag will not be check for batch operation. */
	@Override
	public void insertItems(TxTraceInfo txTraceInfo, String orId,
			Object param) throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertItems(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}

		// DataItemList is tested before List, so a DataItemList always takes this branch. A param
		// of any other type executes nothing and only the timing lines are printed.
		if (param instanceof DataItemList) {
			DataItemList items = (DataItemList) param;
			try {

				int size = items.size();
				for (int i = 0; i < size; i++) {
					// Each item runs as a separate insert in list order; a failure part way leaves
					// the earlier items already executed through the session.
					getSqlSession().insert(orId,
							items.get(i));

				}
			} catch (DataAccessException dae) {
				print(true, orId, param);
				throw dae;
			}
		} else if (param instanceof List) {
			// toArray takes a snapshot, so the loop walks a fixed array even if the list is
			// changed during the inserts.
			Object[] items = ((List) param).toArray();
			try {
				int size = items.length;
				for (int i = 0; i < size; i++) {
					getSqlSession().insert(orId, items[i]);
				}
			} catch (DataAccessException dae) {
				print(true, orId, param);
				throw dae;
			}
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertItem(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.insertItem(): orId = " + orId
					+ " duration : " + (endTime - startTime)
					+ " ms");
		}
	}

	/**
	 * See Also IDao
	 */
        @Override
        public void updateItems(String orId, Object param) throws DataAccessException {
                TxTraceInfo txTraceInfo = null;
                updateItems(txTraceInfo, orId, param);
        }
	
	/**One issue for this, her the checkVersion flag will not be check for batch operation.
	 * */
	@Override
	public void updateItems(TxTraceInfo txTraceInfo, String orId, Object param)
			throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertItem(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}

		// Each element is cast to DataItem, so a DataItemList holding anything else fails with
		// ClassCastException at that element.
		if (param instanceof DataItemList) {
			DataItemList items = (DataItemList) param;
			try {
				// Sums the per-item affected counts; the total is only printed and does not affect
				// the outcome.
				int rowsaffected = 0;
				int size = items.size();
				for (int i = 0; i < size; i++) {
					DataItem item = (DataItem) items.get(i);
					rowsaffected += this.getSqlSession().update(orId,
							item);
				}
				if (isPrint) {
					System.out.println("rowsaffected=" + rowsaffected
							+ ":: items =" + items.size());
				}
			} catch (DataAccessException dae) {
				print(true, orId, param);
				throw dae;
			}
		} else if (param instanceof List) {
			Object[] items = ((List) param).toArray();
			try {
				int size = items.length;
				for (int i = 0; i < size; i++) {
					// Per-item counts are ignored in this branch, and no check-version flag is
					// touched on either branch.
					this.getSqlSession().update(orId, items[i]);
				}
			} catch (DataAccessException dae) {
				print(true, orId, param);
				throw dae;
			}
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertItem(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.insertItem(): orId = " + orId
					+ " duration : " + (endTime - startTime)
					+ " ms");
		}
	}

	/**
	 * See Also IDao
	 * 
	 * @param txTraceInfo
	 * @param orId
	 * @param param
	 * @see com.evnemex.most.framework.dao.IUnifiedDao#updateItemsWithTimeCheck(com.evnemex.most.framework.tx.TxTraceInfo,
	 *      java.lang.String, java.lang.Object)
	 */
	@Override
	public void updateItemsWithTimeCheck(TxTraceInfo txTraceInfo, String orId,
			Object param) throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.updateItemsWithTimeCheck(): orId = "
							+ orId
							+ " start : "
							+ formatter.format(Long.valueOf(startTime)));
		}

		// Only an ArrayList takes this branch; any other param is cast to DataItemList, so a
		// different List type fails with ClassCastException.
		if (param instanceof ArrayList) {
			ArrayList items = (ArrayList) param;
			int size = items.size();
			for (int i = 0; i < size; i++) {
				DataItem item = (DataItem) items.get(i);
				// The flag is set before each update, so every item is matched with its version
				// condition.
				item.setCheckVersionFlag(true);

				try {
					int updateRows = this.getSqlSession().update(orId, item);

					// The first item whose update does not affect exactly one row stops the loop;
					// items before it have already been updated through the session.
					if (updateRows != 1) {
						throw new JdbcUpdateAffectedIncorrectNumberOfRowsException(
								orId, 1, updateRows);
					}

				} catch (JdbcUpdateAffectedIncorrectNumberOfRowsException e) {
					print(true, orId, item);
					throw new OptimisticLockingFailureException(e.getMessage());
				}

			}
		} else {
			// Same per-item check as the ArrayList branch, applied to a DataItemList.
			DataItemList items = (DataItemList) param;
			int size = items.size();
			for (int i = 0; i < size; i++) {
				DataItem item = (DataItem) items.get(i);
				item.setCheckVersionFlag(true);

				try {
					int updateRows = this.getSqlSession().update(orId, item);

					if (updateRows != 1) {
						throw new JdbcUpdateAffectedIncorrectNumberOfRowsException(
								orId, 1, updateRows);
					}
				} catch (JdbcUpdateAffectedIncorrectNumberOfRowsException e) {
					print(true, orId, item);
					throw new OptimisticLockingFailureException(e.getMessage());
				}

			}
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out
					.println("SqlMapUnifiedDao.updateItemsWithTimeCheck(): orId = "
							+ orId
							+ " end : "
							+ formatter.format(Long.valueOf(endTime)));
			System.out
					.println("SqlMapUnifiedDao.updateItemsWithTimeCheck(): orId = "
							+ orId
							+ " duration : "
							+ (endTime - startTime)
							+ " ms");

		}
	}

        @Override
        public void deleteItems(String orId, Object param) throws DataAccessException {

                TxTraceInfo txTraceInfo = null;
                deleteItems(txTraceInfo, orId, param);
        }
        
	/**
         * Deletes every item of the given list one by one.
         */
	@Override
	public void deleteItems(TxTraceInfo txTraceInfo, String orId,
			Object param) throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.deleteItems(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}

		// A DataItemList is deleted item by item in order; a param that is neither a DataItemList
		// nor a List runs nothing.
		if (param instanceof DataItemList) {
			DataItemList items = (DataItemList) param;
			try {
				int size = items.size();
				for (int i = 0; i < size; i++) {
					getSqlSession().delete(orId, items.get(i));

				}
			} catch (DataAccessException dae) {
				print(true, orId, param);
				throw dae;
			}
		} else if (param instanceof List) {
			// This branch runs each element through update with the given orId rather than delete.
			Object[] items = ((List) param).toArray();
			try {
				int size = items.length;
				for (int i = 0; i < size; i++) {
					this.getSqlSession().update(orId,
							items[i]);
				}
			} catch (DataAccessException dae) {
				print(true, orId, param);
				throw dae;
			}
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.deleteItems(): orId = " + orId
					+ " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.deleteItems(): orId = " + orId
					+ " duration : " + (endTime - startTime)
					+ " ms");
		}
	}

	/**
	 * See Also IDao
	 * 
	 * @param txTraceInfo
	 * @param orId
	 * @param param
	 * @see com.evnemex.most.framework.dao.IUnifiedDao#deleteItemsWithTimeCheck(com.evnemex.most.framework.tx.TxTraceInfo,
	 *      java.lang.String, java.lang.Object)
	 */
	@Override
	public void deleteItemsWithTimeCheck(TxTraceInfo txTraceInfo, String orId,
			Object param) throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out
					.println("SqlMapUnifiedDao.deleteItemsWithTimeCheck(): orId = "
							+ orId
							+ " start : "
							+ formatter.format(Long.valueOf(startTime)));
		}

		// Only an ArrayList is walked here; every other param is cast to DataItemList below, and
		// each element must be a DataItem.
		if (param instanceof ArrayList) {
			ArrayList items = (ArrayList) param;
			int size = items.size();
			for (int i = 0; i < size; i++) {
				DataItem item = (DataItem) items.get(i);
				item.setCheckVersionFlag(true);

				try {
					int updateRows = this.getSqlSession().delete(orId, item);

					// A delete touching 0 or several rows stops the loop with
					// OptimisticLockingFailureException; items already processed stay deleted
					// within the session.
					if (updateRows != 1) {
						throw new JdbcUpdateAffectedIncorrectNumberOfRowsException(
								orId, 1, updateRows);
					}

				} catch (JdbcUpdateAffectedIncorrectNumberOfRowsException e) {

					print(true, orId, param);
					throw new OptimisticLockingFailureException(e.getMessage());
				}

			}
		} else {
			// Mirrors the ArrayList branch for a DataItemList, with the same per-item flag and
			// row-count rule.
			DataItemList items = (DataItemList) param;
			int size = items.size();
			for (int i = 0; i < size; i++) {
				DataItem item = (DataItem) items.get(i);
				item.setCheckVersionFlag(true);

				try {
					int updateRows = this.getSqlSession().delete(orId, item);

					if (updateRows != 1) {
						throw new JdbcUpdateAffectedIncorrectNumberOfRowsException(
								orId, 1, updateRows);
					}
				} catch (JdbcUpdateAffectedIncorrectNumberOfRowsException e) {
					print(true, orId, param);
					throw new OptimisticLockingFailureException(e.getMessage());
				}

			}
		}
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out
					.println("SqlMapUnifiedDao.deleteItemsWithTimeCheck(): orId = "
							+ orId
							+ " end : "
							+ formatter.format(Long.valueOf(endTime)));
			System.out
					.println("SqlMapUnifiedDao.deleteItemsWithTimeCheck(): orId = "
							+ orId
							+ " duration : "
							+ (endTime - startTime)
							+ " ms");

		}

	}

	/**
	 * See Also IDao
	 */
	@Override
	public List<IBaseDataItem> readBaseItems(String orId, Object param)
			throws DataAccessException {
		print(orId, param);
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readBaseItems(): orId = " + orId
					+ " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		// Not wrapped in a try block, so a DataAccessException leaves without the print call.
		List<IBaseDataItem> list = this.getSqlSession()
				.selectList(orId, param);

		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.readBaseItems(): orId = " + orId + " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.readBaseItems(): orId = " + orId + " duration : "
					+ (endTime - startTime) + " ms");
		}
		return list;
	}

	/**
	 * Wraps the MappedStatement from the session's Configuration; GeneralStatement.getSql(param)
	 * renders the SQL for logging in readPage and getItems.
	 */
	private GeneralStatement getStatement(String id) {
		return new GeneralStatement(this.getSqlSession().getConfiguration().
				getMappedStatement(id));

	}
	
	/**
	 * For debug purpose.
	 * 
	 * @param orID
	 * @param param
	 */
	private String print(boolean printable, String orID, Object param) {
		return "";
	}

	private String print(String orID, Object param) {
		return print(isPrint, orID, param);
	}

	/**
	 * Writes the calling business component, the orID and the last query to
	 * the logging stream.
	 * 
	 * @param orID
	 */
	private void saveStackTraceInfo(String orID) {
		// Returns at once when no logging stream is set, so the stack trace is only captured when
		// it will be written.
		if (LoggingConstants.getStream() == null)
			return;
		StackTraceElement[] stackTrace = Thread.currentThread()
				.getStackTrace();
		
		try {
		    String lastBizClass = "";
		    String firstBizClass = "";
            // Frames run from innermost to outermost. The first frame whose class contains
            // "bizcomponent" but not "Dao" is kept in lastBizClass; each later match overwrites
            // firstBizClass, which therefore ends as the outermost match.
            for (int i = 0; i < stackTrace.length; i++) {
                StackTraceElement element = stackTrace[i];
                if (element.getClassName().indexOf("bizcomponent") != -1
                        && element.getClassName().indexOf("Dao") == -1) {
                    if (lastBizClass.equals("")) {
                        lastBizClass = element.getClassName() + "," + element.getMethodName();
                    } else{
                        firstBizClass = element.getClassName() + "." + element.getMethodName();
                    }
                }
            }
            // With one matching frame only, that frame becomes firstBizClass. For example, frames
            // A.svc then B.run give firstBizClass "B.run"; A.svc alone gives firstBizClass
            // "A,svc".
            if (firstBizClass.equals("")){
                firstBizClass = lastBizClass;
                lastBizClass = "";
            }
            StringBuffer data = new StringBuffer();
            // Line layout: thread id, firstBizComponent, orID and the SQL, with CRLF pairs and
            // tabs replaced by spaces so each entry stays on one line.
            data.append( Thread.currentThread().getId())
				        .append( ":firstBizComponent-"+ firstBizClass)
				        .append( ":orID-" + orID)
				        .append( ":sql-"+ executionQuery.replaceAll("\r\n", " ").replaceAll("\t", " "));
            if (LoggingConstants.getStream() != null){
                    LoggingConstants.getStream().println(data.toString());
            }
        } catch (Exception e) {
            // Any failure while building or writing the line is printed and swallowed, so logging
            // never stops the data call.
            e.printStackTrace();
        }

	}

	/**
	 * orIds[i] is paired with item i: orIds needs at least as many entries as items, and it must
	 * hold at least one entry, since orIds[0] is printed first. param must be a DataItemList and
	 * txTraceInfo must be non-null.
	 */
	@Override
	public void insertMultiItems(TxTraceInfo txTraceInfo, String[] orIds, Object param)
			throws DataAccessException {
		if (isPrint) {
			startTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertMultiItems(): orId = " + orIds[0] + " start : "
					+ formatter.format(Long.valueOf(startTime)));
		}
		DataItemList items = (DataItemList) param;
        int size = items.size();
        // Each item gets the user id from txTraceInfo before its own statement runs through
        // update; the affected counts are not checked.
        for (int i = 0; i < size; i++) {
            ( (DataItem) items.get(i)).setUserId(txTraceInfo.getUserId());
            getSqlSession().update(orIds[i], items.get(i));
        }
		if (isPrint) {
			endTime = System.currentTimeMillis();
			System.out.println("SqlMapUnifiedDao.insertMultiItems(): orId = " + orIds[0] + " end : "
					+ formatter.format(Long.valueOf(endTime)));
			System.out.println("SqlMapUnifiedDao.insertMultiItems(): orId = " + orIds[0] + " duration : "
					+ (endTime - startTime) + " ms");
		}

	}

}

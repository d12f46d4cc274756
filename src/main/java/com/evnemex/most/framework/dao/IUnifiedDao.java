package com.evnemex.most.framework.dao;

import com.evnemex.most.framework.bizparm.IBizParm;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.dataitem.IBaseDataItem;
import com.evnemex.most.framework.tx.TxTraceInfo;

import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.dao.DataAccessException;

/**
 * 
 * Interface for integrated database access
 * 
 * Access Type for the current DataAccessTypeUnit will support the integration module
 * platform.  mostLinker   Perform tasks using a DataSource
 *   
 *
 */
public interface IUnifiedDao {

    public static final String GEN_TIME_LOCAL = "LOCAL";
    public static final String GEN_TIME_DB = "DB";
    public static final int COUNT_UNLIMITED = -1;

    /**
     * @return Returns SqlSessionFactory
     */
    public SqlSessionFactory getSqlSessionFactory();

    /**
     * @return SqlSession Object
     */
    public SqlSession getSqlSession();

    /**
     * Performs a single insert statement using statementId with the given Item
     *
     * @param txTraceInfo txName supports the user also, so the logic
     *            of the current transaction, the name of the two factors.
     * @param statementId mybatis statementId
     *            Re-configured mostLinker xml file
     * @param item Statement Usage Item
     * @return Insert result
     * @throws DataAccessException
     */
    public int insertItem(TxTraceInfo txTraceInfo, String statementId, Object item) throws DataAccessException;

    /**
     * Performs a single insert statement with version management
     * @param txTraceInfo
     * @param statementId
     * @param item
     * @throws DataAccessException
     */
    public void insertItemWithTimeCheck(TxTraceInfo txTraceInfo, String statementId, ITimestamped item) throws DataAccessException;

    /**
     * Read only one
     * @param statementId
     * @param parmClass
     * @return Aduty single Objects
     * @throws DataAccessException
     */
    public Object readOne(String statementId, Object parmClass) throws DataAccessException;

    /**
     * Paging process lists
     * @param statementId db statementId mybatis
     * @param parmClass Statement used the vessel of the need to transmit
     * @param spage From which to start the page
     * @param count
     * @param paging
     * @return
     * @throws DataAccessException
     */
    public Page readPage(String statementId, Object parmClass, int spage, int count, boolean paging) throws DataAccessException;

    /**
     * All list processing
     * @param statementId
     * @param parmClass
     * @return
     * @throws DataAccessException
     */
    public Page readAll(String statementId, Object parmClass) throws DataAccessException;

    /**
     * Using txName Service Procedures In-Process Relationship
     * Configuring a common bin statement structure does not return oREF
     * @param txTraceInfo
     * @param statementId
     * @param parmClass
     * @throws DataAccessException
     */
    public void updateItem(TxTraceInfo txTraceInfo, String statementId, Object parmClass) throws DataAccessException;

    /**
     * Performs a single update statement
     * @param statementId
     * @param parmClass
     * @throws DataAccessException
     */
    public void updateItem(String statementId, Object parmClass) throws DataAccessException;

    /**
     * Update a single performing the statement and collect the return value.
     * 
     * @param txTraceInfo
     */
    public int updateItemWithCount(TxTraceInfo txTraceInfo, String statementId, Object parmClass) throws DataAccessException;

    /**
     * Processed a single statement for learning.
     *
     * @param txTraceInfo txName supports the user also, so the logic
     *            of the current transaction, the name of the two factors.
     * @param statementId mybatis statementId
     *            Re-configured mostLinker xml file
     * @param item Statement Usage Item
     */
    public void updateItemWithTimeCheck(TxTraceInfo txTraceInfo, String statementId, ITimestamped item) throws DataAccessException;

    /**
     * Delete a single execution statement
     * @param statementId
     * @param parmClass
     * @return
     * @throws DataAccessException
     */
    public int deleteItem(String statementId, Object parmClass) throws DataAccessException;

    /**
     * Performs a single line delete statement, which is cleared using txName return
     * @param txTraceInfo
     * @param statementId
     * @param parmClass
     * @throws DataAccessException
     */
    public int deleteItem(TxTraceInfo txTraceInfo, String statementId, Object parmClass) throws DataAccessException;

    /**
     * Performed the processing time to delete statements and learning
     * Version management allocated
     * @param txTraceInfo
     * @param statementId
     * @param item
     * @throws DataAccessException
     */
    public void deleteItemWithTimeCheck(TxTraceInfo txTraceInfo, String statementId, ITimestamped item) throws DataAccessException;

    /**
     * Read All List
     * @param statementId
     * @param item
     * @return
     * @throws DataAccessException
     */
    public DataItemList getItems(String statementId, Object item) throws DataAccessException;

    /**
     * Paging Read List
     * @param statementId
     * @param parmClass
     * @return
     * @throws DataAccessException
     */
    public DataItemList getItemsPage(String statementId, IBizParm parmClass) throws DataAccessException;

    /**
     * To process information in a list
     * Currently the corresponding statementId development for business
     * @param statementId
     * @param parmOBj
     * @throws DataAccessException
     */
    public List readItems(String statementId, Object parmOBj) throws DataAccessException;

    /**
     * Lists of information using specific Object
     * Currently the corresponding statementId development for business
     * @param statementId
     * @param parmOBj
     * @throws DataAccessException
     */
    public List<IBaseDataItem> readBaseItems(String statementId, Object parmOBj) throws DataAccessException;

    public void insertItems(String statementId, Object items) throws DataAccessException;

    public void insertItems(TxTraceInfo txTraceInfo, String statementId, Object items) throws DataAccessException;

    public void updateItems(String statementId, Object items) throws DataAccessException;

    public void updateItems(TxTraceInfo txTraceInfo, String statementId, Object items) throws DataAccessException;

    public void updateItemsWithTimeCheck(TxTraceInfo txTraceInfo, String statementId, Object items) throws DataAccessException;

    public void deleteItems(String statementId, Object items) throws DataAccessException;

    public void deleteItems(TxTraceInfo txTraceInfo, String statementId, Object items) throws DataAccessException;

    public void deleteItemsWithTimeCheck(TxTraceInfo txTraceInfo, String statementId, Object items) throws DataAccessException;

    public void insertMultiItems(TxTraceInfo txTraceInfo, String[] statementId, Object item) throws DataAccessException;

    public int insertItemCount(TxTraceInfo txTraceInfo, String statementId, Object item) throws DataAccessException;
}

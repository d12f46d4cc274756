package com.evnemex.most.framework.dao;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;

/**
 * 
 * Unified Statement Aduty class
 *
 * Database integration modules provide a generic Type of statement parts can be used mybatis.
 * MappedStatement a way to access their properties can be easily done.
 * mybaits mapping Statement tag guide
 * <select id="getItems" resultType="item">
 *   	 SELECT * FROM item
 *   	 </select>
 */
public class GeneralStatement {

    private MappedStatement mappedStatement;

    /**
     * Configuration Types GeneralStatement        
     * @param mappedStatement
     */
    public GeneralStatement(MappedStatement mappedStatement) {
        this.mappedStatement = mappedStatement;
    }

    /**
     * Gets the SQL query String for the Statement
     * @param parameterObject SQL against the variable value to be applied
     * @return Returns the SQL query String
     */
    public String getSql(Object parameterObject) {

        BoundSql boundSql = mappedStatement.getBoundSql(parameterObject);
        return boundSql.getSql();
    }

    /**
     * @return Returns mappedStatement
     */
    public MappedStatement getMappedStatement() {
        return mappedStatement;
    }
}

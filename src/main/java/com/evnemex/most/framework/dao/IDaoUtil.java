package com.evnemex.most.framework.dao;

/**
 * DAO processor the same time as previous work on behalf of an interface class
 *
 *
 * <p>
 * IDaoUtil interface and get the functionality to process the DAO
 * Using mybatis Database Application Technology Transactions, payment integration,
 * most S/W base learn optimistic locking must use the IDaoUtil interface.
 * </p>
 * 
 */
public interface IDaoUtil {

    /**
     * Generates a version of String for the TimeStamp or return data type 
     * @param parmType Defined as 'String' for now, most only.
     * @return Time value
     */
    Object getVersion(String parmType);
}

package com.evnemex.most.framework.daointerface;

/**
 * Dao access to the systems needed to implement this interface
 *
 *
 */
public interface IDao {
}

/*
 * Spring routing data source that takes its lookup key from ThreadContextHelper.get(), defaults to
 * PL when that is null, and upper-cases the result.
 */
package com.evnemex.most.framework.datasource;

import com.evnemex.most.framework.thread.ThreadContextHelper;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 
 * Description:스레드 contextHandler 의 값을 이용하여 DataSource 로 라우팅하기 위한 Routing
 */
public class RoutingDataSource extends AbstractRoutingDataSource {
    @Override
    protected Object determineCurrentLookupKey() {
        String dataSource = ThreadContextHelper.get();
        if (dataSource == null) {
           dataSource = "PL";
        }
		// Upper-casing makes pl and PL select the same target, so the keys of the target data
		// source map must be upper case.
		return dataSource.toUpperCase();
    }

}

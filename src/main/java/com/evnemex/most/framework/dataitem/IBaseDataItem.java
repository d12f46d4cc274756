package com.evnemex.most.framework.dataitem;

/**
 * DataItem 공통 인터페이스
 */
public interface IBaseDataItem {
}

package com.evnemex.most.framework.serviceprovider.pojo;

/**
 * 현재는 Interface가 정의되어 있지 않다.
 */
public class PojoService {

}

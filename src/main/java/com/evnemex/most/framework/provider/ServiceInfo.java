package com.evnemex.most.framework.provider;

import java.io.Serializable;

/**
 * The target of a service id "XX.bean.method": the Spring bean id and method name, or for POJO
 * calls the class name.
 */
public class ServiceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String serviceId;
	private String beanID;
	private String methodName;
	private String className;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getBeanID() {
		return beanID;
	}

	public void setBeanID(String beanID) {
		this.beanID = beanID;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}

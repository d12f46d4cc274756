/*
 * Returns a new SpringInvokeService on every call; the ServiceInfo argument does not affect the
 * choice.
 */
package com.evnemex.most.framework.serviceprovider.pojo;

import com.evnemex.most.framework.provider.ServiceInfo;

public class InvokeServiceFactory {
	public static IInvokeService getInvokeService(ServiceInfo serviceInfo) {
		return new SpringInvokeService();
	}
}

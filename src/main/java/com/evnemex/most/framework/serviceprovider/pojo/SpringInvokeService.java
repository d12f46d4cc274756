/*
 * Adapts IInvokeService to ReflectionHelper's Spring path with a fresh helper per call. A null
 * parm becomes a null argument array, so the bean method runs with no arguments; otherwise the
 * parm is its only argument.
 */
package com.evnemex.most.framework.serviceprovider.pojo;

import com.evnemex.most.framework.bizparm.IBaseBizParm;
import com.evnemex.most.framework.provider.ServiceInfo;

public class SpringInvokeService implements IInvokeService {

	public Object invoke(ServiceInfo serviceInfo, IBaseBizParm parm) throws Exception {
		Object result = null;
		ReflectionHelper helper = new ReflectionHelper();
		if (parm == null) {
			result = helper.invokeSpringMethod(serviceInfo, null);
		} else {
			result = helper.invokeSpringMethod(serviceInfo, new Object[] { parm });
		}
		return result;
	}

}

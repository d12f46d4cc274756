/*
 * Contract for calling the method a ServiceInfo names with the given parameter object and
 * returning its result.
 */
package com.evnemex.most.framework.serviceprovider.pojo;

import com.evnemex.most.framework.bizparm.IBaseBizParm;
import com.evnemex.most.framework.provider.ServiceInfo;

public interface IInvokeService {
	public Object invoke(ServiceInfo serviceInfo, IBaseBizParm parm) throws Exception;
}

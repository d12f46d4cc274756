/*
 * Runs a business service named by a dotted service ID and reports the outcome. Every public entry
 * point funnels into runBase, which splits the ID into bean and method and may bind a branch code
 * to the thread for data routing. It then calls the target through an IInvokeService and logs
 * start, end and elapsed time. Exceptions leave as an unchecked ServiceException, while throwables
 * that are not Exceptions become an ExceptionItem returned as the result. The static servlet
 * context is shared with ReflectionHelper for Spring bean lookup.
 */
package com.evnemex.most.framework.serviceprovider.pojo;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.bizparm.DummyBizParm;
import com.evnemex.most.framework.bizparm.IBaseBizParm;
import com.evnemex.most.framework.bizparm.IBizParm;
import com.evnemex.most.framework.bizparm.base.UpdateItemsBizParm;
import com.evnemex.most.framework.config.AppContextPropertyLoader;
import com.evnemex.most.framework.dataitem.ExceptionItem;
import com.evnemex.most.framework.dataitem.IBaseDataItem;
import com.evnemex.most.framework.dataitem.IDataItem;
import com.evnemex.most.framework.exception.BaseException;
import com.evnemex.most.framework.exception.BizException;
import com.evnemex.most.framework.exception.DaoException;
import com.evnemex.most.framework.exception.ServiceException;
import com.evnemex.most.framework.log.CommonLogUtil;
import com.evnemex.most.framework.provider.ServiceInfo;
import com.evnemex.most.framework.thread.ThreadContextHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.ServletContext;

import org.springframework.dao.OptimisticLockingFailureException;

/*
 * servletContext setting
 */
public class ServiceProviderPojo {

	/**
	 * Set by the first execute or executeQuery call that brings a context and never replaced after
	 * that; it is shared by all instances and read by ReflectionHelper.
	 */
	public static ServletContext servletContex;

	public IDataItem execute(IBizParm parm) {
		// The service ID is read from the parm's meta info, so the parm must be a BaseBizParm
		// whose meta info is already set, as BizServiceHelper does.
		return run(((BaseBizParm) parm).getBizParmMetaInfo().getServiceID(), parm);
	}

	public IDataItem execute(IBizParm parm, ServletContext sc) {
		if (servletContex == null) {
			servletContex = sc;
		}
		return run(((BaseBizParm) parm).getBizParmMetaInfo().getServiceID(), parm);
	}

	public Object executeQuery(IBizParm parm, ServletContext sc) {
		if (servletContex == null) {
			servletContex = sc;
		}
		String serviceID = ((BaseBizParm) parm).getBizParmMetaInfo().getServiceID();
		return runBase(serviceID, parm);
	}

	public IDataItem execute(String serviceID, IBaseBizParm parm) {
		return run(serviceID, parm);
	}

	/**
	 * An ArrayList result is returned as is and an ExceptionItem is wrapped in a one-element list;
	 * any other result, null included, yields null.
	 */
	public ArrayList<IBaseDataItem> executeWeb(String serviceID, IBaseBizParm parm) {
		Object obj = runBase(serviceID, parm);

		if (obj instanceof ArrayList) {
			return (ArrayList<IBaseDataItem>) obj;
		} else if (obj instanceof ExceptionItem) {
			ArrayList<IBaseDataItem> array = new ArrayList<IBaseDataItem>();
			array.add((ExceptionItem) obj);
			return array;
		}

		return null;
	}

	protected IDataItem run(String serviceID, IBaseBizParm parm) {
		Object obj = runBase(serviceID, parm);
		IDataItem result = null;
		// Results that are not IDataItem, such as a plain list, come back as null.
		if (obj instanceof IDataItem) {
			result = (IDataItem) obj;
		}

		return result;
	}

	/*
	 * 최상위 service 시작과 끝
	 */
	private Object runBase(String serviceID, IBaseBizParm parm) {
		long startTime = System.currentTimeMillis();
		BaseBizParm bizParm = null;
		String dataRoutingValue = null;
		// Resolved before the try block, so a malformed ID fails here without the start and end
		// logging.
		ServiceInfo serviceInfo = getServiceInfo(serviceID);
		Object obj = null;
		try {
			if (parm instanceof UpdateItemsBizParm) {
				bizParm = (UpdateItemsBizParm) parm;
			} else if (parm instanceof BaseBizParm) {
				bizParm = (BaseBizParm) parm;
			} else if (parm instanceof IBizParm) {
				bizParm = (BaseBizParm) parm;
			}

			CommonLogUtil.out("---------------------------------------------------------------", bizParm);
			CommonLogUtil.out("# start : " + serviceID + " : " + new Date(startTime).toString() + " : " + startTime, bizParm);
			if (bizParm != null) CommonLogUtil.out("# transaction info:\n" + ((IBizParm) parm).getBizParmMetaInfo().toString());
			IInvokeService invokeService = InvokeServiceFactory.getInvokeService(serviceInfo);
			// Routing is on only when the dataRouting property equals "Y"; the parm must then
			// carry a non-empty branch code, which ThreadContextHelper holds for the call.
			dataRoutingValue = getDataRoutingValue();
			if (dataRoutingValue == null) dataRoutingValue = "";
			if (bizParm != null && dataRoutingValue.equals("Y")) {
				// This plain Exception is caught below and leaves wrapped in a ServiceException.
				if (bizParm.getBranchCode() == null || "".equals(bizParm.getBranchCode())) { throw new Exception("Not found DB Connection"); }
				ThreadContextHelper.put(bizParm.getBranchCode());
			}
			// A DummyBizParm is never passed on: the target method is called with no arguments.
			if (parm instanceof DummyBizParm) {
				obj = invokeService.invoke(serviceInfo, null);
			} else {
				obj = invokeService.invoke(serviceInfo, parm);
			}
		} catch (Exception ex) {
			// A ServiceException is rethrown unchanged, an InvocationTargetException is unwrapped
			// so the new ServiceException carries the target's own exception, and anything else is
			// wrapped. Since runBase declares no checked exceptions, ServiceException is
			// unchecked.
			if (ex instanceof ServiceException) {
				printException(ex);
				throw (ServiceException) ex;
			} else if (ex instanceof InvocationTargetException) {
				Throwable targetEx = ((InvocationTargetException) ex).getTargetException();
				if (targetEx instanceof BizException) {
					CommonLogUtil.error("# exception occurred :");
                    printException(ex);
				} else if(targetEx instanceof DaoException) {
                    printException(ex);
                }
				throw new ServiceException(targetEx);
			} else {
				printException(ex);
				throw new ServiceException(ex);
			}
		} catch (Throwable ex) {
			obj = getExceptionItem(ex, parm, serviceInfo);
			CommonLogUtil.error(ex);
			CommonLogUtil.error("# 'throwable' exception occurred :");
			printException(ex);
		} finally {
			// The thread value is removed whenever routing is on, even when the branch code check
			// threw before anything was put.
			if (getDataRoutingValue().equals("Y")) ThreadContextHelper.remove();
			CommonLogUtil.out("# end   : " + serviceID + " : " + new Date(System.currentTimeMillis()).toString() + " : " + System.currentTimeMillis(), bizParm);
			CommonLogUtil.out("# total response time : " + (System.currentTimeMillis() - startTime) + " ms", bizParm);
			CommonLogUtil.out("---------------------------------------------------------------\n", bizParm);
		}

		return obj;
	}

	/**
	 * Logs the exception, then each cause in turn until one has no cause, then a closing line.
	 */
	private void printException(Throwable ex) {

		CommonLogUtil.error(ex);
		if (ex.getCause() != null) {
			printException(ex.getCause());
		} else {
			CommonLogUtil.error("no more exception info..");
		}
	}

	private ServiceInfo getServiceInfo(String serviceID) {
		// Splits on literal dots and uses the second and third parts: "SM.session.checkUser" gives
		// bean "session" and method "checkUser". Fewer than three parts throws
		// ArrayIndexOutOfBoundsException, and parts after the third are ignored.
		String[] temp = serviceID.split("[.]");
		ServiceInfo serviceInfo = new ServiceInfo();
		serviceInfo.setServiceId(serviceID);
		serviceInfo.setBeanID(temp[1]);
		serviceInfo.setMethodName(temp[2]);
		return serviceInfo;
	}

	/**
	 * Builds the item returned in place of a result. If building fails, the failure is logged and
	 * the item built so far is returned.
	 */
	private ExceptionItem getExceptionItem(Throwable ex, IBaseBizParm parm, ServiceInfo serviceInfo) {
		ExceptionItem item = null;

		try {
			item = new ExceptionItem();
			if (ex instanceof BaseException) {
				BaseException be = (BaseException) ex;
				item.setErrorID(be.getErrorID());
				item.setErrorMessage(be.getMessage());
				item.setStackTraceElements(be.getStackTrace());
				item.setParameter(be.getParameters());
				item.setRefObject(be.getRefObject());
			}
			if (ex != null
					&& ex instanceof InvocationTargetException
					&& ((InvocationTargetException) ex).getTargetException() != null
					&& ((InvocationTargetException) ex).getTargetException() instanceof BaseException) {
				BaseException be = (BaseException) ((InvocationTargetException) ex).getTargetException();
				// The special IDs are chosen by the wrapped cause: a DaoException caused by an
				// OptimisticLockingFailureException, or a cause's cause whose message contains
				// "ORA-01013".
				if (((InvocationTargetException) ex).getCause() != null && ((InvocationTargetException) ex).getCause() instanceof DaoException && ((DaoException) ((InvocationTargetException) ex).getCause()).getCause() != null
						&& ((DaoException) ((InvocationTargetException) ex).getCause()).getCause() instanceof OptimisticLockingFailureException) {
					item.setErrorID("CM_0027");
				} else if (ex.getCause() != null && ex.getCause().getCause() != null && ex.getCause().getCause().getMessage() != null && ex.getCause().getCause().getMessage().indexOf("ORA-01013") >= 0) {
					item.setErrorID("CM_0072");
				} else {
					item.setErrorID(be.getErrorID());
				}

				// Message, stack trace, parameters and reference object come from the wrapped
				// BaseException, whichever ID was chosen above.
				item.setErrorMessage(be.getMessage());
				item.setStackTraceElements(be.getStackTrace());
				item.setParameter(be.getParameters());
				item.setException((Exception) ex);
				item.setRefObject(be.getRefObject());
			} else {
				// Reached by every throwable except an InvocationTargetException wrapping a
				// BaseException, so a BaseException copied above keeps its parameters and
				// reference object but gets a new ID, message and stack trace here.
				item.setErrorID("999999\n");
				item.setErrorMessage("Runtime exception from server:" + ex.getMessage());
				if (ex.getCause() != null) {
					item.setStackTraceElements(ex.getCause().getStackTrace());
				} else {
					item.setStackTraceElements(ex.getStackTrace());
				}

			}

			item.setParmInfo(parm);
		} catch (Exception ex2) {
			CommonLogUtil.error("exception occurred on creating an ExceptionItem object.");
			CommonLogUtil.error(ex2);
		}
		return item;
	}

	private String getDataRoutingValue() {
		String value = null;
		try {
			
			// Read on every call from the loader's static properties; with none loaded, or no
			// dataRouting key, the value is "N".
			if (AppContextPropertyLoader.properties != null) {
				value = AppContextPropertyLoader.properties.getProperty("dataRouting");
				
			}
			if (value == null) value = "N";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;

	}

}

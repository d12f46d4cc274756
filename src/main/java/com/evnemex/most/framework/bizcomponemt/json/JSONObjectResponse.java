/*
 * Turns a result object into a JSON string by wrapping it in a JSONResponse and serializing it
 * with Jackson, leaving out null fields. Lists are reduced to their inner collection, and plain
 * strings are wrapped in a StringValueItem. Exception items get their error message resolved
 * through MessageResource from the error ID before serialization. The second method first runs the
 * query through ServiceProviderPojo and then applies the same wrapping. Any failure in either
 * method surfaces as a BizException.
 */
package com.evnemex.most.framework.bizcomponemt.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.dataitem.ExceptionItem;
import com.evnemex.most.framework.dataitem.JSONResponse;
import com.evnemex.most.framework.dataitem.StringValueItem;
import com.evnemex.most.framework.exception.BizException;
import com.evnemex.most.framework.serviceprovider.pojo.ServiceProviderPojo;
import com.evnemex.most.framework.i18n.MessageResource;

import javax.servlet.ServletContext;

import org.springframework.context.NoSuchMessageException;

/**
 * <pre>
 * JSON Response Object Class
 * </pre>
 */
public class JSONObjectResponse {

	@SuppressWarnings("unchecked")
	public static String getResponseObject(Object resultItem) throws BizException {

		try {

			JSONResponse response = new JSONResponse();
			if (resultItem instanceof DataItemList) {

				DataItemList resultItems = (DataItemList) resultItem;
				// Only the list's collection goes into data, not the DataItemList wrapper itself.
				response.setData(resultItems.getCollection());
			} else {
				if (resultItem instanceof String) {
					response.setData(new StringValueItem((String) resultItem));
				} else {
					if (resultItem instanceof ExceptionItem) {
						ExceptionItem exceptionItem = (ExceptionItem) resultItem;
						// The real trace is overwritten with this single line, so the serialized
						// response never carries it.
						exceptionItem.setStackTrace(new String[]{"Please ask for admin !"});

						Object[] params = null;
						if(exceptionItem.getParameters()!=null){
							params = new Object[exceptionItem.getParameters().size()];
							for(int i=0; i<exceptionItem.getParameters().size(); i++){
								// Each parameter must be a StringValueItem; any other element type
								// throws ClassCastException, which ends in the outer BizException.
								StringValueItem parameterItem = (StringValueItem)exceptionItem.getParameters().get(i);
								params[i] = parameterItem.getValue();
							}
						}
						
						try {
							String errorMessage = "";
							try{
								
								if (params != null) {
									errorMessage = MessageResource.getInstance().getMessage(exceptionItem.getErrorID(),
											params);
								} else {
									errorMessage = MessageResource.getInstance().getMessage(exceptionItem.getErrorID());
								}
							}catch(Exception e){
								// If the message lookup throws, the raw error ID becomes the
								// message.
								errorMessage=exceptionItem.getErrorID();
							}
	
							// An empty or null message falls back to the item's toString, so the
							// message field is never left empty here.
							if (errorMessage == null || errorMessage.length() == 0) {
								errorMessage = exceptionItem.toString();
							}
	
							exceptionItem.setErrorMessage(errorMessage);
						} catch (NoSuchMessageException e) {
							exceptionItem.setErrorMessage(exceptionItem.getErrorMessage());
						}
					}
					// Exception items and any other object types are serialized as they are.
					response.setData(resultItem);
				}	
			}
			ObjectMapper objectMapper = new ObjectMapper(); 
			// NON_NULL leaves null properties out of the JSON instead of writing them as null.
			objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			return objectMapper.writeValueAsString(response);

		} catch (Exception ex) {
			// Serialization errors and cast errors are both wrapped here, so callers see only
			// BizException.
			throw new BizException(ex);
		}

	}

	/**
	 * <pre>
	 * JSON Response 생성 
	 * </pre>
	 * @param parm
	 * @param servletContext
	 * @return
	 * @throws BizException
	 */
	@SuppressWarnings( { "unchecked", "deprecation" })
	public static String getResponseObject(BaseBizParm parm, ServletContext servletContext) throws BizException {
		try {

			ServiceProviderPojo serviceProviderPojo = new ServiceProviderPojo();
			// The query result decides the shape of the response, exactly as in the
			// single-argument method.
			Object dataItem = serviceProviderPojo.executeQuery(parm, servletContext);

			JSONResponse response = new JSONResponse();
			if (dataItem instanceof DataItemList) {

				DataItemList resultItems = (DataItemList) dataItem;
				response.setData(resultItems.getCollection());
			} else {
				// Unlike the other method, the message lookup has no local fallback or parameters;
				// if it fails, the outer catch turns the failure into a BizException.
				if (dataItem instanceof ExceptionItem) {

					// getErrorID로 메세지 가져온다
					String errorMessage = MessageResource.getInstance().getMessage(((ExceptionItem) dataItem).getErrorID());

					((ExceptionItem) dataItem).setErrorMessage(errorMessage);
				}
				response.setData(dataItem);
			}
			ObjectMapper objectMapper = new ObjectMapper(); 
			objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			return objectMapper.writeValueAsString(response);

		} catch (Exception ex) {
			throw new BizException(ex);
		}

	}

}

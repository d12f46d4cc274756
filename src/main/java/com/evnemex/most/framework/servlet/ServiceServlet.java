/*
 * Dispatches posted business requests to ServiceProviderPojo and writes the result back, choosing
 * XML or JSON by the requestType parameter. The XML path takes the bizparm class from the root
 * element of ParmInfo, builds it with a restricted XStream, checks the session unless the service
 * is exempt, and serializes the result as Result XML. The JSON path rebuilds a BaseBizParm
 * subclass with Gson plus reflection for nested data items and lists, attaches the user session,
 * and returns JSON text. Both paths write Java-serialized output when Object is set and not "N",
 * and both answer failures with 500. Subclasses reuse the XML helpers and sendFailure.
 */
package com.evnemex.most.framework.servlet;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.evnemex.most.framework.bizcomponemt.json.JSONObjectResponse;
import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.bizparm.IBizParm;
import com.evnemex.most.framework.config.AppContextPropertyLoader;
import com.evnemex.most.framework.dataitem.DataItem;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.dataitem.ExceptionItem;
import com.evnemex.most.framework.dataitem.IDataItem;
import com.evnemex.most.framework.dataitem.IDataItemList;
import com.evnemex.most.framework.dataitem.IUserSession;
import com.evnemex.most.framework.serviceprovider.pojo.ServiceProviderPojo;
import com.evnemex.most.framework.servlet.filter.EncodingFilter;
import com.evnemex.most.framework.session.SessionManager;
import com.evnemex.most.framework.xstream.IntegerConverter;
import com.evnemex.most.framework.xstream.WDateConverter;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * This source is that Common servlet for Service Providers source
 */
public class ServiceServlet extends HttpServlet implements Servlet {

	private static final long serialVersionUID = 1L;

	/**
	 * Static and protected, so subclasses such as SessionServlet log through this same logger.
	 */
	protected static Logger log = LoggerFactory.getLogger(ServiceServlet.class);

	public ServiceServlet() {

	}

	/**
	 * GET requests get an empty 200 response.
	 */
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	}

	/**
	 * Call for business component logic.
	 */
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		 String requestType = request.getParameter("requestType");

		// No requestType selects XML and exactly "json" (case-sensitive) selects JSON; any other
		// value writes nothing.
		if (requestType == null) {
			processXml(request, response);
		} else if (requestType.equals("json")) {
			processJson(request, response);
		}
	}
	
	private void processJson(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		String bizParmData = request.getParameter("ParmInfo");
		String object = request.getParameter("Object");
		String serviceID = null;
		String bizParmType = null;
		IBizParm bizParm = null;
		try {
			// Missing or malformed ParmInfo makes fromJson throw, which ends in the generic catch
			// and a 500.
			bizParm = fromJson(bizParmData);
			serviceID = bizParm.getBizParmMetaInfo().getServiceID();
			// Holds the Class.toString form, such as "class a.b.C", and is used only in the error
			// log.
			bizParmType = bizParm.getClass().toString();
			
			
			
			ServiceProviderPojo serviceProviderPojo = new ServiceProviderPojo();
			Object resultObject = null;
			String referer = request.getHeader("referer");
			// The development front end at localhost:1841 skips the session check only where the
			// settings allow it (dev_referer_without_session=Y); a Referer header alone is not trusted.
			if (referer != null && referer.startsWith("http://localhost:1841") && AppContextPropertyLoader.properties != null
					&& "Y".equals(AppContextPropertyLoader.properties.getProperty("dev_referer_without_session"))) {
				resultObject = serviceProviderPojo.executeQuery(bizParm, getServletContext());
			} else {
				// The session is set on the bizparm before the null check, so with no session the
				// bizparm carries null and the reply is an ExceptionItem with CM_0011 instead of a
				// query.
				IUserSession session = SessionManager.common.getUserSession(request);
				bizParm.setUserInfo(session);
				if (session == null) {					
					ExceptionItem item = new ExceptionItem();
					item.setErrorID("CM_0011");
					resultObject = item;
				} else
					resultObject = serviceProviderPojo.executeQuery(bizParm, getServletContext());
			}

			String returnJSonData = JSONObjectResponse.getResponseObject(resultObject);

			// With Object set and not "N", the JSON text is written as a Java-serialized String
			// object, not as plain text.
			if (object != null && !object.equals("N")) {

				ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream());
				out.writeObject(returnJSonData);
				out.close();
			} else {
				log.info("__JSON Parsing Complete");
				
				response.setContentType("application/x-json");
				PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), EncodingFilter.CHAR_SET), true);
				out.println(returnJSonData);
				out.close();
			}

		} catch (ClassNotFoundException ex) {
			StringBuilder error = new StringBuilder();
			error.append("# ServiceProviderServlet ClassNotFoundException ");
			error.append("\n");
			error.append("# serviceID   : " + serviceID);
			error.append("\n");
			error.append("# BizParmType : " + bizParmType);
			error.append("\n");
			error.append("# Exception   : " + ex.toString());
			log.error(error.toString());
			sendFailure(response);
		} catch (Exception ex) {
			StringBuilder error = new StringBuilder();
			error.append("# ServiceProviderServlet Exception ");
			error.append("\n");
			error.append("# serviceID   : " + serviceID);
			error.append("\n");
			error.append("# BizParmType : " + bizParmType);
			error.append("\n");
			error.append("# Exception   : " + ex.toString());
			System.out.println(ex.toString());
			log.error(error.toString());
			sendFailure(response);
		}
	}

	/**
	 * Builds the bizparm in three steps. First, setters that take an IDataItemList or IDataItem
	 * have their JSON members converted separately and removed. Then Gson maps the rest onto the
	 * class named by bizParmType. Finally the matching setters receive the converted values. If
	 * data is missing, not an object, or a primitive, the empty BaseBizParm made at the start is
	 * returned with no service ID.
	 */
	private IBizParm fromJson(String json) throws Exception {
		BaseBizParm bizParm = new BaseBizParm();
		JsonElement rootElement = new JsonParser().parse(json);

		if (rootElement == null)
			return null;

		JsonObject root = rootElement.getAsJsonObject();

		// 우선 Service Id를 링하고...
		String serviceId = root.get("type").getAsString();

		// request가 분석되는것이 가능함.
		if (root.has("data")) {
			JsonElement dataElement = root.get("data");

			// root data data가 jsonObject이면
			if (dataElement.isJsonObject()) {
				JsonObject dataObject = dataElement.getAsJsonObject();
				// biz.param.class 형태로 올라옴.
				String parmClassString = root.get("bizParmType").getAsString();
				// Loaded without initializing, and refused unless it is a BaseBizParm, before any instance is made.
				Class parmClass = Class.forName(parmClassString, false, ServiceServlet.class.getClassLoader()).asSubclass(BaseBizParm.class);

				if (dataObject == null) {
					System.out.println("Json data's value is null");
				} else {
					HashMap hm = new HashMap();

					BaseBizParm bizParmInstance = (BaseBizParm) parmClass.newInstance();
					Method[] methods = parmClass.getMethods();

					for (int i = 0; i < methods.length; i++) {
						if (methods[i].getName().startsWith("set")) {
							// For example, setUserList gives "UserList" here and "userList" after
							// the next step, which is the JSON member name looked up.
							String fldName = methods[i].getName().substring(3);

							// 서버의 메소드 파라미터 타입을 알아 낸다.
							Class parmClazz = methods[i].getParameterTypes()[0];

							// A setter has to be longer than "set" and take one parameter, or the
							// substring or the parameter index above throws.
							fldName = fldName.substring(0, 1).toLowerCase() + fldName.substring(1);

							if (dataObject.has(fldName)) {
								System.out.println(parmClazz.getName());
								if (IDataItemList.class.isAssignableFrom(parmClazz)) {
									System.out.println("idataitemcollection");
									// Removing the member keeps Gson from mapping the nested
									// structure itself; the converted value waits in hm until the
									// setters run.
									hm.put(fldName, getDataItemList(parmClazz, dataObject.get(fldName)));
									// javascript에서 전송되는 object를 내부 리플렉션하는 형태...
									dataObject.remove(fldName);// json에서 해당 컬렉션변수 제외
								} else if (IDataItem.class.isAssignableFrom(parmClazz)) {
									System.out.println("idataitem");
									hm.put(fldName, getDataItem(parmClazz, dataObject.get(fldName)));
									dataObject.remove(fldName);// json에서 해당 컬렉션변수 제외
								}
							}
						}
					}

					// json to business parameter
					bizParm = (BaseBizParm) new Gson().fromJson(dataObject, parmClass);
					Method[] bizParmMethods = bizParm.getClass().getMethods();

					// map에 있는 데이터를 detect해서 setter함.
					Iterator<String> keys = hm.keySet().iterator();
					// Each waiting value goes to the first setter whose name equals "set" plus the
					// key, ignoring case, so key userList matches setUserList.
					while (keys.hasNext()) {
						String key = keys.next();
						for (int i = 0; i < methods.length; i++) {
							// set메소드 이면서 IDataItemList인 methods[i]에서
							// hashmap의 setName과 같은 것을 찾는다.
							if (bizParmMethods[i].getName().equalsIgnoreCase("set" + key)) {
								// hm.get(key)값을 오브젝트로 변환.
								// methods[i]를 실행시킬때 해당 메소드 파라미터에 셋팅.
								Object[] methodParamObject = new Object[] { hm.get(key) };
								methods[i].invoke(bizParm, methodParamObject);
								break;
							}
						}
					}
				}

				// biz객체 정보 셋팅
				bizParm.getBizParmMetaInfo().setServiceID(serviceId);
				// contextRoot is required whenever data is an object; without it this line throws.
				bizParm.getBizParmMetaInfo().setContextRoot(root.get("contextRoot").getAsString());
			} else if (dataElement.isJsonPrimitive()) {
				System.out.println(dataElement);
			} else {
				System.out.println("Json data's value is not json object ");
			}
		} else {
			System.out.println("json data doesn't exist!!!");
		}

		return bizParm;
	}

	/**
	 * Expects an object with qualifiedName and collection; qualifiedName is loaded without
	 * initializing and must be a DataItem subclass, or asSubclass throws ClassCastException. JSON
	 * null returns null.
	 */
	private DataItemList getDataItemList(Class clazz, JsonElement jsonElement) throws Exception {
		DataItemList items = null;
		if (jsonElement.isJsonNull())
			return items;

		JsonObject dataObject = jsonElement.getAsJsonObject();
		Class realClass = Class.forName(dataObject.get("qualifiedName").getAsString(), false, ServiceServlet.class.getClassLoader()).asSubclass(DataItem.class);
		JsonArray ja = dataObject.get("collection").getAsJsonArray();

		for (int j = 0; j < ja.size(); j++) {
			// The list is created only at index 0, so an empty collection returns null, while
			// three elements give a list of up to three, as null items are skipped.
			if (j == 0)
				items = new DataItemList();
			DataItem item = getDataItem(realClass, ja.get(j).getAsJsonObject());
			if (item != null)
				items.add(item);
		}

		return items;
	}

	/**
	 * Applies the same three steps as fromJson to one item, recursing through getDataItemList and
	 * itself for as deep as the JSON nests.
	 */
	private DataItem getDataItem(Class clazz, JsonElement dataElement) throws Exception {
		Method[] methods = clazz.getMethods();
		JsonObject dataObject = dataElement.getAsJsonObject();
		HashMap hm = new HashMap();

		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("set")) {
				String fldName = methods[i].getName().substring(3);
				Class parmClazz = methods[i].getParameterTypes()[0];

				fldName = fldName.substring(0, 1).toLowerCase() + fldName.substring(1);
				if (dataObject.has(fldName)) {
					if (IDataItemList.class.isAssignableFrom(parmClazz)) {
						System.out.println("idataitemcollection");
						hm.put(fldName, getDataItemList(parmClazz, dataObject.get(fldName)));
						dataObject.remove(fldName);// json에서 해당 컬렉션변수 제외
					} else if (IDataItem.class.isAssignableFrom(parmClazz)) {
						System.out.println("idataitem");
						hm.put(fldName, getDataItem(parmClazz, dataObject.get(fldName)));
						dataObject.remove(fldName);// json에서 해당 컬렉션변수 제외
					} else {
						// Members of any other type stay in dataObject for Gson to map.
						System.out.println(fldName);
					}
				}
			}
		}

		DataItem item = (DataItem) new Gson().fromJson(dataObject, clazz);
		Method[] itemMethods = item.getClass().getMethods();

		// map에 있는 데이터를 detect해서 setter함.
		Iterator<String> keys = hm.keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			for (int i = 0; i < methods.length; i++) {
				// set메소드 이면서 IDataItemList인 methods[i]에서 hashmap의 setName과 같은
				// 것을 찾는다.
				if (itemMethods[i].getName().equalsIgnoreCase("set" + key)) {
					// hm.get(key)값을 오브젝트로 변환.
					// methods[i]를 실행시킬때 해당 메소드 파라미터에 셋팅.
					Object[] methodParamObject = new Object[] { hm.get(key) };
					methods[i].invoke(item, methodParamObject);
					break;
				}
			}
		}

		return item;
	}

	/**
	 * A missing or blank ParmInfo is only logged, and the client gets an empty 200 response.
	 */
	private void processXml(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		String serviceID = request.getParameter("ServiceID");
		String bizParmXml = request.getParameter("ParmInfo");
		String object = request.getParameter("Object");

		if (bizParmXml == null || bizParmXml.trim().equals("")) {
			log.warn("@@@__BizParmXml(ParmInfo) is null!");
			log.warn("@@@__ServiceID:" + serviceID);
			log.warn("@@@__Object:" + object);
			return;
		}

		// Cleaning runs before getBizParmType, so stray leading characters or code points not
		// allowed in XML do not break the root-element parse.
		bizParmXml = removeInvalidXMLCharacters(bizParmXml);
		IBizParm bizParm = null;
		// Returns null when the XML cannot be parsed; Class.forName(null) then throws
		// NullPointerException, which the generic catch answers with 500.
		String bizParmType = getBizParmType(bizParmXml);

		try {
			// The root element must be a fully qualified class name, since it is loaded as it
			// stands and aliased to itself in getXStream.
			Class<?> c = Class.forName(bizParmType);

			XStream xs = getXStream(bizParmType, c);

			bizParm = (IBizParm) xs.fromXML(bizParmXml);

			IDataItem result = null;
			
			//예외 파라미터의 경우 세션체크 여부. 세션유지를 위한 최소한의 서비스라면 아래 예외 추가
			// The exemption is decided by the service that runs, the one in the bizparm, not by the ServiceID parameter.
			if (isExceptionalParm(bizParm.getBizParmMetaInfo().getServiceID()) || SessionManager.common.hasAvailableSession(request, bizParm)) {
				ServiceProviderPojo serviceProviderPojo = new ServiceProviderPojo();
				result = serviceProviderPojo.execute(bizParm, getServletContext());
			} else {
				result = new ExceptionItem("CM_0011");
			}
			// Here the result object itself is serialized, so it must be Serializable for this
			// branch to work.
			if (object != null && !object.equals("N")) {
				ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream());
				out.writeObject(result);
				out.close();
			} else {
				xs.alias("Result", c);
				xs.autodetectAnnotations(true);
				// The outer Result element is added by string concatenation, whatever element name
				// XStream gives the result.
				String resultXml = "<Result>" + xs.toXML(result) + "</Result>";
				log.info("__XML Parsing Complete");

				PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), EncodingFilter.CHAR_SET), true);
				out.println(resultXml);
				out.close();
			}

		} catch (ClassNotFoundException ex) {
			StringBuilder error = new StringBuilder();
			error.append("# ServiceProviderServlet ClassNotFoundException ");
			error.append("\n");
			error.append("# serviceID   : " + serviceID);
			error.append("\n");
			error.append("# BizParmType : " + bizParmType);
			error.append("\n");
			error.append("# Exception   : " + ex.toString());
			log.error(error.toString());
			sendFailure(response);
		} catch (Exception ex) {
			StringBuilder error = new StringBuilder();
			error.append("# ServiceProviderServlet Exception ");
			error.append("\n");
			error.append("# serviceID   : " + serviceID);
			error.append("\n");
			error.append("# BizParmType : " + bizParmType);
			error.append("\n");
			error.append("# Exception   : " + ex.toString());
			System.out.println(ex.toString());
			log.error(error.toString());
			sendFailure(response);
		}
	}
	
	/**
	 * A request that failed answers 500, so the client does not read an empty body as success.
	 */
	protected void sendFailure(HttpServletResponse response) throws IOException {
		// Once the response is committed the status can no longer change, so nothing is done.
		if (!response.isCommitted()) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Any ID that contains session.checkUser is exempt; both SM.session.checkUser and
	 * SM.session.checkUserBySSO match.
	 */
	private boolean isExceptionalParm(String serviceID) {
		boolean flag = false;
		// 로그인 처리 같이 예외적인 컴포넌트 호출의 경우, 추가 가능
		if(serviceID.indexOf("session.checkUser") != -1) {
			flag = true;
		}else {
			flag = false;
		}
		return flag;
	}

	/**
	 * Each call makes a new XStream that only reads the standard types, framework classes and the
	 * IBizParm and IDataItem hierarchies, plus the date and integer converters.
	 */
	protected XStream getXStream(String bizParmType, Class<?> c) {
		XStream xs = new XStream(new DomDriver());
		// Only the framework's classes, bizparms, data items and XStream's standard types are read.
		XStream.setupDefaultSecurity(xs);
		xs.allowTypesByWildcard(new String[] { "com.evnemex.most.**" });
		xs.allowTypeHierarchy(IBizParm.class);
		xs.allowTypeHierarchy(IDataItem.class);

		// Aliasing the class name to the class lets fromXML accept the root element that
		// getBizParmType read.
		xs.alias(bizParmType, c);
		xs.registerConverter(new WDateConverter());
		xs.registerConverter(new IntegerConverter());

		return xs;
	}

	/**
	 * Returns the root element name, or null if the text is not well-formed XML.
	 */
	protected String getBizParmType(String xml) {
		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Only the root element name is needed; external entities are not resolved
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = dbf.newDocumentBuilder();
			Document doc = docBuilder.parse(new InputSource(new StringReader(xml)));

			// For example, "<a.b.C><x>1</x></a.b.C>" gives "a.b.C".
			return doc.getDocumentElement().getNodeName();

		} catch (Exception e) {
			StringBuilder error = new StringBuilder();
			error.append("@@@__XML Parsing fail!");
			error.append("@@@__XML Parsing fail reson === " + e);
			log.error(error.toString());
			return null;
		}
	}
	
	protected IUserSession getUserInfo(HttpServletRequest request) {

		return SessionManager.common.getUserSession(request);
	}
	

    /**
     * The input is trimmed first, then any run of non-word characters before the first '<' is cut,
     * so "?!<a>" becomes "<a>" while "x<a>" stays as it is.
     */
    protected  String removeInvalidXMLCharacters(String in){
        in = in.trim().replaceFirst("^([\\W]+)<","<");
        StringBuilder out = new StringBuilder();        
        int codePoint;
        // Stepping by charCount keeps a surrogate pair together, so a code point above 0xFFFF is
        // tested and copied whole.
        for(int i = 0; i < in.length(); i+=Character.charCount(codePoint)) {
            codePoint = in.codePointAt(i);
            // These ranges are the characters XML 1.0 allows; other control characters, lone
            // surrogates, 0xFFFE and 0xFFFF are dropped.
            if (codePoint == 0x9 || 
            		codePoint == 0xA || 
            		codePoint == 0xD || 
            		codePoint >= 0x20 && codePoint <= 0xD7FF || 
            		codePoint >= 0xE000 && codePoint <= 0xFFFD || 
            		codePoint >= 0x10000 && codePoint <= 0x10FFFF) {
            	out.append(Character.toChars(codePoint));
            }
        }
        return out.toString();
    }

}

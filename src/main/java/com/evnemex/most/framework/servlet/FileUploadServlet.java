/*
 * Handles multipart uploads and file downloads against one configured directory, chosen by the
 * TYPE request parameter. An upload saves the posted files there under a size cap and checks the
 * Filename form field for path characters. It then turns the uploadXml form field into a bizparm
 * through the inherited XML helpers and returns the service result as Result XML. A download
 * streams one named file from the same directory as an attachment. Any exception from either path
 * is caught in doPost and answered with an ExceptionItem wrapped in Result XML, not with an error
 * status.
 */
package com.evnemex.most.framework.servlet;

import com.oreilly.servlet.MultipartRequest;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.bizparm.IBizParm;
import com.evnemex.most.framework.config.WebAppContextManager;
import com.evnemex.most.framework.dataitem.ExceptionItem;
import com.evnemex.most.framework.dataitem.IDataItem;
import com.evnemex.most.framework.exception.BizException;
import com.evnemex.most.framework.serviceprovider.pojo.ServiceProviderPojo;
import com.evnemex.most.framework.servlet.filter.EncodingFilter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This source is Upload, Download servlet source
 */
public class FileUploadServlet extends ServiceServlet {

	static final long serialVersionUID = 1L;


	/**
	 * Call for upload, download form data.
	 */
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		try {
			// A local: the servlet instance is shared by concurrent requests.
			String requestType = request.getParameter("TYPE");
			// The match ignores case, so "upload" also works; a TYPE that is missing or matches
			// neither value writes nothing and leaves an empty 200 response.
			if (requestType != null && requestType.equalsIgnoreCase("UPLOAD")) upload(request, response);
			else if (requestType != null && requestType.equalsIgnoreCase("DOWNLOAD"))	download(request, response);

		}catch (Exception ex) {
			ex.printStackTrace();
			
			// This XStream only serializes the error item, so it gets none of the setup that
			// getXStream adds for reading.
			XStream xs = new XStream(new DomDriver());
			xs.alias("Result", BaseBizParm.class);
			xs.autodetectAnnotations(true);
			
			// The error that stopped the request: a BizException's id, else the exception's message.
			IDataItem result = new ExceptionItem(ex instanceof BizException ? ((BizException) ex).getErrorID() : ex.getMessage());
			String resultXml = "<Result>" + xs.toXML(result) + "</Result>";
			
			System.out.println("__XML Parsing Complete");					
			// Auto-flush is on, and closing the writer also closes the response stream.
			PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), EncodingFilter.CHAR_SET), true);
			out.println(resultXml);
			out.close();
		}
	}						
	

	private void upload(HttpServletRequest request, HttpServletResponse response) throws Exception {

		// File Size Limit : 5MB
		int fileSizeLimit = 5 * 1024 * 1024;
		String serviceID = request.getParameter("PGMID");
		String processType = request.getParameter("IDX");
		// Set File upload path
		String uploadPath = getFilePath();
		File dfile = new File(uploadPath);

		// mkdir creates only the last path level, so the parent of the configured path must
		// already exist.
		if (!dfile.isDirectory()) dfile.mkdir();

		// Constructing MultipartRequest parses the whole body and writes every file part into
		// uploadPath before any form field below is looked at.
		MultipartRequest multi = new MultipartRequest(request, uploadPath, fileSizeLimit);
		Map mapParams = new HashMap();
		Enumeration params = multi.getParameterNames();
		while (params.hasMoreElements()) {
			String name = (String) params.nextElement();
			String value = multi.getParameter(name);	
			//웹공통 : 디렉토리 순회 접권 방지
			//Filename 업로드시 .. / \이 들어가면 안된다. 
			if(name.equals("Filename")&&(value.contains("..")||value.contains("/")||value.contains("\\")))
				throw new BizException("CM_CANT_DOWNLOAD_FILE");
			// A field with an empty name is dropped, and each name keeps the single value
			// getParameter returns.
			if(name != null && !"".equals(name))
				mapParams.put(name, value);
		}
		
		// This field holds the bizparm XML; if it is absent, parsing in processFileInformation
		// throws and doPost answers with an error XML.
		String uploadXML = (String)mapParams.get("uploadXml");
		
		String filename = "";
		Enumeration files = multi.getFileNames();

		while (files.hasMoreElements()) {
			String name = (String) files.nextElement();
			filename = multi.getFilesystemName(name);
			String original = multi.getOriginalFileName(name);
			String type = multi.getContentType(name);
		}

		// Resopne Result Xml
		String resultXml = processFileInformation("",uploadXML);
		
		// getWriter uses the response's own character encoding, not EncodingFilter.CHAR_SET as the
		// error path does.
		PrintWriter out = response.getWriter();

		out.println(resultXml);

	}

	private void download(HttpServletRequest request, HttpServletResponse response) throws Exception {

		System.out.println("##################### START DOWNLOAD########################");
		
		String content_type = request.getParameter("content_type");
		// A missing ufileName makes the contains checks below throw, and doPost reports it as an
		// error XML.
		String ufileName = request.getParameter("ufileName");
		String serviceID = request.getParameter("pgmId");
		
		String uploadPath = getFilePath();
		
		//웹공통 : 디렉토리 순회 접권 방지
		if(ufileName.contains("..")||ufileName.contains("\\")||ufileName.contains("/"))
			throw new IOException("CM_CANT_DOWNLOAD_FILE");	
		
		// Because ., / and \ sequences were refused above, the joined path names an entry directly
		// under uploadPath.
		String fpath = uploadPath + File.separator + ufileName;
		File dfile = new File(fpath);
		// A name that is not an existing regular file sends nothing, so the client gets an empty
		// 200 response.
		if (dfile.isFile() && dfile.exists()) {

			byte[] b = new byte[1024];

			if (content_type != null) {
				response.setContentType(content_type);
			} else {
				response.setContentType("application/octet-stream");
			}

			response.setHeader("Content-Disposition", "attachment; filename=" + ufileName);

			// Both streams are closed also when the client aborts the download.
			try (BufferedInputStream fin = new BufferedInputStream(new FileInputStream(dfile));
					BufferedOutputStream outs = new BufferedOutputStream(response.getOutputStream())) {
				int read = 0;
				// read returns -1 only at end of file, and writing only read bytes keeps a short
				// last chunk from being padded to 1024.
				while ((read = fin.read(b)) != -1) {
					outs.write(b, 0, read);
				}
				outs.flush();
			}
			
		}
		System.out.println("##################### FINISH DOWNLOAD########################");
	}	
	
	/**
	 * Runs the bizparm XML the way ServiceServlet.processXml does: the root element names the
	 * class, XStream builds the instance, ServiceProviderPojo executes it, and the result is
	 * wrapped in Result; serviceID is only printed.
	 */
	private String processFileInformation(String serviceID, String parmInfo) throws Exception {
		String bizParmType = getBizParmType(parmInfo);
		System.out.println("__ServiceID:" + serviceID);
		System.out.println("__BizParmType:" + bizParmType);
		
		Class c = Class.forName(bizParmType);
		XStream xs = getXStream(bizParmType, c);
		
		IBizParm bizParm = (IBizParm)xs.fromXML(parmInfo);
		
		
		ServiceProviderPojo serviceProviderPojo = new ServiceProviderPojo();
		IDataItem result = serviceProviderPojo.execute(bizParm, getServletContext());
		
		xs.alias("Result", c);
		xs.autodetectAnnotations(true);
		String resultXml = "<Result>" + xs.toXML(result) + "</Result>";
		return resultXml;
		
	}	

	
	/**
	 * The directory is read from the web app config on every call, so upload and download always
	 * share the same folder.
	 */
	private String getFilePath() {
	    	return WebAppContextManager.getConfig(getServletContext()).getFilePath();
	    }		

}

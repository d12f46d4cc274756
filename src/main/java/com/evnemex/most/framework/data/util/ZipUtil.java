/*
 * Packs a list of files from one directory into a single zip archive written in that same
 * directory, and returns the archive's file name. Every path is built by joining the report.path
 * system property, the given directory path and the file name as plain strings, so the caller's
 * strings must carry their own separators. The two-argument overload passes no name, which gives a
 * random UUID-based name.
 */
package com.evnemex.most.framework.data.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZipUtil {
	private static Logger logger = LoggerFactory.getLogger(ZipUtil.class);
	
	public static String zipping(String packageFilePath, List<String> srcFiles) throws IOException {
		return zipping(packageFilePath,srcFiles,null);
	}
	public static String zipping(String packageFilePath, List<String> srcFiles, String zipFileName) throws IOException {
		String reportPath = System.getProperty("report.path");
		// A null or empty name gives compressed_ plus a random UUID plus .zip; any other name gets
		// an underscore, the 14-digit yyyyMMddHHmmss time and .zip, so "report" becomes "report_"
		// followed by those digits and ".zip".
		if (zipFileName==null || zipFileName.equals("")) {
			zipFileName = "compressed_"+UUID.randomUUID().toString()+".zip"; // random file name to create zip file name
		}else {
			DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
			zipFileName = zipFileName + "_" + df.format(new Date())+".zip";
		}
		File zipFile = new File(reportPath + packageFilePath + zipFileName);
		int fileCount = 0;
		// Every stream is closed when a source is missing or a name repeats, and the partial zip
		// is removed.
		try (FileOutputStream fos = new FileOutputStream(zipFile); ZipOutputStream zipOut = new ZipOutputStream(fos)) {
			for(String srcFile : srcFiles) {
				logger.debug("Zipping file : " + reportPath + packageFilePath + srcFile);
				File fileToZip = new File(reportPath + packageFilePath + srcFile); // srcFile : a file that will be attached
				try (FileInputStream fis = new FileInputStream(fileToZip)) {
					// Each entry is named by the bare file name, so any subdirectory in srcFile is
					// dropped inside the archive.
					ZipEntry zipEntry = new ZipEntry(fileToZip.getName());
					zipOut.putNextEntry(zipEntry);
					
					byte[] bytes = new byte[1024];
					
					int length;
					// Copies in 1024-byte chunks until read returns -1 at end of file.
					while((length=fis.read(bytes))>=0) {
						zipOut.write(bytes, 0, length);
					}
				}
				fileCount++;
			}
		} catch (IOException e) {
			zipFile.delete();
			throw e;
		}
		if (fileCount>0) logger.debug("complete to create zip file - ("+fileCount+") file(s)");
		
		// Only the name is returned, not the full path; callers rebuild the path from report.path
		// and packageFilePath.
		return zipFileName;
	}
}

package com.evnemex.most.framework.data.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * For file operation utility class
 *
 *
 */
public class FileUtil{
    
    private static Logger logger = LoggerFactory.getLogger(FileUtil.class);

    /**
     * Load resource file path and reads the data and returns.
     * @param path The file path to reference the class path relative path
     * @return the contents of the file string
     * @throws IOException If the file path is not exist
     */
    public static String loadResource(String path) throws IOException{
        return loadResource(path, true);
    }

    /**
     * Load resource file path and reads the data and returns.
     * @param path The file path to reference the class path relative path
     * @param newLine True - Add a new line to each
     * @return the contents of the file string
     * @throws IOException If the file path is not exist
     */
    public static String loadResource(String path, boolean newLine) throws IOException{
        String resultString = null;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();  
        StringBuffer resultBuffer = new StringBuffer();
        String stemp;
        BufferedReader read = new BufferedReader(new InputStreamReader(loader.getResourceAsStream(path), "UTF-8"));
        
        try{            
            while((stemp=read.readLine())!=null){                
                resultBuffer.append(stemp);
                if(newLine){
                    resultBuffer.append(System.getProperty("line.separator"));
                }
            }
            
            resultString = resultBuffer.toString();            
        }catch(IOException eio){
            throw eio;
        }finally{
            read.close();
        }
        
        return resultString;
    }
    
    /**
     * View file to be gone with system time
     * @param fileName   The original file name
     * @param mostuid     Identification Code
     * @return                   Time to system processing files name
     */
    public static String makeMaskFile(String fileName, String mostuid){
        SimpleDateFormat formatter = new SimpleDateFormat ( "yyyyMMddHHmmssSSS");
        Date currentTime   = new Date();
        String dTime       = formatter.format ( currentTime );
        String rFileName = mostuid+"_"+dTime;
        
        String fileExt = getExt(fileName);
        rFileName = rFileName + fileExt;
        
        return rFileName;
    }
    
    /**
     * View file to be gone with system time
     * @param filePath  Files of path
     * @param fileName   The original file name
     * @param mostuid     Identification Code
     * @return                   Time to system processing files name
     */
    public static String makeMaskFile(String filePath, String fileName, String mostuid){
        String rFileName    = fileName;
        
        File uploadDir = new File(filePath);
        try{
            
            if(!uploadDir.exists()){
                uploadDir.mkdirs();
                logger.debug("== DIR MAKE ::" + filePath);
            }
    
            rFileName = mostuid+"_"+System.currentTimeMillis();
            String fileExt = getExt(fileName);
            rFileName = rFileName + fileExt;
            
        }finally{
            uploadDir = null;
        }
        
        return rFileName;
    }
    
    /**
     * For extracting file extension method
     * @param fileName    The file name to extract extension
     * @return             Extension of the file name (including '.') 
     */
    public static String getExt(String fileName){
        int index = 0;
        String fileExt = "";
        if(fileName != null && (index = fileName.lastIndexOf(".")) != -1){
          fileExt = fileName.substring(index);
        }else{
          fileExt = "";
        }
        
        return fileExt;
    }
    
    /**
     * Read the file and return the contents of the file, or null if the file cannot be read
     * @param file   File object
     * @return               File contents
     */
    public static byte[] getFileBytes(File file)  {
        int fileLength;
        FileInputStream file_in;
        byte fileData[] = null;
        
        try{
            fileLength    = (int) file.length();
            file_in        = new FileInputStream(file);
            try{
                fileData        = new byte [fileLength];
                
                file_in.read(fileData);            
            }finally{
                file_in.close();                     
            }
            
        }catch(Exception e){
            e.printStackTrace();
            fileData = null;
        }
        
        return fileData;
    }    
    
    /**
     * Enter the file size and returns the MB to Byte data
     * @param fileSize   Enter the file size
     * @return              Size of the file
     */
    public static String getFileSize(String fileSize){
        long filesize = 0;
        logger.debug("longFilesize : "+fileSize);
        try{
            filesize = Long.parseLong(fileSize);
        }catch (Exception e){
            logger.debug(e.toString());
            filesize = 0;
        }
        DecimalFormat df = new DecimalFormat(".##");
        String fSize = ""; 
        if( filesize > (1024) && filesize < (1024*1024) ){
            fSize = df.format(filesize/1024.0f) + " KB";
        }else if (filesize >= (1024*1024) ){
            fSize = df.format(filesize/(1024*1024.0f)) + " MB";
        }else{
            fSize = Long.toString(filesize) + " Bytes";
        }
        return fSize;
    }
    
    /**
     * Specify the file path and the file name parameters to a file create new
     * @param filepath   Files of path
     * @param filename  Files of name
     * @param value        If you want value of the file to create
     * @return                  The results of saving files returns 1, -1 in error
     */
    public static int makeNewFile(String filepath, String filename, byte[] value){
        String fileSeparator     = System.getProperty("file.separator", "/");
        int fmakeResult             = -1;
        
        File file   = new File(filepath);
        FileOutputStream uidout = null;        
        
        try{
            if(!file.exists()){
                file.mkdirs();
                logger.debug("== DIR MAKE ::" + filepath);
            }
            
            uidout         = new FileOutputStream(filepath + fileSeparator + filename,false);
            uidout.write(value);
            uidout.close();
            fmakeResult = 1;
        }catch(IOException e){
            logger.debug("FileUtil makeNewFile "+e.toString());
        }finally{        
            if(uidout != null){
                try{ uidout.close(); }catch(IOException e){ logger.debug("FileUtil makeNewFile "+e.toString()); }
            }
            uidout = null;
            file = null;
            fileSeparator = null;
            filename = null;
        }        
        return fmakeResult;
    }
    
    /**
     * File name to replace the space to '_'
     * @param fileName   Files of name
     * @return                  Returns the results of the replacement with '_' turn on file name
     */
    private static String fileNameHandle(String fileName){    
        String tempFileName = "";
        String subfileName = "";
        if(fileName != null){
            for (int i=0; i<fileName.length(); i++) {
                subfileName = fileName.substring(i, i+1);
                if (" ".equals(subfileName)) {
                    subfileName = "_";
                }
                tempFileName = tempFileName + subfileName;
            }
        }
        
        return tempFileName;
    }
    
    /**
     * Function delete files name and the file path, as parameters to remove files in
     * @param filepath   Files of path
     * @param filename  Files of name
     * @return The results of the file deletion should be the returns 1, -1 if an error
     */
    public static int fileDel(String filepath, String filename){
        String fileSeparator = System.getProperty("file.separator", "/");
        int delResult = -1;
        
        try {
            File file= new File(filepath+fileSeparator+filename);
            logger.debug(" [ file pull path ] "+filepath+fileSeparator+filename );
            
            if(file.exists()){
                logger.debug("FileUtil exists :: "+file.toString());
                if(file.isFile()){
                    logger.debug("FileUtil fileDel :: "+file.toString());
                    delResult = file.delete() ? 1 : -1;
                }
                
            }else{
                delResult = 1;
            }            
        } catch (Exception e) {
            logger.error("파일 삭제요청중 오류가 발생했습니다.");
            logger.error(e.toString());
            delResult = -1;
        }
        
        return delResult;
    }    
}

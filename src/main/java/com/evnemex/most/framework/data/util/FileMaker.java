package com.evnemex.most.framework.data.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * File Manager Class
 *
 *
 */
public class FileMaker {
    private String fileName = "";
    private String filePath = "";
    private String fileContents = "";
    
    File newFile;
    /**
     * @constructor
     */
    public FileMaker(){
        
    }
    
    /**
     * @constructor
     * file name and path, the contents of the file, the information specified when creating a file
     * @param fileName
     * @param filePath
     * @param fileContents
     */
    public FileMaker(String fileName, String filePath, String fileContents){
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileContents = fileContents;
    }
    
    /**
     * Generate a file in the files method
     * @throws IOException
     */
    public void createFile() throws IOException {
    	
        newFile = new File(filePath);
        if(!newFile.exists()) {
        	
            newFile.mkdirs();
        }
        System.out.println("--------------||||------------------");

        // The file is made in the filePath folder created above.
        try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(newFile, fileName)),"UTF8"))) {
            out.write(fileContents);
        }
    }    
}

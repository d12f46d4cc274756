/*
 * Extends Spring's context loader so that, before the web application context is refreshed, the
 * servlet context is shared with other services and a properties file is located and loaded into
 * the shared AppContextPropertyLoader properties. setConfigPath must run first, since it picks the
 * directory in appServerConfigPropPath that setPropertyConfigure then reads. The chosen directory
 * is also published through the "configPath" system property and, when configured, a second
 * "<systemconfigname>Path" property.
 */
package com.evnemex.most.framework.listener;

import com.evnemex.most.framework.config.AppContextPropertyLoader;
import com.evnemex.most.framework.security.CipherProvider;
import com.evnemex.most.framework.serviceprovider.pojo.ServiceProviderPojo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletContext;

import org.springframework.web.context.ConfigurableWebApplicationContext;
import org.springframework.web.context.ContextLoaderListener;

public class StartupListener extends ContextLoaderListener
{       
  protected static final String CONF_ROOT_PATH="WEB-INF";
  private String appServerConfigPropPath ="";
  
  @Override
  protected void customizeContext(ServletContext servletContext,
                  ConfigurableWebApplicationContext ctx)
  {
    // Services started outside ServiceServlet (sign-in, upload) reach the web context through it.
    ServiceProviderPojo.servletContex = servletContext;
    // An IOException reaching here is only printed, so context startup goes on even when the
    // configuration could not be loaded.
    try 
    {
      loadConfigFile(servletContext, ctx);
    } 
    catch (IOException ioe) 
    {
        System.out.println("Failed to load cofiguration file!" + ioe.toString());
    }
  }
  
  /**
   * Resolves the application server configuration directory and
   * loads the configuration properties file from it.
   * @param servletContext servlet context
   * @param ctx application context
   * @throws IOException declared for configuration loading failures
   */
  private void loadConfigFile(final ServletContext servletContext,
                    final ConfigurableWebApplicationContext ctx) throws IOException 
  {
    setConfigPath(servletContext);
    setPropertyConfigure(servletContext);
  }
  
  private void setConfigPath(ServletContext servletContext){
    
    String enableExternal =servletContext.getInitParameter("enable_appserverconfig_external");
    // The directory is chosen in this order: a JNDI-bound directory, then an external directory
    // under most.home or user.dir, then WEB-INF/config inside the deployed web app. The first two
    // apply only when the init parameter enable_appserverconfig_external is "Y" and the file
    // exists there. Each successful check is called a second time to fetch its value, which
    // repeats its lookup and side effects.
    if ("Y".equals(enableExternal) && getWebSpherePath(servletContext)!=null ){
      appServerConfigPropPath = getWebSpherePath(servletContext);
    }else if("Y".equals(enableExternal) && getExternalPath(servletContext)!=null){
      appServerConfigPropPath = getExternalPath(servletContext);
    }else{
      // In this fallback, configPath points at WEB-INF itself, while the properties are read from
      // its config subdirectory.
      appServerConfigPropPath = servletContext.getRealPath("/")+File.separator+CONF_ROOT_PATH+File.separator+"config";
      System.setProperty("configPath", servletContext.getRealPath("/")+CONF_ROOT_PATH);    
    }
    if(servletContext.getInitParameter("systemconfigname")!=null){
      // For example, a systemconfigname of "most" sets the system property "mostPath" to the
      // chosen directory.
      System.setProperty(servletContext.getInitParameter("systemconfigname")+"Path", appServerConfigPropPath);  
    }
  }
  
  private void setPropertyConfigure(ServletContext servletContext){
    Properties properties =  new Properties();
    InputStream ios = null;
  
    String appServerConfigPropFilePath =appServerConfigPropPath+File.separator+servletContext.getInitParameter("appserverconfig_filename");
    
    try 
    {
      ios= new FileInputStream(appServerConfigPropFilePath);
      properties.load(ios);
      // Replaces the shared properties as a whole. If the file is missing or unreadable, the
      // error is printed and the earlier properties stay.
      AppContextPropertyLoader.properties = properties;
      
      // Defaults db.type to "sql" when the file leaves it out.
      if(AppContextPropertyLoader.properties.getProperty("db.type")==null){
        AppContextPropertyLoader.properties.setProperty("db.type","sql");
      }
      if (ios != null) 
      {
          ios.close();
      }
    }
    catch (FileNotFoundException ioe) 
    {
      System.out.println("Failed to load cofiguration file!" + ioe.toString());
    }
    catch (IOException ioe) 
    {
      System.out.println("Failed to load cofiguration file!" + ioe.toString());
    }  
  }
  
  private String getWebSpherePath(ServletContext servletContext){
    
    try
    {
      InitialContext initCtx = new InitialContext();
      // The init parameter appserverconfig_filepath names a JNDI entry whose value is the
      // directory string.
      String defaultDirectory = (String) initCtx.lookup(servletContext.getInitParameter("appserverconfig_filepath"));
      String appServerConfigPropName= servletContext.getInitParameter("appserverconfig_filename");
      String appServerConfigPropFilePath=defaultDirectory+File.separator+appServerConfigPropName;
      // configPath is set before the file check, so it is written even when this method returns
      // null; a later branch in setConfigPath then overwrites it.
      System.setProperty("configPath", defaultDirectory);
      System.out.println("StartupListner.getWebSpherePath--"+defaultDirectory);
      File file = new File(appServerConfigPropFilePath);
      if(!file.exists()){
        return null;
      }
      // Flags CipherProvider that the configuration came from the JNDI directory.
      CipherProvider.isWebSphere = true;
      return defaultDirectory;
    }catch(NamingException ne){
      System.out.println(servletContext.getInitParameter("appserverconfig_filepath")+" is not bound in this Context");
    }
    return null;  
  }
  
  private String getExternalPath(ServletContext servletContext){
    
    // For example, most.home "/opt/most" and init parameter config "conf" give the directory
    // "/opt/most/conf" with a Unix separator, and the file is looked for there.
    String configHome=System.getProperty("most.home");
    if (configHome == null) {
      configHome = System.getProperty("user.dir");
    }
    System.setProperty("configPath", configHome+File.separator+servletContext.getInitParameter("config"));
    String defaultDirectory = System.getProperty("configPath");
    String appServerConfigPropName=servletContext.getInitParameter("appserverconfig_filename");
    String appServerConfigPropFilePath=defaultDirectory+File.separator+appServerConfigPropName;
    
    File file = new File(appServerConfigPropFilePath);
    if(file.exists()){
      return defaultDirectory;
    }else{
      return null;
    }    
  }
}

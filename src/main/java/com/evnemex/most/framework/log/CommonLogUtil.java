/*
 * Static logging helpers over one SLF4J logger. Most info-level calls end in out(String, String),
 * which prefixes the text with the requesting user, the thread name and the thread id. The
 * BaseBizParm overloads pull the user id from the parameter, and out(int, String) adds a start,
 * end or time marker first. Errors and debug output go straight to the same logger, and any
 * failure while logging is printed to standard error instead of thrown.
 */
package com.evnemex.most.framework.log;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.dataitem.IUserSession;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CommonLogUtil.
 * 
 */
public final class CommonLogUtil
{
  private static Logger logger = null;
  
  private static final String BLANK = "";
  private static final String SPACE = " ";
  private static final String REQUEST_USER = "REQUEST USER";
  private static final String DEFAULT_STAFFCD = "SYS";
  private static final String LEFT_BRACKET = "[";
  private static final String RIGHT_BRACKET = "]";
  private static final String DASH = "-";
  private static final String COLON = ":";
  private static final String PREFIX_START = "> START";
  private static final String PREFIX_END = "> END";
  
  private static IUserSession userInfo = null;
  
  private static final int START = 0;
  private static final int END = 1;
  private static final int TIME = 2;
  
  private static boolean _isHide = false;
  
  private CommonLogUtil()
  {
  }
  
  /**
   * getLogger.<br>
   * 
   * @return Logger
   */
  public static Logger getLogger()
  {
    // Created on first use; the same logger, named after this class, then serves every call.
    if(logger == null)
    {
      logger = LoggerFactory.getLogger(CommonLogUtil.class);
    }
    
    return logger;
  }
  
  /**
   * setUserSession.<br>
   * 
   * @param userInfo IUserSession
   */
  public static void setUserSession(IUserSession userInfo)
  {
    CommonLogUtil.userInfo = userInfo;
  }
  
  /**
   * isHide.<br>
   * 
   * @param value boolean
   */
  public static void isHide(boolean value)
  {
    _isHide = value;
  }
  
  /**
   * out.<br> 
   * 
   * print log.<br>
   * 
   * log include staffCD.<br>
   * 
   * @param value String
   */
  public static void out(String value)
  {
    String staffcd = null;
    out(value, staffcd);
  }
  
  /**
   * out.<br>
   * 
   * print log.<br>
   * 
   * log include staffCD.<br>
   * 
   * @param value String
   * @param staffCD String
   */
  public static void out(String value, String staffCD)
  {
    // Null, empty or whitespace-only text is dropped without logging.
    if(value != null && !value.trim().equals(""))
    {
      String log = null;
      
      if(staffCD == null)
      {
        staffCD = DEFAULT_STAFFCD;
      }
      
      // For example, a null staff code on thread "main" with id 1 and value "x" logs "[REQUEST
      // USER:SYS:main:1] - x" at info level.
      staffCD = LEFT_BRACKET 
                  + REQUEST_USER
                  + COLON
                  + staffCD 
                  + COLON
                  + Thread.currentThread().getName()
                  + COLON
                  + Thread.currentThread().getId()
                  + RIGHT_BRACKET;
      
      log = staffCD + SPACE
                    + DASH + SPACE
                    + value;
      
      CommonLogUtil.getLogger().info(log);
    }
  }
  
  /**
   * out.<br>
   * 
   * print log.<br>
   * 
   * log include staffCD.<br>
   * 
   * loglevel check.<br>
   * 
   * @param value String
   * @param bizParm BaseBizParm
   */
  public static void out(String value, BaseBizParm bizParm)
  {
    // Logs nothing when the parameter is null or its print-log flag is off. Otherwise the user's
    // detail id fills the staff slot, or SYS when there is no user info.
    if(bizParm != null && bizParm.getIsPrintLog())
    {
      String staffCD = getStaffCD(bizParm);
      
      out(value, staffCD);
    }
  }
  
  /**
   * getStaffCD.<br>
   * 
   * @param parm BaseBizParm
   * @return String
   */
  private static String getStaffCD(BaseBizParm parm)
  {
    if(parm != null)
    {
      if(parm.getUserInfo() != null)
      {
        return parm.getUserInfo().getUser().getDetailUserId();
      }
    }
    
    return null;
  }
  
  /**
   * out.<br>
   * 
   * @param arg int
   * @param value String
   */
  public static void out(int arg, String value)
  {
    // Codes 0, 1 and 2 match the private constants START, END and TIME, so callers pass the
    // numbers. For example, out(0, "load") logs "> START:load", and any other code logs the text
    // unchanged.
    switch(arg)
    {
      case START:
        value = PREFIX_START + COLON + value;
        break;
        
      case END:
        value = PREFIX_END + COLON + value;
        break;
        
      case TIME:
        // The date is concatenated through Date.toString, so the prefix uses the JVM's default
        // time zone and format.
        value = getCurrentDate() + COLON + value;
        break;

      default:
    }
    
    out(value);
  }
  
  /**
   * error.<br>
   * 
   * @param message Object
   */
  public static void error(Object message)
  {
    try
    {
      // Throwables are logged with their full stack trace rendered into one string.
      if(message instanceof Throwable)
      {
        Throwable throwable = (Throwable) message;
        
        Writer result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        throwable.printStackTrace(printWriter);
        
        CommonLogUtil.getLogger().error(result.toString());
      }
      else
      {
        // Any other non-null type fails this cast, and the ClassCastException is caught below and
        // only printed to standard error, so nothing reaches the logger. A null message is passed
        // through as null.
        CommonLogUtil.getLogger().error((String) message);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * debug.<br>
   * 
   * use to develop.
   * 
   * @param message Object
   */
  public static void debug(Object message)
  {
    try
    {
      // String.valueOf turns a null message into the text "null".
      CommonLogUtil.getLogger().debug(String.valueOf(message));
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * debug.<br>
   * 
   * use to develop.<br>
   * 
   * @param message Object
   * @param bizParm BaseBizParm
   */
  public static void debug(Object message, BaseBizParm bizParm)
  {
    try
    {
      // Builds the same prefix as out(String, String) but logs at debug level, without the
      // blank-text check or the print-log flag. A null message becomes empty text.
      String staffCD = getStaffCD(bizParm);
      
      if(staffCD == null)
      {
        staffCD = DEFAULT_STAFFCD;
      }
      
      staffCD = LEFT_BRACKET 
                  + REQUEST_USER
                  + COLON
                  + staffCD 
                  + COLON
                  + Thread.currentThread().getName()
                  + COLON
                  + Thread.currentThread().getId()
                    + RIGHT_BRACKET;
        
      String log = staffCD + SPACE
                   + DASH + SPACE
                   + ((message != null)? message.toString(): BLANK); 
      
      CommonLogUtil.getLogger().debug(log);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * getCurrentDate.<br>
   * 
   * @return Date
   */
  private static Date getCurrentDate()
  {
    long time = (new Date()).getTime();
    // Rounds to the nearest whole second: 1499 ms becomes 1000 and 1500 ms becomes 2000.
    time = Math.round((double) time / 1000) * 1000;
    
    return new Date(time);
  }
}

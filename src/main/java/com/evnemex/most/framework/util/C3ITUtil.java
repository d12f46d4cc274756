/*
 * Static string helpers: splitting a message on the CToken separator, formatting error codes and
 * 14-character timestamps, substrings that tolerate null and out-of-range input, and mapping tier
 * indexes to symbols and back.
 */
package com.evnemex.most.framework.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

public class C3ITUtil
{

	/**
	 * When true, getMessageTokenizer prints every token with its index to standard output.
	 */
	public static boolean ShowTokenString=false;

	  public static ArrayList<String> getMessageTokenizer(String message)
	  {
	     ArrayList<String> array = new ArrayList<String>();
	     String content = message;
	     int pos = -1;
	     String temp="";

	     // Each pass takes the text before the next separator and continues after it; with | as
	     // the separator, "a|b|" yields "a","b", a leading separator yields an empty first token,
	     // and empty input yields an empty list.
	     while( (pos=content.indexOf(CToken.DTM_CHAR))>=0 )
	     {
	        temp = content.substring( 0, pos );
	        array.add( temp );

	        if ( content.length() - temp.length() <= 0) break;

	        else content = content.substring( pos+1 );
	     }
	     if ( content.length() > 0 )
	     {
	        array.add( content )  ;
	     }
	     if(ShowTokenString){
		    for(int i=0;i<array.size();i++){
		    	  System.out.println((i)+"===> "+array.get(i));
		    };
	     }
	     return array;
  }

  /**
   * Get Error Code
   * @param errCd
   * @return $+00000 (5数字)
   */
  public static String getErrorCodeProperties(String errCd) {
	  // Non-numeric input throws NumberFormatException; the sign is dropped, so "-123" gives
	  // "$00123".
	  int resultErrorCode = Integer.parseInt(errCd);
	  return "$"+new DecimalFormat("00000").format(Math.abs(resultErrorCode));
	}  
	  public static String getDateFormat( String sTime, String pattern ) throws Exception {
		    String sRet = "";
		    // Expects yyyyMMddHHmmss; any other length returns "" without parsing.
		    if ( sTime.length() != 14 )      return "";
		    GregorianCalendar cal = new GregorianCalendar();
		    // The month is reduced by one because Calendar months start at 0; milliseconds keep
		    // the current time's value, since this set call does not clear them.
		    cal.set( getInt(left(sTime, 4)),
		    		       getInt(mid(sTime,4,2)) - 1 ,
		    		       getInt(mid(sTime,6,2)),
		    		       getInt(mid(sTime,8,2)),
		    		       getInt(mid(sTime,10,2)),
		    		       getInt(right(sTime, 2))
		    		    );

		    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		    sRet = sdf.format(cal.getTime());
		    return sRet;
		  }
	  public static int getInt( String str ) throws Exception {
		    if( str == null ) return 0;
		    if ( str.trim().length() == 0 ) return 0;
		    // Null or blank gives 0, but untrimmed text such as " 5" still reaches parseInt and
		    // throws.
		    return Integer.parseInt(str);
		  }
	  public static String left( String str, int iLen) throws Exception {
		    if( str == null || iLen < 0  )  return "";
		    if ( iLen > str.length() )	return str;
		    return str.substring(0,iLen);
		  }
	 public static String mid( String str, int iStart, int iLen) throws Exception {
		    if( str == null || iStart < 0 || iLen < 0  ) return "";
		    if (iStart > str.length()) return "";
		    // Lengths running past the end are clamped: mid("abcdef", 4, 5) gives "ef".
		    if (iStart + iLen > str.length()) return str.substring(iStart);
		    return str.substring(iStart,iStart+iLen);
		  }
	 public static String right( String str, int iLen) throws Exception {
		    if( str == null || iLen < 0  )  return "";
		    if ( iLen > str.length() )	return str;
		    return str.substring(str.length()-iLen);
		  }
	  public static String convertIndexToTier(int tier) throws Exception {
		    String returnValue = "";
		    switch (tier) {
		      case -4:
		        returnValue = "/";
		        break;
		      case -3:
		        returnValue = "*";
		        break;
		      case -2:
		        returnValue = "-";
		        break;
		      case -1:
		        returnValue = "+";
		        break;
		      default:
		        returnValue = Integer.toString(tier);

		    }
		    // Index 0 maps to an empty string; other numbers outside -4..-1 become their decimal
		    // text.
		    if (returnValue.equals("0")) returnValue="";
		    return returnValue;
		  }

	  public static int convertTierToIndex(String tier) throws Exception {
		    int returnValue = 0;
		    if (tier == null || tier.length() == 0) return 0;
		    // Only the first character is tested, so any string starting with '-' (including "-5")
		    // maps to -2; all other strings are parsed whole by getInt.
		    switch (tier.charAt(0)) {
		      case '/':
		        returnValue = -4;
		        break;
		      case '*':
		        returnValue = -3;
		        break;
		      case '-':
		        returnValue = -2;
		        break;
		      case '+':
		        returnValue = -1;
		        break;
		      default:
		        returnValue =getInt(tier);
		    }
		    return returnValue;
		  }
}

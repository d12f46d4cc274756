package com.evnemex.most.framework.xstream;

import com.thoughtworks.xstream.converters.basic.DateConverter;

import java.util.TimeZone;

/**
 * 功能：自定义的日期字符串对象转换器，解析前在字符串后追加本地时区
 *
 */
public class WDateConverter extends DateConverter
{
 public static String GMT_TIMEZONE;
 
 static
 {
  int HOUR_PER_MILISEC = 60 * 60 * 1000;
  // The raw offset ignores daylight saving, and integer division drops minutes, so +5:30 gives 5.
  int offSet = TimeZone.getDefault().getRawOffset()/HOUR_PER_MILISEC;
  // Negative offsets already carry their minus sign, so -5 yields " GMT-5:00".
  if (offSet > -1)
   GMT_TIMEZONE = " GMT+" + offSet + ":00";
  else
   GMT_TIMEZONE = " GMT" + offSet + ":00";
 }
 
 /**
  * 功能：重写父类的fromString方法，将String转换为java.util.Date<br>
  * @param str 需要转换的String
  * @return java.util.Date类型
  */
 @Override
    public Object fromString(String str)
 {
  str += GMT_TIMEZONE ;
  return super.fromString(str);
 }
}

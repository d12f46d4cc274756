package com.evnemex.most.framework.xstream;

import com.thoughtworks.xstream.converters.basic.DateConverter;

import java.util.Date;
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
  GMT_TIMEZONE = toGmt(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
 }

 /**
  * The offset as " GMT+h:mm", minutes included: +5:30 gives " GMT+5:30" and -3:30 " GMT-3:30".
  */
 static String toGmt(int offsetMillis)
 {
  int minutes = Math.abs(offsetMillis) / (60 * 1000);
  return (offsetMillis < 0 ? " GMT-" : " GMT+") + minutes / 60 + ":" + (minutes % 60 < 10 ? "0" : "") + minutes % 60;
 }
 
 /**
  * 功能：重写父类的fromString方法，将String转换为java.util.Date<br>
  * @param str 需要转换的String
  * @return java.util.Date类型
  */
 @Override
    public Object fromString(String str)
 {
  // The local offset in force at the given time, daylight saving included: the text is read as
  // UTC first to find that time.
  TimeZone zone = TimeZone.getDefault();
  Date utc = (Date) super.fromString(str + toGmt(0));
  return super.fromString(str + toGmt(zone.getOffset(utc.getTime() - zone.getRawOffset())));
 }
}

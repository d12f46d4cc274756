/*
 * Makes XStream read blank text as a null Integer, passing all other text to the standard int
 * converter.
 */
package com.evnemex.most.framework.xstream;

import com.thoughtworks.xstream.converters.basic.IntConverter;

/**
 * 功能：自定义xstream Integer对象转换器，主要针对对值为“”时处理为null
*/


public class IntegerConverter extends IntConverter
{

	/**
	 * 功能：重写父类的fromString方法，将String转换为Integer<br>
	 * @param str 需要转换的String
	 * @return Integer类型
	 */
	@Override
    public Object fromString(String str)
	 {
	  // Only a non-null string that trims to empty, such as "  ", gives null.
	  if ((str != null) && (str.trim().equals("")))
	   return null;
	  return super.fromString(str);
	 }
}

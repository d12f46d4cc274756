/*
 * Produces a version stamp from the current time, either as text or as a Date, depending on the
 * requested type name.
 */
package com.evnemex.most.framework.bizcomponemt.base;

import com.evnemex.most.framework.dao.IDaoUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DaoUtil implements IDaoUtil {

	/**
	 * Pattern goes down to milliseconds, so two text stamps taken in the same millisecond are
	 * equal.
	 */
	private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	
	/* (non-Javadoc)
	 * @see com.evnemex.most.framework.dao.IDaoUtil#getVersion(java.lang.String)
	 */
	@Override
	public Object getVersion(String type) {
		
		if(type!=null && type.equals("String")){
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
			return formatter.format (cal.getTime());
		} else if(type!=null && type.equals("Date")){
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.MILLISECOND, 0);
			
			return new Date(cal.getTimeInMillis());
		} else {
			return null;	
		}
		
	}

}

/*
 * Converts between Date and text in the pattern "yyyy-MM-dd HH:mm:ss S", and from epoch seconds to
 * Date.
 */
package ixlavik.adapter.comm.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MsgDateUtil {
	
	public static String formatDate(Date d) {
		if(d==null){
			return "not Time";
		}
		// A new formatter is made on each call, so no SimpleDateFormat state is shared between
		// calls.
		DateFormat format =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss S"); 
		return format.format(d);
	}
	
	public static Date getDate(String dateStr) {
		if(dateStr==null){
			return null;
		}
		DateFormat format =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss S"); 
		try {
			// A parse failure is printed and yields null.
			return format.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String formatDate(long dateTime) {
		// Seconds become milliseconds: 1 gives 1000.
		return formatDate(new Date(dateTime*1000));
	}
	
	public static Date getDate(long dateTime) {
		return new Date(dateTime*1000);
	}
}

/*
 * Advances a message's counters in place: the header serial number goes up by one, and only the
 * second byte of the dispatch counter goes up by one, wrapping as a byte. The same message is
 * returned.
 */
package ixlavik.adapter.comm.util;

import ixlavik.adapter.comm.bean.TBoxMessage;

public class SetRegularDataOfTboxMessageUtil {

	public static TBoxMessage toset(TBoxMessage tm) {
		tm.getFeature().getHeader().setSerialNum(tm.getFeature().getHeader().getSerialNum()+1);
		byte[]b=new byte[2];
		b[0]=tm.getFeature().getDispatch().getMessageCounter()[0];
		b[1]=(byte) (tm.getFeature().getDispatch().getMessageCounter()[1]+1);
		tm.getFeature().getDispatch().setMessageCounter(b);
		return tm;
	}
	
}

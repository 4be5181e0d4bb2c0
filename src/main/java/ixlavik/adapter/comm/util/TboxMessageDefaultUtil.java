/*
 * Turns a received message into its reply in place: it sets the service data (empty by default),
 * increments the header serial number and message-counter byte 1, and returns the same object.
 */
package ixlavik.adapter.comm.util;

import ixlavik.adapter.comm.bean.TBoxMessage;

public class TboxMessageDefaultUtil {

	
	public static TBoxMessage getThisTboxMessageCallback(TBoxMessage tm){
		return getThisTboxMessageCallback(tm,new byte[]{});
	}
	
	public static TBoxMessage getThisTboxMessageCallback(TBoxMessage tm,byte[] serviceData){
    	tm.setServiceData(serviceData);
    	tm.getFeature().getHeader().setSerialNum(tm.getFeature().getHeader().getSerialNum()+1);
    	tm.getFeature().getDispatch().getMessageCounter()[1]++;// dispatch 平台包括消息计数器
    	return tm;
    }
}

/*
 * Parses a fixed-layout message: getHeader and getDispatch read consecutive fields, advancing an
 * offset by each field's length constant, and getServiceData slices from position 28. splitMid
 * slices with a 1-based start like TByteUtil.splitByte but skips its length check. getXOR4bytes
 * returns the XOR of all bytes.
 */
package ixlavik.adapter.comm.util;

import ixlavik.adapter.comm.bean.TBoxFeatureInfomationDispatchBean;
import ixlavik.adapter.comm.bean.TBoxFeatureInfomationHeaderBean;

public class TCPMsgSplitUtil {
	
	public static void main(String[] args){
		String s = "74426F78 00000000 04D40000 0000020B 01000300 02000000 00000000 07FF";
		
		byte[] r = TByteUtil.parseHstring(s);
		
		String ect = TByteUtil.getHex(Any2ByteUtil.int2Byte4(TCPMsgSplitUtil.getDispatch(r).getEventCreationTime()));
		
		System.out.println(ect);
	}

	/*74426F7800000000 04D4010000000203 01000400 07000000 A8D402533A70
	74426F7800000000 04D40100000002020B00000001A8D402533B18
	74426F7E0000000204D401000000 060202000400 01000200020005000500 99999999 26
	
	*/
	public static TBoxFeatureInfomationHeaderBean getHeader(byte[] msg){
		TBoxFeatureInfomationHeaderBean header = new TBoxFeatureInfomationHeaderBean();
		int i=Constant.FIX_HEADER_POS;
		
		header.setFixHeader(splitMid(msg, i, Constant.FIX_HEADER_LEN));
		i = i+Constant.FIX_HEADER_LEN;
		
		header.setSerialNum(Any2ByteUtil.byte2Short(splitMid(msg, i, Constant.SERIAL_NUM_LEN)));
		i = i+Constant.SERIAL_NUM_LEN;
		
		header.setBid(Any2ByteUtil.bytes2long(splitMid(msg, i, Constant.BID_LEN)));
		i = i+Constant.BID_LEN;
		
		// Only the first byte of the slice becomes the flag.
		header.setMessageFlag(Any2ByteUtil.byte2int(splitMid(msg, i, Constant.MESSAGE_FLAG_LEN)[0]));
		
		return header;
	}
	public static TBoxFeatureInfomationDispatchBean getDispatch(byte[] msg){
		TBoxFeatureInfomationDispatchBean dispatch = new TBoxFeatureInfomationDispatchBean();
		// Dispatch fields start at 1-based position 12, which is msg[11], because splitMid
		// subtracts one.
		int i=12;

		dispatch.setEventCreationTime(Any2ByteUtil.bytes2long(splitMid(msg, i, Constant.EVENT_CREATION_TIME_LEN)));
		i = i+Constant.EVENT_CREATION_TIME_LEN;
		
		dispatch.setAid(Any2ByteUtil.byte2int(splitMid(msg, i, Constant.AID_LEN)[0]));
		i = i+Constant.AID_LEN;
		
		dispatch.setMid(Any2ByteUtil.byte2int(splitMid(msg, i, Constant.MID_LEN)[0]));
		i = i+Constant.MID_LEN;
		
		dispatch.setMessageCounter(splitMid(msg, i, Constant.MESSAGE_COUNTER_LEN));
		i = i+Constant.MESSAGE_COUNTER_LEN;
		
		dispatch.setServiceDataLength(Any2ByteUtil.byte2Short(splitMid(msg, i, Constant.SERVICE_DATA_LENGTH_LEN)));
		i = i+Constant.SERVICE_DATA_LENGTH_LEN;
		
		// Result and security version keep the raw first byte, unconverted.
		dispatch.setResult(splitMid(msg, i, Constant.RESULT_LEN)[0]);
		i = i+Constant.RESULT_LEN;
		
		dispatch.setSecurityVersion(splitMid(msg, i, Constant.SECURITY_VERSION_LEN)[0]);
		i = i+Constant.SECURITY_VERSION_LEN;
		
		dispatch.setDispatchCreationTime(Any2ByteUtil.bytes2long(splitMid(msg, i, Constant.DISPATCH_CREATIONTIME_LEN)));
		
		return dispatch;
	}
	
	public static byte[] getServiceData(byte[] msg){
		// Messages shorter than 28 bytes yield an empty array instead of a slice.
		if(msg.length<28)
			return new byte[0];
		// The slice starts at msg[27], and its length subtracts the checksum, header and dispatch
		// lengths from the total.
		byte[] b = splitMid(msg, 28, msg.length-Constant.CHECK_SUM_LEN-Constant.MESSAGE_HEADER_LEN-Constant.DISPATCH_DATA_LEN);
		
		return b;
	}
	
	public static byte[] splitMid(byte[] temp, int n, int m){
		// Returns the input array itself for empty input or negative arguments; otherwise it
		// copies m bytes starting at temp[n-1].
		if(temp.length==0 || n<0 || m<0){
			return temp;
		}
		byte[] tempByte = new byte[m];
		for(int i=0; i<tempByte.length; i++){
			tempByte[i] = temp[n-1];
			n++;
		}
	return tempByte;
	}
	
	public static byte getXOR4bytes(byte[] bytes){
		// Starts from 0, so an empty array yields 0, and each byte is folded in with XOR.
		byte b = 0;
		for(byte t:bytes){
			b = (byte) (b^t);
		}
		return b;
	}
}

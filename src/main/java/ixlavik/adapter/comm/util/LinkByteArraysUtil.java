package ixlavik.adapter.comm.util;

import ixlavik.loginfo.SelfLogger;

public class LinkByteArraysUtil {

    /**
     * Copies source into dst starting at index and returns the same dst array. Throws when it
     * would run past the end, e.g. dst length 4, source length 3, index 2 needs 5.
     */
    public static byte[] pollBytes(byte[] dst,byte[] source,int index ){
    	if(dst.length>= source.length+index){
    		int start=index;
    		for(;index < start+source.length;index++){
    			dst[index]=source[(index-start)];
    		}
    		return dst;
    	}
    	throw new RuntimeException("检查数组下标超界！");
    }
    
    /**
     * 该方法用于补全数据
     * 
     * */
    public static byte[] fillWith0(byte []b,int lengthConstraint){//填充b的大小到lengthConstraint指定的大小
    	// Non-positive targets are logged and return null.
    	if(lengthConstraint<=0){
    		SelfLogger.errorInfo("[error]",null, null, null,"数据补全错误 :数据长度约束为负数,无法补全。","param b:",b,"param lengthConstraint:",lengthConstraint);
    		return null;
    	}
    	// Pads b on the left with zeros: b={1,2} and lengthConstraint 4 give {0,0,1,2}. The same
    	// array is returned when the lengths already match; null is returned when b is longer.
    	int cha=lengthConstraint-b.length;
		if(cha==0){
			return b;
		}else if(cha>0){
			//在b前面补0
			return TByteUtil.mergebytes(getEndBytes(cha,(byte)0), b);
		}
		SelfLogger.errorInfo("[error]",null, null, null,"数据补全错误 :数据长度约束小于实际长度,无法补全。","param b:",b,"param lengthConstraint:",lengthConstraint);
		return null;
    }
    
    /**
     * 生成长度为n、每个字节都为by的byte数组
     * */
    public static byte[] getEndBytes(int n,byte by){
    	byte[] b=new byte[n];
    	for (int i = 0; i < b.length; i++) {
			b[i]=by;
		}
    	return b;
    }

}

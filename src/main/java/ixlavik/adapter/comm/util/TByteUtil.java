/*
 * Helpers for raw byte protocols: hex text to bytes and back, grouped hex dumps, concatenation,
 * splitting around a separator pattern, slicing and bit masking. The slicing methods take a
 * 1-based start position, and splitByteByIndex shifts a 0-based index onto it. splipBytes finds
 * separators with isequse.
 */
package ixlavik.adapter.comm.util;

public class TByteUtil {
	    private static String cSymbolString = "0123456789ABCDEF";
	    private static char[] cSymbols = cSymbolString.toCharArray();
	    
	    // 字符转换为整数
	    private static int toByte(char c) {
	        return cSymbolString.indexOf(Character.toUpperCase(c));
	    }

	    // 将以十六进制表示的字符串转换为字节序列
	    public static byte[] parseHstring(String hexString) {
	        // Only space characters are stripped, and because the length is halved an odd trailing
	        // digit is ignored.
	        hexString = hexString.replace(" ", "");
	        int len = hexString.length()/2;
	        byte[] result = new byte[len];
	        char[] achar = hexString.toCharArray();
	        for (int i = 0; i < len; i++) {
	            int pos = i * 2;
	            result[i] = (byte) (toByte(achar[pos]) << 4 
	            		| toByte(achar[pos + 1]));
	        }
	        return result;
	    }

	    static boolean isWhitespace(char c) {
	        if (Character.isSpaceChar(c) || Character.isWhitespace(c))
	            return true;

	        return false;
	    }

	    public static void printHex(byte[] data) {
	        System.out.println(getHex(data, data.length));
	    }

	    public static void printHex(byte[] data, int perLine) {
	        System.out.println(getHex(data, perLine));
	    }

	    public static String getHex(byte[] data) {
	        return getHex(data, 32);
	    }

	    public static String getHex(byte[] data, int perLine) {
	        if (data == null)
	            return "{null}";
	        StringBuffer buffer = new StringBuffer(data.length * 2);
	        int remaining = perLine;
	        for (int index = 0; index < data.length; ++index) {
	            buffer.append(cSymbols[(data[index] >> 4) & 0xf]);
	            buffer.append(cSymbols[data[index] & 0xf]);
	            // A newline follows every perLine bytes; otherwise a space is added when the
	            // countdown is a multiple of 4, so with perLine 32 spaces follow bytes 4, 8, ...,
	            // 28.
	            if (--remaining == 0) {
	                buffer.append('\n');
	                remaining = perLine;
	            }
	            else if ((remaining & 0x3) == 0)
	                buffer.append(' ');
	        }
	        return buffer.toString();
	    }
	    
	    public static byte[] mergebytes(byte[] val,byte[] end){
	    	byte[] apd = new byte[end.length+val.length];
	        System.arraycopy(val, 0, apd, 0,val.length);
	        System.arraycopy(end, 0, apd, val.length, end.length);
	    	return apd;
	    }
	    
	    /**
	     * Splits source at every occurrence of target and drops the separators. index holds
	     * segment boundaries: index[0] stays 0, each match adds its start and end, and
	     * source.length closes the last segment, so k matches give k+1 segments. For example,
	     * source {1,0,2} with target {0} gives {1} and {2}.
	     */
	    public static byte[][] splipBytes(byte[] source,byte[] target){
	    	//先得到有多少个
	    	int[] index = new int[(source.length/target.length)*2+2];
	    	int index_p=1;
	    	
	    	for(int i=0;i<source.length-target.length+1;i++){
	    		if(TByteUtil.isequse(source, target, i)){
	    			index[index_p++]=i;
	    			index[index_p++]=i+target.length;
	    		}
	    	}
	    	index[index_p]=source.length;
	    	
	    	byte[][] r = new byte[(index_p+1)/2][];
	    	
	    	byte[] c = null;
	    	for(int i=0;i<index_p;i++){
	    		// Moves to the odd index, so each segment spans index[i-1] to index[i] and lands
	    		// in r[(i-1)/2].
	    		i++;
	    		c = new byte[index[i]-index[i-1]];
	    		System.arraycopy(source, index[i-1], c, 0, c.length);    	
	        	r[(i-1)/2]=c;
	    	}
	    	return r;
	    }
	    
	    
	    /**
	     * 从字节数组中截取指定长度的字节数组
	     * @param temp 源字节数组
	     * @param n 开始截取的位置
	     * @param m 字节的长度
	     * @return
	     */
	    public static byte[] splitByte(byte[] temp, int n, int m){
			// Returns the source array itself, not a copy, for empty input or negative arguments.
			if(temp.length==0 || n<0 || m<0){
				return temp;
			}
			// n is 1-based, so the last byte read is temp[n+m-2]; for {1,2,3}, n=2 and m=2 give
			// {2,3}, while n=3 and m=2 give null.
			if(temp.length<m+n-1){
				return null;
			}
			byte[] tempByte = new byte[m];
			for(int i=0; i<tempByte.length; i++){
				tempByte[i] = temp[n-1];
				n++;
			}
		return tempByte;
		}
	    
	    
	    /**
	     * 
	     * @param temp 源字节数组
	     * @param dindex 开始截取的位置
	     * @param m 字节的长度
	     * @return
	     */
	    public static byte[] splitByteByIndex(byte[] temp, int dindex, int m){
	    	return splitByte(temp, dindex+1, m);
		}
	    
	    
	    public static boolean isequse( byte[] source,byte[] target,int offset){
	    	if(source.length<target.length+offset){
		    	    return false;
		    }else{
	    	     for(int i=0;i<target.length;i++){
		    	    if(source[i+offset]!=target[i]){
		    		   return false;
		    	   }
		         }
	    	     
	    	   return true;
	       }
	    }
	    
	   /*
	    * 从高到低0-1    最后一位是1
	    */
	   public static class BitIndex{
		   public static int B_00000000 = 0;
		   public static int B_00000001 = 1;
		   public static int B_00000010 = 2;
		   public static int B_00000011 = 3;
		   public static int B_00000111 = 7;
		   public static int B_00001111 = 15;
	   }
	  /*
	   * 返回某个Byte的某个或几个位上的值
	   */
	   public static int getBitValue(byte b,int bindex){
		   // Lifts the signed byte to the range 0-255 before masking: (byte)0xF3 is -13, becomes
		   // 243, and mask 15 then gives 3. The masked bits are not shifted down.
		   int re = b<0?b+256:b; 
		   re = re&bindex;
		   return re;
	   }
	   
	   public static void main(String[] args){
		   byte[] ba = new byte[]{0x01,0x02,0x03};
		   System.out.println(ba.length);
		   
		   splitByte(ba, 2, 1);
		   System.out.println("**********");
		   splitByte(ba, 1, 3);
		   System.out.println("**********");
		   splitByte(ba, 2, 2);
		   System.out.println("**********");
		   splitByte(ba, 3, 1);
		   System.out.println("**********");
		   splitByte(ba, 3, 2);
		   
	   }
}

package ixlavik.adapter.comm.util;

/**
 * 整数与字节数组之间的转换,字节数组均为大端序(高位在前)
 * 
 */
public class Any2ByteUtil {

	/**
	 * 取int的低8位,占1个字节
	 */
	public static byte[] int2Byte1(int i) {
		return new byte[] { (byte) i };
	}

	/**
	 * 取int的低16位,占2个字节
	 */
	public static byte[] int2Byte2(int i) {
		return new byte[] { (byte) (i >> 8), (byte) i };
	}

	/**
	 * 取long的低32位,占4个字节
	 */
	public static byte[] int2Byte4(long l) {
		return new byte[] { (byte) (l >> 24), (byte) (l >> 16), (byte) (l >> 8), (byte) l };
	}

	/**
	 * 2个字节按无符号数读取,结果为0 ~ 65535
	 */
	public static int byte2Short(byte[] b) {
		return (int) bytes2long(b);
	}

	/**
	 * 任意长度的字节数组按无符号数读取
	 */
	public static long bytes2long(byte[] b) {
		long l = 0;
		for (byte t : b) {
			l = (l << 8) | byte2int(t);
		}
		return l;
	}

	/**
	 * 单个字节按无符号数读取,结果为0 ~ 255
	 */
	public static int byte2int(byte b) {
		return b & 0xFF;
	}
}

package ixlavik.adapter.comm.util;

/**
 * E级协议格式的相关常量
 * 
 * 
 */
public class Constant {
    /** 消息头[tBox]固定tBox **/
    public static final int FIX_HEADER_LEN = 4;

    /** 消息序列号长度 **/
    public static final int SERIAL_NUM_LEN = 2;

    /** 平台ID 长度 **/
    public static final int BID_LEN = 4;

    /** Message Flag 长度 **/
    public static final int MESSAGE_FLAG_LEN = 1;

    /** 消息头长度 **/
    public static final int MESSAGE_HEADER_LEN = FIX_HEADER_LEN + SERIAL_NUM_LEN + BID_LEN + MESSAGE_FLAG_LEN;

    /** 事件产生时间 event_creation_time **/
    public static final int EVENT_CREATION_TIME_LEN = 4;

    /** AID [1 Byte] **/
    public static final int AID_LEN = 1;

    /** MID [1 Byte] **/
    public static final int MID_LEN = 1;

    /** data_serial_number [2 Byte] **/
    public static final int MESSAGE_COUNTER_LEN = 2;

    /** data_length [2 Byte] **/
    public static final int SERVICE_DATA_LENGTH_LEN = 2;

    /** Result **/
    public static final int RESULT_LEN = 1;

    /** Security Version **/
    public static final int SECURITY_VERSION_LEN = 1;

    /**
     * 消息分发数据长度(Dispatch)
     */
    public static final int DISPATCH_DATA_LEN = EVENT_CREATION_TIME_LEN + AID_LEN + MID_LEN + MESSAGE_COUNTER_LEN
            + SERVICE_DATA_LENGTH_LEN + RESULT_LEN + SECURITY_VERSION_LEN + Constant.DISPATCH_CREATIONTIME_LEN;

    /**
     * 消息体最大字节数
     */
    public static final int SERVICE_DATA_MAX_LEN = 65535;

    /**
     * 消息内容最大字节数
     */
    public static final int MESSAGE_MAX_LENGTH = MESSAGE_HEADER_LEN + DISPATCH_DATA_LEN + SERVICE_DATA_MAX_LEN
            + Constant.CHECK_SUM_LEN;

    /**
     * 校验位长度
     */
    public static final int CHECK_SUM_LEN = 1;

    /** 消息发出时间 长度 **/
    public static final int DISPATCH_CREATIONTIME_LEN = 4;

    /** tBox 消息头 **/
    public static final byte[] FIX_HEADER_CONTENT = { 0x74, 0x42, 0x6F, 0x78 };
    /**
     * Positions here are 1-based; the serializer subtracts to get 0-based offsets. Header is
     * 4+2+4+1 = 11 bytes, and dispatch is 4+1+1+2+2+1+1+4 = 16 bytes. A full message is 11 + 16 +
     * payload + 1 checksum byte, so the minimum is 28 and the maximum is 65563. The forward
     * references to CHECK_SUM_LEN and DISPATCH_CREATIONTIME_LEN work because they are compile-time
     * constants. Changing any length means updating the offset arithmetic in Serialize2TBoxMessage
     * as well.
     */
    public static final int FIX_HEADER_POS = 1;

    /** 平台BID POS **/
    public static final int BID_POS = 7;

    /** messageFlag POS **/
    public static final int MESSAGE_FLAG_POS = 11;

    /** 双向通信中处理结果返回，请求和回应 **/
    public static final int[] MESSAGE_FLAG_CONTENT = new int[] { 0, 1 };

    /** Application ID POS **/
    public static final int AID_POS = 16;

    /** Application ID [16] **/
    public static final int[] AID_CONTENT = new int[] { 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x0B, 0xF1, 0xF2,
            0xF3, 0xF4, 0xF5 };

    /** Message ID POS **/
    public static final int MID_POS = 17;

    /** MID [17] */
    public static final int[] MID_CONTENT = new int[] { 1, 2, 3, 4, 5, 6, 7 };

    /** Service Data Length POS **/
    public static final int SERVICE_DATA_LENGTH_POS = 20;

    /** 消息发出时间 Dispatch Creation Time POS **/
    public static final int DISPATCH_CREATIONTIME_POS = 24;
}

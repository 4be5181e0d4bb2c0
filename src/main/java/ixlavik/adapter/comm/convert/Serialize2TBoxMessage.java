/*
 * Converts TBox frames between raw bytes and TBoxMessage objects. Decoding validates the whole
 * frame with CheckMessageStruct2, then splits out header, dispatch section and service data
 * through TCPMsgSplitUtil. Encoding writes each field at a fixed offset into an array of 11 header
 * bytes, 16 dispatch bytes, the service data and one checksum byte, then fills the checksum last.
 */
package ixlavik.adapter.comm.convert;

import ixlavik.adapter.comm.bean.TBoxFeatureInfomationBean;
import ixlavik.adapter.comm.bean.TBoxFeatureInfomationDispatchBean;
import ixlavik.adapter.comm.bean.TBoxFeatureInfomationHeaderBean;
import ixlavik.adapter.comm.bean.TBoxMessage;
import ixlavik.adapter.comm.util.Any2ByteUtil;
import ixlavik.adapter.comm.util.CheckMessageStruct2;
import ixlavik.adapter.comm.util.Constant;
import ixlavik.adapter.comm.util.LinkByteArraysUtil;
import ixlavik.adapter.comm.util.TCPMsgSplitUtil;

/**
 * 将接受到的TBox根据协议格式解析成Java对象
 * 
 */
public class Serialize2TBoxMessage {

    /**
     * 解析接收到的字节数组
     * 
     * 
     * @param serializedMsg
     *            Tbox协议序列化消息
     * @return TBoxMessage对象
     */
    public static TBoxMessage convert(byte[] serializedMsg) {
        // Only feature and service data get filled; VIN, vehicle type, create time and checksum
        // keep their defaults.
        TBoxMessage tm = new TBoxMessage();
        /* Pares之前需要按照TBox协议进行消息检查 */
        if (!CheckMessageStruct2.check(serializedMsg)) {
            // A frame failing the length, fixed-header, declared-length or checksum tests yields
            // null, so callers must test for null.
            return null;
        }

        /* 处理消息头 */
        tm.setFeature(getMsgFeature(serializedMsg));
        /* 设置Service Data byte[]数据 */
        tm.setServiceData(TCPMsgSplitUtil.getServiceData(serializedMsg));
        return tm;
    }

    /**
     * 对象转字节数组
     * 
     * 
     * @param tboxMessage
     *            Java TBoxMessage对象
     * @return tboxMessage转换后的字节数组
     */
    public static byte[] convert(TBoxMessage tboxMessage) {
        // Beyond null input, the feature, its header and dispatch, the fixed header and the
        // message counter must all be set.
        if (tboxMessage == null) {
            return null;
        }

        // Offsets derive from position constants: fixed header at 0, serial number at 4, BID at 6,
        // flag at 10, dispatch fields 11 to 26, service data from 27.
        TBoxFeatureInfomationHeaderBean header = tboxMessage.getFeature().getHeader();
        TBoxFeatureInfomationDispatchBean dispatch = tboxMessage.getFeature().getDispatch();
        // Writes the real service data length into the caller's dispatch bean; null service data
        // counts as zero.
        tboxMessage.getFeature().getDispatch().setServiceDataLength(tboxMessage.getServiceData().length);

        // Size is 11 + 16 + n + 1; with 5 service bytes that is 33, and the checksum lands at
        // index 32.
        byte[] temp = new byte[Constant.MESSAGE_HEADER_LEN + Constant.DISPATCH_DATA_LEN
                + dispatch.getServiceDataLength() + Constant.CHECK_SUM_LEN];

        /* 04 消息头 消息头占4个字节 */
        LinkByteArraysUtil.pollBytes(temp, header.getFixHeader(), Constant.FIX_HEADER_POS - 1);

        /* 02 序列号 消息序列号 4 ~ 5 2个字节 */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte2(header.getSerialNum()), Constant.BID_POS - 3);

        /* 04 平台ID 6 ~ 9 4个字节 */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte4(header.getBid()), Constant.MESSAGE_FLAG_POS - 5);

        /* 01 Message Flag 第10个字节 */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte1(header.getMessageFlag()),
                Constant.MESSAGE_FLAG_POS - 1);

        /* 消息分发信息,从第11个字节开始 */
        /* 04 消息发生时间 11 ~ 14 4个字节 */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte4(dispatch.getEventCreationTime()),
                Constant.AID_POS - 5);

        /* 01 应用ID从15开始 固定长度 1 */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte1(dispatch.getAid()), Constant.AID_POS - 1);

        /* 01 消息ID 16, 固定长度 1 */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte1(dispatch.getMid()), Constant.MID_POS - 1);

        /* 02 数据播报消息流水号 */
        LinkByteArraysUtil.pollBytes(temp, dispatch.getMessageCounter(), Constant.MID_POS);

        /* 02 Service Data length */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte2(dispatch.getServiceDataLength()),
                Constant.MID_POS + 2);

        /* 01 Result */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte1(dispatch.getResult()), Constant.MID_POS + 4);

        /* 01 Security Version */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte1(dispatch.getSecurityVersion()), Constant.MID_POS + 5);

        /* 04 消息发出时间 dispatch_creation_time */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte4(dispatch.getDispatchCreationTime()),
                Constant.MID_POS + 6);

        /* service data */
        LinkByteArraysUtil.pollBytes(temp, tboxMessage.getServiceData(), Constant.MID_POS + 10);

        /* 00 check Sum */
        int checksum = TCPMsgSplitUtil.getXOR4bytes(temp);

        // Adds the dispatch lengths and n to position 11, giving 27 + n, the last index; the
        // checksum was computed while this slot still held zero.
        int checkSumIndex = Constant.MESSAGE_FLAG_POS + Constant.EVENT_CREATION_TIME_LEN + Constant.AID_LEN + Constant.MID_LEN
                + Constant.MESSAGE_COUNTER_LEN + Constant.SERVICE_DATA_LENGTH_LEN + Constant.RESULT_LEN
                + Constant.SECURITY_VERSION_LEN + Constant.DISPATCH_CREATIONTIME_LEN
                + dispatch.getServiceDataLength();

        /* checksum 如果更改消息格式，就需要多这个地方 */
        LinkByteArraysUtil.pollBytes(temp, Any2ByteUtil.int2Byte1(checksum), checkSumIndex);

        return temp;
    }

    /**
     * TBox消息头 + 消息分发信息
     */
    public static TBoxFeatureInfomationBean getMsgFeature(byte[] serializedMsg) {
        // Does no validation itself, so it needs a frame already accepted by CheckMessageStruct2,
        // as convert ensures.
        TBoxFeatureInfomationBean feature = new TBoxFeatureInfomationBean();
        /* 得到消息头 */
        TBoxFeatureInfomationHeaderBean header = TCPMsgSplitUtil.getHeader(serializedMsg);
        /* 消息分发信息 */
        TBoxFeatureInfomationDispatchBean dispatch = TCPMsgSplitUtil.getDispatch(serializedMsg);

        /* 设置Dispatch */
        feature.setDispatch(dispatch);

        /* 设置消息头 */
        feature.setHeader(header);

        return feature;
    }

}

package ixlavik.adapter.comm.util;

import ixlavik.loginfo.SelfLogger;

import java.util.Arrays;

/**
 * 检查客户端发送消息协议头是否合法
 * 
 * 
 */
public class CheckMessageStruct2 {

    /**
     * 验证消息报文是否合法 <br>
     * 
     * <div>校验报文长度</div> <div>消息头 校验固定头</div>
     * <div>校验 Service Data 长度</div> <div>校验 校验位</div> <br>
     * 
     * @param temp
     *            byte[] 待验证的消息内容
     * @return boolean true 合法消息报文,false 非法消息报文
     */
    public static boolean check(byte[] temp) {
        // Length and header failures return at once; service-data-length and checksum failures
        // only clear this flag so both get logged.
        boolean bReturn = true;

        /* 消息体长度 */
        byte[] serviceData_len_byte = TCPMsgSplitUtil.splitMid(Arrays.copyOf(temp, Constant.MESSAGE_HEADER_LEN + Constant.DISPATCH_DATA_LEN),
                Constant.SERVICE_DATA_LENGTH_POS, Constant.SERVICE_DATA_LENGTH_LEN);
        // The declared length is read from a zero-padded copy of the first 27 bytes, so short
        // input cannot run past its end and is rejected by the length test below.
        int serviceDataLen = Any2ByteUtil.byte2Short(serviceData_len_byte);

        /* 未达到最少长度, 则直接报文无效 */
        if (temp.length < Constant.CHECK_SUM_LEN + Constant.MESSAGE_HEADER_LEN + Constant.DISPATCH_DATA_LEN
                || temp.length > Constant.MESSAGE_MAX_LENGTH
                || temp.length != Constant.MESSAGE_HEADER_LEN + Constant.DISPATCH_DATA_LEN + serviceDataLen
                        + Constant.CHECK_SUM_LEN) {

            /* 请求协议体不符合协议规范-协议体长度不符合规范或是协议中必添项未填写 */
            SelfLogger.tempParam(
                    "\n[check error] 请求协议体不符合协议规范-协议体长度不符合规范或是协议中必添项未填写!");
            // The total must equal exactly 28 plus the declared length; trailing or missing bytes
            // reject the message.
            return false;
        }

        // Position 1 is the 1-based start of the fixed header.
        byte[] b = TCPMsgSplitUtil.splitMid(temp, Constant.FIX_HEADER_POS, Constant.FIX_HEADER_LEN);

        /* 1.验证消息头 */
        if (!java.util.Arrays.equals(b, Constant.FIX_HEADER_CONTENT)) {
            /* 此消息头非消息头 */
            SelfLogger.tempParam("\n[check error] 非法消息头!");
            return false;
        }

        // Checked again as a long so a negative or too-large value is also rejected.
        b = TCPMsgSplitUtil.splitMid(temp, Constant.SERVICE_DATA_LENGTH_POS, Constant.SERVICE_DATA_LENGTH_LEN);
        /* 2.验证消息体数据Len合法性 */
        if (Any2ByteUtil.bytes2long(b) > Constant.SERVICE_DATA_MAX_LEN
                || Any2ByteUtil.bytes2long(b) < 0L
                || Any2ByteUtil.bytes2long(b) != temp.length - Constant.MESSAGE_HEADER_LEN - Constant.DISPATCH_DATA_LEN
                        - Constant.CHECK_SUM_LEN) {
            SelfLogger.tempParam("\n[check error] Service Data长度非法!");
            bReturn = false;
        }

        /*
         * 3.验证消息体校验位
         */
        byte[] oldCheckSum = TCPMsgSplitUtil.splitMid(temp, temp.length, Constant.CHECK_SUM_LEN);

        // The stored checksum is at 1-based position temp.length, the last byte. The XOR covers
        // every byte before it.
        byte newCheckSum = TCPMsgSplitUtil.getXOR4bytes(
                TCPMsgSplitUtil.splitMid(temp, Constant.FIX_HEADER_POS, temp.length - Constant.CHECK_SUM_LEN));
        // Compared as signed bytes, so both sides must come from the same byte width.
        if (oldCheckSum[0] != newCheckSum) {
            StringBuilder message = new StringBuilder();
            message.append("\n非法校验位:");
            message.append(TByteUtil.getHex(Any2ByteUtil.int2Byte1(oldCheckSum[0])));
            message.append("\n正确校验位:");
            message.append(TByteUtil.getHex(Any2ByteUtil.int2Byte1(newCheckSum)));
            SelfLogger.tempParam("\n[check error] 校验位非法!!!", message.toString());
            bReturn = false;
        }

        // True only if every check above passed.
        return bReturn;
    }
}

/*
 * Holds the 11-byte frame header: a 4-byte fixed tag at offset 0, a 2-byte serial number at 4, a
 * 4-byte BID at 6 and a 1-byte flag at 10.
 */
package ixlavik.adapter.comm.bean;

/**
 * TBox消息头,消息头占11个字节 <br>
 * 
 * 
 */

public class TBoxFeatureInfomationHeaderBean {

    /* "tBox"预留 */
    private byte[] fixHeader;

    /* 流水号 */
    private int serialNum;

    /* 平台标识 */
    private long bid;

    /* 标志位 */
    private int messageFlag;

    public byte[] getFixHeader() {
        return fixHeader;
    }

    /**
     * Decoding rejects any frame whose first four bytes differ from Constant.FIX_HEADER_CONTENT.
     */
    public void setFixHeader(byte[] fixHeader) {
        this.fixHeader = fixHeader;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public int getMessageFlag() {
        return messageFlag;
    }

    public void setMessageFlag(int messageFlag) {
        this.messageFlag = messageFlag;
    }

}

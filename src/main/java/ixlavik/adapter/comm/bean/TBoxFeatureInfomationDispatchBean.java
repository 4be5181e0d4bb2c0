/*
 * Holds the 16-byte dispatch section of a frame. The serializer writes these fields in declaration
 * order from offset 11: event time in 4 bytes, AID and MID in one byte each, counter in 2, data
 * length in 2, then result and security version in one byte each. Dispatch time follows in 4
 * bytes, ending at offset 26.
 */
package ixlavik.adapter.comm.bean;

/**
 * TBox消息分发信息,占16个字节
 * 
 * 
 */

public class TBoxFeatureInfomationDispatchBean {
    /* 16个字节 */
    /* 消息发生时间 */
    private long eventCreationTime;

    /* 应用Id AID */
    private int aid;

    /*
     * 消息ID MID
     */
    private int mid;

    /* 消息序列号 2个字节 */
    private byte[] messageCounter;

    /* 2byts Service Data长度 */
    private int serviceDataLength;

    /* 服务调用结果 */
    private int result;

    /* SECURITY VERSION */
    private int securityVersion;

    /* 消息发出时间 */
    private long dispatchCreationTime;

    public long getDispatchCreationTime() {
        return dispatchCreationTime;
    }

    public void setDispatchCreationTime(long dispatchCreationTime) {
        this.dispatchCreationTime = dispatchCreationTime;
    }

    public long getEventCreationTime() {
        return eventCreationTime;
    }

    public void setEventCreationTime(long eventCreationTime) {
        this.eventCreationTime = eventCreationTime;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public byte[] getMessageCounter() {
        return messageCounter;
    }

    /**
     * The serializer copies this array as given into the two-byte counter slot at offset 17, so it
     * must be set and is expected to hold two bytes.
     */
    public void setMessageCounter(byte[] messageCounter) {
        this.messageCounter = messageCounter;
    }

    public int getServiceDataLength() {
        return serviceDataLength;
    }

    /**
     * Encoding overwrites this with the actual service data array length, so a value set here is
     * not what gets written.
     */
    public void setServiceDataLength(int serviceDataLength) {
        this.serviceDataLength = serviceDataLength;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getSecurityVersion() {
        return securityVersion;
    }

    public void setSecurityVersion(int securityVersion) {
        this.securityVersion = securityVersion;
    }

}

package ixlavik.adapter.comm.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * TBOX协议体 <br>
 * 消息头 + 消息体
 * 
 * 
 */
public class TBoxMessage {
    /**
     * VIN
     */
    private String vin;

    /* 车型 */
    private String vytpe;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * TBOX消息头 + 消息分发信息
     */
    private TBoxFeatureInfomationBean feature;

    /**
     * 发送SP的TBox消息Service Data的byte[]数据
     */
    private byte[] serviceData;

    /**
     * 校验位
     */
    private int checkSum;

    /**
     * @return the vin
     */
    public String getVin() {
        // Not part of the serialized bytes; the converter neither reads nor writes it.
        return vin;
    }

    /**
     * @param vin
     *            the vin to set
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * @return the serviceData
     */
    public byte[] getServiceData() {
        // Never returns null: a missing payload counts as zero bytes, so the serializer writes
        // length 0.
        if (serviceData == null) {
            // A fresh empty array each time, not stored back into the field.
            return new byte[0];
        }
        // Returns the stored array itself, so changes by the caller show up in this message.
        return serviceData;
    }

    /**
     * @param serviceData
     *            the serviceData to set
     */
    public void setServiceData(byte[] serviceData) {
        this.serviceData = serviceData;
    }

    /**
     * @return the createTime
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * @param createTime
     *            the createTime to set
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * @return the feature
     */
    public TBoxFeatureInfomationBean getFeature() {
        return feature;
    }

    /**
     * @param feature
     *            the feature to set
     */
    public void setFeature(TBoxFeatureInfomationBean feature) {
        this.feature = feature;
    }

    /**
     * @return the vytpe
     */
    public String getVytpe() {
        // Like vin, kept only on the object and not written to the wire format.
        return vytpe;
    }

    /**
     * @param vytpe
     *            the vytpe to set
     */
    public void setVytpe(String vytpe) {
        this.vytpe = vytpe;
    }

    @Override
    public String toString() {
        // JSON output goes through the getters, so a null serviceData appears as an empty array.
        return JSONObject.toJSONString(this);
    }

    /**
     * @return the checkSum
     */
    public int getCheckSum() {
        // Not read by the serializer, which always recomputes the checksum from the bytes.
        return checkSum;
    }

    /**
     * @param checkSum
     *            the checkSum to set
     */
    public void setCheckSum(int checkSum) {
        this.checkSum = checkSum;
    }

}

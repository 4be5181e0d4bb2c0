package ixlavik.adapter.comm.bean;

/**
 * TBox状态同步数据: 一个Key及其对应的数据
 * 
 * 
 */

public class TboxStatusBean {

    /* 数据Key */
    private int keyId;

    /* Key对应的数据 */
    private byte[] value;

    /* 数据来源 */
    private String sourceType;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

}

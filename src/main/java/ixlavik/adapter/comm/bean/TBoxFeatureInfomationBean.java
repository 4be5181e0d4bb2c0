/*
 * Pairs a frame's header with its dispatch section; getMsgFeature fills both from bytes, and
 * encoding reads both without null checks, so both must be set before serializing.
 */
package ixlavik.adapter.comm.bean;

/**
 * TBox消息特征信息: 消息头 + 消息分发信息 <br>
 * 
 * 
 */

public class TBoxFeatureInfomationBean {

    /* TBOX消息头 */
    private TBoxFeatureInfomationHeaderBean header;
    /* TBOX消息分发信息 */
    private TBoxFeatureInfomationDispatchBean dispatch;

    public TBoxFeatureInfomationHeaderBean getHeader() {
        return header;
    }

    public void setHeader(TBoxFeatureInfomationHeaderBean header) {
        this.header = header;
    }

    public TBoxFeatureInfomationDispatchBean getDispatch() {
        return dispatch;
    }

    public void setDispatch(TBoxFeatureInfomationDispatchBean dispatch) {
        this.dispatch = dispatch;
    }

}

import ixlavik.adapter.comm.bean.TBoxFeatureInfomationBean;
import ixlavik.adapter.comm.bean.TBoxFeatureInfomationDispatchBean;
import ixlavik.adapter.comm.bean.TBoxFeatureInfomationHeaderBean;
import ixlavik.adapter.comm.bean.TBoxMessage;
import ixlavik.adapter.comm.bean.TboxStatusBean;
import ixlavik.adapter.comm.convert.Serialize2TBoxMessage;
import ixlavik.adapter.comm.util.Constant;
import ixlavik.adapter.comm.util.TBoxStatusSyncBeanConvertUtil;
import ixlavik.adapter.comm.util.TByteUtil;
import ixlavik.adapter.comm.util.TboxMessageDefaultUtil;

import java.util.Arrays;

/**
 * Builds a status-sync message, serializes it, parses it back, builds the reply and shows that a
 * changed byte is rejected.
 */
public class TBoxExample {
    public static void main(String[] args) {
        TboxStatusBean body = new TboxStatusBean();
        body.setKeyId(2);
        body.setValue(new byte[] { 1, 0, 1, 0 });
        TboxStatusBean extension = new TboxStatusBean();
        extension.setKeyId(4);
        extension.setValue(new byte[] { 0x12, 0x34 });

        TBoxFeatureInfomationHeaderBean header = new TBoxFeatureInfomationHeaderBean();
        header.setFixHeader(Constant.FIX_HEADER_CONTENT);
        header.setSerialNum(7);
        header.setBid(0x4D4);
        TBoxFeatureInfomationDispatchBean dispatch = new TBoxFeatureInfomationDispatchBean();
        dispatch.setEventCreationTime(System.currentTimeMillis() / 1000);
        dispatch.setAid(0x0B);
        dispatch.setMid(1);
        dispatch.setMessageCounter(new byte[] { 0, 1 });
        TBoxFeatureInfomationBean feature = new TBoxFeatureInfomationBean();
        feature.setHeader(header);
        feature.setDispatch(dispatch);
        TBoxMessage message = new TBoxMessage();
        message.setFeature(feature);
        message.setServiceData(TBoxStatusSyncBeanConvertUtil.convert(Arrays.asList(body, extension)));

        byte[] bytes = Serialize2TBoxMessage.convert(message);
        System.out.println("serialized: " + TByteUtil.getHex(bytes, 64));

        TBoxMessage received = Serialize2TBoxMessage.convert(bytes);
        System.out.println("parsed:     " + received);
        for (TboxStatusBean status : TBoxStatusSyncBeanConvertUtil.convert(received.getServiceData())) {
            System.out.println("status key " + status.getKeyId() + ": " + TByteUtil.getHex(status.getValue()));
        }

        byte[] reply = Serialize2TBoxMessage.convert(TboxMessageDefaultUtil.getThisTboxMessageCallback(received));
        System.out.println("reply:      " + TByteUtil.getHex(reply, 64));

        bytes[bytes.length - 2]++;
        System.out.println("changed byte parses to: " + Serialize2TBoxMessage.convert(bytes));
    }
}

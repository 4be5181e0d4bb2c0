package ixlavik.adapter.comm.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ixlavik.adapter.comm.bean.TBoxFeatureInfomationBean;
import ixlavik.adapter.comm.bean.TBoxFeatureInfomationDispatchBean;
import ixlavik.adapter.comm.bean.TBoxFeatureInfomationHeaderBean;
import ixlavik.adapter.comm.bean.TBoxMessage;
import ixlavik.adapter.comm.util.Constant;
import ixlavik.adapter.comm.util.TByteUtil;

import org.junit.Test;

public class Serialize2TBoxMessageTest {

    /* the sample of TCPMsgSplitUtil.main */
    private static final String SAMPLE = "74426F78 00000000 04D40000 0000020B 01000300 02000000 00000000 07FF";

    @Test
    public void parsesAValidMessage() {
        TBoxMessage tm = Serialize2TBoxMessage.convert(TByteUtil.parseHstring(SAMPLE));
        TBoxFeatureInfomationHeaderBean header = tm.getFeature().getHeader();
        TBoxFeatureInfomationDispatchBean dispatch = tm.getFeature().getDispatch();
        assertArrayEquals(Constant.FIX_HEADER_CONTENT, header.getFixHeader());
        assertEquals(0x4D4, header.getBid());
        assertEquals(2, dispatch.getEventCreationTime());
        assertEquals(0x0B, dispatch.getAid());
        assertEquals(1, dispatch.getMid());
        assertArrayEquals(new byte[] { 0, 3 }, dispatch.getMessageCounter());
        assertEquals(2, dispatch.getServiceDataLength());
        assertArrayEquals(new byte[] { 0, 7 }, tm.getServiceData());
    }

    @Test
    public void rejectsMalformedMessages() {
        assertNull("fixed header", Serialize2TBoxMessage.convert(TByteUtil.parseHstring(
                "74426F79 00000000 04D40000 0000020B 01000300 02000000 00000000 07FE")));
        assertNull("checksum", Serialize2TBoxMessage.convert(TByteUtil.parseHstring(
                "74426F78 00000000 04D40000 0000020B 01000300 02000000 00000000 07FE")));
        assertNull("declared length", Serialize2TBoxMessage.convert(TByteUtil.parseHstring(
                "74426F78 00000000 04D40000 0000020B 01000300 03000000 00000000 07FC")));
        assertNull("empty", Serialize2TBoxMessage.convert(new byte[0]));
        assertNull("4 bytes", Serialize2TBoxMessage.convert(TByteUtil.parseHstring("74426F78")));
        assertNull("20 bytes", Serialize2TBoxMessage.convert(new byte[20]));
    }

    @Test
    public void serializesToTheWireFormatAndBack() {
        TBoxFeatureInfomationHeaderBean header = new TBoxFeatureInfomationHeaderBean();
        header.setFixHeader(Constant.FIX_HEADER_CONTENT);
        header.setSerialNum(0x0102);
        header.setBid(0xA1B2C3D4L);
        header.setMessageFlag(1);
        TBoxFeatureInfomationDispatchBean dispatch = new TBoxFeatureInfomationDispatchBean();
        dispatch.setEventCreationTime(0x11223344L);
        dispatch.setAid(0xF1);
        dispatch.setMid(2);
        dispatch.setMessageCounter(new byte[] { 0, 5 });
        dispatch.setDispatchCreationTime(0x55667788L);
        TBoxFeatureInfomationBean feature = new TBoxFeatureInfomationBean();
        feature.setHeader(header);
        feature.setDispatch(dispatch);
        TBoxMessage tm = new TBoxMessage();
        tm.setFeature(feature);
        tm.setServiceData(new byte[] { 0x0A, 0x0B });

        byte[] bytes = Serialize2TBoxMessage.convert(tm);
        assertArrayEquals(TByteUtil.parseHstring(
                "74426F78 0102 A1B2C3D4 01 11223344 F1 02 0005 0002 00 00 55667788 0A0B 5A"), bytes);

        TBoxMessage back = Serialize2TBoxMessage.convert(bytes);
        assertEquals(0x0102, back.getFeature().getHeader().getSerialNum());
        assertEquals(0xA1B2C3D4L, back.getFeature().getHeader().getBid());
        assertEquals(1, back.getFeature().getHeader().getMessageFlag());
        assertEquals(0x11223344L, back.getFeature().getDispatch().getEventCreationTime());
        assertEquals(0xF1, back.getFeature().getDispatch().getAid());
        assertEquals(0x55667788L, back.getFeature().getDispatch().getDispatchCreationTime());
        assertArrayEquals(new byte[] { 0x0A, 0x0B }, back.getServiceData());
    }
}

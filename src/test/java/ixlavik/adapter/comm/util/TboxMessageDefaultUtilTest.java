package ixlavik.adapter.comm.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ixlavik.adapter.comm.bean.TBoxMessage;
import ixlavik.adapter.comm.convert.Serialize2TBoxMessage;

import org.junit.Test;

public class TboxMessageDefaultUtilTest {

    private static TBoxMessage received() {
        return Serialize2TBoxMessage.convert(TByteUtil.parseHstring(
                "74426F78 00000000 04D40000 0000020B 01000300 02000000 00000000 07FF"));
    }

    @Test
    public void buildsTheReplyAndTheNextMessage() {
        TBoxMessage reply = TboxMessageDefaultUtil.getThisTboxMessageCallback(received(), new byte[] { 9 });
        assertEquals(1, reply.getFeature().getHeader().getSerialNum());
        assertArrayEquals(new byte[] { 0, 4 }, reply.getFeature().getDispatch().getMessageCounter());
        assertArrayEquals(new byte[] { 9 }, reply.getServiceData());
        assertEquals(0, TboxMessageDefaultUtil.getThisTboxMessageCallback(received()).getServiceData().length);

        TBoxMessage next = SetRegularDataOfTboxMessageUtil.toset(received());
        assertEquals(1, next.getFeature().getHeader().getSerialNum());
        assertArrayEquals(new byte[] { 0, 4 }, next.getFeature().getDispatch().getMessageCounter());
        assertArrayEquals(new byte[] { 0, 7 }, next.getServiceData());
    }
}

package ixlavik.adapter.comm.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class MsgDateUtilTest {

    @Test
    public void protocolTimesAreSeconds() {
        assertEquals(new Date(90000000L), MsgDateUtil.getDate(90000L));
        assertEquals(MsgDateUtil.formatDate(new Date(90000000L)), MsgDateUtil.formatDate(90000L));
    }
}

package ixlavik.adapter.comm.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TByteUtilTest {

    @Test
    public void convertsHexAndSplitsBytes() {
        byte[] b = TByteUtil.parseHstring("0A1B2C3D 4E");
        assertArrayEquals(new byte[] { 0x0A, 0x1B, 0x2C, 0x3D, 0x4E }, b);
        assertEquals("0A1B2C3D 4E", TByteUtil.getHex(b));
        assertArrayEquals(new byte[] { 0x1B, 0x2C }, TByteUtil.splitByte(b, 2, 2));
        assertNull(TByteUtil.splitByte(b, 4, 3));
        assertEquals(0x0B, TByteUtil.getBitValue((byte) 0x1B, TByteUtil.BitIndex.B_00001111));

        byte[][] parts = TByteUtil.splipBytes(new byte[] { 1, 2, 9, 9, 3, 9, 9 }, new byte[] { 9, 9 });
        assertEquals(3, parts.length);
        assertArrayEquals(new byte[] { 1, 2 }, parts[0]);
        assertArrayEquals(new byte[] { 3 }, parts[1]);
        assertArrayEquals(new byte[0], parts[2]);
    }

    @Test
    public void fillsAndPollsByteArrays() {
        assertArrayEquals(new byte[] { 0, 0, 1, 2 }, LinkByteArraysUtil.fillWith0(new byte[] { 1, 2 }, 4));
        assertNull(LinkByteArraysUtil.fillWith0(new byte[] { 1, 2 }, 1));
        assertArrayEquals(new byte[] { 0, 7, 8 }, LinkByteArraysUtil.pollBytes(new byte[3], new byte[] { 7, 8 }, 1));
    }

    @Test(expected = RuntimeException.class)
    public void pollBytesPastTheEndThrows() {
        LinkByteArraysUtil.pollBytes(new byte[4], new byte[3], 2);
    }
}

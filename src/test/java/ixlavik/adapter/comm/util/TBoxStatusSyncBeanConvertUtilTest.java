package ixlavik.adapter.comm.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ixlavik.adapter.comm.bean.TboxStatusBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TBoxStatusSyncBeanConvertUtilTest {

    private static final String KEY2 = "AABBCCDD";
    private static final String KEY4 = "EEFF";

    @Test
    public void convertsBytesToBeansAndBack() {
        byte[] data = TByteUtil.parseHstring("02040000 00000000" + KEY2 + KEY4);
        List<TboxStatusBean> list = TBoxStatusSyncBeanConvertUtil.convert(data);
        assertEquals(2, list.size());
        assertEquals(2, list.get(0).getKeyId());
        assertArrayEquals(TByteUtil.parseHstring(KEY2), list.get(0).getValue());
        assertEquals(4, list.get(1).getKeyId());
        assertArrayEquals(TByteUtil.parseHstring(KEY4), list.get(1).getValue());
        assertArrayEquals(data, TBoxStatusSyncBeanConvertUtil.convert(list));
    }

    @Test
    public void skipsUnknownKeysAndWrongValuesAndStopsOnOverrun() {
        List<TboxStatusBean> list = TBoxStatusSyncBeanConvertUtil.convert(
                TByteUtil.parseHstring("09040000 00000000" + KEY4));
        assertEquals(1, list.size());
        assertEquals(4, list.get(0).getKeyId());

        assertEquals(1, TBoxStatusSyncBeanConvertUtil.convert(
                TByteUtil.parseHstring("04020000 00000000" + KEY4 + "AABB")).size());

        TboxStatusBean wrong = new TboxStatusBean();
        wrong.setKeyId(2);
        wrong.setValue(new byte[3]);
        assertArrayEquals(TByteUtil.parseHstring("00040000 00000000" + KEY4),
                TBoxStatusSyncBeanConvertUtil.convert(Arrays.asList(wrong, list.get(0))));
    }
}

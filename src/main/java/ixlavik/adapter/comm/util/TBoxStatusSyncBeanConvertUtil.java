/*
 * Converts a status body to and from a TboxStatusBean list. In the body, eight key bytes are
 * followed by their values laid end to end, and KEYLISTLEN gives the length of each key's value.
 * Decoding walks the keys and slices each value at a running offset.
 */
package ixlavik.adapter.comm.util;

import ixlavik.adapter.comm.bean.TboxStatusBean;
import ixlavik.loginfo.SelfLogger;

import java.util.ArrayList;
import java.util.List;

public class TBoxStatusSyncBeanConvertUtil {

	/**
	 * 传入byte[]数组-->> 数据类转换 -->> List
	 * 前8个字节为key,按key对应的长度依次从后面分割出数据
	 */
	// tbox数据体,数据key值长度设置,方便后期读取数据
	private static int[] KEYLISTLEN = new int[] { 0, //0
			16, // 0x01 T盒基本状态集
			4, // 0x02车身状态信息
			17, // 0x03 车辆状态信息
			2 // 0x04 车辆状态拓展信息
	};

	public static List<TboxStatusBean> convert(byte[] serviceData) {
		List<TboxStatusBean> re = new ArrayList<TboxStatusBean>();
		// Input shorter than eight bytes yields null, not an empty list.
		if (serviceData == null || serviceData.length < 8) {
			return null;
		}
		TboxStatusBean tsb;
		int len = 0;
		// Values start right after the eight key bytes. For example, keys 01 02 00… take value 1
		// from bytes 8 to 23 and value 2 from bytes 24 to 27.
		int index = 8;
		for (int i = 0; i < 8; i++) {
			tsb = new TboxStatusBean();
			len = 0;
			try {
				//由tbox协议得到，0x00为无效值
				len = KEYLISTLEN[serviceData[i]];
			} catch (Exception e) {
				// A key outside the table is logged and leaves len at 0, so that key is skipped.
				SelfLogger.errorInfo("转换错误", null, null, null, "无法找到Key:" + serviceData[i]
						+ "的具体定义");
				e.printStackTrace();
			}
			// 只有len不为0时才可载入list，否则跳过
			if (len != 0) {
				// A value that overruns the input stops the loop, and the beans parsed so far are
				// returned.
				if (index + len > serviceData.length) {
					SelfLogger.errorInfo("转换错误", null, null, null, "Key:" + serviceData[i]
							+ "的数据长度超出数据体长度");
					break;
				}
				tsb.setKeyId(Any2ByteUtil.byte2int(serviceData[i]));
				tsb.setValue(TByteUtil.splitByteByIndex(serviceData, index,
						len));
				tsb.setSourceType("Adapter");
				re.add(tsb);
				// 当前值加上数据指针的偏移量，意思是往后面弹出偏移这么多
				index = index + len;
			}

		}
		return re;
	}

	/**
	 * 将服务端的TboxBeanb对象反向生成
	 * @param tsblist
	 * @return
	 */
	public static byte[] convert(List<TboxStatusBean> tsblist) {
		// Eight key bytes are written first. Each valid bean's key goes at its list position, and
		// its value is joined on through mergebytes.
		byte[] re = new byte[8];
		if (tsblist == null || tsblist.size() == 0) {
			return new byte[8];
		}
		TboxStatusBean tsb = null;
		for (int i = 0; i < tsblist.size(); i++) {
			tsb = tsblist.get(i);
			// A null bean, key 0 or missing value is logged and skipped, which leaves 0 in that
			// key slot.
			if (tsb == null || tsb.getKeyId() == 0 || tsb.getValue() == null) {
				SelfLogger.errorInfo("转换错误", null, null, null, "发现空数据",
						tsb);
				continue;
			}
			// The value length must equal the table entry for its key; for example, key 2 needs
			// exactly 4 bytes.
			if (tsb.getValue().length != KEYLISTLEN[tsb.getKeyId()]) {
				SelfLogger.errorInfo("转换错误", null, null, null, "当前传入list Key:"
						+ tsb.getKeyId() + "发现错误,或者消息长度不一致! 期待长度:"
						+ KEYLISTLEN[tsb.getKeyId()] + "实际:"
						+ tsb.getValue().length);
				continue;
			}
			re[i] = (byte) tsb.getKeyId();
			re = TByteUtil.mergebytes(re, tsb.getValue());
			
		}
		
		return re;
	}
}

package ixlavik.loginfo;

import java.io.PrintStream;
import java.util.Arrays;

/**
 * 日志输出: 每次调用输出一行,只包含不为null的参数
 * 
 */
public class SelfLogger {

    /**
     * 错误信息,输出到标准错误
     */
    public static void errorInfo(Object... values) {
        print(System.err, values);
    }

    /**
     * 临时参数信息,输出到标准输出
     */
    public static void tempParam(Object... values) {
        print(System.out, values);
    }

    private static void print(PrintStream out, Object[] values) {
        StringBuilder line = new StringBuilder();
        for (Object value : values) {
            if (value != null) {
                line.append(value instanceof byte[] ? Arrays.toString((byte[]) value) : value).append(' ');
            }
        }
        out.println(line.toString().trim());
    }
}

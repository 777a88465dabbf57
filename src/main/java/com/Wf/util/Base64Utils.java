package com.Wf.util;

import android.util.Base64;

/**
 * Base64 转换工具类
 */
public class Base64Utils {
    /**
     * 将 字符 转成 Base64 字符串
     */
    public static String stringToBase64(String input) {
        // getBytes() uses the platform default charset; NO_WRAP keeps the output on one line. A
        // null input throws.
        return Base64.encodeToString(input.getBytes(), Base64.NO_WRAP);
    }

    public static String base64ToString(String result) {
        return "";
    }
}

/*
 * Hashes text with MD5 and writes the 16-byte digest as lowercase hex.
 */
package com.Wf.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Utils {

    /**
     * 按 UTF-8 计算 MD5，返回 32 位小写十六进制字符串
     */
    public static String MD5Encrypt(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null str throws NullPointerException.
            byte[] digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF avoids negative values, and %02x pads to two digits, so 16
                // bytes always give 32 characters. Example: a byte of 10 becomes "0a".
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5. Wrapping the checked exception lets
            // callers skip try/catch.
            throw new IllegalStateException(e);
        }
    }
}

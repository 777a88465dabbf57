/*
 * Converts strings and doubles through BigDecimal for money values.
 */
package com.Wf.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算
 */
public class DoubleUtils {

    /**
     * 字符串转 BigDecimal，保持十进制精度（"0.1" 就是 0.1）
     */
    public static BigDecimal convertBigDecimal(String value) {
        // Surrounding spaces are trimmed. A null value or non-numeric text throws.
        return new BigDecimal(value.trim());
    }

    /**
     * 四舍五入保留两位小数，例如 179.495 变为 179.5
     */
    public static double setScale(double value) {
        // Going through Double.toString rounds the double's shortest decimal text, so 179.495
        // rounds from the text "179.495" rather than from its binary approximation.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}

/*
 * Checks each edit by building the text as it would be after the edit and matching it against
 * AMOUNT.
 */
package com.Wf.common;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤：只允许数字和一个小数点，小数点后最多两位。
 */
public class NumberInputFilter implements InputFilter {

    /**
     * Empty text, "12.", ".5" and "0.25" match; "1.234" and "1.2.3" do not.
     */
    private static final Pattern AMOUNT = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (AMOUNT.matcher(result).matches()) {
            return null;
        }
        // 不合规的输入整体拒绝，保留原内容
        return dest.subSequence(dstart, dend);
    }
}

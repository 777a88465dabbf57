/*
 * Two unrelated string checks: whether text contains a code point in a fixed set of emoji ranges,
 * and whether a birth date taken from an ID number or a yyyy-MM-dd string lies at least 18 years
 * back. Both age checks share one strict parser and one comparison against the current time, and
 * any invalid or unparsable input yields false.
 */
package com.Wf.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 字符串相关：表情判断、按身份证号/出生日期判断是否成年
 */
public class StringUtils {
    /**
     * 成年年龄
     */
    private static final int ADULT_AGE = 18;

    /**
     * 是否含有表情符号（emoji）
     */
    public static boolean isEmoji(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        int i = 0;
        // Walks by code point, not by char, so a character stored as a surrogate pair is tested as
        // one value; a two-char code point such as 0x1F600 is checked once, then i advances by 2.
        while (i < str.length()) {
            int codePoint = str.codePointAt(i);
            if (isEmojiCodePoint(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmojiCodePoint(int c) {
        return (c >= 0x1F000 && c <= 0x1FAFF)   // 表情、符号、图形、国旗等
                || (c >= 0x2600 && c <= 0x27BF)  // 杂项符号、装饰符号
                || (c >= 0x2300 && c <= 0x23FF)  // 技术符号（⌚⏰ 等）
                || (c >= 0x2B00 && c <= 0x2BFF)  // 箭头、星形等
                || (c >= 0xFE00 && c <= 0xFE0F)  // 变体选择符
                || c == 0x200D || c == 0x20E3    // 零宽连接符、组合按键符
                || c == 0x3030 || c == 0x303D || c == 0x3297 || c == 0x3299
                || c == 0x00A9 || c == 0x00AE || c == 0x2122;
    }

    /**
     * 按 18 位身份证号中的出生日期判断是否已满 18 周岁；号码无效时返回 false
     */
    public static boolean getAges(String idCard) {
        if (!RegexUtils.checkIdCard(idCard)) {
            return false;
        }
        // Indexes 6 to 13 are read as yyyyMMdd; a shorter string would throw here, so the ID check
        // above must stay first.
        String birth = idCard.substring(6, 14);
        return isAdult(parse(birth, "yyyyMMdd"));
    }

    /**
     * 按出生日期 yyyy-MM-dd 判断是否已满 18 周岁；日期无效时返回 false
     */
    public static boolean getAgesByDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        return isAdult(parse(date, "yyyy-MM-dd"));
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Non-lenient parsing rejects out-of-range fields, so month 13 returns null instead of
        // rolling into the next year; a new formatter per call avoids sharing SimpleDateFormat
        // between threads.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean isAdult(Date birthday) {
        if (birthday == null) {
            return false;
        }
        Calendar adultDay = Calendar.getInstance();
        adultDay.setTime(birthday);
        adultDay.add(Calendar.YEAR, ADULT_AGE);
        // The birth date plus 18 years, at midnight because the parsed date has no time; the
        // result is true once that moment is not after now, so the 18th birthday itself already
        // counts. A 29 February birthday moves to 28 February when the target year is not a leap
        // year.
        return !adultDay.after(Calendar.getInstance());
    }
}

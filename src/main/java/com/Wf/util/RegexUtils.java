/*
 * Validates phone numbers, emails, passwords, postcodes and 18-digit ID numbers with precompiled
 * patterns, and offers small ID helpers. checkIdCard chains the ID pattern, the province list,
 * isValidBirthday and getCheckCode. Those package-private helpers are also reused by CardUtil.
 * Patterns are compiled once and shared, since Pattern is immutable.
 */
package com.Wf.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 格式校验：手机号、电话、邮箱、密码、邮编、18 位身份证号。传入 null 时返回 false。
 */
public class RegexUtils {
    /**
     * 中国大陆手机号：11 位，1 开头，第二位 3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 固定电话：区号 3-4 位（0 开头）+ 7-8 位号码，区号后可带 "-"，可带 "-分机号"
     */
    private static final Pattern TELEPHONE = Pattern.compile("^0\\d{2,3}-?[1-9]\\d{6,7}(-\\d{1,6})?$");
    /**
     * The local part allows letters, digits and ._%+-. The domain needs at least one dot, and its
     * last label must have two or more letters.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * 密码：8-20 位，必须同时包含字母和数字，可含常见英文符号，不能含空格、中文
     */
    private static final Pattern PASSWORD = Pattern.compile(
            "^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,20}$");
    /**
     * 邮政编码：6 位数字，首位 0-8
     */
    private static final Pattern POSTCODE = Pattern.compile("^[0-8]\\d{5}$");
    /**
     * 18 位身份证号：6 位地区码 + 8 位出生日期 + 3 位顺序码 + 1 位校验码（数字或 X/x）
     */
    private static final Pattern ID_CARD = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}\\d{4}\\d{3}[0-9Xx]$");
    /**
     * 省级行政区代码（身份证前两位）
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
    /**
     * Weights for the first 17 digits. The weighted sum mod 11 indexes ID_CHECK_CODES.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Check characters for remainders 0-10. Example: remainder 2 gives 'X'.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean checkMobile(String mobile) {
        // Example: any 11-digit number starting with 12 fails on the second digit.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 个人信息里的联系电话：手机号或固定电话
     */
    public static boolean checkInfoMobile(String phone) {
        // Also accepts a fixed-line number, for example a 0-led three-digit area code, an optional
        // dash and an eight-digit number.
        return phone != null && (MOBILE.matcher(phone).matches() || TELEPHONE.matcher(phone).matches());
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean checkPostcode(String postcode) {
        return postcode != null && POSTCODE.matcher(postcode).matches();
    }

    /**
     * 18 位身份证号：格式、地区码、出生日期（不晚于今天）和校验码都正确时返回 true
     */
    public static boolean checkIdCard(String idCard) {
        // The pattern also requires a nonzero first digit and a birth year starting with 18, 19 or
        // 20, and it accepts a lowercase x.
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        // Wrapping the code in commas matches whole list entries only.
        if (!PROVINCES.contains("," + idCard.substring(0, 2) + ",")) {
            return false;
        }
        if (!isValidBirthday(idCard.substring(6, 14))) {
            return false;
        }
        // Uppercasing lets a lowercase x match the computed 'X'.
        return getCheckCode(idCard) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * 身份证号是否有效，规则同 checkIdCard（只接受 18 位）
     */
    public static boolean identityCodeValid(String idCard) {
        return checkIdCard(idCard);
    }

    /**
     * 由身份证号第 17 位得出性别：奇数 "M"（男），偶数 "F"（女）；号码不足 17 位或该位不是数字时返回 ""
     */
    public static String getSexForCard(String idCard) {
        if (idCard == null || idCard.length() < 17 || !Character.isDigit(idCard.charAt(16))) {
            return "";
        }
        // Example: a 17th digit of 3 gives "M", and a 4 gives "F". Only the length and that one
        // digit are checked, not the rest of the number.
        return (idCard.charAt(16) - '0') % 2 == 1 ? "M" : "F";
    }

    /**
     * 长度计算：ASCII 字符计 1，其他字符（如中文）计 2
     */
    public static int getUnicodeLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            // Counts UTF-16 chars, so "ab中" gives 4, and a character stored as a surrogate pair
            // also gives 4.
            length += str.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }

    /**
     * 按 GB 11643 计算前 17 位对应的校验码
     */
    static char getCheckCode(String idCard) {
        // Requires at least 17 characters, all digits; other characters give wrong sums, and
        // shorter strings throw. Example: a sum of 189 leaves 189 % 11 = 2, so the check character
        // is 'X'.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd 是否为真实存在且不晚于今天的日期
     */
    static boolean isValidBirthday(String yyyyMMdd) {
        // A new formatter is created per call because SimpleDateFormat is not thread-safe.
        // Non-lenient parsing rejects impossible days, such as a 30th of February, instead of
        // rolling them over.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // The parsed day starts at midnight in the default time zone and is compared with now,
            // so today counts as valid and any later day does not.
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    static boolean isValidProvince(String code) {
        // Callers pass two characters. The commas keep the match to whole entries.
        return PROVINCES.contains("," + code + ",");
    }
}

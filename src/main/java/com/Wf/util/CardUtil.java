/*
 * Validates an 18-character ID number one check at a time and returns the message of the first
 * check that fails, or an empty string when all pass. It reuses RegexUtils for the date, region
 * and check-digit rules.
 */
package com.Wf.util;

import java.text.ParseException;

/**
 * 身份证号校验，返回错误说明；有效时返回 ""
 */
public class CardUtil {

    /**
     * 校验 18 位身份证号（末位 X 大小写均可）。
     *
     * @return "" 表示有效，否则为错误说明
     * @throws ParseException 调用方按此声明捕获；本实现对无效日期返回错误说明，不抛出
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位。";
        }
        // Only the first 17 characters must be digits, which getCheckCode relies on when it
        // subtracts '0' from each.
        if (!idCard.substring(0, 17).matches("\\d{17}") || !idCard.substring(17).matches("[0-9Xx]")) {
            return "身份证号码前17位应都为数字，最后一位应为数字或X。";
        }
        if (!RegexUtils.isValidBirthday(idCard.substring(6, 14))) {
            return "身份证号码中的出生日期无效。";
        }
        if (!RegexUtils.isValidProvince(idCard.substring(0, 2))) {
            return "身份证号码地区编码错误。";
        }
        // Uppercasing the last character lets a lowercase x match the computed 'X'.
        if (RegexUtils.getCheckCode(idCard) != Character.toUpperCase(idCard.charAt(17))) {
            return "身份证号码校验位错误，不是合法的身份证号码。";
        }
        return "";
    }
}

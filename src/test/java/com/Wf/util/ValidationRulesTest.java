/*
 * Calls the app's static input checks and formatters in RegexUtils, CardUtil, ToolUtils and
 * DateUtils with accepted and rejected samples, without starting any screen.
 */
package com.Wf.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The input rules the forms of every area rest on: ID numbers, mobile, email, password, postcode, money, dates. */
@RunWith(RobolectricTestRunner.class)
public class ValidationRulesTest {

    @Test
    public void idNumbersNeedTheirCheckDigitARealBirthDateAndAProvince() throws Exception {
        assertTrue(RegexUtils.checkIdCard("11010519491231002X"));
        // A lowercase x check digit is accepted just like an uppercase one.
        assertTrue(RegexUtils.checkIdCard("11010519491231002x"));
        assertFalse(RegexUtils.checkIdCard("110105194912310021"));   // wrong check digit
        assertFalse(RegexUtils.checkIdCard("110105194902300024"));   // 30 February
        assertFalse(RegexUtils.checkIdCard("99010519491231002X"));   // no such province
        // CardUtil reports success as an empty string and failure as a non-empty message. The two
        // numbers differ only in their last digit.
        assertEquals("", CardUtil.IDCardValidate("310115199003071239"));
        assertFalse(CardUtil.IDCardValidate("310115199003071238").isEmpty());
        // In these samples the 17th digit is 3 for "M" and 2 for "F".
        assertEquals("M", RegexUtils.getSexForCard("310115199003071239"));
        assertEquals("F", RegexUtils.getSexForCard("11010519491231002X"));
    }

    @Test
    public void contactFieldsAndPasswords() {
        assertTrue(RegexUtils.checkMobile("13812345678"));
        // The length is right here, but the second digit 2 is refused.
        assertFalse(RegexUtils.checkMobile("12812345678"));
        assertFalse(RegexUtils.checkMobile("1381234567"));
        // checkInfoMobile also accepts an area-code landline number.
        assertTrue(RegexUtils.checkInfoMobile("021-12345678"));
        assertTrue(RegexUtils.checkEmail("zhang.san@mail.example"));
        assertFalse(RegexUtils.checkEmail("zhangsan@"));
        assertTrue(RegexUtils.checkPostcode("200040"));
        assertFalse(RegexUtils.checkPostcode("20004"));
        assertTrue(RegexUtils.checkPassword("Abc@123456"));
        assertFalse(RegexUtils.checkPassword("abcdefgh"));     // no digit
        assertFalse(RegexUtils.checkPassword("12345678"));     // no letter
        assertFalse(RegexUtils.checkPassword("Ab1"));          // too short
    }

    @Test
    public void moneyAndCardNumbersAreShownGrouped() {
        // The grouping puts commas every three digits and rounds the trailing 5 up, giving .89. An
        // empty input gives 0.00 rather than an error.
        assertEquals("1,234,567.89", ToolUtils.formatMoney("1234567.885"));
        assertEquals("0.00", ToolUtils.formatMoney(""));
        // Digits are grouped in fours from the left, so a 19-digit number ends with a group of
        // three.
        assertEquals("6222 0212 3456 7890 123", ToolUtils.formatCardNumber("6222021234567890123"));
    }

    @Test
    public void datesAreShownPaddedWithTheirWeekdayAndAnUnreadableDateShowsNothing() {
        // A single-digit month and day are zero-padded.
        assertEquals("2026-01-05", DateUtils.getDateFromate("2026-1-5", "yyyy-MM-dd"));
        assertEquals("星期四", DateUtils.getWeek("2026-12-17"));
        // A date in another layout yields an empty string from both helpers instead of throwing.
        assertEquals("", DateUtils.getDateFromate("17.12.2026", "yyyy-MM-dd"));
        assertEquals("", DateUtils.getWeek("17.12.2026"));
    }
}

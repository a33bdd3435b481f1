/*
 * Checks conversions between amounts stored in fen and shown in yuan: fen text is formatted with
 * two decimals, and yuan text is parsed to a long count of fen. Empty or unreadable input gives
 * zero instead of an exception. It also covers the integer check, phone masking, Chinese
 * detection, random strings and date parsing.
 */
package com.valnono.haide.lib_common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 金额以"分"保存，显示为"元"；输入的"元"转成"分"
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void formatAmountFen2Yuan_fenToYuanWithTwoDecimals() {
        // 2000 fen / 100 = 20 yuan, always shown with two decimals.
        assertEquals("20.00", StringUtil.formatAmountFen2Yuan("2000"));
        assertEquals("0.01", StringUtil.formatAmountFen2Yuan("1"));
        assertEquals("12.34", StringUtil.formatAmountFen2Yuan("1234"));
        // A negative amount keeps its sign: -150 becomes -1.50.
        assertEquals("-1.50", StringUtil.formatAmountFen2Yuan("-150"));
        assertEquals("0.00", StringUtil.formatAmountFen2Yuan("0"));
    }

    @Test
    public void formatAmountFen2Yuan_acceptsDecimalText() {
        // double 拼成的字符串，如 MoneyUtils.multiply(...) + ""
        assertEquals("12.50", StringUtil.formatAmountFen2Yuan("1250.0"));
        // 12.5 fen is 0.125 yuan, which is shown rounded to 0.13.
        assertEquals("0.13", StringUtil.formatAmountFen2Yuan("12.5"));
    }

    @Test
    public void formatAmountFen2Yuan_emptyOrInvalidIsZero() {
        assertEquals("0.00", StringUtil.formatAmountFen2Yuan(null));
        assertEquals("0.00", StringUtil.formatAmountFen2Yuan(""));
        // The literal text "null" is treated like null and gives zero.
        assertEquals("0.00", StringUtil.formatAmountFen2Yuan("null"));
        assertEquals("0.00", StringUtil.formatAmountFen2Yuan("abc"));
    }

    @Test
    public void parserAmount_yuanToFen() {
        // 12.5 yuan × 100 = 1250 fen.
        assertEquals(1250L, StringUtil.parserAmount("12.5"));
        assertEquals(300L, StringUtil.parserAmount("3"));
        assertEquals(1L, StringUtil.parserAmount("0.01"));
        assertEquals(0L, StringUtil.parserAmount(""));
        // Unreadable input gives 0 instead of throwing.
        assertEquals(0L, StringUtil.parserAmount("x"));
    }

    @Test
    public void parserAmount_andFormat_roundTrip() {
        // 99.99 yuan parses to 9999 fen and formats back to exactly 99.99, with no floating-point
        // drift to 9998.
        assertEquals("99.99", StringUtil.formatAmountFen2Yuan("" + StringUtil.parserAmount("99.99")));
    }

    @Test
    public void isNumeric_integersOnly() {
        assertTrue(StringUtil.isNumeric("12"));
        assertTrue(StringUtil.isNumeric("-3"));
        assertFalse(StringUtil.isNumeric(""));
        assertFalse(StringUtil.isNumeric("-"));
        // A decimal point makes the text not count as an integer.
        assertFalse(StringUtil.isNumeric("1.5"));
        assertFalse(StringUtil.isNumeric(null));
    }

    @Test
    public void otherHelpers() throws Exception {
        // The first three and last four digits stay, and the middle four become asterisks.
        assertEquals("138****5678", StringUtil.mobileSecretFormat("13812345678"));
        assertTrue(StringUtil.isContainChinese("ab中"));
        assertFalse(StringUtil.isContainChinese("abc123"));
        assertEquals(10, StringUtil.getRandomString(10).length());
        // Both dates are parsed with the same pattern, so the later day must give the larger
        // millisecond value.
        assertTrue(StringUtil.stringToLong("2024-01-02", "yyyy-MM-dd") < StringUtil.stringToLong("2024-01-03", "yyyy-MM-dd"));
        // The app's callers catch ParseException for a date they can't read (no picker opens).
        assertThrows(java.text.ParseException.class, () -> StringUtil.stringToLong("bad", "yyyy-MM-dd"));
    }
}

/*
 * Fixes the arithmetic rules of MoneyUtils for the yuan and fen amounts the pages compute. The
 * double overloads give exact decimal results, so 12.34 × 100 is 1234 rather than a value just
 * below it. The whole-number multiply stays integral and throws on overflow. divide keeps ten
 * decimals rounded half up and throws on a zero divisor. round is half up and refuses a negative
 * scale, and parseAmount turns typed text into a double, with 0 for anything unreadable. Several
 * tests chain these calls the way the price and discount screens do.
 */
package com.quarotro.wholesale.dialog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 金额计算：BigDecimal 精确运算，分与元的换算，折扣叠加，四舍五入。
 */
public class MoneyUtilsTest {

    /**
     * A zero delta means every double result here must equal the expected value exactly.
     */
    private static final double EXACT = 0d;

    @Test
    public void multiplyIsExactForYuanToFen() {
        // double 直接相乘得 1233.9999999999998，转 long 会丢一分
        assertEquals(1234d, MoneyUtils.multiply(12.34, 100), EXACT);
        // Parsing the typed text, multiplying by 100 and casting to long keeps the last fen.
        assertEquals(1234L, (long) MoneyUtils.multiply(MoneyUtils.parseAmount("12.34"), 100));
        assertEquals(5990d, MoneyUtils.multiply(59.9, 100), EXACT);
        assertEquals(1250d, MoneyUtils.multiply(12.5, 100.0), EXACT);
        assertEquals(7550d, MoneyUtils.multiply(75.5, 100), EXACT);
    }

    @Test
    public void multiplyWholeNumbersStaysWhole() {
        // 分 × 数量
        assertEquals(4500L, MoneyUtils.multiply(1500L, 3L));
        assertEquals(3750L, MoneyUtils.multiply(1250, 3));
        // Concatenation shows the product prints as 36 and not 36.0, so the whole-number result
        // can go straight into display text.
        assertEquals("金额：36", "金额：" + MoneyUtils.multiply(12L, 3L));
        assertEquals(0L, MoneyUtils.multiply(0L, 99L));
    }

    @Test(expected = ArithmeticException.class)
    public void multiplyWholeNumbersRefusesOverflow() {
        // Long.MAX_VALUE × 2 overflows, and multiply throws instead of wrapping around.
        MoneyUtils.multiply(Long.MAX_VALUE, 2L);
    }

    @Test
    public void discountsStack() {
        // 会员 9 折叠加商品折扣 85：0.9 × 85 × 10000 / 100 = 7650 分
        double member = MoneyUtils.divide(90, 100);
        assertEquals(0.9, member, EXACT);
        double price = MoneyUtils.divide(MoneyUtils.multiply(member, MoneyUtils.multiply(85, 10000L)), 100);
        assertEquals(7650d, price, EXACT);
        // 85 × 0.9 = 76.5，按 long 发送为 76
        assertEquals(76L, (long) MoneyUtils.multiply(85, 0.9));
        // 折扣率以百分数保存：85 → 0.85
        assertEquals(0.85, MoneyUtils.divide(85L, 100.0), EXACT);
        // 105 的会员折扣 → 1.05
        assertEquals(1.05, MoneyUtils.divide(105, 100d), EXACT);
    }

    @Test
    public void divideKeepsTenDecimalsHalfUp() {
        assertEquals(0.75, MoneyUtils.divide(15000, 20000), EXACT);
        // 2/3 rounded half up at the tenth decimal ends in 7, while 1/3 ends in 3.
        assertEquals(0.6666666667, MoneyUtils.divide(2, 3), EXACT);
        assertEquals(0.3333333333, MoneyUtils.divide(1, 3), EXACT);
        assertEquals(15d, MoneyUtils.divide(15000L, 1000), EXACT);
        assertEquals(-2.5, MoneyUtils.divide(-5, 2), EXACT);
    }

    @Test(expected = ArithmeticException.class)
    public void divideByZeroThrows() {
        MoneyUtils.divide(100, 0);
    }

    @Test
    public void addAndSubtractAreExact() {
        assertEquals(0.3, MoneyUtils.add(0.1, 0.2), EXACT);
        // 50.005 + 25.0025 + 25.0025 must come out as exactly 100.01.
        assertEquals(100.01, MoneyUtils.add(MoneyUtils.add(50.005, 25.0025), 25.0025), EXACT);
        // 应付 10000 分，输入 30 元 = 3000 分，另一栏得 7000 分
        assertEquals(7000d, MoneyUtils.subtract(10000L, MoneyUtils.multiply(MoneyUtils.parseAmount("30"), 100)), EXACT);
        // 超出应付得负数
        assertEquals(-500d, MoneyUtils.subtract(1000L, 1500L), EXACT);
        assertEquals(0.9, MoneyUtils.subtract(1.0, 0.1), EXACT);
    }

    @Test
    public void roundIsHalfUp() {
        // Half up sends ties away from zero, so 2.345 becomes 2.35 and -2.5 becomes -3.
        assertEquals(2.35, MoneyUtils.round(2.345, 2), EXACT);
        assertEquals(2.34, MoneyUtils.round(2.344, 2), EXACT);
        assertEquals(7651d, MoneyUtils.round(7650.5, 0), EXACT);
        assertEquals(7650d, MoneyUtils.round(7650.4999, 0), EXACT);
        assertEquals(-3d, MoneyUtils.round(-2.5, 0), EXACT);
        // 1.45 gives 1.5, so the value is rounded by its decimal text and not by its binary
        // double, which lies just below 1.45.
        assertEquals(1.5, MoneyUtils.round(1.45, 1), EXACT);
        // 85 × 10000 / 10000.0 comes back to 85 at two decimals.
        assertEquals(85d, MoneyUtils.round(MoneyUtils.divide(MoneyUtils.multiply(85, 10000L), 10000.0), 2), EXACT);
    }

    @Test(expected = IllegalArgumentException.class)
    public void roundRefusesNegativeScale() {
        MoneyUtils.round(1.5, -1);
    }

    @Test
    public void wholeRateGivesPrice() {
        // 整单折扣 75% × 原价 20000 分 / 10000 = 150.00 元，× 100 = 15000 分
        double realPrice = MoneyUtils.round(MoneyUtils.divide(MoneyUtils.multiply(75.0, 20000L), 10000), 2);
        assertEquals(150d, realPrice, EXACT);
        assertEquals(15000d, MoneyUtils.multiply(realPrice, 100), EXACT);
        // 反过来：实收 150.00 元 / 原价 20000 分 → 75.00%
        double perValue = MoneyUtils.divide(MoneyUtils.multiply(MoneyUtils.parseAmount("150.00"), 100L), 20000L) * 10000;
        assertEquals(75d, MoneyUtils.round(MoneyUtils.divide(perValue, 100f), 2), EXACT);
    }

    @Test
    public void paidTotalSumsFieldsInYuanThenConvertsOnce() {
        // 0.1 + 0.2 + 99.7 adds up to exactly 100.0 yuan, and the single × 100 then gives 10000
        // fen.
        double v = MoneyUtils.add(MoneyUtils.parseAmount("0.1"), MoneyUtils.parseAmount("0.2"));
        v = MoneyUtils.add(v, MoneyUtils.parseAmount("99.7"));
        assertEquals(10000L, (long) MoneyUtils.multiply(v, 100));
    }

    @Test
    public void parseAmountReadsInputText() {
        assertEquals(12.5, MoneyUtils.parseAmount("12.5"), EXACT);
        // Surrounding spaces are trimmed before parsing.
        assertEquals(30d, MoneyUtils.parseAmount(" 30 "), EXACT);
        assertEquals(-3.2, MoneyUtils.parseAmount("-3.2"), EXACT);
        // A missing leading or trailing digit around the dot is still read as a number.
        assertEquals(0.5, MoneyUtils.parseAmount(".5"), EXACT);
        assertEquals(12d, MoneyUtils.parseAmount("12."), EXACT);
    }

    @Test
    public void parseAmountTreatsNonNumbersAsZero() {
        assertEquals(0d, MoneyUtils.parseAmount(null), EXACT);
        assertEquals(0d, MoneyUtils.parseAmount(""), EXACT);
        assertEquals(0d, MoneyUtils.parseAmount("   "), EXACT);
        // A lone dot, a lone sign, letters and a second dot all give 0 instead of throwing, so
        // callers can pass raw field text.
        assertEquals(0d, MoneyUtils.parseAmount("."), EXACT);
        assertEquals(0d, MoneyUtils.parseAmount("-"), EXACT);
        assertEquals(0d, MoneyUtils.parseAmount("abc"), EXACT);
        assertEquals(0d, MoneyUtils.parseAmount("1.2.3"), EXACT);
    }
}

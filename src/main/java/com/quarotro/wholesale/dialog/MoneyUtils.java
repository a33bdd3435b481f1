package com.quarotro.wholesale.dialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算工具：用 BigDecimal 做加减乘除和四舍五入，避免 double 的精度误差
 * (12.34 × 100 得 1234，而不是 1233.9999999999998)。
 * Amounts are passed in fen or yuan as the callers keep them; rates as percentages or fractions.
 */
public class MoneyUtils {

    /** 除法保留的小数位数 */
    private static final int DIV_SCALE = 10;

    private MoneyUtils() {
    }

    private static BigDecimal decimal(double v) {
        // Double.toString gives the shortest decimal that reads back as v, so 0.1 stays 0.1.
        return new BigDecimal(Double.toString(v));
    }

    /**
     * 乘法。整数相乘（分 × 数量）结果仍是整数：1500 × 3 = 4500。
     */
    public static long multiply(long v1, long v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).longValueExact();
    }

    /**
     * 乘法，精确到 double 能表示的位数：12.34 × 100 = 1234.0，85 × 0.9 = 76.5。
     */
    public static double multiply(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /**
     * 除法，保留 10 位小数，四舍五入：85 / 100 = 0.85，2 / 3 = 0.6666666667。
     * 除数为 0 时抛出 ArithmeticException。
     */
    public static double divide(double v1, double v2) {
        return decimal(v1).divide(decimal(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /** 加法：0.1 + 0.2 = 0.3 */
    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    /** 减法：10000 - 3000 = 7000，结果可以为负 */
    public static double subtract(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    /**
     * 四舍五入到 scale 位小数（HALF_UP）：round(2.345, 2) = 2.35，round(7650.5, 0) = 7651.0，
     * round(-2.5, 0) = -3.0。
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale must not be negative");
        }
        return decimal(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 把输入框里的金额或折扣文字转成数字。空串、只有 "." 或 "-"，以及不是数字的文字都按 0 处理，
     * 前后空格忽略："12.5" = 12.5，" 30 " = 30.0，"." = 0.0。
     */
    public static double parseAmount(String text) {
        if (text == null) {
            return 0;
        }
        String s = text.trim();
        if (s.length() == 0 || ".".equals(s) || "-".equals(s)) {
            return 0;
        }
        try {
            return new BigDecimal(s).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Helpers for amounts, dates, random text and format checks. Amounts travel as integer fen.
 * formatAmountFen2Yuan divides by 100 with BigDecimal and half-up rounding for display.
 * parserAmount multiplies typed yuan by 100 back into a long, so neither direction uses floating
 * point. Bad input collapses to "0.00", 0 or the unchanged string instead of throwing, except in
 * stringToLong, which passes a ParseException on.
 */
package com.valnono.haide.lib_common.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 字符串工具类。金额在后台和本地都以"分"为单位的整数保存，显示时转换成"元"。
 */
public class StringUtil {

    /**
     * 62 characters; getRandomString picks each position independently with
     * SecureRandom.nextInt(62).
     */
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * One character in the range U+4E00 to U+9FA5; isContainChinese uses find(), so a single such
     * character anywhere is enough.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * Used with matches(), so the whole string has to be an optional minus sign followed by
     * digits; a plus sign, spaces and a decimal point are all rejected.
     */
    private static final Pattern NUMERIC = Pattern.compile("-?[0-9]+");

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private static final Random RANDOM = new SecureRandom();

    private StringUtil() {
    }

    /**
     * 金额：分转元，保留两位小数（四舍五入）。
     * 例如 "2000" → "20.00"，"1" → "0.01"，"-150" → "-1.50"，"1250.0" → "12.50"；
     * 空、"null" 或不是数字时返回 "0.00"。
     */
    public static String formatAmountFen2Yuan(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        }
        try {
            // The input is trimmed first; text such as "null" throws NumberFormatException. Scale
            // 2 with HALF_UP turns "0.5" fen into 0.005 and then "0.01".
            BigDecimal yuan = new BigDecimal(fen.trim()).divide(HUNDRED, 2, RoundingMode.HALF_UP);
            return yuan.toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * 金额：用户输入的元转成分。例如 "12.5" → 1250，"0.01" → 1，"3" → 300；
     * 超过两位的小数四舍五入；空或不是数字时返回 0。
     */
    public static long parserAmount(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return 0;
        }
        try {
            // "12.345" becomes 1234.5 and rounds to 1235; HALF_UP rounds away from zero, so
            // "-0.005" becomes -0.5 and then -1.
            return new BigDecimal(yuan.trim()).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 按 pattern 解析日期字符串，返回毫秒时间戳；空串或非法 pattern 返回 0。A date that does not
     * parse throws ParseException, which every caller catches (a date label it can't read opens no
     * picker).
     */
    public static long stringToLong(String date, String pattern) throws ParseException {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(pattern)) {
            return 0;
        }
        try {
            // A new formatter is built on each call, since SimpleDateFormat keeps parse state and
            // is not thread-safe; the default locale decides how month and day names are read.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // The formatter is lenient, so an out-of-range field such as month 13 rolls over
            // instead of failing, and text after the parsed prefix is ignored.
            return format.parse(date.trim()).getTime();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * 生成指定长度的随机字符串（大小写字母和数字）
     */
    public static String getRandomString(int length) {
        // Math.max keeps the builder capacity non-negative; a negative length then yields ""
        // because the loop never runs.
        StringBuilder sb = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 是否包含汉字
     */
    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /**
     * 是否为整数（可带负号），如 "12"、"-3"；""、"-"、"1.5"、"a1" 都不是
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * 手机号中间四位用 * 隐藏：13812345678 → 138****5678；不足 7 位时原样返回
     */
    public static String mobileSecretFormat(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        // For "13812345678" (11 characters) end is 7 and start is 3, so indexes 3 to 6 become
        // stars: 138****5678. For exactly 7 characters end and start are both 3, so nothing is
        // hidden.
        int end = mobile.length() - 4;
        int start = Math.min(3, end);
        StringBuilder sb = new StringBuilder(mobile.substring(0, start));
        for (int i = start; i < end; i++) {
            sb.append('*');
        }
        return sb.append(mobile.substring(end)).toString();
    }
}

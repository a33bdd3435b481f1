/*
 * Static helpers for product codes: random digit and letter strings, a random barcode suffix, and
 * an initial letter for a string's first character. The initial comes from encoding to GB2312,
 * turning the first two bytes into a code number and finding its range in two parallel tables. A
 * result that is still Chinese becomes a random uppercase letter.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;

import com.valnono.haide.lib_common.util.StringUtil;

import java.io.UnsupportedEncodingException;

public class ChinesePinyinUtils {
    /**
     * Ascending range starts. A code in [gbCodeBoundaries[i], gbCodeBoundaries[i+1]) maps to
     * pinyinInitials[i], so this array needs one entry more than pinyinInitials.
     */
    private static final int[] gbCodeBoundaries = { 1601, 1637, 1833, 2078,
            2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730,
            3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590 };

    private static final String[] pinyinInitials = { "a", "b", "c", "d", "e",
            "f", "g", "h", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s",
            "t", "w", "x", "y", "z" };

    public static String randomThreeDigits() {
        // Math.random()*9+1 lies in [1,10), so the result runs from 100 to 999.
        int digit = (int) ((Math.random() * 9 + 1) * 100);
        return digit + "";
    }

    public static String randomLetters(int length) {
        StringBuffer sb=new StringBuffer();
        String str="ABCDEFGHIJKLMNOPQRSTUVWXYZ";	//这里列出了所有可能的字符
        for(int i=1;i<=length;i++){
            sb.append(str.charAt((int)(Math.random()*26)));
        }
        return sb.toString();
    }

    public static String appendRandomDigits(String barCode) {
        if(TextUtils.isEmpty(barCode)){
            // Appends seven digits, 1000000 to 9999999. An empty or null barcode gets one random
            // uppercase letter in front instead.
            return randomLetters(1) + (int) ((Math.random() * 9 + 1) * 1000000);
        }
        return barCode + (int) ((Math.random() * 9 + 1) * 1000000);
    }

    private static String convertCharset(String str, String fromCharset, String toCharset) {
        try {
            str = new String(str.getBytes(fromCharset), toCharset);
        } catch (UnsupportedEncodingException e) {
            System.out.println("字符串编码转换异常：" + e.getMessage());
        }
        return str;
    }

    public static String randomFourDigits() {
        String result = "";
        for (int i = 0; i < 4; i++) {
            // Each digit is drawn independently from 0-9, so leading zeros stay, as in "0427".
            result = result + String.valueOf((int) (Math.random() * 10));
        }
        return result;
    }

    public static String unchanged(String str) {
        return str;
    }

    public static String getPinyinInitial(String str) {
        if (str == null || str.trim().length() == 0) {
            return "";
        }
        String tempStr = convertCharset(str, "GB2312", "ISO8859-1");
        // A one-character result, such as a single ASCII letter, skips the lookup and is returned
        // as converted.
        if (tempStr.length() > 1) {
            // GB2312 area/position code of the first character, looked up in the initial-letter table
            int secPosValue = tempStr.charAt(0) - 160;
            int firstPosValue = tempStr.charAt(1) - 160;
            int code = (secPosValue * 100 + firstPosValue) ;
            // For example, "ab" gives bytes 97 and 98, so code = -63*100 - 62 = -6362. That is out
            // of range, so the else branch returns "a".
            if (code > 1600 && code < 5590) {
                for (int i = 0; i < 23; i++) {
                    if (code >= gbCodeBoundaries[i] && code < gbCodeBoundaries[i + 1]) {
                        tempStr = pinyinInitials[i];
                        break;
                    }
                }
            } else {
                tempStr = convertCharset(tempStr, "ISO8859-1", "GB2312")
                        .substring(0, 1);
            }
        }
        // Catches a Chinese character outside the table range, which the else branch returned
        // unchanged.
        if (StringUtil.isContainChinese(tempStr)){
            tempStr = randomLetters(1);
        }
        return tempStr;
    }
}

/*
 * Converts Chinese text to upper-case pinyin through pinyin4j, either as full toneless syllables
 * or as their first letters only, leaving other characters as they are.
 */
package com.quarotro.wholesale.dialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * Uses the first reading of the character without tone marks; when pinyin4j fails or gives no
     * reading, the exception is printed and an empty string is returned.
     */
    private static String toPinyinChar(char text) {
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat ff = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        ff.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);

        StringBuffer sb = new StringBuffer();

        try {
            sb.append(net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(text, ff)[0]);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }

        return sb.toString();
    }

    // 中文转拼音
    public static String toPinyin(String text, boolean keepWords) {
        return convertText(text, keepWords).toUpperCase();
    }

    private static boolean matches(String text, String pattern) {
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(text);

        return m.find();
    }

    private static String convertText(String text, boolean keepWords) {
        StringBuffer cvtTxt = new StringBuffer();

        // Null or whitespace-only text yields an empty string.
        if (text == null || "".equals(text.trim())) {
            return "";
        }

        // Only characters in U+4E00 to U+9FFF are converted. For example, "中a" gives "zhonga" with
        // keepWords and "za" without it, which toPinyin turns into "ZHONGA" or "ZA".
        String regExp = "^[\u4e00-\u9fff]+$";
        for (int i = 0; i < text.length(); i++) {
            char temp = text.charAt(i);
            boolean yes = matches(String.valueOf(temp), regExp);
            if (yes) {
                String cvtStr = toPinyinChar(temp);
                if (keepWords) {
                    cvtTxt.append(cvtStr);
                } else if (cvtStr.length() > 0) {
                    cvtTxt.append(cvtStr.charAt(0));
                }
            } else {
                cvtTxt.append(temp);
            }
        }
        return cvtTxt.toString();
    }
}

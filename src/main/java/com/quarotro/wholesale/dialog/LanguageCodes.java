/*
 * Language code strings shared as public static fields.
 */
package com.quarotro.wholesale.dialog;

public class LanguageCodes {
    public static String LANG_EN="en";
    public static String LANG_CH="ch";
    public static String LANG_ZH_TW="zh_rTW";

}

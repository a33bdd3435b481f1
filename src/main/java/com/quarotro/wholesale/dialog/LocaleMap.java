/*
 * Pre-filled map of supported language codes to English, simplified Chinese and traditional
 * Chinese, created with capacity 3 for those entries.
 */
package com.quarotro.wholesale.dialog;

import java.util.HashMap;
import java.util.Locale;

class LocaleMap extends HashMap<String, Locale> {
    LocaleMap(int initialCapacity) {
        super(initialCapacity);
        put(LanguageCodes.LANG_EN, Locale.ENGLISH);
        put(LanguageCodes.LANG_CH, Locale.SIMPLIFIED_CHINESE);
        put(LanguageCodes.LANG_ZH_TW, Locale.TRADITIONAL_CHINESE);
    }
}

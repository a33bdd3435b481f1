package com.quarotro.wholesale.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * Maps stored language codes to Locales and applies them to a Context or its Resources.
 */
public class LocaleHelper {
    public static HashMap<String, Locale> SUPPORTED_LOCALES = new LocaleMap(3);

    public static Context wrapContext(Context context, String str) {
        // Below API 24 the context comes back unchanged.
        if (Build.VERSION.SDK_INT >= 24) {
            context = createLocaleContext(context, str);
        }
        return context;
    }

    // Unsupported codes fall back to the system locale when its language is supported, else English
    public static Locale getLocale(String str) {
        if (isSupported(str)) {
            return SUPPORTED_LOCALES.get(str);
        }
        Locale locale = Locale.getDefault();
        for (String key : SUPPORTED_LOCALES.keySet()) {
            if (TextUtils.equals(SUPPORTED_LOCALES.get(key).getLanguage(), locale.getLanguage())) {
                return locale;
            }
        }
        return Locale.ENGLISH;
    }

    /**
     * Supported codes pass through; null picks the system language if supported; any other unknown
     * code becomes English, even when the system language is supported.
     */
    public static String normalizeLanguage(String str) {
        if (isSupported(str)) {
            return str;
        }
        if (str == null) {
            Locale locale = Locale.getDefault();
            for (String key : SUPPORTED_LOCALES.keySet()) {
                if (TextUtils.equals(SUPPORTED_LOCALES.get(key).getLanguage(), locale.getLanguage())) {
                    return locale.getLanguage();
                }
            }
        }
        return LanguageCodes.LANG_EN;
    }

    public static void setLocale(Context context, String str) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getLocale(str);
        // setLocale exists from API 17; older releases write the public locale field directly.
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        // Updates these Resources in place, so later lookups through them use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @TargetApi(24)
    private static Context createLocaleContext(Context context, String str) {
        Resources resources = context.getResources();
        Locale locale = getLocale(str);
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // A single-entry LocaleList leaves no fallback languages from the system list.
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    private static boolean isSupported(String str) {
        return SUPPORTED_LOCALES.containsKey(str);
    }
}

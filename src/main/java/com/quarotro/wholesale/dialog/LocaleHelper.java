/*
 * Resolves language codes against the three supported locales and applies the result to a Context.
 * wrapContext returns a new configuration context on Android N and later. setLocale updates the
 * existing resources' configuration in place. getLocale falls back to the system default locale
 * and then to English; normalizeLanguage uses the system-locale fallback only for a null code.
 */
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

public class LocaleHelper {
    /**
     * Filled by LocaleMap. isSupported and both fallback loops read from this map.
     */
    public static HashMap<String, Locale> SUPPORTED_LOCALES = new LocaleMap(3);

    public static Context wrapContext(Context context, String language) {
        // Below N the same context is returned, with no locale applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = createLocaleContext(context, language);
        }
        return context;
    }

    // Unsupported codes fall back to the system locale when its language is supported, else English
    public static Locale getLocale(String language) {
        if (isSupported(language)) {
            return SUPPORTED_LOCALES.get(language);
        }
        Locale locale = Locale.getDefault();
        // The match is by language only. With default zh_CN and an unknown code,
        // SIMPLIFIED_CHINESE shares the language zh, so zh_CN itself is returned. With default
        // fr_FR nothing matches, so ENGLISH is returned.
        for (String key : SUPPORTED_LOCALES.keySet()) {
            if (TextUtils.equals(SUPPORTED_LOCALES.get(key).getLanguage(), locale.getLanguage())) {
                return locale;
            }
        }
        return Locale.ENGLISH;
    }

    public static String normalizeLanguage(String language) {
        if (isSupported(language)) {
            return language;
        }
        // A non-null unsupported code skips the system-locale check and goes straight to LANG_EN.
        if (language == null) {
            Locale locale = Locale.getDefault();
            for (String key : SUPPORTED_LOCALES.keySet()) {
                if (TextUtils.equals(SUPPORTED_LOCALES.get(key).getLanguage(), locale.getLanguage())) {
                    // This returns the default locale's bare language code, not the key of the
                    // matching map entry.
                    return locale.getLanguage();
                }
            }
        }
        return LanguageCodes.LANG_EN;
    }

    public static void setLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getLocale(language);
        // Configuration.setLocale exists from API 17; older versions assign the public locale
        // field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleContext(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocale(language);
        // The configuration is copied, so the source context's resources keep their own
        // configuration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The LocaleList is set as well so the chosen locale is its only entry.
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    private static boolean isSupported(String language) {
        return SUPPORTED_LOCALES.containsKey(language);
    }
}

/*
 * Context wrapper that forces a locale chosen from the device's default language. wrap picks the
 * locale and returns a wrapper around a context whose configuration carries that locale.
 * getCountry reads the country of the application's current configuration.
 */
package com.Wf.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

public class LanContextWrapper extends ContextWrapper {

    public static final String LANG_CN = "cn";
    public static final String LANG_EN = "en";

    public LanContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context) {
        String lang = Locale.getDefault().getLanguage();

        Locale newLocale;
        // An empty language maps to Chinese, and every other language, English or not, maps to US
        // English.
        if (TextUtils.isEmpty(lang)) {
            newLocale = Locale.CHINESE;
        } else if (lang.contains(LANG_EN)) {
            newLocale = Locale.US;
        } else {
            newLocale = Locale.US;
        }

        context = getLanContext(context, newLocale);
        return new ContextWrapper(context);
    }

    private static Context getLanContext(Context context, Locale locale) {
        Configuration sysConfig = context.getApplicationContext().getResources().getConfiguration();
        // apply locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysConfig.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            // On API 24 and above this also replaces the process-wide default LocaleList.
            LocaleList.setDefault(localeList);
            sysConfig.setLocales(localeList);
            context = context.createConfigurationContext(sysConfig);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sysConfig.setLocale(locale);
            context = context.createConfigurationContext(sysConfig);
        }
        // Below API 19 the original context is returned unchanged.
        return context;
    }

    public static String getCountry(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The first entry of the locale list is the primary locale.
            return resources.getConfiguration().getLocales().get(0).getCountry();
        } else {
            return resources.getConfiguration().locale.getCountry();
        }
    }
}

/*
 * Decides the UI language and applies it. getLocale reads the saved choice, falls back to the
 * system language, and maps the result to one of two constants. showLanguage updates the
 * Configuration of both the activity's and the application's resources, so strings loaded through
 * either follow the choice.
 */
package com.Wf.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.Wf.base.HROApplication;

import java.util.Locale;

/**
 * 界面语言工具类。语言取值 "zh" 或 "en"，保存在 SharedPreferenceUtil ("data","lang")，
 * 没有保存时按系统语言（除 en 以外都按 zh，与 BaseActivity.setLanguage 相同）。
 */
public class LocaleUtil {
    public static final int LOCALE_CHINESE = 1;
    public static final int LOCALE_ENGLISH = 2;

    /**
     * 当前界面语言：1 中文，2 英文
     */
    public static int getLocale() {
        String language = SharedPreferenceUtil.getString("data", "lang");
        if (TextUtils.isEmpty(language)) {
            language = Locale.getDefault().getLanguage();
        }
        // Only the exact value "en" selects English. Any other saved or system language, such as
        // "fr", gives LOCALE_CHINESE.
        return "en".equals(language) ? LOCALE_ENGLISH : LOCALE_CHINESE;
    }

    /**
     * 把 activity 和应用的资源配置切换到 language（"en" 英文，其他按简体中文）
     */
    public static void showLanguage(Activity activity, String language) {
        Locale locale = "en".equals(language) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        updateLocale(activity.getResources(), locale);
        // When the application instance is null, only the activity is updated.
        if (HROApplication.shareInstance() != null) {
            updateLocale(HROApplication.shareInstance().getResources(), locale);
        }
    }

    private static void updateLocale(Resources resources, Locale locale) {
        // The Configuration from getConfiguration is changed in place and then pushed back through
        // updateConfiguration, so the resources reload for the new locale.
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}

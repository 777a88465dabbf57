/*
 * Lets the user choose Simplified Chinese or English. The check mark shows the current choice,
 * which is taken from preferences or, if none is saved, from the current locale. Choosing a
 * different language saves it, applies it, closes the open screens and reopens home so the new
 * language is used everywhere.
 */
package com.Wf.controller.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.util.LocaleUtil;
import com.Wf.util.SharedPreferenceUtil;

/**
 * 多语言：选择简体中文（"zh"）或 English（"en"），保存到 SharedPreferenceUtil ("data","lang")
 * （BaseActivity.setLanguage 读取），切换后关闭所有界面并重新打开首页，使界面以新语言显示
 */
public class LanguageActivity extends BaseActivity implements View.OnClickListener {

    private String mLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        setBackTitle(getString(R.string.personal_language));

        mLanguage = SharedPreferenceUtil.getString("data", "lang");
        // With nothing saved, the current locale decides: English gives "en", and any other locale
        // gives "zh".
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = LocaleUtil.getLocale() == LocaleUtil.LOCALE_ENGLISH ? "en" : "zh";
        }
        findViewById(R.id.language_zh).setOnClickListener(this);
        findViewById(R.id.language_en).setOnClickListener(this);
        findViewById(R.id.language_zh_check).setVisibility("zh".equals(mLanguage) ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.language_en_check).setVisibility("en".equals(mLanguage) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the English row maps to "en"; any other clicked view counts as Chinese.
        String language = v.getId() == R.id.language_en ? "en" : "zh";
        // Choosing the language already in use just closes this screen, with nothing saved or
        // restarted.
        if (language.equals(mLanguage)) {
            finish();
            return;
        }
        // The choice is saved before it is applied, so screens opened later read the new value.
        // Calling exit before toHome lets home start fresh in the new language.
        SharedPreferenceUtil.setString("data", "lang", language);
        LocaleUtil.showLanguage(this, language);
        exit();
        toHome();
    }
}

/*
 * Static wrappers over private SharedPreferences files opened through HROApplication's context,
 * with shorter overloads that delegate to the default file. Reads fall back to fixed defaults
 * (empty string, false, or the caller's integer default), and every write goes through apply().
 */
package com.Wf.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.Wf.base.HROApplication;

/**
 * SharedPreferences 工具类，使用 HROApplication 的应用上下文。
 * 未指定文件名时读写默认文件 "data"；取字符串时没有值返回 ""（不返回 null）。
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "data";

    /**
     * Opens the named file on every call instead of caching it; the platform hands back one shared
     * instance per file name, so repeated calls stay cheap.
     */
    private static SharedPreferences getSp(String file) {
        return HROApplication.shareInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(FILE_NAME, key);
    }

    public static String getString(String file, String key) {
        return getSp(file).getString(key, "");
    }

    public static void setString(String key, String value) {
        setString(FILE_NAME, key, value);
    }

    /**
     * 写入指定文件，如语言设置 ("data","lang")，BaseActivity.setLanguage 读取它
     */
    public static void setString(String file, String key, String value) {
        // apply() updates the in-memory values at once, so a following getString already sees the
        // new value, while the disk write happens in the background.
        getSp(file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(FILE_NAME, key);
    }

    public static boolean getBoolean(String file, String key) {
        // A missing key reads as false, so "never set" and "set to false" cannot be told apart.
        return getSp(file).getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        setBoolean(FILE_NAME, key, value);
    }

    public static void setBoolean(String file, String key, boolean value) {
        getSp(file).edit().putBoolean(key, value).apply();
    }

    /**
     * Integer access only touches the default file, and the caller supplies the fallback.
     */
    public static int getInteger(String key, int defValue) {
        return getSp(FILE_NAME).getInt(key, defValue);
    }

    public static void setInteger(String key, int value) {
        getSp(FILE_NAME).edit().putInt(key, value).apply();
    }

    /**
     * 删除默认文件中的某个键
     */
    public static void delete(Context context, String key) {
        // Uses the passed context rather than HROApplication, but it opens the same default file,
        // so keys written by the one-file-argument-free setters are the ones removed.
        context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit().remove(key).apply();
    }
}

/*
 * Lazily created singleton that reads the screen width in pixels from the application context's
 * display metrics on every call.
 */
package com.Wf.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸（单例，使用应用上下文）
 */
public class ScreenUtil {
    private static ScreenUtil instance;
    private final Context context;

    private ScreenUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads cannot create two instances; only the first caller's context is
     * kept, and later arguments are ignored.
     */
    public static synchronized ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    /**
     * 屏幕宽度（像素），每次读取当前值，横竖屏切换后也正确
     */
    public int getScreenWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}

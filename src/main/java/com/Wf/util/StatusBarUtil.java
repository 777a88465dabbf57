/*
 * Sets a window's status bar background color and switches its icons between dark and light by
 * toggling one system UI flag.
 */
package com.Wf.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色和图标深浅（可在 setContentView 之前调用）
     *
     * @param dark     true 时状态栏文字/图标为深色（用于浅色背景）
     * @param colorRes 状态栏背景颜色资源
     */
    public static void setStatusBarMode(Activity activity, boolean dark, int colorRes) {
        Window window = activity.getWindow();
        // The bar color only takes effect when the translucent flag is off and the window draws
        // system bar backgrounds, so these two calls come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decorView = window.getDecorView();
        // Reads the existing visibility flags and changes only the light-status-bar bit, so other
        // flags set elsewhere on the decor view survive.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}

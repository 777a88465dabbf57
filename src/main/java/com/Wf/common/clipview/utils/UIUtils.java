/*
 * Reads resources through HROApplication.shareInstance(), so callers need no Context.
 */
package com.Wf.common.clipview.utils;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.Wf.base.HROApplication;

/**
 * 无 Context 时取资源（使用应用上下文）
 */
public class UIUtils {

    public static Resources getResources() {
        return HROApplication.shareInstance().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat.getColor picks the right platform call for the running API level.
        return ContextCompat.getColor(HROApplication.shareInstance(), resId);
    }
}

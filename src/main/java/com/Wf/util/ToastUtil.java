/*
 * Shows short or long toasts through HROApplication's context, posting to the main thread when
 * called from any other thread; null or empty messages are dropped.
 */
package com.Wf.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.Wf.base.HROApplication;

/**
 * Toast 工具类，使用应用上下文；在子线程调用时转到主线程显示
 */
public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so runnables posted from any thread run on
     * the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // On the main thread the toast shows at once; otherwise msg and duration are captured
        // (hence final) and the toast is shown later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(HROApplication.shareInstance(), msg, duration).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HROApplication.shareInstance(), msg, duration).show();
                }
            });
        }
    }
}

package com.sina.weibo.sdk.auth.sso;

// Stand-in for the Weibo SDK (not served): Weibo is never installed here, so authorize reports a
// failure ("Weibo not installed") to the listener, later on the main thread.

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(final WbAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new WbConnectErrorMessage("not_installed", "未安装微博客户端"));
            }
        });
    }

    /** No sign-in activity is ever started, so there is no result to hand on. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}

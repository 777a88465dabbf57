package com.sina.weibo.sdk;

// Stand-in for the Weibo SDK (not served): nothing to install.

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static void install(Context context, AuthInfo authInfo) {
    }
}

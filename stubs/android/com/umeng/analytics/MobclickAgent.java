package com.umeng.analytics;

// Stand-in for the Umeng analytics SDK (not served): calls accepted, nothing sent.

import android.content.Context;

public class MobclickAgent {
    public static void setDebugMode(boolean debug) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}

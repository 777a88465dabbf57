package com.baidu.mapapi;

// Stand-in for the Baidu Map SDK (not served): nothing to initialise, no key check, no network.

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}

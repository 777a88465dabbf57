package com.alipay.sdk.app;

// Stand-in for the Alipay SDK (not served): no payment is ever made. payV2 answers "user
// cancelled" (resultStatus 6001) unless a test has called setStandInPaid(true), in which case it
// answers paid (resultStatus 9000). The map has the keys resultStatus, result and memo.

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean standInPaid;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: makes later payV2 calls answer paid (true) or unpaid (false). */
    public static void setStandInPaid(boolean paid) {
        standInPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (standInPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        }
        result.put("result", "");
        return result;
    }
}

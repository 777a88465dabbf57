/*
 * Delegates to IpUtil.getIPAddress, so it returns the same address and the same fallback.
 */
package com.Wf.util;

import android.content.Context;

/**
 * 手机当前 IP 地址（体检支付页使用），规则同 IpUtil
 */
public class PhoneIpUtil {

    public static String getIPAddress(Context context) {
        return IpUtil.getIPAddress(context);
    }
}

/*
 * Scans network interfaces in the order the platform reports them and returns the first IPv4
 * address on an interface that is up and not loopback, otherwise the loopback text.
 */
package com.Wf.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 本机 IP 地址（用于微信支付下单的 spbill_create_ip）
 */
public class IpUtil {

    /**
     * 第一个已启用、非回环网卡的 IPv4 地址（WiFi 或移动网络）；没有时返回 "127.0.0.1"
     */
    public static String getIPAddress(Context context) {
        try {
            // getNetworkInterfaces can return null when there are no interfaces, which makes
            // Collections.list throw. That NullPointerException is caught, and the fallback is
            // returned.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are skipped, so an interface that has only IPv6 is passed
                    // over.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }
}

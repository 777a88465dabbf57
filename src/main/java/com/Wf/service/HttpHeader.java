/*
 * Mutable holder of five public string fields with no behaviour.
 */
package com.Wf.service;

public class HttpHeader {
    public String token;
    public String deviceId;
    public String deviceName;
    public String userName;
    public String app_type;
}

/*
 * Keeps one lazily created instance that records whether the device agreement has been read. The
 * flag is loaded from shared preferences under AGREEMENT_KEY once, at construction. Each set
 * updates memory and preferences together, and both get and set log the value.
 */
package com.Wf.common.DeviceAgreement;

import com.Wf.util.LogUtil;
import com.Wf.util.SharedPreferenceUtil;

public class DeviceAgreement {

    private static final String AGREEMENT_KEY = "DeviceAgreement";

    private static final  String TAG = "DeviceAgreement";
    //单例
    private static DeviceAgreement instance = null;

    private Boolean hasReadAgreement;

    DeviceAgreement(){
        // Read only here; later changes arrive through setHasReadAgreement.
        hasReadAgreement = SharedPreferenceUtil.getBoolean(AGREEMENT_KEY);
    }


    //获取是否阅读设备类相关协议
    public Boolean getHasReadAgreement() {
        LogUtil.i(TAG,"get = " + hasReadAgreement);
        return hasReadAgreement;
    }

    //设置是否阅读设备类相关协议
    public void setHasReadAgreement(Boolean hasReadAgreement) {
        this.hasReadAgreement = hasReadAgreement;
        SharedPreferenceUtil.setBoolean(AGREEMENT_KEY,hasReadAgreement);
        LogUtil.i(TAG,"set = " + this.hasReadAgreement);
    }

    //获取单例
    public static DeviceAgreement shareInstance() {
        if (instance == null) {
            instance = new DeviceAgreement();
        }
        return instance;
    }

}

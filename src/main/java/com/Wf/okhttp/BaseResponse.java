package com.Wf.okhttp;

/**
 * 接口通用返回结构：resultCode 为 "1" 表示成功；EntityCallback 在 resultCode 为 -1/-101 时发出重新登录事件
 */
public class BaseResponse {
    public String resultCode;
    public String resultMsg;
    public Object resultData;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}

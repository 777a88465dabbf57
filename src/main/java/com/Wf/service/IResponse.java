/*
 * Holds a server result together with request details. Its defaults describe a failed request, so
 * an object that is never filled reads as a failure.
 */
package com.Wf.service;

import com.Wf.R;
import com.Wf.base.HROApplication;

public class IResponse<T> {
    public int statusCode;                                                    //公有
    /**
     * Starts as "0099" with a localized failure text; the field initializers call HROApplication,
     * so even instances that Gson creates need the application to be running.
     */
    public String resultCode = "0099";     //公有
    public String resultMessage = HROApplication.shareInstance().getApplicationContext().getString(R.string.request_failed);      //公有
    public String resultMsg = "";
    /**
     * Callers cast this to the type they expect, for example Token in RequestManager.
     */
    public T resultData;                                    //私有
    public String response;
    public String method;
    public String url;
    public String reponseTag;                                                   //公有
    @Override
    public String toString() {
        return "Response{" +
                "statusCode=" + statusCode +
                ", resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", resultData=" + resultData +
                ", response='" + response + '\'' +
                ", method='" + method + '\'' +
                ", reponseTag='" + reponseTag + '\'' +
                '}';
    }
}

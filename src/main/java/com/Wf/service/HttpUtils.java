/*
 * Blocking POST and GET helpers over the shared OkHttp client from OkHttpUtils; each call returns
 * an IResponse holding the URL, status code and body text, or an error message in resultMsg when
 * the call throws. Static fields hold the session token and the device header, which
 * initHttpHeader fills from the system and the current TOKEN.
 */
package com.Wf.service;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.Wf.util.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 同步请求工具：ServiceMediator 在工作线程里调用，TOKEN、version、Cookie 由客户端的 HeaderInterceptor 加上。
 */
public class HttpUtils {
    public static String TOKEN;
    public static HttpHeader header = new HttpHeader();
    /**
     * 福利券流程进行中（BenefitActivity / BenefitNewActivity 置位，返回首页时清除）。
     */
    public static boolean isBenefitRequest;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static void initHttpHeader(Context context) {
        header.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        header.deviceName = Build.MODEL;
        header.app_type = "android";
        // Copies TOKEN as it is at call time; a later change to TOKEN does not reach the header
        // until this runs again.
        header.token = TOKEN;
    }

    public static IResponse requestPost(String url, String json) {
        IResponse iResponse = new IResponse();
        iResponse.url = url;
        LogUtil.d("HTTP_CONNECT", "URL->" + url);
        // A null json is sent as an empty body, still with the JSON content type.
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json == null ? "" : json)).build();
        // try-with-resources closes the response after the block, so body().string() has to be
        // read inside it.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            iResponse.statusCode = response.code();
            iResponse.response = response.body() == null ? null : response.body().string();
            LogUtil.d("HTTP_CONNECT", "RESPONSE->" + iResponse.response);
        } catch (Exception e) {
            e.printStackTrace();
            // After a thrown exception statusCode and response keep whatever IResponse starts
            // with, and the error text is in resultMsg.
            sendErrorMessage(iResponse, e.getMessage());
        }
        return iResponse;
    }

    public static IResponse requestGet(String url) {
        IResponse iResponse = new IResponse();
        iResponse.url = url;
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            iResponse.statusCode = response.code();
            iResponse.response = response.body() == null ? null : response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            sendErrorMessage(iResponse, e.getMessage());
        }
        return iResponse;
    }

    public static void sendErrorMessage(IResponse iResponse, String message) {
        LogUtil.e("HTTP_CONNECT " + iResponse.url + " -> " + message);
        // A null exception message becomes "", so resultMsg is not null after an error.
        iResponse.resultMsg = message == null ? "" : message;
    }
}

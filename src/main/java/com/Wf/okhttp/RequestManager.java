/*
 * Sends JSON POSTs and GETs through the shared OkHttpUtils client. JSON posts need a token: when
 * HttpUtils.TOKEN is empty, a token request runs first through TaskHttpRequest. On success the
 * token is stored in HttpUtils.TOKEN and in preferences before the real post goes out, so later
 * posts skip the fetch. postNoTokenRequest and get skip that check.
 */
package com.Wf.okhttp;

import android.text.TextUtils;
import android.util.Base64;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.service.HttpUtils;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.EncryptUtils;
import com.Wf.util.SharedPreferenceUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.join.Token;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestManager {
    /**
     * A null map is sent as an empty body; otherwise Gson serializes the map to JSON.
     */
    public static void postJson(final String url, Map<String, Object> params, final String taskTag, final Callback callback) {
        String jsonStr = "";
        if (params != null){
            jsonStr = new Gson().toJson(params);
        }
        postJson(url, jsonStr, taskTag, callback);
    }

    /**
     * With no token held, a token is fetched first and the post is sent only from its success
     * callback. On any other result the post is not sent and its callback gets onError and onAfter.
     */
    public static void postJson(final String url, String jsonStr, final String taskTag, final Callback callback){
        // Each post made while no token is held starts its own token request, since nothing
        // records that one is already running.
        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Stays a zero-length array if loading the key or encrypting fails, so the token
            // request is still sent.
            byte[] encrypt_data = new byte[0];
            try {
                encrypt_data = EncryptUtils.encryptData("YOUR_APP_KEY".getBytes(), EncryptUtils.loadPublicKey(HROApplication.shareInstance().getResources().openRawResource(R.raw.pub)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("key", new String(Base64.encode(encrypt_data, Base64.DEFAULT)));
            map.put("isEncrypt", 1);
            TaskHttpRequest.shareInstance().doTask2("getToken", map, new IDispatchResponseListener() {
                @Override
                public void onSuccess(String s, IResponse response) {
                    // Only result code "1" counts as success; any other code goes to tokenFailed
                    // and the post is not sent.
                    if (!TextUtils.isEmpty(response.resultCode) && response.resultCode.contentEquals("1")) {
                        Token data = (Token) response.resultData;
                        HttpUtils.TOKEN = data.getToken();
                        SharedPreferenceUtil.setString("token", data.getToken());
                        postRequest(url, jsonStr, taskTag, callback);
                    } else {
                        tokenFailed(callback);
                    }
                }

                @Override
                public void onError(String s, IResponse response) {
                    if (response != null) {
                        // The toast uses resultMsg and falls back to resultMessage when it is
                        // empty.
                        if (!TextUtils.isEmpty(response.resultMsg)) {
                            ToastUtil.showShortToast(response.resultMsg);
                        } else {
                            ToastUtil.showShortToast(response.resultMessage);
                        }
                    }
                    tokenFailed(callback);
                }
            }, "GET_TOKEN");
        } else {
            postRequest(url, jsonStr, taskTag, callback);
        }
    }

    /**
     * onAfter is called here because the library never runs a request for this callback, so its
     * usual end-of-request call would not happen; the Call argument is null.
     */
    private static void tokenFailed(Callback callback) {
        if (callback != null) {
            callback.onError(null, new IOException("getToken failed"), 0);
            callback.onAfter(0);
        }
    }

    private static void postRequest(String url, String jsonStr, String taskTag, Callback callback) {
        SharedPreferenceUtil.getString("cookie");

        // The task tag lets pending calls be cancelled later, as TokenInterceptor.cancel does by
        // substring match on tags.
        OkHttpUtils.postString().url(url)
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(taskTag)
                .build()
                .execute(callback);
    }

    public static void postNoTokenRequest(String url, HashMap<String, Object> params, String taskTag, Callback callback) {
        String jsonStr = "";
        if (params != null){
            jsonStr = new Gson().toJson(params);
        }
        OkHttpUtils.postString().url(url)
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(taskTag)
                .build()
                .execute(callback);
    }

    public static void get(String url, Callback callback) {
        SharedPreferenceUtil.getString("cookie");
        // Because Accept-Encoding is set here, OkHttp does not add its own gzip request and hands
        // the body on as received.
        OkHttpUtils.get().url(url)
                .addHeader("Accept-Encoding", "*")
                .build()
                .execute(callback);
    }
}

/*
 * Checks each response for the codes -1, -101 and -0098. On a match it fetches a new token
 * synchronously and resends the request once with that token in the TOKEN header. The body is read
 * from a copy, so the response passed on can still be read. getToken also updates HttpUtils.TOKEN
 * and the stored preference that HeaderInterceptor and RequestManager read, and cancel and
 * cancelAllCall act on the shared client's dispatcher.
 */
package com.Wf.okhttp;

import android.text.TextUtils;
import android.util.Base64;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.service.HttpUtils;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.EncryptUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private String lock = "refreshToken";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        // Reading a clone of the fully loaded buffer leaves the original bytes unconsumed for the
        // caller.
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // charset(UTF8) returns UTF-8 when the content type names no charset.
            charset = contentType.charset(UTF8);
        }
        //read the buffered response data into a String
        String bodyString = buffer.clone().readString(charset);
        LogUtil.d("HTTP_CONNECT", bodyString);
        try {
            if(!TextUtils.isEmpty(bodyString)) {
                // A body that is not JSON throws JsonSyntaxException, which is caught, and the
                // original response is returned unchanged.
                IResponse baseResponse = new Gson().fromJson(bodyString, IResponse.class);
                String resultCode = baseResponse.resultCode;
                if ("-1".equals(resultCode)||"-101".equals(resultCode)||"-0098".equals(resultCode)) {
                    LogUtil.d("HTTP_CONNECT", bodyString);
                    // If getToken throws, the catch runs before the body is closed, so the
                    // original response is returned intact.
                    String token = getToken();
                    Request newRequest = request.newBuilder().header("TOKEN", token).build();
                    newRequest.header("TOKEN");
                    response.body().close();
                    // The retried response is returned without being checked again, so a request
                    // is resent at most once.
                    response = chain.proceed(newRequest);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * synchronized makes refreshes from different calls run one after another, but each caller
     * still makes its own token request.
     */
    private synchronized String getToken() throws IOException {
        HashMap<String, Object> map = new HashMap<String, Object>(3);
        try {
            byte[] encrypt_data = EncryptUtils.encryptData("YOUR_APP_KEY".getBytes(), EncryptUtils.loadPublicKey(HROApplication.shareInstance().getResources().openRawResource(R.raw.pub)));
            map.put("key", new String(Base64.encode(encrypt_data, Base64.DEFAULT)));
            map.put("isEncrypt", 1);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String json = new Gson().toJson(map);
        String response = OkHttpUtils.postString()
                .content(json)
                .addHeader("version", AppUtils.getBase64HeaderStr())
                .url("https://api.example/wechatO2O/service/tokenController.do?getTokenId")
                .build()
                .execute()
                .body().string();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // getString returns resultData as text whether it is a nested object or a string, and
            // that text is parsed again to reach the token field.
            jsonObject = new JSONObject(jsonObject.getString("resultData"));
            response = jsonObject.getString("token");
            HttpUtils.TOKEN = response;
            SharedPreferenceUtil.setString("token", response);
        } catch (JSONException e) {
            // Wrapping it as an IOException lets the catch in intercept handle a malformed token
            // reply.
            throw new IOException(e);
        }
        return response;
    }

    public void cancel(Object tag) {
        try {
            OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
            for (Call call : client.dispatcher().queuedCalls()) {
                // Compares the tags' string forms by substring, so tag "home" cancels calls tagged
                // "home" or "homeList"; any exception is printed and ends the scan.
                if (call.request().tag().toString().contains(tag.toString())) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (call.request().tag().toString().contains(tag.toString())) {
                    call.cancel();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void cancelAllCall(){
        try {
            OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
            client.dispatcher().cancelAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Rewrites each outgoing request so it carries the current token (empty when none is held), a
 * version header and the stored cookie. These replace any earlier values under the same names
 * before the request is passed on.
 */
package com.Wf.okhttp;

import android.text.TextUtils;

import com.Wf.service.HttpUtils;
import com.Wf.util.AppUtils;
import com.Wf.util.SharedPreferenceUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String cookie = SharedPreferenceUtil.getString("cookie");

        Request newRequest = request.newBuilder()
                .header("TOKEN", TextUtils.isEmpty(HttpUtils.TOKEN) ? "" : HttpUtils.TOKEN)
                .header("version", AppUtils.getBase64HeaderStr())
                .header("Cookie", cookie)
                .build();
        return chain.proceed(newRequest);
    }
}

/*
 * Sits in the OkHttp chain: every call passes through intercept, which logs around chain.proceed
 * and returns the response unchanged.
 */
package com.Wf.okhttp;

import com.Wf.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 通过 LogUtil 打印请求与响应（LogUtil.isDebug 为 false 时不输出）。
 * 只输出文本类型的内容，响应体用 peekBody 读取，不影响后续读取。
 */
public class LoggerInterceptor implements Interceptor {
    /**
     * Limit for peekBody: at most 1 MiB (1024 * 1024 bytes) of a response is copied for the log,
     * so a longer body is logged cut off.
     */
    private static final long MAX_BODY = 1024 * 1024;
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!LogUtil.isDebug) {
            return chain.proceed(request);
        }
        LogUtil.d(tag, "request: " + request.method() + " " + request.url());
        RequestBody body = request.body();
        if (body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            // writeTo serializes the body into a separate buffer, so the body is written twice,
            // once here for the log and once by the network call.
            body.writeTo(buffer);
            LogUtil.d(tag, "request body: " + buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        LogUtil.d(tag, "response: " + response.code() + " " + response.request().url());
        if (response.body() != null && isText(response.body().contentType())) {
            LogUtil.d(tag, "response body: " + response.peekBody(MAX_BODY).string());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype();
        // Matches substrings, so types such as application/problem+json or application/xhtml+xml
        // also count as text; a missing content type counts as not text.
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}

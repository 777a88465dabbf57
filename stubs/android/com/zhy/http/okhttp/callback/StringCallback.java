package com.zhy.http.okhttp.callback;

// Stand-in for okhttputils (not served): hands on the body as a String.

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}

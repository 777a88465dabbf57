package com.zhy.http.okhttp.callback;

// Stand-in for okhttputils (not served): request callback. parseNetworkResponse runs on the
// worker thread; onResponse/onError/onAfter/inProgress on the main thread.

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** progress in 0..1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}

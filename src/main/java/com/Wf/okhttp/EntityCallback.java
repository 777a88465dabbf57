/*
 * Turns an HTTP body into an object of the subclass's type argument with Gson, and posts a
 * re-login event when that object is a BaseResponse with code -1 or -101. A failed read or parse
 * is replaced by a built failure object with code "0099" and a localized retry message, so
 * onResponse normally gets a value. onError, and onResponse when given null, only show a toast.
 */
package com.Wf.okhttp;

import android.util.Log;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.event.ReLoginEvent;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EntityCallback<T> extends Callback<T> {

    private static final String TAG = EntityCallback.class.getSimpleName();

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        try {
            // The body can be read only once, so the string is kept for both the log line and the
            // parse.
            String stringResponse = response.body().string();
            Log.i(TAG, "request = "+response.request()+"\nonSuccess = " + stringResponse);
            Gson gson = new Gson();
            T entity = gson.fromJson(stringResponse, getTClass());
            if(entity instanceof BaseResponse){
                BaseResponse baseResponse = (BaseResponse)entity;
                // Only these two codes post the event, and the entity is still returned to the
                // caller either way.
                if("-1".equals(baseResponse.getResultCode())||"-101".equals(baseResponse.getResultCode())){
                    EventBus.getDefault().post(new ReLoginEvent());
                }
            }
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            // Uses the same field names the server sends so Gson fills the same T; putting null
            // removes resultData, which therefore ends up null.
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("resultCode", "0099");
            jsonObject.put("resultMessage", HROApplication.shareInstance().getString(R.string.network_failed_retry));
            jsonObject.put("resultMsg",HROApplication.shareInstance().getString(R.string.network_failed_retry));
            jsonObject.put("resultData",null);
            return new Gson().fromJson(jsonObject.toString(),getTClass());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.showShortToast(HROApplication.shareInstance().getString(R.string.dig_intnet_error));
    }

    @Override
    public void onResponse(T baseResponse, int id) {
        if(baseResponse == null){
            ToastUtil.showShortToast(HROApplication.shareInstance().getString(R.string.dig_intnet_error));
        }
    }

    /**
     * Works only when this object's class directly extends EntityCallback with a concrete class as
     * T, as in new EntityCallback<Foo>(){}; otherwise the cast of the type argument throws.
     */
    private Class<T> getTClass() {
        Type type = this.getClass().getGenericSuperclass();
        ParameterizedType pType = (ParameterizedType) type;
        Class<T> tClass = (Class<T>) pType.getActualTypeArguments()[0];
        return tClass;
    }

}

/*
 * Base fragment that routes shared UI helpers and HTTP task dispatch through its hosting
 * BaseActivity. onCreate caches the host activity, and every helper below relies on that cached
 * reference. The progress dialog is stored on the activity, so the activity and all of its
 * fragments share one dialog instance. Requests go through the shared TaskHttpRequest singleton
 * with this fragment as the response listener, and subclasses override onSuccess and onError to
 * receive the results.
 */
package com.Wf.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.Wf.R;
import com.Wf.common.IConstant;
import com.Wf.common.dialog.LoadingDialog;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.ToolUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment implements IConstant,
		IDispatchResponseListener {

    protected BaseActivity activity;

    /**
     * Empty default, so subclasses override only the callbacks they need.
     */
    @Override
    public void onError(String method, IResponse response) {

    }

    @Override
    public void onSuccess(String method, IResponse response) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
    }

    public void showProgress() {
        // The dialog is created lazily on first use and made non-cancelable, so the back key
        // cannot dismiss it while a request is pending.
        if (activity.progressDialog == null) {
            activity.progressDialog = new LoadingDialog(activity);
            activity.progressDialog.setCancelable(false);
        }
        activity.progressDialog.show();
    }

    public void dismissProgress() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            // Cleared so that the next showProgress builds a fresh dialog.
            activity.progressDialog = null;
        }
    }

    public void doTask(String serviceMethod, Map<String, Object> params) {
        // Sends the request with a null request tag.
        doTask(serviceMethod, params, null);
    }

    public void doTask(String serviceMethod, Map<String, Object> params, String requestTag) {
        // With no connection the request is never sent: any visible progress dialog is closed, a
        // network-failure toast is shown, and neither onSuccess nor onError is called.
        if (isNetworkAvailable()) {
            TaskHttpRequest.shareInstance().doTask(serviceMethod, params, this,
                    requestTag);
        } else {
            dismissProgress();
            showToast(getString(R.string.net_connect_failed));
        }
    }

    /**
     * 判断网络是否可用
     */
    public boolean isNetworkAvailable() {
        return ToolUtils.isNetworkAvailable(HROApplication.shareInstance());
    }

    public void showToast(String msg) {
        // These delegates use the activity field set in onCreate, so they must not be called
        // before onCreate has run.
        activity.showToast(msg);
    }

    public void log(String msg) {
        activity.log(msg);
    }

    public int pxToDip(int px) {
        return activity.pxToDip(px);
    }

    public int dipToPx(int dip) {
        return activity.dipToPx(dip);
    }

    public void presentController(Class cls) {
        activity.presentController(cls);
    }

    public void presentController(Class cls, Intent intent) {
        activity.presentController(cls, intent);
    }
}

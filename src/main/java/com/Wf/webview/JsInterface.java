/*
 * Bridge object whose annotated methods web pages call from JavaScript. On a successful login
 * result, it stores the token, cookie and user fields in the default preference file and updates
 * HttpUtils and UserCenter, then opens HomeActivity and closes the hosting activity. The
 * social-login and back calls are forwarded to the activity. Bridge calls do not arrive on the UI
 * thread, so every UI action is posted with runOnUiThread.
 */
package com.Wf.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.Wf.base.WebViewActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.home.HomeActivity;
import com.Wf.service.HttpUtils;
import com.Wf.util.JsonUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.login.User;
import com.solvotec.entity.login.UserInfo;

import org.json.JSONObject;

/**
 * 网页（统一登录页等）调用的原生接口，WebViewActivity 以 "android" 和 "app" 两个名字注入。
 * 登录成功后与原生登录（LoginActivity.saveUserInfo）一样保存会话，然后进入首页。
 */
public class JsInterface {

    private Activity mActivity;
    /**
     * Used as the package context of the HomeActivity intent, so setContext must be called before
     * a login can complete.
     */
    private Context mContext;
    private WebView mWebView;

    public JsInterface(Activity activity) {
        this.mActivity = activity;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    /**
     * 登录页在登录成功后调用，参数为登录接口的返回：{resultCode, token, cookie, user:{loginName, regNo, userId, ...}}
     */
    @JavascriptInterface
    public void loginSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // Any resultCode other than "1" is ignored without navigation, and a string that is
            // not JSON throws and is logged below.
            if (!"1".equals(json.optString("resultCode"))) {
                return;
            }
            String token = json.optString("token");
            // Values are saved step by step, so if a later step throws, the token and cookie saved
            // here remain saved.
            SharedPreferenceUtil.setString("token", token);
            SharedPreferenceUtil.setString("cookie", json.optString("cookie"));
            HttpUtils.TOKEN = token;

            // getJSONObject throws when "user" is missing, which lands in the catch without
            // opening the home page.
            UserInfo userInfo = JsonUtils.paresStringToBean(json.getJSONObject("user").toString(), UserInfo.class);
            SharedPreferenceUtil.setString("userName", userInfo.loginName);
            SharedPreferenceUtil.setString("userId", userInfo.userId);
            HttpUtils.header.userName = userInfo.loginName;

            User user = new User();
            user.loginName = userInfo.loginName;
            // userGuid is filled from the regNo value.
            user.userGuid = userInfo.getRegNo();
            UserCenter.shareInstance().setLogin(true);
            UserCenter.shareInstance().setUser(user);
            UserCenter.shareInstance().setUserInfo(userInfo);
        } catch (Exception e) {
            LogUtil.e("loginSuccess: " + e.getMessage());
            return;
        }
        // Navigation runs only after every step above has succeeded.
        mActivity.runOnUiThread(() -> {
            mActivity.startActivity(new Intent(mContext, HomeActivity.class));
            mActivity.finish();
        });
    }

    @JavascriptInterface
    public void QQ() {
        // Only a WebViewActivity host handles these calls; any other host ignores them.
        if (mActivity instanceof WebViewActivity) {
            mActivity.runOnUiThread(((WebViewActivity) mActivity)::QQ);
        }
    }

    @JavascriptInterface
    public void WeiBo() {
        if (mActivity instanceof WebViewActivity) {
            mActivity.runOnUiThread(((WebViewActivity) mActivity)::WeiBo);
        }
    }

    @JavascriptInterface
    public void WeChat() {
        if (mActivity instanceof WebViewActivity) {
            mActivity.runOnUiThread(((WebViewActivity) mActivity)::WeChat);
        }
    }

    @JavascriptInterface
    public void back() {
        // onBackPressed must run on the UI thread, so it is posted there.
        mActivity.runOnUiThread(mActivity::onBackPressed);
    }
}

/*
 * Shows the screen after registration and keeps the user name and plain password passed in the
 * launching intent, so that user can be signed in from here. AutoLoginCount writes the remaining
 * seconds to tvCount on each tick and calls userLogin when it finishes. userLogin sends a "login"
 * task whose reply comes back through onSuccess or onError. On success the session is stored in
 * UserCenter and the HttpUtils header, then HomeActivity is opened and this screen finishes. The
 * home button and back key hand off to toLogin and reLogin instead.
 */
package com.Wf.controller.login.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.home.HomeActivity;
import com.Wf.service.HttpUtils;
import com.Wf.service.IResponse;
import com.Wf.util.LogUtil;
import com.Wf.util.MD5Utils;
import com.solvotec.entity.login.User;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 注册成功界面
 *
 */
public class RegisterSuccessActivity extends BaseActivity {

    private TextView tvCount;
    private AutoLoginCount autoLoginCount;

    /**
     * Plain-text credentials taken from the intent; the password is hashed only when the login
     * request is built, and the plain value is what ends up in the stored User.
     */
    private String userName, password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        initPageControls();
        initPageData();
    }

    /**
     * 初始化控件
     */
    private void initPageControls() {

        setTitle(getString(R.string.reg_dig7));
        tvCount = findViewById(R.id.tv_count);
    }

    /**
     * 获取上一个界面的传值
     */
    private void initPageData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {

            // Missing keys fall back to empty strings; if the intent carries no extras at all,
            // both fields stay null.
            userName = bundle.getString("userName", "");
            password = bundle.getString("password", "");
        }
    }

    /**
     * 前往首页
     * @param view
     */
    public void onGotoHomeActivity(View view) {

        toLogin();
    }

    @Override
    public void onBackPressed() {
        // reLogin from BaseActivity runs first, then the back slide animation pair is applied to
        // the closing transition.
        reLogin();
        overridePendingTransition(R.anim.inside_translate_back,
                R.anim.outside_translate_back);
    }

    @Override
    public void backOnClick(View v) {
        onBackPressed();
    }

    /**
     * 倒计时自动登录
     *
     */
    class AutoLoginCount extends CountDownTimer {

        public AutoLoginCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCount.setText(getString(R.string.reg_dig8));
            userLogin();// 登陆
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2,900 ms left shows as 2; the number fills the %s
            // slot in front of the reg_dig9 text.
            tvCount.setText(String.format("%s" + getString(R.string.reg_dig9), millisUntilFinished / 1000));
        }
    }

    /**
     * 用户登录
     */

    private void userLogin() {
        // Capacity 3 matches the three keys; the password goes out as its MD5 digest, with the
        // fixed system id "6".
        HashMap<String, Object> map = new HashMap<String, Object>(3);
        map.put("userName", userName);
        map.put("password", MD5Utils.MD5Encrypt(password));
        map.put("systemId", "6");
        // Non-cancelable progress, dismissed by onSuccess or onError when the login reply arrives.
        showProgress(getString(R.string.reg_dig8), false);
        doTask("login", map);
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        dismissProgress();
        if ("login".equals(action)) {
            // A null result counts as a failed login and only shows a toast; a non-null one is
            // read as the server's UserInfo.
            if (null != response.resultData) {
                UserInfo serverInfo = (UserInfo) response.resultData;
                User user = new User();
                // The User keeps the plain password from the intent and takes its guid from the
                // server's registration number.
                user.loginName = userName;
                user.password = password;
                user.userGuid = serverInfo.getRegNo();
                LogUtil.d("登录返回数据--》" + response.resultData.toString());
                UserCenter.shareInstance().setLogin(true);
                HttpUtils.header.userName = userName;
                UserCenter.shareInstance().setUser(user);
                UserCenter.shareInstance().setUserInfo(serverInfo);
                // Order kept here: session data is stored first, then exit() runs, the login flag
                // is set again, HomeActivity is opened and this screen is finished.
                exit();
                UserCenter.shareInstance().setLogin(true);
                presentController(HomeActivity.class);
                finish();
            } else {
                showToast(getString(R.string.reg_dig10));
            }
        }
    }

    @Override
    public void onError(String action, IResponse response) {
        super.onError(action, response);
        dismissProgress();
        // Only login failures toast: the server message when it is non-empty, one fallback text
        // when it is empty, another when no response came back.
        if (action.contentEquals("login")){
            if (response != null) {
                if (StringUtils.isNotEmpty(response.resultMessage)) {
                    showToast(response.resultMessage);
                } else {
                    showToast(getString(R.string.reg_dig11));
                }
            } else {
                showToast(getString(R.string.reg_dig12));
            }
        }

    }
}

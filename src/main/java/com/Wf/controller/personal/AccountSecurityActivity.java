/*
 * Shows which phone, email, account name and QQ, WeChat and Weibo links the current account has,
 * and lets the user change or remove them. Everything starts from the account record fetched with
 * the getIamAccountBase task; onSuccess stores it in base and fills the views, and each bind or
 * unbind reply triggers a fresh fetch. Weibo and QQ results come back through SDK listeners that
 * onActivityResult feeds, while a WeChat openId arrives as a String on EventBus and goes to
 * bindWeixin. Taps do nothing until base is loaded, and each removal goes through a bottom menu
 * and then a confirm dialog.
 */
package com.Wf.controller.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.controller.usercenter.BindEmailActivity;
import com.Wf.controller.usercenter.BindMobileActivity;
import com.Wf.controller.usercenter.ChangeEmailActivity;
import com.Wf.controller.usercenter.ChangeMobileActivity;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.service.IResponse;
import com.Wf.util.DialogUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.personal.QqLoginInfo;
import com.solvotec.entity.security.IamAccountBase;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号安全设置页面
 */
public class AccountSecurityActivity extends BaseActivity {
    private String TAG = AccountSecurityActivity.class.getSimpleName();

    /**
     * Account record from the latest getIamAccountBase reply; it stays null until that first
     * reply, and every click handler returns early while it is null, so taps made before loading
     * do nothing.
     */
    private IamAccountBase base;
    private TextView bandMobile;
    private TextView bandEmail;
    private TextView tvUserName;

    /**
     * QQ登录
     **/
    private TextView mTvQq;


    /**
     * 微信登录
     **/
    private TextView mTvWeChat;

    /**************************
     * 微信登录
     * *****************************/
    IWXAPI api;
    /**
     * Re-registers the WeChat app id whenever the WeChat refresh broadcast arrives; registered in
     * onCreate and unregistered in onDestroy, so the two calls must stay paired or the receiver
     * leaks or unregistering throws.
     */
    BroadcastReceiver mReceiver;


    /**************************
     * QQ登录
     * *****************************/
    Tencent mTencent;
    /**
     * Shared QQ listener handed to the SDK result handlers in onActivityResult; QQ() starts login
     * with a fresh BaseUiListener, but both behave the same because they are the same class.
     */
    BaseUiListener baseUiListener;

    /**************************
     * 微博登录
     * *****************************/
    AuthInfo mAuthInfo;
    /**
     * Created only when WeiBo() starts authorization, which is why onActivityResult checks it for
     * null before forwarding results.
     */
    SsoHandler ssoHandler;
    private TextView mTvWeibo;
    /**
     * Weibo token loaded from storage at creation, then replaced and saved again after each
     * successful Weibo authorization.
     */
    Oauth2AccessToken mAccessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        setContentView(R.layout.activity_account_security);
        setBackTitle(getString(R.string.account_security));
        /**************************
         * 微博登录
         * *****************************/
        WbSdk.install(this, mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://www.app.example/app", ""));
        mAccessToken = AccessTokenKeeper.readAccessToken(this);

        /**************************
         * QQ登录
         * *****************************/
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        /**************************
         * 微信登录
         * *****************************/
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        registerReceiver(mReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        baseUiListener = new BaseUiListener();
        initView();
        // The reply arrives in onSuccess under the getIamAccountBase action and fills the views.
        requestIamAccountbase();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-fetches the account record when a new intent reaches this screen, so the bound values
        // shown reflect changes made on other screens.
        requestIamAccountbase();
    }

    private void initView() {
        bandMobile = (TextView) findView(R.id.tv_user_center_phone_num);
        bandEmail = (TextView) findView(R.id.tv_user_center_email_num);
        tvUserName = (TextView) findView(R.id.tv_user_center_account_num);


        /**
         * 第三方登录 qq weixin weibo
         */
        mTvQq = (TextView) findViewById(R.id.tv_user_center_qq_state);
        mTvWeChat = (TextView) findViewById(R.id.tv_user_center_wechat_state);
        mTvWeibo = (TextView) findViewById(R.id.tv_user_center_weibo_state);

    }

    /**
     * The action name is the key onSuccess switches on, so it must match the case there.
     */
    private void requestIamAccountbase() {
        showProgress();
        doTask2("getIamAccountBase", null);
    }

    /**
     * Change-password passes the stored phone and phone code to the password screen and is ignored
     * until base is loaded; logout opens the explanation screen through the login-checking helper.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_cpwd:
                if (base == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("phone", base.phone);
                intent.putExtra("phoneCode", base.phoneCode);
                presentController(com.Wf.controller.usercenter.ChangePwdActivity.class, intent);
                break;

            case R.id.account_logout:
                presenterControlerIsLogin(LogoutExplainActivity.class);
                break;
        }
    }

    /**
     * 绑定手机/更换手机
     *
     * @param view
     */
    public void bindMobile(View view) {
        // With a phone already bound, a one-item menu of type 0 offers a change; otherwise the
        // bind-phone screen opens with type 1 and this screen finishes so it is not left
        // underneath.
        if (base == null) return;
        if (!TextUtils.isEmpty(base.phone)) {//已经绑定了手机
            List<String> strings = new ArrayList<>();
            strings.add(getString(R.string.account_security_change_phone));
            showBottemDialog(strings, 0);
        } else {
            Intent intent = new Intent();
            intent.putExtra("phoneCode", base.phoneCode);
            intent.putExtra("phone", base.phoneCode);
            intent.putExtra("smsCode", base.phoneCode);
            intent.putExtra("type", 1);
            presentController(BindMobileActivity.class, intent);
            finish();

        }

    }

    /**
     * 绑定邮箱
     *
     * @param view
     */
    public void bindEmail(View view) {
        if (base == null)
            return;
        // A bound email gets a two-item menu of type 1 whose order, change then unbind, matches
        // positions 0 and 1 handled in showBottemDialog.
        if (!TextUtils.isEmpty(base.email)) {
            List<String> strings = new ArrayList<>();
            strings.add(getString(R.string.account_security_change_mail));
            strings.add(getString(R.string.account_security_untie));
            showBottemDialog(strings, 1);
        } else {
            Intent intent = new Intent();
            presentController(BindEmailActivity.class);
        }
    }


    /**********************
     * 微博登录 解除绑定
     ********************/
    public void WeiBo(View view) {
        if (base == null)
            return;

        // With no Weibo link, SSO authorization starts and the token comes back through
        // SelfWbAuthListener once onActivityResult forwards the result; an existing link offers
        // unbinding with menu type 4.
        if (TextUtils.isEmpty(base.weibo)) {
            /****** 微博登录 开始 **********/
            ssoHandler = new SsoHandler(AccountSecurityActivity.this);
            ssoHandler.authorize(new SelfWbAuthListener());
        } else {

            List<String> strings = new ArrayList<>();
            strings.add(getString(R.string.account_security_untie_weibo));
            showBottemDialog(strings, 4);
        }
    }

    /**********************
     * QQ登录 解除绑定
     ********************/
    public void QQ(View view) {
        if (base == null)
            return;

        // With no QQ link, a still-valid QQ session is only logged out, so a second tap is needed
        // to reach the login page; the login result goes to BaseUiListener. An existing link
        // offers unbinding with menu type 3.
        if (TextUtils.isEmpty(base.qq)) {
            if (!mTencent.isSessionValid()) {

                /*弹出授权页面回调地址*/

                if ("develop".equals("product".toLowerCase())) {
                    mTencent.login(this, "https://api.app.example/uctest/cas/oauth/callback.html", new BaseUiListener());
                } else {
                    mTencent.login(this, "https://api.app.example/ucm/cas/oauth/callback.html", new BaseUiListener());
                }
            } else {
                mTencent.logout(this);
            }
        } else {

            List<String> strings = new ArrayList<>();
            strings.add(getString(R.string.account_security_untie_qq));
            showBottemDialog(strings, 3);
        }
    }

    /************************
     * 微信登录 解除绑定
     ********************************/
    public void WeChat(View view) {
        if (base == null)
            return;
        // Only sends the authorization request; nothing in this method handles the reply, and
        // binding happens in bindWeixin once getData receives an openId. The WeChat app must be
        // installed, otherwise only a tip is shown.
        if (TextUtils.isEmpty(base.weixin)) {
            if (api != null && api.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.openId = "YOUR_WECHAT_APP_ID";
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            } else {
                showToast(getString(R.string.account_security_weixin_tip));
            }
        } else {

            List<String> strings = new ArrayList<>();
            strings.add(getString(R.string.account_security_untie_weixin));
            showBottemDialog(strings, 2);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both SDKs must see every activity result: the Tencent handler drives BaseUiListener, and
        // the Weibo handler, when one exists, drives SelfWbAuthListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        // QQ登录的请求码
        if (requestCode == 11101) {
            Tencent.handleResultData(data, baseUiListener);
        }

    }

    @Override
    public void onSuccess(String action, IResponse response) {
        super.onSuccess(action, response);
        dismissProgress();
        switch (action) {
            case "getIamAccountBase":
                // The cast assumes the task layer returns an IamAccountBase for this action.
                base = (IamAccountBase) response.resultData;
                setBindInfo(base);
                break;

            case "extLoginOathUnbind"://解除绑定
            case "extLoginOathBind"://绑定
                requestIamAccountbase();
                showToast(response.resultMsg);
                break;
            case "untieMail":
                requestIamAccountbase();
                break;
        }
    }

    /**
     * Phone and email show their values, the three social links only a bound or unbound label, and
     * the account name falls back to empty text; a null record leaves the views as they were.
     */
    private void setBindInfo(IamAccountBase base) {

        if (base != null) {
            bandMobile.setText(TextUtils.isEmpty(base.phone) ? getString(R.string.user_center_unbind) : base.phone);
            bandEmail.setText(TextUtils.isEmpty(base.email) ? getString(R.string.user_center_unbind) : base.email);
            mTvWeibo.setText(TextUtils.isEmpty(base.weibo) ? getString(R.string.user_center_unbind) : getString(R.string.user_center_bind));
            mTvWeChat.setText(TextUtils.isEmpty(base.weixin) ? getString(R.string.user_center_unbind) : getString(R.string.user_center_bind));
            mTvQq.setText(TextUtils.isEmpty(base.qq) ? getString(R.string.user_center_unbind) : getString(R.string.user_center_bind));
            tvUserName.setText(TextUtils.isEmpty(base.account) ? "" : base.account);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver was registered in onCreate, so it is unregistered here once; EventBus is
        // checked again because onStop has normally already unregistered it.
        unregisterReceiver(mReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * QQ授权绑定
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {

            LogUtil.d("HTTP_CONNECT", "QQ onComplete");
            // The cast assumes the SDK hands a JSONObject; any other type throws
            // ClassCastException, which the try below does not catch.
            JSONObject json = (JSONObject) response;

            try {
                showProgress(false);
                String accessToken = json.getString("access_token");

                // 获取unionid
                String url = "https://graph.qq.com/oauth2.0/me?access_token=" + accessToken + "&unionid=1&fmt=json";

                RequestManager.get(url, new EntityCallback<QqLoginInfo>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(QqLoginInfo response, int id) {
                        dismissProgress();
                        // A null response means no unionid was obtained, so nothing is bound and
                        // no new progress is shown.
                        if (response != null) {
                            showProgress(false);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("clientName", "QQ");
                            params.put("openId", response.getUnionid());
                            doTask2("extLoginOathBind", params);
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            Log.d(TAG, "QQ，onError");
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "QQ，onCancel");
        }
    }

    /**
     * 微博绑定
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            mAccessToken = token;
            AccessTokenKeeper.writeAccessToken(AccountSecurityActivity.this, token);
            showProgress(false);
            HashMap<String, Object> params = new HashMap<>();
            params.put("clientName", "Weibo");
            params.put("openId", token.getUid());
            doTask2("extLoginOathBind", params);
        }

        @Override
        public void cancel() {
            Log.d(TAG, "weibo，cancel:");
            Toast.makeText(AccountSecurityActivity.this, "取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Log.d(TAG, "weibo，onFailure:");
            Toast.makeText(AccountSecurityActivity.this, errorMessage.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bus registration follows the started state: registered here and removed in onStop, so a
        // String posted while the screen is stopped is not delivered to getData.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 微信绑定
     *
     * @param openId
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String openId) {

        // EventBus matches subscribers by parameter type, so any String posted on the default bus
        // while this screen is started is taken as a WeChat openId and bound.
        log("openId======" + openId);
        bindWeixin(openId);
    }

    public void bindWeixin(String openId) {
        // The extLoginOathBind reply re-fetches the account record in onSuccess, which updates the
        // WeChat label.
        showProgress();

        HashMap<String, Object> params = new HashMap<>();
        params.put("clientName", "Weixin");
        params.put("openId", openId);
        doTask2("extLoginOathBind", params);
    }

    /**
     * 显示底部dialog
     *
     * @param mStringList
     */
    private void showBottemDialog(List<String> mStringList, final int type) {
        // What a menu tap means depends on type: 0 changes the phone, 1 changes or unbinds the
        // email by position, and 2, 3 and 4 unbind WeChat, QQ and Weibo; every unbinding case goes
        // through the confirm dialog in unBind first.
        CommenPopupWindow noticePopupWindow = new CommenPopupWindow(this, mStringList) {
            @Override
            protected void handler(String item, int position) {
                switch (type) {
                    case 0:
                        // base is reassigned on each fetch reply, so it is checked again at tap
                        // time.
                        if (base != null) {
                            Intent intent = new Intent();
                            intent.putExtra("phone", base.phone);
                            intent.putExtra("phoneCode", base.phoneCode);
                            presentController(ChangeMobileActivity.class, intent);
                        }
                        break;
                    case 1:
                        if (position == 0) {//邮箱变更
                            changBindEmail();
                        } else if (position == 1) {//邮箱解绑
                            unBind("mail", getString(R.string.account_security_untie),
                                    getString(R.string.account_security_mail_untie_tip));
                        }
                        break;
                    case 2://微信解绑
                        unBind("weixin", getString(R.string.account_security_untie),
                                getString(R.string.account_security_weixin_untie_tip));
                        break;
                    case 3://QQ解绑
                        unBind("qq", getString(R.string.account_security_untie),
                                getString(R.string.account_security_qq_untie_tip));

                        break;
                    case 4:
                        unBind("weibo", getString(R.string.account_security_untie),
                                getString(R.string.account_security_weibo_untie_tip));
                        break;
                }
            }
        };
        noticePopupWindow.show();
    }

    /**
     * 解除绑定
     *
     * @param type 解绑类型
     */
    private void unBind(final String type, String titleDialog, String messageDialog) {
        // Nothing is sent until the user confirms: email unbinding sends the stored address under
        // mail with the untieMail task, while the social cases send only clientName with
        // extLoginOathUnbind. A type matching none of the four strings does nothing.
        DialogUtils.showNoticeDailog(this, titleDialog, messageDialog,
                new ConfirmDialogBtnClickListener() {
                    @Override
                    public void onOKBtnClick() {
                        if (type.equals("mail")) {
                            // Only the email case checks base, since only it reads base.email.
                            if (base == null) return;
                            showProgress();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("mail", base.email);
                            doTask2("untieMail", params);
                        } else if (type.equals("weixin")) {//解绑微信
                            showProgress();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("clientName", "Weixin");
                            doTask2("extLoginOathUnbind", params);

                        } else if (type.equals("qq")) {
                            showProgress();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("clientName", "QQ");
                            doTask2("extLoginOathUnbind", params);

                        } else if (type.equals("weibo")) {
                            showProgress();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("clientName", "Weibo");
                            doTask2("extLoginOathUnbind", params);

                        }
                    }

                    @Override
                    public void onCancelBtnClick() {
                    }
                });
    }

    /**
     * 变更邮箱
     */
    private void changBindEmail() {
        // Passes the bound address under the email extra, and does nothing before the account
        // record is loaded.
        if (base == null)
            return;

        Intent intent = new Intent();
        intent.putExtra("email", base.email);
        presentController(ChangeEmailActivity.class, intent);
    }

}

/*
 * Runs the personal account screen: on creation it shows a head picture from a saved local path
 * and, depending on login state, either a tappable prompt that leads to login or an account label.
 * When logged in it fires the getIamAccountBase task, onSuccess stores the result in base, and
 * initData writes it into the label. The other public handlers are bound to views and open other
 * screens: the login-gated ones through presenterControlerIsLogin, and the document pages through
 * WebViewActivity with Title, isShow and URL extras. Logout runs its task only after a confirm
 * dialog, and any task error shows one network toast.
 */
package com.Wf.controller.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.WebViewActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.widget.URLRoundImageView;
import com.Wf.controller.personal.suggest.SuggestActivity;
import com.Wf.controller.usercenter.AuthenticationActivity;
import com.Wf.service.IResponse;
import com.Wf.util.DialogUtils;
import com.Wf.util.SharedPreferenceUtil;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.login.UserBaseInfo3;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.security.IamAccountBase;

import org.apache.commons.lang3.StringUtils;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in initView from UserCenter; a null value is handled the same as being logged out.
     */
    private UserInfo userInfo; // 本地缓存的用户信息

    /**
     * Prompt label shown only when logged out; tapping it goes to login through onClick.
     */
    private TextView mTvName;
    /**
     * Account label shown only when logged in, filled from base once the task returns.
     */
    private TextView tvName;

    /**
     * Null until getIamAccountBase succeeds; initData does nothing while it is still null.
     */
    private IamAccountBase base;

    private UserBaseInfo3 baseInfo3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.gray_04);
        setContentView(R.layout.activity_personal);
        setTrackByTitle(getString(R.string.track_screen_title_my_account));

        // initView must run before initEvent, because initEvent uses mTvName, which initView looks
        // up.
        initView();
        initEvent();
    }

    /**
     * Starts the getPersonInfo task with a progress indicator; onSuccess here has no case for
     * getPersonInfo, so its result reaches only the base class.
     */
    private void getBaseUserInfo() {
        showProgress();
        doTask2("getPersonInfo", null);
    }

    private void requestIamAccountbase(){
        // Progress is shown before the task; onSuccess or onError hides it when the task answers.
        showProgress();
        doTask2("getIamAccountBase", null);
    }

    private void initView() {
        this.setBackTitle(getString(R.string.personal_account));
        userInfo = UserCenter.shareInstance().getUserInfo();

        URLRoundImageView imageView = this.findViewById(R.id.personal_url_iv_head);
        //头像本地文件路径
        String headFilePath = SharedPreferenceUtil.getString("tag_head_pic_path");
        // With no saved path the view keeps whatever image the layout gives it.
        if (StringUtils.isNotBlank(headFilePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(headFilePath);
            imageView.setImageBitmap(bitmap);
        }
        mTvName = (TextView) findViewById(R.id.personal_tv_name);
        tvName = (TextView) findViewById(R.id.tv_name);
        // Both conditions are needed: a login flag with no cached user info still shows the login
        // prompt and sends no request.
        if (UserCenter.shareInstance().isLogin() && userInfo != null) {
            mTvName.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            requestIamAccountbase();
        } else {
            mTvName.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        }

    }

    private void initData(){
        if (base!=null){
            // Prefers the mobile number and falls back to the account name when it is null or
            // empty; for example, mobileTelephone "" and account "abc" shows "abc".
            tvName.setText(!TextUtils.isEmpty(base.mobileTelephone)?base.mobileTelephone :base.account);
        }
    }

    private void initEvent() {
        mTvName.setOnClickListener(this);
    }

    /**
     * 点击“基本信息”按钮事件
     */
    public void checkInfo(View view) {
        // Goes through the login-checking helper, unlike the screens opened with
        // presentController, which open whatever the login state.
        presenterControlerIsLogin(InfoActivity.class);
    }


    /**
     * 点击常见问题按钮事件
     */
    public void checkTools(View view) {
        presentController(NormalProblemContent.class);
    }

    /**
     * 点击多语言按钮事件
     */
    public void languageChange(View view) {
        presentController(LanguageActivity.class);
    }


    /**
     * 点击账号安全按钮事件
     */
    public void changePwd(View view) {
        presenterControlerIsLogin(AccountSecurityActivity.class);
    }

    /**
     * 点击退出登录按钮事件
     */
    public void userLogout(View view) {
        // Only the OK button shows progress and starts the logout task; cancel leaves everything
        // as it is.
        DialogUtils.showNoticeDailog(this, getString(R.string.base_prompt), getString(R.string.dig_quit))
                .setListener(new ConfirmDialogBtnClickListener() {
                    @Override
                    public void onOKBtnClick() {
                        showProgress();
                        doTask2("logout", null);

                    }

                    @Override
                    public void onCancelBtnClick() {
                    }
                });
    }


    /**
     * 身份认证
     */
    public void authentication(View view) {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        presentController(AuthenticationActivity.class, intent);
    }


    /**
     * 账号绑定-点击消息推送按钮事件
     */
    public void changePushSetting(View view) {

        presenterControlerIsLogin(PushSettingActivity.class);

    }


    /**
     * 用户协议
     * @param view
     */
    public void  userAgressment(View view) {
        // Each document page first records its own tracking title, then opens WebViewActivity with
        // the page title, isShow false and a fixed URL.
        setTrackByTitle(getString(R.string.track_screen_title_user_agreement));
        Intent intent = new Intent();
        intent.putExtra("Title", getResources().getString(R.string.user_agreement));
        intent.putExtra("isShow",false);
        intent.putExtra("URL", "http://www.hr-service.example/public/protocol/201809/t20180903_23689.shtml");
        presentController(WebViewActivity.class, intent);
    }


    /**
     * 隐私政策
     * @param view
     */
    public void privacyPolicy(View view) {
        setTrackByTitle(getString(R.string.track_screen_title_privacy_policy));
        Intent intent = new Intent();
        intent.putExtra("Title", getResources().getString(R.string.privacy_policy));
        intent.putExtra("isShow",false);
        intent.putExtra("URL", "http://www.hr-service.example/public/protocol/201809/t20180903_23690.shtml");

        presentController(WebViewActivity.class, intent);
    }

    /**
     * 联系我们
     * @param view
     */
    public void contactUs(View view) {
        setTrackByTitle(getString(R.string.track_screen_title_contact_us));
        Intent intent = new Intent();
        intent.putExtra("Title", getString(R.string.home_contact_us));
        intent.putExtra("isShow",false);
        intent.putExtra("URL", "http://mp.hr-service.example/activities/wx/cmsController.do?goPage&page=article&articleid=ff80818151aaa0810151aefa9f2d009f&menuId=2c90e0f051a487ad0151a4a48f240022&id=2c9057f7516a795301516ae75f0b000d&confirm");
        presentController(WebViewActivity.class, intent);
    }

    /**
     * 个人信息收集清单
     * @param view
     */
    public void personalInfomation(View view) {
        setTrackByTitle(getString(R.string.track_screen_title_person_collect));
        Intent intent = new Intent();
        intent.putExtra("Title", getResources().getString(R.string.personal_infomation));
        intent.putExtra("isShow",false);
        intent.putExtra("URL","http://www.hr-service.example/public/protocol/202301/t20230116_34353.shtml");
        presentController(WebViewActivity.class, intent);
    }


    /**
     *第三方信息共享清单
     */
    public void thirdParties(View view) {
        setTrackByTitle(getString(R.string.track_screen_title_third_parties));
        Intent intent = new Intent();
        intent.putExtra("Title", getResources().getString(R.string.third_parties));
        intent.putExtra("isShow",false);
        intent.putExtra("URL","http://www.hr-service.example/public/protocol/202301/t20230116_34354.shtml");
        presentController(WebViewActivity.class, intent);
    }


    /**
     * 点击意见反馈按钮事件
     */
    public void checkSuggest(View view) {
        presentController(SuggestActivity.class);
    }

    /**
     * 点击关于我们按钮事件
     */
    public void checkUs(View view) {
        presentController(UsActivity.class);
    }

    /**
     * 点击版本更新按钮事件
     */
    public void checkVersion(View view) {
        presentController(VersionActivity.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Only the logged-out prompt is registered with this listener, so this is the one case
            // handled.
            case R.id.personal_tv_name:
                toLogin();
                break;
        }
    }

    @Override
    public void backOnClick(View v) {
        finish();
        // The transition is set right after finish so that the back animation pair replaces the
        // default exit animation.
        overridePendingTransition(com.Wf.R.anim.inside_translate_home_back, com.Wf.R.anim.outside_translate_home_back);
    }


    @Override
    public void onSuccess(String method, IResponse response) {
        // The base class sees every result first, then the progress started for the request is
        // hidden.
        super.onSuccess(method, response);
        dismissProgress();
        switch (method) {

            // Only the account base is handled here; the cast assumes this task returns an
            // IamAccountBase in resultData.
            case "getIamAccountBase":
                base = (IamAccountBase)response.resultData;
                initData();
                break;

        }

    }

    @Override
    public void onError(String method, IResponse response) {
        // Every failing task, logout included, ends in the same toast after the progress is
        // hidden.
        dismissProgress();
        ToastUtil.showShortToast(getString(R.string.dig_intnet_error));

    }


}

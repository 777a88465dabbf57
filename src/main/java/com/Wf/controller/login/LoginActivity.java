/*
 * Runs login as a chain of server actions, each started from the previous one's success. On open
 * it clears the stored login status and fetches a captcha image. Login (or Enter in the code
 * field) posts "checkVerCode", and its success posts "login" with the MD5 password. Success then
 * leads to "getPersonInfo" and then "queryAgreementState". A state of "0" opens
 * UserAgreementActivity for a result, and the user is saved to UserCenter only when that returns
 * RESULT_OK. Otherwise the user is saved and Home opens at once. The fields user, userId, userInfo
 * and mCodeBase64 carry data between steps, so each step depends on the earlier ones having run.
 */
package com.Wf.controller.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.widget.EditTextWithDel;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.login.register.RegisterActivity;
import com.Wf.okhttp.RequestManager;
import com.Wf.service.HttpUtils;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.MD5Utils;
import com.Wf.util.RegexUtils;
import com.Wf.util.SharedPreferenceUtil;
import com.bumptech.glide.Glide;
import com.solvotec.entity.login.AgreementState;
import com.solvotec.entity.login.LoginVerCode;
import com.solvotec.entity.login.User;
import com.solvotec.entity.login.UserBaseInfo3;
import com.solvotec.entity.login.UserInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    // 帐号
    private EditTextWithDel edtLoginName;
    // 验证码
    private EditTextWithDel edtLoginVerCode;
    // 验证码图片
    private ImageView verCodeImage;
    // 密码
    private EditText edtLoginPwd;
    // 登录
    private Button btnLogin;
    // 注册
    private TextView btnRegister;
    // 忘记密码
    private TextView btnFindPwd;
    // 打开或隐藏密码
    private CheckedTextView chkEye;
    /**
     * Taken from UserCenter or created blank in initPageData; userLogin fills in name and trimmed
     * password, which bindData and saveUserInfo read later.
     */
    private User user;
    // 用户的userId
    private String userId;
    // 用户的属性
    private UserInfo userInfo;
    private Bitmap verCodeBitmap;
    private ImageView btnLeftClick;

    /**
     * Identifies the agreement screen's result in onActivityResult.
     */
    private final int REQUEST_CODE = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getResources().getString(R.string.track_screen_title_login));
        setContentView(R.layout.activity_login);
        cleanUserLoginStatus();
        initView();
        initPageData();
        setControlEvent();
        // The captcha is fetched at once because checkPageData refuses to continue until this
        // reply has set mCodeBase64.
        doTask2("getVerCode", null);
    }

    private void initView() {
        this.edtLoginName = (EditTextWithDel) this.findViewById(R.id.edt_login_name);
        this.edtLoginVerCode = (EditTextWithDel) this.findView(R.id.edt_login_ver_code);
        this.edtLoginPwd = (EditText) this.findViewById(R.id.edt_login_pwd);
        this.btnLogin = (Button) this.findViewById(R.id.btn_login);
        this.btnRegister = (TextView) this.findViewById(R.id.btn_register);
        this.btnFindPwd = (TextView) this.findViewById(R.id.btn_find_pwd);
        this.chkEye = (CheckedTextView) this.findViewById(R.id.chk_eye);
        this.btnLeftClick = (ImageView) this.findViewById(R.id.icon_house);
        edtLoginName.setOffsetRight(100);
        verCodeImage = (ImageView) findView(R.id.edt_login_ver_code_img);
        verCodeImage.setOnClickListener(this);
    }

    private void initPageData() {
        user = UserCenter.shareInstance().getUser();
        // A stored user prefills the name and puts the cursor at its end; otherwise a blank User
        // is made so userLogin can assign fields without a null check.
        if (user != null) {
            edtLoginName.setText(user.loginName);
            edtLoginName.setSelection(edtLoginName.getText().length());
        } else {
            user = new User();
        }
        // Sets the initial enabled state, since the watcher only fires on later edits.
        updateButtonStatus();
    }

    private void setControlEvent() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A single watcher is shared by the name, password and code fields, so an edit to
                // any of them re-evaluates the button.
                updateButtonStatus();
            }
        };
        this.edtLoginName.addTextChangedListener(textWatcher);
        this.edtLoginPwd.addTextChangedListener(textWatcher);
        this.edtLoginVerCode.addTextChangedListener(textWatcher);
        edtLoginVerCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter triggers, so one press runs verification once rather
                // than on both down and up; returning false lets the field still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    verlidateCode();
                }
                return false;
            }
        });
        this.chkEye.setOnClickListener(this);
        this.btnLogin.setOnClickListener(this);
        this.btnRegister.setOnClickListener(this);
        this.btnFindPwd.setOnClickListener(this);
        this.btnLeftClick.setOnClickListener(this);
    }

    private void updateButtonStatus() {
        // The button checks untrimmed text, while checkPageData trims. A name of only spaces
        // enables the button but is then rejected with the login_m1 message.
        if (StringUtils.isNotEmpty(edtLoginName.getText().toString())
                && StringUtils.isNotEmpty(edtLoginPwd.getText().toString()) &&
                StringUtils.isNotEmpty(edtLoginVerCode.getText().toString())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_find_pwd:
                presentController(FindPwdActivity.class);
                break;
            case R.id.btn_login:
                verlidateCode();
                break;
            case R.id.btn_register:
                presentController(RegisterActivity.class);
                break;
            case R.id.chk_eye:
                this.showPwdText();
                break;
            case R.id.icon_house:
                this.presentController(HomeActivity.class);
                break;
            case R.id.edt_login_ver_code_img:
                doTask2("getVerCode", null);
                break;
            default:
                break;
        }
    }

    /**
     * Captcha reply; its key is sent back with the typed code so the server can match them.
     */
    private LoginVerCode mCodeBase64;
    /**
     * Trimmed typed code, refreshed on every checkPageData call.
     */
    private String mUserVerCode;

    private void verlidateCode() {
        // The typed code itself is not checked here, so from the Enter-key path an empty code can
        // still be posted as inputCode.
        if (checkPageData()) {
            showProgress(false);
            Map<String, Object> params = new HashMap<>();
            params.put("inputCode", mUserVerCode);
            params.put("key", mCodeBase64.key);
            doTask2("checkVerCode", params);
        }
    }

    private void showPwdText() {
        // The toggle comes first, so isChecked below already reflects the new state.
        chkEye.toggle();
        Editable ea = edtLoginPwd.getText();
        if (chkEye.isChecked()) {
            edtLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            edtLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        edtLoginPwd.requestFocus();
        // The cursor is put back at the end after the input type change, so typing continues after
        // the existing text.
        edtLoginPwd.setSelection(ea.length());
    }

    private void userLogin() {
        // Runs only after checkVerCode succeeds and checks the fields again. The password is
        // trimmed but the name is not.
        if (checkPageData()) {
            showProgress(false);
            user.loginName = edtLoginName.getText().toString();
            user.password = edtLoginPwd.getText().toString().trim();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("userName", user.loginName);
            params.put("password", MD5Utils.MD5Encrypt(user.password));
            params.put("systemId", "6");
            doTask2("login", params);
        }
    }

    /**
     * 校验用户名、密码非空及验证码已获取
     */
    private boolean checkPageData() {
        // Checks run in order (name, password, captcha loaded), and only the first failure's
        // message is shown.
        String displayErrMsg = "";
        String loginName = edtLoginName.getText().toString().trim();
        String loginPwd = edtLoginPwd.getText().toString().trim();
        mUserVerCode = edtLoginVerCode.getText().toString().trim();
        boolean isVaild = true;
        if (StringUtils.isEmpty(loginName)) {
            isVaild = false;
            displayErrMsg = getString(R.string.login_m1);

        } else if (StringUtils.isEmpty(loginPwd)) {
            isVaild = false;
            displayErrMsg = getString(R.string.login_m2);

        } else if (mCodeBase64 == null) {
            displayErrMsg = getString(R.string.login_m5);
            isVaild = false;
        }

        if (!isVaild) {
            showToast(displayErrMsg);
        }
        return isVaild;
    }

    @Override
    public void onSuccess(String actionPath, IResponse response) {

        if (actionPath.contentEquals("login")) {
            // A login that succeeds with a password failing RegexUtils.checkPassword goes to
            // FindPwdActivity with a title extra instead, and nothing is saved locally.
            if (!RegexUtils.checkPassword(user.password)) {
                dismissProgress();
                Intent intentFindPwdResetPwd = new Intent();
                intentFindPwdResetPwd.putExtra("set_title", "重置密码");
                presentController(FindPwdActivity.class, intentFindPwdResetPwd);
            } else {

                // 此处用于封装USER信息保存至本地
                if (response.resultData instanceof UserInfo) {
                    UserInfo object = (UserInfo) response.resultData;
                    userId = object.userId;
                    // Name and userId go into shared preferences here, before the rest of the
                    // chain has finished.
                    SharedPreferenceUtil.setString("userName", object.loginName);
                    SharedPreferenceUtil.setString("userId", userId);
                    doTask2("getPersonInfo", null);
                }
            }
        } else if (actionPath.contentEquals("getPersonInfo")) {
            if (response.resultData instanceof UserBaseInfo3) {
                UserBaseInfo3 object = (UserBaseInfo3) response.resultData;
                HttpUtils.header.userName = user.loginName;
                LogUtil.d("登录返回数据--》" + response.resultData.toString());
                // Keeps the profile in userInfo; queryAgreementState, bindData and saveUserInfo
                // all read it after this point.
                userInfo = object.returnDataList;
                HashMap<String, Object> params = new HashMap<>(1);
                params.put("humbasNo", userInfo.getHumbasNo());
                showProgress(false);
                doTask2("queryAgreementState", params);
            }
        } else if (actionPath.contentEquals("queryAgreementState")) {
            if (response.resultData instanceof AgreementState) {
                dismissProgress();
                AgreementState agreementState = (AgreementState) response.resultData;
                // Called before the branch, so device details are posted whether or not the
                // agreement screen follows.
                bindData();
                // Only the state "0" sends the user to the agreement screen; any other value saves
                // the user and opens Home straight away.
                if (agreementState != null && "0".equals(agreementState.getState())) {
                    Intent intent = new Intent();
                    intent.putExtra("humbasNo", userInfo.getHumbasNo());
                    presentResultController(UserAgreementActivity.class, intent, REQUEST_CODE);
                } else {
                    this.saveUserInfo();
                    this.exit();
                    presentController(HomeActivity.class);
                }
            }
        } else if (actionPath.equals("getVerCode")) {
            mCodeBase64 = (LoginVerCode) response.resultData;
            try {
                // The reply code is a comma-separated string, and only the part after the first
                // comma is Base64-decoded. For "data:image/png;base64,AAAA" it keeps "AAAA". With
                // no comma, the index throws, the catch swallows it and no image is shown, but
                // mCodeBase64 is still set.
                mCodeBase64.code = mCodeBase64.code.split(",")[1];
                byte[] bitmapArray;
                bitmapArray = Base64.decode(mCodeBase64.code, Base64.DEFAULT);
                Glide.with(this).load(bitmapArray).placeholder(R.drawable.ic_refresh_24dp).into(verCodeImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (actionPath.equals("checkVerCode")) {
            // A passed captcha is what starts the actual login request.
            userLogin();
        }
    }

    /**
     * 绑定信息到服务器
     */
    private void bindData() {
        // Builds the device and employee record for the bind request; both callbacks are empty, so
        // its result never affects the login flow.
        Map<String, Object> map = new HashMap<>(15);
        map.put("id", "");
        map.put("userName", user.loginName);
        map.put("idCard", userInfo.getId());
        map.put("humbasNo", userInfo.getHumbasNo());
        map.put("empNo", userInfo.getEmpNo());
        map.put("sfscCode", userInfo.getSfscCode());
        // 暂不发openId
        map.put("openId", "");
        // 手机信息
        map.put("androidModel", Build.MODEL);
        // Reads a push registration id stored in shared preferences; if none was saved, that value
        // is whatever getString returns for a missing key.
        map.put("androidRegistrationId", SharedPreferenceUtil.getString("cn.jpush.android.REGISTRATION_ID"));
        map.put("androidSystemVersion", Build.VERSION.RELEASE);
        map.put("androidAppVersion", AppUtils.getVersionName(this));
        map.put("androidSupplier", Build.BRAND);
        map.put("ip","");
        map.put("createDate","");
        map.put("updateDate","");


        RequestManager.postJson("https://mp.hr-portal.example/wechatO2O/hrportal/hrportalAccountController.do?bindData", map, "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    /**
     * 存储用户信息
     */
    private void saveUserInfo() {
        // A new User is built with name, password and a userGuid taken from getRegNo. The userId
        // kept from the login reply is copied into userInfo before both are handed to UserCenter.
        User u = new User();
        u.loginName = user.loginName;
        u.password = user.password;
        u.userGuid = userInfo.getRegNo();
        userInfo.userId = userId; // 设置UserId给userInfo

        UserCenter.shareInstance().setLogin(true);
        UserCenter.shareInstance().setUser(u);
        UserCenter.shareInstance().setUserInfo(userInfo);

    }

    @Override
    public void onError(String actionPath, IResponse response) {
        // Progress is dismissed before any branch, so every failing action clears it.
        dismissProgress();
        if (actionPath.contentEquals("login")) {
            if (response != null) {
                // resultMsg is preferred, and resultMessage is the fallback when it is empty; a
                // null response shows a generic message.
                if (StringUtils.isNotEmpty(response.resultMsg)) {
                    showToast(response.resultMsg);
                } else {
                    showToast(response.resultMessage);
                }
            } else {
                showToast(getString(R.string.reg_dig12));
            }
        } else if (actionPath.contentEquals("queryAgreementState")) {
            super.onError(actionPath, response);
        } else if (actionPath.equals("checkVerCode")) {
            if (response != null) {
                // Code "3" and code "2" get their own toasts, and anything else is treated as a
                // network error. Every branch clears the field and fetches a new captcha, so the
                // next try pairs fresh input with a fresh key.
                switch (response.resultCode) {
                    case "3":
                        showToast("验证码输入错误");
                        edtLoginVerCode.setText("");
                        doTask2("getVerCode", null);
                        break;
                    case "2":
                        showToast("验证码超时");
                        edtLoginVerCode.setText("");
                        doTask2("getVerCode", null);
                        break;
                    default:
                        showToast("网络超时错误");
                        edtLoginVerCode.setText("");
                        doTask2("getVerCode", null);
                        break;
                }
            } else {
                showToast("网络超时错误");
                edtLoginVerCode.setText("");
                doTask2("getVerCode", null);
            }
        } else {
            super.onError(actionPath, response);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the agreement screen saves the login; backing out of it returns
        // RESULT_CANCELED and leaves the user here with nothing saved.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            this.saveUserInfo();
            presentController(HomeActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap on destroy and clears the reference.
        if (verCodeBitmap != null) {
            verCodeBitmap.recycle();
            verCodeBitmap = null;
        }
    }
}

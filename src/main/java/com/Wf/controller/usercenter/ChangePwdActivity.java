/*
 * Lets a signed-in user set a new login password after proving control of their phone. The phone
 * comes from the Intent, and the area code starts at +86 and can be changed through
 * ChoosePhoneArea. A picture captcha gates sending the SMS code. Submitting validates the page and
 * calls "verifyPhoneCode"; its success triggers "onlineChangePwd", whose success shows a dialog
 * that logs the user out. The Flag field is kept current by a watcher on the new-password box and
 * read during validation.
 */
package com.Wf.controller.usercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.common.widget.EditTextWithDel;
import com.Wf.service.IResponse;
import com.Wf.util.AppUtils;
import com.Wf.util.RegexUtils;
import com.Wf.util.TipUtils;
import com.bumptech.glide.Glide;
import com.solvotec.entity.security.CaptchaInfo;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 修改登录密码的页面
 */
public class ChangePwdActivity extends BaseActivity {

    /**
     * Request code used both to open ChoosePhoneArea and to recognise its reply in
     * onActivityResult.
     */
    private static final int CHOOSE_DICTIONARY_SUCESS = 100;

    private EditText mEtCaptcha;
    private EditText mEtVerficaCode;
    //新密码
    private EditTextWithDel edtNewPwd;
    //确认密码
    private EditTextWithDel edtSurePwd;

    private TextView mTvSendMsg;
    private TextView mTvPhone;
    private TextView mTvPhoneArea;
    private TextView mTvPhoneCode;
    private ImageView mIvCaptcha;

    private String phone;
    private String phoneCode;
    private String codeContent;
    private CaptchaInfo mCaptchaInfo;
    /**
     * True while the new-password text is shorter than 8 characters, and updated on every edit of
     * that field.
     */
    private Boolean Flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_changepwd);

        // initView must come first, because getIntentData writes into mTvPhone and the area views
        // that initView looks up.
        initView();
        getIntentData();

        showCaptcha();
    }

    private void showCaptcha() {
        showProgress();
        doTask2("getCaptcha", null);
    }


    private void getIntentData() {

        phone = getIntent().getStringExtra("phone");
        // The area code always starts as +86 here, whatever the caller sent; only a pick in
        // ChoosePhoneArea changes it.
        phoneCode = "+86";
        codeContent = getString(R.string.auth_phone_code_content);

        if (!TextUtils.isEmpty(phone)) {
            mTvPhone.setText(phone);
        }

        setAreaView();
    }

    private void initView() {

        setTrackByTitle(getString(R.string.track_screen_title_modify_pwd));
        this.setBackTitle(getString(R.string.personal_cpwd));

        mTvPhone = findView(R.id.tv_phone);
        mTvPhoneCode = findView(R.id.tv_phone_code);
        mTvPhoneArea = findView(R.id.tv_phone_area);
        mIvCaptcha = findView(R.id.iv_captcha);
        mEtCaptcha = findView(R.id.et_captcha);
        mTvSendMsg = findView(R.id.tv_msg_code);
        mEtVerficaCode = findView(R.id.et_verficat_code);
        edtNewPwd = (EditTextWithDel) findViewById(R.id.etd_new_pwd);
        edtSurePwd = (EditTextWithDel) findViewById(R.id.etd_verify_pwd);

        edtNewPwd.setOffsetRight(100);
        edtSurePwd.setOffsetRight(100);
        edtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing the seventh character sets Flag true, and adding an eighth
                // clears it.
                if (s.toString().length() < 8) {
                    Flag = true;
                } else {
                    Flag = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Runs only from onSuccess after the SMS code has been verified, and sends the new password
     * together with its confirmation.
     */
    private void onLinechangepwd() {
        showProgress();
        AppUtils.hideSoftKeyboard(this);

        HashMap<String, Object> body = new HashMap<>();

        body.put("newPassword", edtNewPwd.getText().toString());
        body.put("confirmPassword", edtSurePwd.getText().toString());

        doTask2("onlineChangePwd", body);
    }

    /**
     * Checks run in a fixed order and stop at the first failure. The captcha answer and SMS code
     * come first and are reported as toasts. The password rules follow, and their message is shown
     * inside layout_content with the failing field outlined in red. For example, "12345678" with a
     * matching confirmation passes the length check, but if RegexUtils.checkPassword accepts it,
     * it still fails as all digits.
     */
    private boolean checkPageData() {

        if (TextUtils.isEmpty(mEtCaptcha.getText().toString())) {

            showToast(getString(R.string.auth_info_tip_code));
            return false;
        }

        if (TextUtils.isEmpty(mEtVerficaCode.getText().toString())) {

            showToast(getString(R.string.auth_info_tip_code_2));
            return false;
        }
        View errorView = null;
        //新密码
        String newPwd = edtNewPwd.getText().toString();
        //确认密码
        String surePwd = edtSurePwd.getText().toString();

        boolean valid = true;
        String tipMsg = "";

        //如果密码为空
        if (StringUtils.isEmpty(newPwd)) {
            tipMsg = getString(R.string.dig_writenewpwd);
            errorView = edtNewPwd;
            valid = false;
            //判断密码的长度不能小于8位并且不能大于20位
        } else if (newPwd.length() < 8 || newPwd.length() > 20) {

            tipMsg = getString(R.string.dig_write_pwd_format);
            errorView = edtNewPwd;
            valid = false;
            //判断密码的格式
        } else if (!RegexUtils.checkPassword(newPwd)) {

            tipMsg = getString(R.string.dig_write_pwd_format);
            errorView = edtNewPwd;
            valid = false;
            //确认密码
        } else if (StringUtils.isEmpty(surePwd)) {
            tipMsg = getString(R.string.dig_confirmnewpwd);
            errorView = edtSurePwd;
            valid = false;
            //新密码和确认密码不一样
        } else if (!newPwd.equals(surePwd)) {
            tipMsg = getString(R.string.dig_pwdshouldsame);
            errorView = edtSurePwd;
            valid = false;
        } else if (isNumeric(newPwd) || Flag) {
            tipMsg = getString(R.string.dig_pwdalertnum);
            valid = false;
        }

        if (!valid) {
            TipUtils.showTipMsg(this, tipMsg, R.id.layout_content);
            // 高亮错误输入框
            showViewHigh(errorView);
        }

        return valid;
    }

    private void showViewHigh(View editText) {

        if (editText != null) {
            // Padding is saved first because setting a background resource can replace it with the
            // drawable's own padding, and restoring it keeps the text in place.
            int paddingBottom = editText.getPaddingBottom();
            int paddingTop = editText.getPaddingTop();
            int paddingRight = editText.getPaddingRight();
            int paddingLeft = editText.getPaddingLeft();

            editText.setBackgroundResource(R.drawable.top_bottom_border_red);
            editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * 匹配数字
     */

    public static boolean isNumeric(String str) {
        // Walks backwards from the last character and returns true only when every character is a
        // digit. For example, "1234" gives true, "12a4" stops at 'a' and gives false, and an empty
        // string gives true at once. Character.isDigit also accepts non-ASCII digits.
        int i = str.length();
        do {
            if (--i < 0)
                return true;
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        super.onSuccess(action, response);
        dismissProgress();
        switch (action) {
            case "verifyPhoneCode":
                // The password change is sent only after the SMS code has been verified, which
                // chains the two requests.
                onLinechangepwd();
                break;

            case "onlineChangePwd":
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.base_prompt))
                        .setMessage(getString(R.string.dig_changepwds))
                        .setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Confirming the dialog logs out, so the next sign-in must use the
                                // new password.
                                showProgress();
                                doTask2("logout", null);
                            }
                        }).show();
                break;

            case "getCaptcha":
                mCaptchaInfo = (CaptchaInfo) response.resultData;
                // The captcha is decoded from Base64 and shown by Glide, and it keeps the
                // verifysig that sendPhoneCode needs.
                byte[] decode = Base64.decode(mCaptchaInfo.getCaptchaBase64(), Base64.DEFAULT);

                Glide.with(ChangePwdActivity.this).load(decode).placeholder(R.drawable.ic_refresh_24dp).into(mIvCaptcha);

                break;

            case "sendPhoneSms":
                showToast(getString(R.string.send_phone_code_success));
                countDownSendButton();

                break;
        }

    }

    private void countDownSendButton() {

        // Disables the send label for the application's countdown length and shows the remaining
        // whole seconds on each one-second tick.
        CountDownTimer timer = new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendMsg.setEnabled(false);

                mTvSendMsg.setText(getString(R.string.resend) + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                mTvSendMsg.setText(getString(R.string.get_vcode));
                mTvSendMsg.setEnabled(true);
            }
        };

        startCountDown(timer);
    }

    @Override
    public void onError(String action, IResponse response) {
        dismissProgress();
        // A result code of "-235" shows the wrong-password message, and every other error is
        // passed to the base class.
        if ("-235".equals(response.resultCode)) {

            showToast(getString(R.string.dig_pwdwrong));
        } else {
            super.onError(action, response);
        }
    }

    private void sendPhoneCode() {
        // Without a captcha there is no verifysig, so a new one is fetched and the SMS request is
        // skipped until the user taps again.
        if (mCaptchaInfo == null) {
            showCaptcha();
            return;
        }
        showProgress();
        HashMap<String, Object> body = new HashMap<>();

        // 修改密码
        body.put("smsType", "4");
        body.put("phoneCode", phoneCode);
        body.put("phone", phone);
        body.put("verifysig", mCaptchaInfo.getVerifysig());
        body.put("code", mEtCaptcha.getText().toString());

        doTask2("sendPhoneSms", body);
    }


    public void getCaptcha(View view) {

        showCaptcha();
    }

    public void getMsgCode(View view) {

        if (TextUtils.isEmpty(mEtCaptcha.getText().toString())) {

            showBaseTips(getString(R.string.auth_info_tip_code));
            return;
        }

        sendPhoneCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return updates the area; backing out of the picker leaves phoneCode and
        // codeContent unchanged.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case CHOOSE_DICTIONARY_SUCESS:

                    phoneCode = data.getStringExtra("code");
                    codeContent = data.getStringExtra("content");

                    setAreaView();
                    break;
            }
        }
    }

    private void setAreaView() {
        mTvPhoneCode.setText(phoneCode);
        mTvPhoneArea.setText(codeContent);
    }

    /**
     * Does nothing beyond showing the tip unless checkPageData passes, and then it verifies the
     * SMS code against the chosen area code and phone.
     */
    public void verifyPhoneAndUpdatePwd(View view) {

        if (checkPageData()) {

            showProgress();

            HashMap<String, Object> body = new HashMap<>();

            body.put("smsCode", mEtVerficaCode.getText().toString());
            body.put("smsType", 4);
            body.put("phone", phone);
            body.put("phoneCode", phoneCode);

            doTask2("verifyPhoneCode", body);
        }
    }

    public void getDictionaryList(View view) {
        // The picker's code and description come back through onActivityResult under
        // CHOOSE_DICTIONARY_SUCESS.
        presentResultController(ChoosePhoneArea.class, CHOOSE_DICTIONARY_SUCESS);

    }
}

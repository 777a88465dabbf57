/*
 * Binds a mobile number. A captcha image is fetched on create and on request. getMsgCode checks
 * the phone and the captcha text, then sendPhoneCode sends "sendPhoneSms" with the captcha's
 * verifysig and starts a countdown on success. checkMsgCode sends "verifyPhoneCode"; its success
 * calls bindPhone. After "bindPhone" succeeds, the next screen depends on mType: 0 reloads
 * userInfo and opens AuthenticationActivity, 1 opens AccountSecurityActivity, and anything else
 * just finishes. The area code, default +86, can be replaced through ChoosePhoneArea.
 */
package com.Wf.controller.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.controller.personal.AccountSecurityActivity;
import com.Wf.service.IResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solvotec.entity.security.AuthInfo;
import com.solvotec.entity.security.CaptchaInfo;

import java.util.HashMap;

public class BindMobileActivity extends BaseActivity {

    private ImageView mIvCaptcha;
    private EditText mEtPhone;
    private EditText mEtMsgCode;
    private EditText mEtCaptchaCode;
    private TextView mTvSendMsg;

    private CaptchaInfo mCaptchaInfo;
    /**
     * Area code sent as phoneCode. Only "+86" triggers a format check in checkPhone.
     */
    private String code;
    private String codeContent;
    /**
     * Request code for the ChoosePhoneArea result, matched in onActivityResult.
     */
    private static final int CHOOSE_DICTIONARY_SUCESS = 100;
    /**
     * Read from the "type" extra. When there are no extras it stays 0, which leads to the
     * identity-verification path after binding.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            mType = getIntent().getExtras().getInt("type");
        }
        setContentView(R.layout.activity_bind_mobile);
        setBackTitle(getString(R.string.account_security_change_phone));
        mIvCaptcha = (ImageView) findViewById(R.id.iv_captcha);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtMsgCode = (EditText) findViewById(R.id.et_verficat_code);
        mEtCaptchaCode = (EditText) findViewById(R.id.et_captcha);
        mTvSendMsg = (TextView) findView(R.id.tv_msg_code);
        code = "+86";
        codeContent = getString(R.string.auth_phone_code_content);
        setAreaView(code, codeContent);
        doTask2("getCaptcha", null);
    }

    public void getCaptcha(View v) {
        if (!checkPhone(mEtPhone.getText().toString())) {
            return;
        }
        doTask2("getCaptcha", null);
    }

    public void getMsgCode(View v) {
        if (!checkPhone(mEtPhone.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(mEtCaptchaCode.getText().toString())) {
            showBaseTips(getString(R.string.auth_info_tip_code));
            return;
        }
        sendPhoneCode();
    }

    private void countDownSendButton() {
        startCountDown(new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                mTvSendMsg.setEnabled(false);
                mTvSendMsg.setText(BindMobileActivity.this.getString(R.string.resend)
                        + millisUntilFinished / 1000);
            }

            public void onFinish() {
                mTvSendMsg.setText(BindMobileActivity.this.getString(R.string.get_vcode));
                mTvSendMsg.setEnabled(true);
            }
        });
    }

    private void sendPhoneCode() {
        // With no captcha loaded yet, this only fetches one and sends nothing. The user has to ask
        // for the SMS code again.
        if (mCaptchaInfo == null) {
            doTask2("getCaptcha", null);
            return;
        }
        showProgress();
        HashMap<String, Object> map = new HashMap<>();
        map.put("smsType", "2");
        map.put("phoneCode", code);
        map.put("phone", mEtPhone.getText().toString());
        // verifysig ties the typed captcha text to the image that was issued.
        map.put("verifysig", mCaptchaInfo.getVerifysig());
        map.put("code", mEtCaptchaCode.getText().toString());
        doTask2("sendPhoneSms", map);
    }

    /**
     * Called from the verifyPhoneCode success branch, where the progress indicator has already
     * been dismissed.
     */
    public void bindPhone() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneCode", code);
        map.put("code", mEtMsgCode.getText().toString());
        map.put("phone", mEtPhone.getText().toString());
        doTask2("bindPhone", map);
    }

    public void checkMsgCode(View v) {
        if (!checkPhone(mEtPhone.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(mEtCaptchaCode.getText().toString())) {
            showBaseTips(getString(R.string.auth_info_tip_code));
            return;
        }
        if (TextUtils.isEmpty(mEtMsgCode.getText().toString())) {
            showBaseTips(getString(R.string.auth_info_tip_code_2));
            return;
        }
        showProgress();
        HashMap<String, Object> map = new HashMap<>();
        map.put("smsCode", mEtMsgCode.getText().toString());
        map.put("smsType", 2);
        map.put("phone", mEtPhone.getText().toString());
        map.put("phoneCode", code);
        doTask2("verifyPhoneCode", map);
    }

    public void checkAuth() {
        showProgress(false);
        doTask2("userInfo", null);
    }

    @Override

    public void onSuccess(String taskName, IResponse response) {
        super.onSuccess(taskName, response);
        dismissProgress();
        switch (taskName) {
            case "userInfo":
                AuthInfo authInfo = (AuthInfo) response.resultData;
                presentController(AuthenticationActivity.class);
                finish();
                break;
            case "verifyPhoneCode":
                bindPhone();
                break;
            case "bindPhone":
                showToast(getString(R.string.auth_info_tip_2));
                // 0 goes on to identity verification and 1 returns to account security. Any other
                // value just closes this screen.
                if (mType == 0) {
                    checkAuth();
                } else if (mType == 1) {
                    presentController(AccountSecurityActivity.class);
                    finish();
                } else {
                    finish();
                }
                break;
            case "sendPhoneSms":
                showToast(getString(R.string.send_phone_code_success));
                countDownSendButton();
                break;
            case "getCaptcha":
                mCaptchaInfo = (CaptchaInfo) response.resultData;
                // The captcha arrives as Base64 text. It is decoded to bytes and Glide loads them,
                // showing the refresh icon as a placeholder.
                byte[] data = Base64.decode(mCaptchaInfo.getCaptchaBase64(), Base64.DEFAULT);
                RequestBuilder request = Glide.with(this).load(data).placeholder(R.drawable.ic_refresh_24dp);
                request.into(mIvCaptcha);
                break;
        }

    }

    @Override
    public void onError(String taskName, IResponse response) {
        // Also dismisses progress so a failed request does not leave the indicator showing.
        super.onError(taskName, response);
        dismissProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for this request code. It reads the "code" and
        // "content" extras and refreshes the area labels.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_DICTIONARY_SUCESS) {
            code = data.getStringExtra("code");
            codeContent = data.getStringExtra("content");
            setAreaView(code, codeContent);
        }
    }

    public void getDictionaryList(View v) {
        presentResultController(ChoosePhoneArea.class, CHOOSE_DICTIONARY_SUCESS);
    }

    private void setAreaView(String code, String content) {
        TextView tvCode = (TextView) findView(R.id.tv_global_roaming);
        tvCode.setText(code);
        TextView tvContent = (TextView) findView(R.id.tv_country_area);
        tvContent.setText(content);
    }

    private boolean checkPhone(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            showBaseTips(getString(R.string.auth_info_tip_phone));
            return false;
        } else {
            // For +86 the number must be "1" followed by exactly 10 digits, 11 characters in all.
            // Other area codes only need to be non-empty.
            if (code.equals("+86")) {
                if (!phone.matches("[1]\\d{10}")) {
                    showBaseTips(getString(R.string.auth_info_tip_phone_2));
                    return false;
                }
            }
        }
        return true;
    }

}

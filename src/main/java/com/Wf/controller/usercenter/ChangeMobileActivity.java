/*
 * Runs the first step of changing the account's phone number by proving control of the current
 * number. The old number and area code arrive in the starting Intent, and a picture captcha is
 * fetched on open. The captcha answer plus its verifysig let the server send an SMS code, and
 * submitting that code calls "verifyPhoneCode". Each server reply comes back through onSuccess
 * keyed by the action name, which shows the captcha, starts the resend countdown or opens
 * BindMobileActivity.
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
import com.Wf.service.IResponse;
import com.bumptech.glide.Glide;
import com.solvotec.entity.security.CaptchaInfo;

import java.util.HashMap;

public class ChangeMobileActivity extends BaseActivity {

    private EditText mEtMobile;
    private EditText mEtCaptcha;
    private EditText mEtVerficationCode;
    private TextView mTvGetCode;
    private ImageView mIvCaptcha;
    private String oldPhone;

    private String oldPhoneCode;
    private CaptchaInfo captchaInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_mobile);

        // Must run before initView, which copies oldPhone into the mobile field.
        getIntentData();

        initView();

        doTask2("getCaptcha", null, "getCaptcha");
    }

    private void getIntentData() {

        oldPhone = getIntent().getStringExtra("phone");
        oldPhoneCode = getIntent().getStringExtra("phoneCode");

    }

    private void initView() {

        setBackTitle(getString(R.string.account_security_change_phone));

        mEtMobile = findView(R.id.et_mobile);
        mEtCaptcha = findView(R.id.et_captcha);
        mEtVerficationCode = findView(R.id.et_verfication_code);
        mIvCaptcha = findView(R.id.iv_captcha);

        // The field shows the old number and cannot be edited, so every request on this screen
        // targets that number.
        mEtMobile.setText(oldPhone);
        mEtMobile.setEnabled(false);
        mEtMobile.setFocusable(false);

        mTvGetCode = findView(R.id.tv_get_code);

    }

    @Override
    public void onSuccess(String action, IResponse response) {
        dismissProgress();
        switch (action) {
            case "verifyPhoneCode":

                // After a verified code the bind screen opens with type 1 and this screen
                // finishes, so Back does not return to this verification step.
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                presentController(BindMobileActivity.class, intent);

                finish();

                break;

            case "getCaptcha":
                // The captcha arrives as a Base64 string, and the decoded bytes go to Glide as raw
                // image data.
                captchaInfo = (CaptchaInfo) response.resultData;
                // The placeholder shows until Glide has decoded the image bytes.
                byte[] decode = Base64.decode(captchaInfo.getCaptchaBase64(), Base64.DEFAULT);

                Glide.with(this).load(decode).placeholder(R.drawable.ic_refresh_24dp).into(mIvCaptcha);
                break;

            case "sendPhoneSms":

                countDownSendButton();

                break;
        }

    }

    private void sendMsg() {
        // With no captcha there is no verifysig to send, so a new captcha is requested instead and
        // the user has to tap again once it loads.
        if (captchaInfo == null) {
            doTask2("getCaptcha", null);
            return;
        }
        showProgress();
        HashMap<String, Object> body = new HashMap<>();
        body.put("smsType", 3); // 更换手机
        body.put("phoneCode", oldPhoneCode);
        body.put("phone", oldPhone);
        // The verifysig ties the typed answer to the captcha image the server issued.
        body.put("verifysig", captchaInfo.getVerifysig());
        body.put("code", mEtCaptcha.getText().toString());

        doTask2("sendPhoneSms", body);
    }

    public void sendMsg(View view) {

        // Only checks that a captcha answer was typed; whether it is right is decided by the
        // server's reply.
        if (TextUtils.isEmpty(mEtCaptcha.getText().toString())) {

            showBaseTips(getString(R.string.auth_info_tip_code));
            return;
        }

        sendMsg();
    }

    private void countDownSendButton() {

        // Converts seconds to milliseconds: with a count of 60 the timer runs 60000 ms, and
        // integer division shows 59 once 59999 ms remain.
        final long countTime = HROApplication.getCountDownCount() * 1000;

        CountDownTimer timer = new CountDownTimer(countTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setEnabled(false);

                mTvGetCode.setText(getString(R.string.resend) + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                mTvGetCode.setText(getString(R.string.get_vcode));
                mTvGetCode.setEnabled(true);
            }
        };

        startCountDown(timer);
    }

    public void getCaptcha(View view) {

        showProgress();
        doTask2("getCaptcha", null);
    }

    public void commit(View view) {

        // Both the captcha answer and the SMS code must be filled in, though only the SMS code,
        // phone and area code go into the request.
        if (TextUtils.isEmpty(mEtCaptcha.getText().toString())) {

            showBaseTips(getString(R.string.auth_info_tip_code));
            return;
        }


        if (TextUtils.isEmpty(mEtVerficationCode.getText().toString())) {

            showBaseTips(getString(R.string.auth_info_tip_code_2));
            return;
        }

        showProgress();

        HashMap<String, Object> body = new HashMap<>();

        body.put("smsCode", mEtVerficationCode.getText().toString());
        body.put("smsType", 3);
        body.put("phone", oldPhone);
        // 默认+86
        body.put("phoneCode", TextUtils.isEmpty(oldPhoneCode) ? "+86" : oldPhoneCode);

        doTask2("verifyPhoneCode", body);
    }
}

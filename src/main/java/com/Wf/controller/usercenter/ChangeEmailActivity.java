/*
 * First step of changing an email address. It shows the current address from the "email" extra,
 * sends a code to it with smsType 3, and verifies the typed code with the same smsType. A "1"
 * result opens BindEmailActivity to bind the new address. The send step starts the same resend
 * countdown used elsewhere.
 */
package com.Wf.controller.usercenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;

import java.util.HashMap;

public class ChangeEmailActivity extends BaseActivity {

    private TextView mTvEmail;
    private EditText mEtVerficationCode;
    private TextView mTvGetEmailCode;

    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_email);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        email = getIntent().getStringExtra("email");
    }

    private void initView() {
        setBackTitle(getString(R.string.account_security_change_mail));
        mTvEmail = (TextView) findView(R.id.tv_email);
        mTvEmail.setText(email);
        mEtVerficationCode = (EditText) findView(R.id.et_email_verfication_code1);
        mTvGetEmailCode = (TextView) findView(R.id.tv_get_email_code);
    }

    @Override
    public void onSuccess(String taskName, IResponse response) {
        dismissProgress();
        switch (taskName) {
            case "sendEmailSms":
                countDownSendButton();
                break;
            case "checkEmailSms":
                // Only result code "1" proceeds. This screen is not finished, so it stays beneath
                // the new one.
                if (response.resultCode.equals("1")) {
                    presentController(BindEmailActivity.class);
                }
                break;
        }
    }

    public void getEmailCode(View v) {
        // A missing address shows a toast, while a malformed one shows a tip.
        if (TextUtils.isEmpty(email)) {
            showToast(getString(R.string.auth_info_email));
            return;
        } else {
            if (!RegexUtils.checkEmail(email)) {
                showBaseTips(getString(R.string.auth_info_error_email));
                return;
            }
        }
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("smsType", 3);
        params.put("mail", email);
        doTask2("sendEmailSms", params);
    }

    public void unBindCheckEmail(View v) {
        if (TextUtils.isEmpty(mEtVerficationCode.getText().toString())) {
            showBaseTips(getString(R.string.auth_info_email_code));
            return;
        }
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", mEtVerficationCode.getText().toString());
        // Uses the same smsType 3 as the send step, for the address passed in.
        params.put("smsType", 3);
        params.put("mail", email);
        doTask2("checkEmailSms", params);
    }

    private void countDownSendButton() {
        // The countdown lasts getCountDownCount() seconds. The label shows the truncated seconds
        // left, for example 9500 ms shows 9, and the button is disabled until onFinish.
        startCountDown(new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                mTvGetEmailCode.setEnabled(false);
                mTvGetEmailCode.setText(ChangeEmailActivity.this.getString(R.string.resend)
                        + millisUntilFinished / 1000);
            }

            public void onFinish() {
                mTvGetEmailCode.setText(ChangeEmailActivity.this.getString(R.string.get_vcode));
                mTvGetEmailCode.setEnabled(true);
            }
        });
    }
}

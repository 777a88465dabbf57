/*
 * Binds an email address in two steps. getEmailCode validates the address and sends "sendEmailSms"
 * with smsType 2; its success starts a resend countdown on the button. checkEmail validates the
 * address and the code and sends "checkEmailSms". Only resultCode "1" moves on to "bindMail",
 * which reads the address field again. A successful bind shows a toast, opens
 * AccountSecurityActivity and finishes this screen.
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
import com.Wf.controller.personal.AccountSecurityActivity;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;

import java.util.HashMap;

public class BindEmailActivity extends BaseActivity {

    private EditText mEtEmail;
    private EditText mEtEmailVerficationCode;
    private TextView mTvGetEmailCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        initView();
    }

    private void initView() {
        setBackTitle(getString(R.string.user_center_email));
        mEtEmail = (EditText) findView(R.id.et_email);
        mEtEmailVerficationCode = (EditText) findView(R.id.et_email_verfication_code);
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
                // Only result code "1" continues to binding. Any other code just drops the
                // progress indicator.
                if (response.resultCode.equals("1")) {
                    bindEmail();
                }
                break;
            case "bindMail":
                if (response.resultCode.equals("1")) {
                    showToast(getString(R.string.auth_info_tip_2));
                    presentController(AccountSecurityActivity.class);
                    finish();
                }
                break;
        }
    }

    private void bindEmail() {
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mail", mEtEmail.getText().toString());
        doTask2("bindMail", params);
    }

    public void getEmailCode(View view) {
        if (TextUtils.isEmpty(mEtEmail.getText().toString())) {
            showBaseTips(getString(R.string.auth_info_email));
            return;
        } else {
            if (!RegexUtils.checkEmail(mEtEmail.getText().toString())) {
                showBaseTips(getString(R.string.auth_info_error_email));
                return;
            }
        }
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mail", mEtEmail.getText().toString());
        // The same smsType 2 is sent again by checkEmail when the code is verified.
        params.put("smsType", 2);
        doTask2("sendEmailSms", params);
    }

    private void countDownSendButton() {
        // Total length is getCountDownCount() seconds in milliseconds, ticking each second. The
        // label shows the remaining milliseconds divided by 1000, truncated, so 42900 ms shows 42.
        // The button stays disabled until onFinish restores its text and enables it.
        startCountDown(new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                mTvGetEmailCode.setEnabled(false);
                mTvGetEmailCode.setText(BindEmailActivity.this.getString(R.string.resend)
                        + millisUntilFinished / 1000);
            }

            public void onFinish() {
                mTvGetEmailCode.setText(BindEmailActivity.this.getString(R.string.get_vcode));
                mTvGetEmailCode.setEnabled(true);
            }
        });
    }

    /**
     * Rejects an empty or malformed address before checking that a code was typed, so each problem
     * shows its own tip.
     */
    public void checkEmail(View view) {
        if (TextUtils.isEmpty(mEtEmail.getText().toString())) {
            showBaseTips(getString(R.string.auth_info_email));
            return;
        } else {
            if (!RegexUtils.checkEmail(mEtEmail.getText().toString())) {
                showBaseTips(getString(R.string.auth_info_error_email));
                return;
            }
        }
        if (TextUtils.isEmpty(mEtEmailVerficationCode.getText().toString())) {
            showBaseTips(getString(R.string.auth_info_email_code));
            return;
        }
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", mEtEmailVerficationCode.getText().toString());
        params.put("mail", mEtEmail.getText().toString());
        params.put("smsType", 2);
        doTask2("checkEmailSms", params);
    }
}

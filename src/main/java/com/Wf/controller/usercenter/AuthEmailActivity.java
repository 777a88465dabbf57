/*
 * Verifies an email address with a code and then switches the account type. getEmailCode checks
 * the address and requests "sendPhoneOrEmailCode". The reply is kept in phoneOrEmailCode and
 * starts a countdown on the send label. checkEmail sends the typed code with the reply's verify
 * key as "verificationMailCode". Its success requests "changeAccountType" with accountType "1",
 * and that success calls showLogout. So the three requests must run in the order send, verify,
 * change.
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
import com.solvotec.entity.security.SendPhoneOrEmailCode;

import java.util.HashMap;
import java.util.Map;

public class AuthEmailActivity extends BaseActivity {
    /**
     * Comes from the "mail" extra. When it is non-empty the email field is filled in and locked.
     */
    private String boundEmail;
    private EditText mEtEmail;
    private EditText mEtEmailVerficationCode;
    private TextView mTvGetEmailCode;
    private SendPhoneOrEmailCode phoneOrEmailCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_email);
        getIntentData();
        initView();
    }


    private void getIntentData() {
        // A missing extra leaves boundEmail null, and the field then stays editable.
        if (getIntent().getStringExtra("mail") != null) {
            boundEmail = getIntent().getStringExtra("mail");
        }
    }

    private void initView() {
        setBackTitle(getString(R.string.personal_authentication));
        mEtEmail = findView(R.id.et_email);
        mEtEmailVerficationCode = findView(R.id.et_email_verfication_code);
        mTvGetEmailCode = findView(R.id.tv_get_email_code);
        if (!TextUtils.isEmpty(boundEmail)) {
            mEtEmail.setText(boundEmail);
            mEtEmail.clearFocus();
            mEtEmail.setEnabled(false);
        }
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        super.onSuccess(method, response);
        // Dismisses the dialog on every reply. The verification case reopens it for the request it
        // chains.
        dismissProgress();
        switch (method) {
            case "sendPhoneOrEmailCode":
                // Keeps the verify key that checkEmail needs. Each new send replaces the previous
                // key.
                phoneOrEmailCode = (SendPhoneOrEmailCode) response.resultData;
                countDownSendButton();
                break;
            case "verificationMailCode":
                // Reopened because "changeAccountType" is a second request that follows from this
                // reply.
                showProgress();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("accountType", "1");
                doTask2("changeAccountType", map);
                break;
            case "changeAccountType":
                showLogout();
                break;
        }
    }

    public void getEmailCode(View view) {
        // An empty field gives a toast, while a badly formed address fails RegexUtils.checkEmail
        // and gives a base tip. Either way nothing is sent.
        if (TextUtils.isEmpty(mEtEmail.getText().toString())) {

            showToast(getString(R.string.auth_info_email));
            return;
        } else if (!RegexUtils.checkEmail(mEtEmail.getText().toString())) {

            showBaseTips(getString(R.string.auth_info_error_email));
            return;
        }
        showProgress();
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the email is filled in. The phone, signature and code keys are sent as empty
        // strings.
        map.put("phoneCode", "");
        map.put("email", mEtEmail.getText().toString());
        map.put("phone","");
        map.put("verifysig","");
        map.put("code","");
        doTask2("sendPhoneOrEmailCode", map);
    }

    public void checkEmail(View view) {
        if (TextUtils.isEmpty(mEtEmailVerficationCode.getText().toString())) {
            showToast(getString(R.string.enter_vcode));
            return;
        }
        // A code typed before any send reply has no verify key to pair with, so the user is asked
        // to get a code first.
        if (phoneOrEmailCode == null) {
            showToast(getString(R.string.get_vcode));
            return;
        }
        showProgress();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", mEtEmailVerficationCode.getText().toString());
        map.put("email", mEtEmail.getText().toString());
        map.put("verifyKey", phoneOrEmailCode.getVerifyKey());
        doTask2("verificationMailCode", map);
    }

    private void countDownSendButton() {
        // Total time is getCountDownCount() seconds in milliseconds, with one tick per second. For
        // 60 that is 60000 ms, so the label shows the resend text with about 60, then 59 and so
        // on.
        startCountDown(new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000)
        {
            public void onTick(long millisUntilFinished) {
                // Kept disabled on each tick. onFinish restores the label and enables it again.
                AuthEmailActivity.this.mTvGetEmailCode.setEnabled(false);
                AuthEmailActivity.this.mTvGetEmailCode.setText(getString(R.string.resend) + (millisUntilFinished / 1000));
            }

            public void onFinish() {
                AuthEmailActivity.this.mTvGetEmailCode.setText(getString(R.string.get_vcode));
                AuthEmailActivity.this.mTvGetEmailCode.setEnabled(true);
            }
        });
    }


}

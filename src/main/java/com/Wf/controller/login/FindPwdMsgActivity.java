/*
 * Finishes a password reset by text-message code. onCreate reads the humbasNo, mp and id extras.
 * The send button starts a resend countdown and posts "sendMSGForPWDUpdate" with mp and id, and
 * the reply's checkCode is kept in a field. The register button checks the new password and its
 * confirmation, compares the typed code with that stored checkCode, and only on a match posts
 * "resetPWDForMp" with humbasNo and the MD5 of the password. A successful reset shows a toast and
 * returns to login.
 */
package com.Wf.controller.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.common.widget.EditTextWithDel;
import com.Wf.service.IResponse;
import com.Wf.util.MD5Utils;
import com.Wf.util.RegexUtils;
import com.solvotec.entity.login.FindMpByIdInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FindPwdMsgActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once from the launching Intent; humbasNo goes only into the reset request, and mp and id
     * only into the code request.
     */
    private String humbasNo;
    private String mp;
    private String id;

    private Button mBtnRegister;
    private Button mBtnSend;
    private TextView mEtYanzhen;
    private EditTextWithDel mEtPwd;
    private EditTextWithDel mEtPwdSure;
    /**
     * Code from the send-message reply; while it is null or empty, every reset attempt is rejected
     * as a wrong code.
     */
    private String checkCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_set_new_pwd));
        setContentView(R.layout.activity_forgetsendmsg);
        humbasNo = getIntent().getStringExtra("humbasNo");
        mp = getIntent().getStringExtra("mp");
        id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        setBackTitle(getString(R.string.findpwd_4));
        mBtnRegister = findViewById(R.id.btn_register);
        mBtnSend = findViewById(R.id.btn_send);
        mEtYanzhen = findViewById(R.id.edt_codes);
        mEtPwd = findViewById(R.id.edt_vef_pwd);
        mEtPwdSure = findViewById(R.id.edt_sure_pwd);
        mBtnRegister.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mEtPwd.setOffsetRight(100);
        mEtPwdSure.setOffsetRight(100);
        // Starts null, so a code must be requested on this screen before any reset is accepted.
        checkCode = null;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                String pwd = mEtPwd.getText().toString();
                if (StringUtils.isBlank(pwd)) {
                    showToast(getString(R.string.dig_pwd_blank));
                    return;
                }
                // The length is checked before the regex, inclusive from 8 to 20; a 7- or
                // 21-character entry shows the format toast and stops here.
                if (pwd.length() < 8 || pwd.length() > 20) {
                    showToast(getString(R.string.dig_write_pwd_format));
                    return;
                }
                if (!RegexUtils.checkPassword(pwd)) {
                    showToast(getString(R.string.dig_write_pwd_format));
                } else {
                    // Both fields are compared untrimmed, so a trailing space in only one of them
                    // counts as a mismatch.
                    if (!mEtPwdSure.getText().toString().equals(mEtPwd.getText().toString())) {
                        showToast(getString(R.string.dig_pwd_different));
                    } else {
                        // The isEmpty guard keeps equals from running on a null checkCode, so a
                        // code typed before any send reply arrives falls to the validation-wrong
                        // toast.
                        if (!TextUtils.isEmpty(checkCode) && checkCode.equals(mEtYanzhen.getText().toString())) {
                            showProgress();
                            Map<String, Object> params = new HashMap<>();
                            params.put("humbasNo", humbasNo);
                            // The params carry only the MD5 digest of the password, not the typed
                            // text.
                            params.put("pwd", MD5Utils.MD5Encrypt(mEtPwd.getText().toString()));
                            doTask2("resetPWDForMp", params);
                        } else {
                            showToast(getString(R.string.dig_validation_wrong));
                        }
                    }
                }
                break;
            case R.id.btn_send:
                // The countdown starts before the request goes out, so the button is locked for
                // the full period even if the send fails.
                countDownSendButton();
                Map<String, Object> params = new HashMap<>();
                params.put("mp", mp);
                params.put("id", id);
                doTask2("sendMSGForPWDUpdate", params);
                break;

        }

    }

    private void countDownSendButton() {
        // Runs getCountDownCount() seconds in one-second ticks; with a count of 60, the first tick
        // gets just under 60000 ms, so the label shows the resend text followed by 59 and counts
        // down.
        startCountDown(new CountDownTimer(HROApplication.getCountDownCount()  * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled again on every tick, so it cannot be pressed until
                // onFinish restores it.
                mBtnSend.setEnabled(false);
                mBtnSend.setText(getString(R.string.resend) + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                mBtnSend.setText(getString(R.string.get_vcode));
                mBtnSend.setEnabled(true);
            }
        });
    }

    @Override
    public void onSuccess(String actionPath, IResponse response) {
        if (actionPath.contentEquals("sendMSGForPWDUpdate")) {
            dismissProgress();
            // Storing this value is what later allows the comparison in onClick to succeed.
            checkCode = ((FindMpByIdInfo) response.resultData).checkCode;
        }
        if (actionPath.contentEquals("resetPWDForMp")) {
            dismissProgress();
            showToast(getString(R.string.dig_resetpwd_s));
            toLogin();
        }
    }

    @Override
    public void onError(String actionPath, IResponse response) {
        // Progress is dismissed for any failed action; only a failed reset adds its own failure
        // toast.
        super.onError(actionPath, response);
        dismissProgress();
        if (actionPath.contentEquals("sendMSGForPWDUpdate")) {
            dismissProgress();
        }
        if (actionPath.contentEquals("resetPWDForMp")) {
            dismissProgress();
            showToast(getString(R.string.dig_resetpwd_f));
        }
    }
}

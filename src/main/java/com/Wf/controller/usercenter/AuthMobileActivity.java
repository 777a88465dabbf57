/*
 * Verifies a phone number by SMS code and then switches the account type. On create it loads a
 * captcha image. The user types the captcha text, and getMsgCode and then sendPhoneCode send it
 * with the captcha's verifysig as "sendPhoneOrEmailCode". The reply's verify key is later paired
 * with the typed SMS code by checkMsgCode in "verificationPhoneCode". That success requests
 * "changeAccountType" with accountType "1", and its success calls showLogout. Every reply and
 * every error dismisses the progress dialog.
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
import com.solvotec.entity.security.SendPhoneOrEmailCode;

import java.util.HashMap;
import java.util.Map;

public class AuthMobileActivity extends BaseActivity {

    private String mPhone;
    private EditText mEtPhone;
    private EditText mEtMsgCode;
    private EditText mEtCaptchaCode;
    /**
     * Request code used to start ChoosePhoneArea for a result and to recognise its answer.
     */
    private static final int CHOOSE_DICTIONARY_SUCESS = 100;
    private TextView mTvMsgCode;
    /**
     * Set only by setAreaView, and only when the "phone" extra is non-empty. Otherwise it stays
     * null.
     */
    private String boundPhone;

    private ImageView mIvCaptcha;
    private CaptchaInfo mCaptchaInfo;
    private SendPhoneOrEmailCode phoneOrEmailCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPhone only pre-fills the field. The number sent in requests is boundPhone, set in
        // setAreaView.
        if (getIntent().getStringExtra("phone") != null) {
            mPhone = getIntent().getStringExtra("phone");
        }
        setContentView(R.layout.activity_auth_mobile);
        setBackTitle(getString(R.string.personal_authentication));
        mIvCaptcha = (ImageView) findViewById(R.id.iv_captcha);


        mEtPhone = (EditText) findViewById(R.id.et_phone);
        if (!TextUtils.isEmpty(mPhone)) {
            mEtPhone.setText(mPhone);
            mEtPhone.clearFocus();
            mEtPhone.setEnabled(false);

        }
        mEtMsgCode = (EditText) findViewById(R.id.et_verficat_code);
        mEtCaptchaCode = (EditText) findViewById(R.id.et_captcha);
        mTvMsgCode = findView(R.id.tv_msg_code);
        setAreaView();
        // The first captcha is requested as soon as the screen opens, with no parameters.
        doTask2("getCaptcha", null);
    }

    /**
     * Fetches a new captcha, but only once the phone field has text.
     */
    public void getCaptcha(View view) {
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showToast(getString(R.string.auth_info_tip_phone));
        } else {
            doTask2("getCaptcha", null);
        }
    }

    /**
     * The checks run in order: empty phone, then the format check (checkPhone shows its own tip),
     * then empty captcha text. Only when all pass is the code sent.
     */
    public void getMsgCode(View view) {

        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showToast(getString(R.string.auth_info_tip_phone));
        } else if (!checkPhone(mEtPhone.getText().toString())) {
            return;
        } else if (TextUtils.isEmpty(mEtCaptchaCode.getText().toString())) {
            showToast(getString(R.string.auth_info_tip_code));
        } else {
            sendPhoneCode();

        }
    }


    public void sendPhoneCode() {
        // With no captcha reply there is no verifysig to send. So it fetches a captcha and
        // returns, and the user must tap again.
        if (mCaptchaInfo == null) {
            doTask2("getCaptcha", null);
            return;
        }
        showProgress();
        Map<String, Object> map = new HashMap();
        map.put("phoneCode", "+86");
        map.put("email", "");
        // The number sent is boundPhone from the "phone" extra, not the field text.
        map.put("phone", boundPhone);
        map.put("verifysig", mCaptchaInfo.getVerifysig());
        map.put("code", mEtCaptchaCode.getText().toString());
        doTask2("sendPhoneOrEmailCode", map);
    }


    /**
     * Needs a valid phone, captcha text, a send reply and a typed SMS code, each with its own
     * message when missing.
     */
    public void checkMsgCode(View view) {
        if (!checkPhone(mEtPhone.getText().toString())) {
            return;
        } else if (TextUtils.isEmpty(mEtCaptchaCode.getText().toString())) {
            showToast(getString(R.string.auth_info_tip_code));
        } else if (phoneOrEmailCode == null || TextUtils.isEmpty(mEtMsgCode.getText().toString())) {
            showToast(getString(R.string.auth_info_tip_code_2));
        } else {
            showProgress();
            Map<String, Object> map = new HashMap();
            map.put("areaCode", "+86");
            // The key from the send reply pairs with the SMS code typed by the user.
            map.put("verifyKey", phoneOrEmailCode.getVerifyKey());
            map.put("phone", boundPhone);
            map.put("phoneCode", mEtMsgCode.getText().toString());
            doTask2("verificationPhoneCode", map);
        }
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        super.onSuccess(method, response);
        // Closes the dialog on every reply. The verification case reopens it for the request it
        // chains.
        dismissProgress();
        switch (method) {
            case "sendPhoneOrEmailCode":
                phoneOrEmailCode = (SendPhoneOrEmailCode) response.resultData;
                countDownSendButton();
                break;
            case "getCaptcha":
                // Replaces any earlier captcha, so later sends use this verifysig.
                mCaptchaInfo = (CaptchaInfo) response.resultData;

                // The captcha arrives as Base64 text. Its decoded bytes are loaded by Glide, with
                // the refresh icon shown until the image is ready.
                byte[] decodedString = Base64.decode(mCaptchaInfo.getCaptchaBase64(), Base64.DEFAULT);
                Glide.with(AuthMobileActivity.this).load(decodedString)
                        .placeholder(R.drawable.ic_refresh_24dp)
                        .into(mIvCaptcha);
                break;
            case "verificationPhoneCode":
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

    @Override
    public void onError(String method, IResponse response) {
        // Only closes the dialog and keeps the stored captcha and key as they were, so the user
        // can retry.
        super.onError(method, response);
        dismissProgress();
    }

    public void getDictionaryList(View view) {
        // Opens ChoosePhoneArea and waits for its result under CHOOSE_DICTIONARY_SUCESS.
        presentResultController(ChoosePhoneArea.class, CHOOSE_DICTIONARY_SUCESS);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled. setAreaView then reads the intent's "phone" extra again
        // and does not read the returned data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_DICTIONARY_SUCESS:
                    setAreaView();
                    break;
            }
        }
    }

    private void setAreaView() {
        TextView tvGlobalRoaming = (TextView) findView(R.id.tv_global_roaming);
        TextView tvCountryArea = (TextView) findView(R.id.tv_country_area);
        // With a non-empty extra the number is trimmed, and the field and area row are locked. The
        // area is shown as "+86", which is also the code sent in both requests.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            boundPhone = getIntent().getStringExtra("phone").trim();
            mEtPhone.setText(boundPhone);
            mEtPhone.clearFocus();
            mEtPhone.setEnabled(false);
            findView(R.id.linearLayout6).setEnabled(false);
            tvGlobalRoaming.setText("+86");
            tvCountryArea.setText(getString(R.string.auth_phone_code_content));
        }
    }

    private void countDownSendButton() {
        // Same timing as the email screen: getCountDownCount() seconds, ticking once a second on
        // the SMS code label.
        startCountDown(new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000)
        {
            public void onTick(long millisUntilFinished) {
                AuthMobileActivity.this.mTvMsgCode.setEnabled(false);
                AuthMobileActivity.this.mTvMsgCode.setText(getString(R.string.resend) + (millisUntilFinished / 1000));
            }

            public void onFinish() {
                AuthMobileActivity.this.mTvMsgCode.setText(getString(R.string.get_vcode));
                AuthMobileActivity.this.mTvMsgCode.setEnabled(true);
            }
        });
    }

    /**
     * An empty number fails with a tip. When the area label reads "+86" the number must be "1"
     * followed by ten digits, so "12345678901" passes and "22345678901" or a ten-digit number
     * fails. With any other label, any non-empty number passes.
     */
    private boolean checkPhone(String phone) {
        TextView tvGlobalRoaming = (TextView) findView(R.id.tv_global_roaming);
        if (TextUtils.isEmpty(phone)) {
            showBaseTips(getString(R.string.auth_info_tip_phone));
            return false;
        }
        if ("+86".equals(tvGlobalRoaming.getText().toString())) {
            if (!phone.matches("[1]\\d{10}")) {
                showBaseTips(getString(R.string.auth_info_tip_phone_2));
                return false;
            }
        }
        return true;
    }

}

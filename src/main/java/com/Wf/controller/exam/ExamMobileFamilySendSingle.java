/*
 * Verifies an SMS code for one ticket and then opens that ticket's report. The launching intent
 * supplies mobile, ticketcode and id, and the mobile number is shown in its field. The send button
 * starts a countdown and requests "sendSmsForSingle". The confirm button is enabled only while the
 * code field holds non-blank text, and it posts the ticket code and the code as
 * "checkSingleTicketCodeVerification". If the server returns "1", an encrypted "viewReport"
 * request follows, and its success opens ExamReportDetailNewsActivity; replies are routed by the
 * tag strings passed to doTask2 and doTask2ByString.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.service.IResponse;
import com.Wf.util.EncryptUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.exam.CheckPhoneCodeInfo;
import com.solvotec.entity.exam.SearchResult;

import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 输入短信验证码，验证通过后跳转到查看报告界面
 */
public class ExamMobileFamilySendSingle extends BaseActivity implements View.OnClickListener {
    private String TAG = "ExamMobileFamilySendSingle";

    private TextView mEtMobile;
    private TextView mEtYanzhen;
    private Button mBtnRegister;
    private Button mBtnSend;
    /**
     * checkCode, mobile and getTime are refreshed from each send-SMS reply, but checkCode is never
     * compared here: the entered code is only checked by the server request.
     */
    private String checkCode, mobile, getTime,ticketcode ,id;//此为从成功码中获取的验证码

    private long time1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportmobile);
        // These extras come from the launching screen; mobile only fills the display field, and
        // ticketcode is sent with every request.
        mobile = getIntent().getStringExtra("mobile");
        ticketcode = getIntent().getStringExtra("ticketcode");
        id = getIntent().getStringExtra("id");
        initView();
        initEvent();
    }


    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_exam_card_send_msg));
        setBackTitle(getString(R.string.pe_report));
        mBtnRegister = (Button) findViewById(R.id.btn_register);
        mBtnSend = (Button) findViewById(R.id.btn_send);
        mEtYanzhen = (TextView) findViewById(R.id.edt_codes);
        mEtMobile = (TextView) findViewById(R.id.edt_vef_pwd);
        mEtMobile.setText(mobile);
    }

    //发送验证码按钮每秒刷新
    private void countDownSendButton() {
        // The total length is HROApplication.getCountDownCount() seconds converted to
        // milliseconds, with one tick per second.
        CountDownTimer countDownTimer = new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button locked for the whole countdown;
                // onFinish restores the label and re-enables it.
                mBtnSend.setEnabled(false);
                // The label shows whole seconds left, so 5400 ms remaining gives the resend text
                // followed by 5.
                mBtnSend.setText(getString(R.string.resend) + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                mBtnSend.setText(getString(R.string.pe_get_vcode));
                mBtnSend.setEnabled(true);
            }
        };
        // The timer is not held in a field; startCountDown cancels it when the screen is destroyed.
        startCountDown(countDownTimer);
    }

    private void initEvent() {
        mBtnRegister.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        // The button starts disabled because the code field starts empty; the watcher below is the
        // only code that enables it.
        mBtnRegister.setEnabled(false);
        mEtYanzhen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of trim, whitespace-only input counts as empty and keeps the confirm
                // button disabled.
                if (("").equals(mEtYanzhen.getText().toString().trim())) {
                    mBtnRegister.setEnabled(false);
                } else {
                    mBtnRegister.setEnabled(true);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                String yanzhen = mEtYanzhen.getText().toString().trim();
                long l = new Date().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ParsePosition pos = new ParsePosition(0);
                // trim never returns null, so only the empty case can apply; it repeats the
                // watcher's guard in case a click arrives with empty text.
                if (yanzhen == null || "".equals(yanzhen)) {
                    ToastUtil.showShortToast("验证码不得为空~~");
                    return;
                }
                showProgress(false);
                Map<String, Object> checktTicketCodeVerificationMap = new HashMap<>(16);
                checktTicketCodeVerificationMap.put("ticketCode", ticketcode);
                // The code is sent in upper case, so an entry of "ab12" is checked as "AB12".
                checktTicketCodeVerificationMap.put("verification", yanzhen.toUpperCase());
                doTask2("checkSingleTicketCodeVerification",checktTicketCodeVerificationMap);
                break;
            case R.id.btn_send:
                // The countdown starts before the SMS request returns, so the button stays locked
                // even if that request fails.
                countDownSendButton();
                Map<String, Object> map = new HashMap<>();
                map.put("ticketCode",ticketcode);
                doTask2("sendSmsForSingle", map);
                break;
        }
    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        if (tag.contentEquals("sendSmsForSingle")) {
            SearchResult searchResult = (SearchResult) response.resultData;
            checkCode = searchResult.getCheckCode();
            LogUtil.d(TAG, "此时已获取验证码");
            mobile = searchResult.getMobile();
            getTime = searchResult.getSendMsgTime();
            dismissProgress();
        } else if (tag.contentEquals("viewReport")) {
            dismissProgress();
            // Clearing the code and disabling confirm means returning to this screen needs fresh
            // input before another check.
            checkCode = "";
            mBtnRegister.setEnabled(false);
            Intent intent = new Intent();
            intent.putExtra("ticketcode", ticketcode);
            // The fixed "-1" matches the humbasNo placed in the encrypted viewReport payload for
            // this flow.
            intent.putExtra("humbasNo","-1");
            intent.putExtra("id",id);
            intent.putExtra("timestamp",System.currentTimeMillis());
            presentController(ExamReportDetailNewsActivity.class, intent);
        } else if (tag.contentEquals("checkSingleTicketCodeVerification")) {
            dismissProgress();
            CheckPhoneCodeInfo checkPhoneCodeInfo = (CheckPhoneCodeInfo) response.resultData;
            try {
                // "1" accepts the code, "2" reports it as expired, and any other value, including
                // null, reports it as incorrect.
                if ("1".equals(checkPhoneCodeInfo.getResult())) {
                    dismissProgress();
                    String jsons = "";
                    // The JSON is built by concatenation, giving for example
                    // {"ticketcode":"T1","humbasNo":"-1","timestamp":"123"}, with the timestamp in
                    // milliseconds as a string.
                    jsons = "{" + "\"ticketcode\":" + "\"" + ticketcode + "\",";
                    jsons = jsons + "\"humbasNo\":" + "\"-1\",";
                    jsons += "\"timestamp\":" + "\"" + System.currentTimeMillis() + "\"}";
                    log("json===" + jsons.trim());
                    byte[] jsonBytes = jsons.trim().getBytes();
                    InputStream inPublic = HROApplication.shareInstance().getResources().openRawResource(R.raw.pub);
                    // The payload is encrypted with the public key read from raw resource pub,
                    // then Base64-encoded with NO_WRAP so it is sent as a single line.
                    byte[] encryptedData = EncryptUtils.encryptData(jsonBytes, EncryptUtils.loadPublicKey(inPublic));
                    doTask2ByString("viewReport", new String(Base64.encode(encryptedData, Base64.NO_WRAP)));
                } else if ("2".equals(checkPhoneCodeInfo.getResult())) {
                    ToastUtil.showShortToast("验证码失效");
                } else {
                    ToastUtil.showShortToast("验证码不正确");

                }
            } catch (Exception e) {
                // A failure while loading the key or encrypting is only printed, so no viewReport
                // request is sent; progress was already dismissed above.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String tag, IResponse response) {
        super.onError(tag, response);
        // Progress is dismissed for every failing tag; a failed code check also shows the
        // wrong-code message.
        dismissProgress();
        if (tag.contentEquals("viewReport")) {
            dismissProgress();
        }
        if (tag.contentEquals("checkSingleTicketCodeVerification")) {
            dismissProgress();
            showToast(getString(R.string.exam_wrong_ver_vode));
        }
    }


}

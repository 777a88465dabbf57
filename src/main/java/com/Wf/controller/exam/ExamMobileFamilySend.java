/*
 * Checks an SMS code before showing a ticket's report. The mobile number and ticket code come from
 * the intent, and the number is displayed. The send button starts a resend countdown and requests
 * sendSMSForReportView, and the verify button sends the typed code to authReportView. A success
 * reply from authReportView opens ExamReportDetailActivity with the ticket code, and an error
 * reply from it shows a wrong-code toast.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.service.IResponse;

import java.util.HashMap;

/**
 * 家属验证
 */
public class ExamMobileFamilySend extends BaseActivity implements View.OnClickListener{


    // 主要对象
    /** 点击验证*/
    private Button mBtnRegister;
    /** 发送短信*/
    private Button mBtnSend;
    /** 验证码输入框*/
    private TextView mEtYanzhen;
    /** 手机号*/
    private TextView mEtMobile;

    private String mobile;
    private String ticketcode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportmobile);
        mobile = getIntent().getStringExtra("mobile");
        ticketcode = getIntent().getStringExtra("ticketcode");
        initView();
        initEvent();
    }

    private void initView(){
        setTrackByTitle(getString(R.string.track_screen_title_exam_quality_query_send_msg));
        setBackTitle(getString(R.string.pe_report));
        mBtnRegister = (Button) findViewById(R.id.btn_register);
        mBtnSend = (Button) findViewById(R.id.btn_send);
        mEtYanzhen = (TextView) findViewById(R.id.edt_codes);
        mEtMobile = (TextView) findViewById(R.id.edt_vef_pwd);
        mEtMobile.setText(mobile);

    }
    /**
     * 发送按钮等待计时
     */
    private void countDownSendButton() {
        // Runs for getCountDownCount() seconds and ticks once a second, so a count of 60 gives
        // 60000 ms.
        startCountDown(new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000) {

            @Override
            public void onFinish() {
                mBtnSend.setText(getString(R.string.pe_get_vcode));
                mBtnSend.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The button stays disabled while the timer runs, and its label shows the
                // remaining whole seconds: 59900 ms left shows 59 because of integer division.
                mBtnSend.setEnabled(false);
                mBtnSend
                        .setText(getString(R.string.pe_resend) + millisUntilFinished / 1000);
            }
        });
    }

    private void initEvent() {
        mBtnRegister.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register://验证真伪

                showProgress();
                HashMap<String, Object> params1 = new HashMap<String, Object>();
                params1.put("ticketCode", ticketcode);
                // The code is sent exactly as typed, with no local check on length or content.
                params1.put("checkCode", mEtYanzhen.getText().toString());
                doTask2("authReportView", params1);


                break;
            case R.id.btn_send:
                // The countdown starts before the SMS request, whatever the request's result is,
                // and no progress indicator is shown for this request.
                countDownSendButton();
                HashMap<String, Object> params2 = new HashMap<String, Object>();
                params2.put("ticketCode", ticketcode);
                doTask2("sendSMSForReportView", params2);
                break;


            default:

        }
    }
    @Override
    public void onSuccess(String methodName, IResponse response) {

        if (methodName.contentEquals("sendSMSForReportView")) {
            dismissProgress();
        }
        if (methodName.contentEquals("authReportView")) {
            dismissProgress();

                // Any success callback for authReportView is taken as a passed check: the response
                // is not inspected before the report screen opens.
                showToast(getString(R.string.pe_success));

                Intent intent = new Intent();
                intent.putExtra("ticketcode",ticketcode);
                presentController(ExamReportDetailActivity.class, intent);


        }
    }


    @Override
    public void onError(String methodName, IResponse response) {
        super.onError(methodName, response);

        // The progress indicator is dismissed for an error from either method.
        dismissProgress();
        if (methodName.contentEquals("authReportView")) {
            dismissProgress();
            showToast(getString(R.string.pe_wrong_ver_vode));
        }

    }


}

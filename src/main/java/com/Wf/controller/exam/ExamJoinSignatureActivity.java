/*
 * Collects a hand-drawn signature, turns it into a base64 JPEG and posts it with the user's
 * identifiers through doTask2 as submitUserSign. The pad's listener enables the clear and submit
 * buttons after a stroke and disables them again on clear. The progress dialog opened in
 * submitSign is closed by either onSuccess or onError.
 */
package com.Wf.controller.exam;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.ToastUtil;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.solvotec.entity.exam.BindPeopleNew;
import com.solvotec.entity.login.UserInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * Online signing of the exam agreement (opened from MainExamActivity when isSign is "2" or "-1").
 * The drawn signature is sent as a JPEG data URI with submitUserSign; on success the page closes.
 */
public class ExamJoinSignatureActivity extends BaseActivity implements View.OnClickListener {
    private SignaturePad mSignaturePad;
    private TextView txtTips;
    private Button btnClear;
    private Button btnPut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_insurance_notice);
        setTrackByTitle(getString(R.string.track_screen_title_exam_authorized_signature));
        initView();
    }

    private void initView() {
        setBackTitle(getString(R.string.exam_join_signature_title));
        txtTips = (TextView) findViewById(R.id.signature_pad_description);
        btnClear = (Button) findViewById(R.id.btn_clear);
        btnPut = (Button) findViewById(R.id.btn_put);
        btnClear.setOnClickListener(this);
        btnPut.setOnClickListener(this);
        mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                // Hides the hint once a stroke exists.
                txtTips.setVisibility(View.INVISIBLE);
                btnClear.setEnabled(true);
                btnPut.setEnabled(true);
            }

            @Override
            public void onClear() {
                txtTips.setVisibility(View.VISIBLE);
                btnClear.setEnabled(false);
                btnPut.setEnabled(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // Clearing the pad makes it call onClear, which restores the hint and disables
                // both buttons.
                mSignaturePad.clear();
                break;
            case R.id.btn_put:
                submitSign();
                break;
        }
    }

    private void submitSign() {
        Bitmap bitmap = mSignaturePad.getSignatureBitmap();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The JPEG bytes, at quality 80, are base64-encoded with NO_WRAP so the string has no line
        // breaks inside the data URI.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        String base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        HashMap<String, Object> packet = new HashMap<String, Object>();
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // With no logged-in user, the number comes from the static BindPeopleNew.idNumber and
        // socialid is sent as an empty string.
        packet.put("humbasNo", userInfo != null ? userInfo.getHumbasNo() : BindPeopleNew.idNumber);
        packet.put("socialid", userInfo != null ? userInfo.getId() : "");
        // The server receives a data URI: the fixed prefix followed by the base64 text.
        packet.put("picBase64", "data:img/jpg;base64," + base64);
        showProgress();
        // The method name is also the key onSuccess compares against.
        doTask2("submitUserSign", packet);
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        super.onSuccess(method, response);
        dismissProgress();
        // Only the submitUserSign reply shows the toast and closes the page; any other reply just
        // dismisses the progress.
        if (method.contentEquals("submitUserSign")) {
            ToastUtil.showShortToast(getString(R.string.exam_join_signature_success));
            finish();
        }
    }

    @Override
    public void onError(String method, IResponse response) {
        super.onError(method, response);
        // On error the page stays open with the signature still drawn, so the user can submit
        // again.
        dismissProgress();
    }
}

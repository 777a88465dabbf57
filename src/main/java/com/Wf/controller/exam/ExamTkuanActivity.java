/*
 * Offers four actions on one ticket, whose fields come from the launching intent. claims1 opens
 * BookDetailActivity with the booking fields, and claims3 opens RefundDetailActivity with only the
 * ticket code. claims2 and claims4 each ask for confirmation in a dialog. They then send
 * "applyRefund" or "applyRefundForUpgrade" with the ticket code, and idNumber as the operatorId.
 * onSuccess handles both refund responses the same way: flag "-1" shows a tip dialog, and any
 * other flag shows a toast and opens ExamActivity.
 */
package com.Wf.controller.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.exam.WxRespInfo;

import java.util.HashMap;

/**
 *  退款操作
 */
public class ExamTkuanActivity extends BaseActivity implements View.OnClickListener {
    private String ticketCode;
    /**
     * Sent to the server as operatorId in both refund requests.
     */
    private String idNumber;
    private String batchNo;
    private String ticketType;
    private String personType;
    private String showDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_tuikuan);
        ticketCode = getIntent().getStringExtra("ticketCode");
        batchNo = getIntent().getStringExtra("batchNo");
        ticketType = getIntent().getStringExtra("ticketType");
        personType = getIntent().getStringExtra("personType");
        showDetail = getIntent().getStringExtra("showDetail");
        idNumber = getIntent().getStringExtra("idNumber");
        initView();
    }


    private void initView() {
        final TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.pe_exam));
        // This screen has no right-hand action, so the button is hidden but keeps its space.
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.claims1).setOnClickListener(this);
        findViewById(R.id.claims2).setOnClickListener(this);
        findViewById(R.id.claims3).setOnClickListener(this);
        findViewById(R.id.claims4).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.claims1:
            {
                Intent intent = new Intent();
                intent.putExtra("ticketCode", ticketCode);
                intent.putExtra("personType", personType);
                intent.putExtra("showDetail", showDetail);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("ticketType", ticketType);
                presentController(BookDetailActivity.class, intent);
            }
            break;

            case R.id.claims2:{
                new AlertDialog.Builder(this).setTitle(getString(R.string.pe_b8))
                        .setMessage(getString(R.string.pe_c1))
                        .setPositiveButton(getString(R.string.pe_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton(getString(R.string.pe_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("ticketCode", ticketCode);
                                params.put("operatorId", idNumber);
                                showProgress();
                                // The progress shown just above is dismissed at the start of
                                // onSuccess, whichever refund method answers.
                                doTask2("applyRefund", params);
                            }
                        }).show();
            }
            break;
            case R.id.claims3:
            {
                Intent intent = new Intent();
                intent.putExtra("ticketCode", ticketCode);
                // The refund detail screen receives only the ticket code, not the booking fields.
                presentController(RefundDetailActivity.class, intent);
            }
            break;
            case R.id.claims4:
            {
                new AlertDialog.Builder(this).setTitle(getString(R.string.pe_b8))
                        .setMessage(getString(R.string.pe_c1))
                        .setPositiveButton(getString(R.string.pe_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton(getString(R.string.pe_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("ticketCode", ticketCode);
                                params.put("operatorId", idNumber);
                                showProgress();
                                // Same confirmation flow as claims2, but it calls the upgrade
                                // refund method.
                                doTask2("applyRefundForUpgrade", params);
                            }
                        }).show();
            }
            break;
        }
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        // Dismissed before any branching, so every successful response clears the progress.
        dismissProgress();

        if (method.contentEquals("applyRefund")) {// 退款
            WxRespInfo data = (WxRespInfo) response.resultData;
            // Only flag "-1" counts as a failed application. Any other value, including null, is
            // treated as success.
            if ("-1".equals(data.flag)) { // 申请异常
                showTipsDialog(null,getString(R.string.pe_note),getString(R.string.pe_invoice_refund_tips));
            } else {
                showToast(getString(R.string.exam_b9));
                // After a successful application, the user is sent to ExamActivity instead of
                // staying on this screen.
                presentController(ExamActivity.class);
            }
        }else if (method.contentEquals("applyRefundForUpgrade")) { //升级退
            WxRespInfo data = (WxRespInfo) response.resultData;
            // The same "-1" check and outcomes as the plain refund, applied to the upgrade refund.
            if ("-1".equals(data.flag)) { // 申请异常
                showTipsDialog(null,getString(R.string.pe_note),getString(R.string.pe_invoice_refund_tips));
            } else {
                showToast(getString(R.string.exam_b9));
                presentController(ExamActivity.class);
            }
        }
    }

    @Override
    public void onError(String method, IResponse response) {
        super.onError(method, response);
    }
}

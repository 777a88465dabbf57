/*
 * Shows the result of a submitted benefit inquiry: the order number, the creation and payment
 * times and the amount. It reads the contract number from the "SP" shared preferences, requests
 * "getInquiryItemList" for the current user, and fills the labels from the pay info in the reply.
 * Two buttons lead back to the inquiry list or on to the activity detail screen.
 */
package com.Wf.controller.welfareinquiry;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.welfareinquiry.adapter.WelfareInquiryAdapter;
import com.Wf.service.IResponse;
import com.Wf.util.LogUtil;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.welfareinquiry.Inquiryietm;

import java.util.HashMap;

public class SubmissionSuccessActivity extends BaseActivity implements View.OnClickListener {



    private WelfareInquiryAdapter welfareInquiryAdapter;
    private ListView mlv;
    private String sno;
    private Inquiryietm.EmpActivityBean empActivity;
    private Inquiryietm.PayInfoBean payInfo;
    private TextView tv_should_pay_money;
    private TextView tv_see_detail;
    private TextView tv_return_list;
    private TextView tv_ali_id;
    private TextView tv_creat_time;
    private TextView tv_pay_time;
    private TextView tv_deal_time;
    private Intent intent;
    private String humbasNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submission_success);
        initView();
        initData();
        initEvent();

    }


    private void initView() {
        setBackTitle(getString(R.string.welfare_inquriy));
        tv_see_detail = (TextView)findViewById(R.id.tv_see_detail);
        tv_return_list = (TextView)findViewById(R.id.tv_return_list);
        tv_ali_id = (TextView)findViewById(R.id.tv_ali_id);
        tv_creat_time = (TextView)findViewById(R.id.tv_creat_time);
        tv_pay_time = (TextView)findViewById(R.id.tv_pay_time);
        tv_deal_time = (TextView)findViewById(R.id.tv_deal_time);
        tv_should_pay_money = (TextView)findViewById(R.id.tv_should_pay_money);
    }
    private void initData() {
        SharedPreferences sp = getSharedPreferences("SP", MODE_PRIVATE);
        // "none" is sent as the contract number when the preference has never been written.
        sno = sp.getString("sno", "none");
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // humbasNo stays null when no user is signed in, and the request is still sent with it.
        if (userInfo != null){

            humbasNo = userInfo.getHumbasNo();
        }
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("humbasNo",humbasNo);
        params.put("sno",sno);
        doTask2("getInquiryItemList", params);
    }

    private void initEvent() {
        tv_see_detail.setOnClickListener(this);
        tv_return_list.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_return_list:
                intent = new Intent(SubmissionSuccessActivity.this, InquiryListActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_see_detail:
                // The detail screen is opened with state "5" and the same contract number that was
                // used for the request here.
                intent = new Intent(SubmissionSuccessActivity.this, ActivityIntroduceActivity.class);
                intent.putExtra("sno", sno);
                intent.putExtra("states","5");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(String req_method_name, IResponse response) {
        super.onSuccess(req_method_name, response);
        // Only the "getInquiryItemList" reply is handled; an exception while casting or filling
        // the labels is caught and printed.
        if (req_method_name.contentEquals("getInquiryItemList")){
            try {
                LogUtil.d("ActivtityIntroduceActivity","获取数据为："+response);
                Inquiryietm inquiryietm = (Inquiryietm) response.resultData;
                setData(inquiryietm);

                dismissProgress();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    private void setData(Inquiryietm inquiryietm) {
        empActivity = inquiryietm.getEmpActivity();
        try {
            // getPayInfo is wrapped on its own, so a failure there leaves payInfo unchanged and
            // the label block below still runs.
            payInfo = inquiryietm.getPayInfo();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        // If the reply has no pay info, the first setText throws, the exception is caught, and
        // every label keeps its layout text.
        try {
            tv_ali_id.setText(payInfo.getOrderNo());
            tv_creat_time.setText(payInfo.getCreateDate());
            tv_pay_time.setText(payInfo.getPayDate());
            tv_deal_time.setText(payInfo.getPayDate());
            tv_should_pay_money.setText(payInfo.getOrderPrice());
        }catch (Exception e){
            e.printStackTrace();
        }

    }



}

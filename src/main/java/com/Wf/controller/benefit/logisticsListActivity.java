/*
 * Shows tracking steps for a shipment identified by a carrier and a waybill number passed in the
 * intent. onCreate reads both extras, sets up the list with an empty adapter, then requests
 * "getLogisticsInformation", and onSuccess hands the returned rows to the adapter. When the
 * activity gets a new intent, it stores that intent and repeats the read and the request, so new
 * extras lead to a query for the new shipment.
 */
package com.Wf.controller.benefit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.benefit.adapter.LogisticsAdapter;
import com.Wf.service.IResponse;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.benefit.LogisticsInfo;

import java.util.HashMap;
import java.util.List;

public class logisticsListActivity extends BaseActivity {
    private LogisticsAdapter logisticsAdapter;
    private ListView mlv;
    private String transComp;
    private String transNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, false, R.color.benefit_title_color);
        setContentView(R.layout.activity_logistics);
        // Extras are read before the request because getInquuiryListData checks both values.
        getIntentDate();
        initView();
        initData();
        getInquuiryListData();
    }

    private void getIntentDate() {
        try {
            Intent intent=getIntent();
            transComp=intent.getStringExtra("transComp");
            transNo=intent.getStringExtra("transNo");
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getInquuiryListData() {
        // Both values are required. Null or empty leads to a toast and no request, so the list
        // stays empty and no progress is shown.
        if ("".equals(transComp) || transComp == null){
            ToastUtil.showShortToast("暂无物流信息");
            return;
        }
        if ("".equals(transNo) || transNo == null){
            ToastUtil.showShortToast("暂无物流信息");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("transNo", transNo);//运单号
        params.put("transComp", transComp);//承运公司
        params.put("source", "3");
        showProgress();
        doTask2("getLogisticsInformation", params);
    }

    private void initView() {
        setBackTitle(getString(R.string.see_io));
        TextView title_en_text=(TextView)findViewById(R.id.title_en_text);
        title_en_text.setText(getString(R.string.employee_benefits_logistics_information_en));

        mlv = (ListView) findViewById(R.id.welfare_inquriy_lv);

    }

    private void initData() {
        // Built with no data; rows appear only when setData runs in onSuccess.
        logisticsAdapter = new LogisticsAdapter(this, R.layout.item_logistics_list, null);
        mlv.setAdapter(logisticsAdapter);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so getIntentDate, which reads getIntent(), sees
        // the new extras.
        setIntent(intent);
        getIntentDate();
        getInquuiryListData();
    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        super.onSuccess(tag, response);
        // Progress is dismissed for any successful tag, before the tag is checked.
        dismissProgress();
        if(tag.contentEquals("getLogisticsInformation")){
            try {
                LogisticsInfo listInfo = (LogisticsInfo) response.resultData;
                // retObj rows are handed to the adapter. If reading them throws, the exception is
                // printed and setData is not called.
                List<LogisticsInfo.RetObjBean> data = listInfo.getRetObj();
                if (logisticsAdapter != null)
                logisticsAdapter.setData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String tag, IResponse response) {
        // Dismisses progress, then lets the base class handle the error.
        dismissProgress();
        super.onError(tag, response);
    }

}

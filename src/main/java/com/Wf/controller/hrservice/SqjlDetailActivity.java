/*
 * Loads one archive application by the sno taken from the intent extra mSno. Once toViewArchives
 * answers, it fills the detail labels from the returned SqjlDetailInfo. The request is sent from
 * onCreate, so the page fetches again each time it is created.
 */
package com.Wf.controller.hrservice;

import android.os.Bundle;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.hrservice.SqjlDetailInfo;

import java.util.HashMap;

/**
 * 申请记录详情：受理流水号、受理渠道、邮寄信息、办理状态和所附材料数
 */
public class SqjlDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqjl_detail);
        setBackTitle(getString(R.string.personnel_sqjl_detail));
        showProgress(false);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("sno", getIntent().getStringExtra("mSno"));
        doTask2("toViewArchives", params);
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        super.onSuccess(action, response);
        dismissProgress();
        // The instanceof check also skips a reply whose data is null or of another type, leaving
        // only the progress dismissed; materials is shown only as a count, 0 when the list is
        // null.
        if (action.contentEquals("toViewArchives") && response.resultData instanceof SqjlDetailInfo) {
            SqjlDetailInfo info = (SqjlDetailInfo) response.resultData;
            ((TextView) findViewById(R.id.tv_service_name)).setText(info.serviceName);
            // Without a result block, only the service name and the material count are filled; the
            // other labels keep their layout text.
            if (info.result != null) {
                ((TextView) findViewById(R.id.tv_receive_no)).setText(info.result.recerveNo);
                ((TextView) findViewById(R.id.tv_receive_type)).setText(info.result.receiveType);
                ((TextView) findViewById(R.id.tv_ems_addr)).setText(info.result.emsAddr);
                ((TextView) findViewById(R.id.tv_ems)).setText(info.result.ems);
                ((TextView) findViewById(R.id.tv_proc_status)).setText(info.result.procStatus);
            }
            ((TextView) findViewById(R.id.tv_materials)).setText(
                    String.valueOf(info.materials == null ? 0 : info.materials.size()));
        }
    }

    @Override
    public void onError(String action, IResponse response) {
        super.onError(action, response);
        dismissProgress();
    }
}

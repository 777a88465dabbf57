/*
 * Shows the service name and pickup address from the intent and submits the same archive
 * application as PostByEmsActivity, but with receiveType "2" and no postal address. Success opens
 * SqjlActivity and closes this page; an error only dismisses the progress.
 */
package com.Wf.controller.hrservice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;

import java.util.HashMap;

/**
 * 档案服务申请 - 自取：显示领取地点后提交申请
 */
public class TakeSelfActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_self);
        setBackTitle(getString(R.string.personnel_self_title));
        ((TextView) findViewById(R.id.tv_service_name)).setText(getIntent().getStringExtra("serviceName"));
        ((TextView) findViewById(R.id.tv_take_address)).setText(getIntent().getStringExtra("archiveAddr"));
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Reuses PostByEmsActivity.archiveParams so both receiving screens send the same
            // fields built from the same intent extras.
            HashMap<String, Object> params = PostByEmsActivity.archiveParams(getIntent());
            params.put("receiveType", "2");
            showProgress(false);
            doTask2("addArchives", params);
        }
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        super.onSuccess(action, response);
        dismissProgress();
        if (action.contentEquals("addArchives")) {
            showToast(getString(R.string.success));
            presentController(SqjlActivity.class);
            finish();
        }
    }

    @Override
    public void onError(String action, IResponse response) {
        super.onError(action, response);
        dismissProgress();
    }
}

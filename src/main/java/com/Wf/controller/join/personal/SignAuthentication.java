/*
 * Shows a signature authentication screen whose agree button reports RESULT_OK to the calling
 * activity.
 */
package com.Wf.controller.join.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/**
 * 签名认证界面
 */

public class SignAuthentication extends BaseActivity implements View.OnClickListener {


    private EditText m_edt_join_certid;
    private EditText m_edt_join_code;
    private Button m_btn_join_commit;
    private String empid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_authentication);
        getIntentData();
        initData();
        initView();
    }

    private void initView() {
        setBackTitle(R.string.join_signature_authentication);
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_agree).setOnClickListener(this);
    }

    private void initData() {
    }

    private void getIntentData() {
    }

    /**
     * Only btn_agree sets a result. btn_left and tv_back just finish, so the caller receives
     * Android's default RESULT_CANCELED.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.btn_agree:
                setResult(RESULT_OK,new Intent());
                this.finish();
                break;
            case R.id.tv_back:
                this.finish();
                break;
        }
    }
}

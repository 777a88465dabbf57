/*
 * Serves as the claims home menu. onCreate sends a user who is not logged in to the login screen
 * and closes. Otherwise it shows or hides the claims-guide entry based on the user's company
 * number, then wires up every menu entry. onClick routes each entry to its own screen. The guide
 * entry opens a web page, and the token is passed along as an extra.
 */
package com.Wf.controller.claims;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.WebViewActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.claims.apply.ApplyControlActivity;
import com.Wf.controller.claims.information.CompleteInfoActivity;
import com.Wf.controller.claims.ncp.NcpQrCodeActivity;
import com.Wf.service.HttpUtils;
import com.solvotec.entity.login.UserInfo;

/**
 * 理赔主页
 */
public class MainClaimsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag built from the class's simple name.
     */
    private String TAG = MainClaimsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(R.string.track_screen_title_medical_claims);
        setContentView(R.layout.activity_mainclaims);
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        // With no logged-in user, the login screen opens and this screen closes (initView needs the user).
        if(info==null){
            toLogin();
            finish();
            return;
        }else {
            // hide the claims guide entry for these companies
            if ("US12111".equals(info.getCompanyNo()) || "US8989".equals(info.getCompanyNo()) ||
                    "US8990".equals(info.getCompanyNo()) || "US8991".equals(info.getCompanyNo())){
                findViewById(R.id.claims4).setVisibility(View.GONE);
            }else {
                // Every other company sees the guide entry.
                findViewById(R.id.claims4).setVisibility(View.VISIBLE);
            }
        }

        // Runs only for a logged-in user, since initView reads the user info again.
        initView();
    }

    private void initView() {
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.claims_title);
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);

        // Every menu entry shares the one click handler below.
        findViewById(R.id.claims1).setOnClickListener(this);
        findViewById(R.id.claims2).setOnClickListener(this);
        findViewById(R.id.claims3).setOnClickListener(this);
        //理赔指南
        findViewById(R.id.claims4).setOnClickListener(this);


        findViewById(R.id.claims5).setOnClickListener(this);
        findViewById(R.id.claims6).setOnClickListener(this);
        findViewById(R.id.claims_ai_service).setOnClickListener(this);


        UserInfo info = UserCenter.shareInstance().getUserInfo();
        final String empNo = info.getEmpNo();
    }

    @Override
    public void onClick(View v) {
        // Each view id maps to one destination, and unknown ids do nothing.
        switch (v.getId()) {
            case R.id.claims1:
                presentController(ClaimsActivity.class);
                break;
            case R.id.claims2:
                presentController(InsuredActivity.class);
                break;
            case R.id.claims3:
                presentController(ApplyControlActivity.class);
                break;
            case R.id.claims4://理赔指南
                // Records the guide screen under its own tracking title before it opens.
                setTrackByTitle(getResources().getString(R.string.track_screen_title_claims_guide));

                Intent intent = new Intent();

                intent.putExtra("Title", getString(R.string.claims_h8));
                // The Type, isShow and Title extras are read by WebViewActivity.
                intent.putExtra("Type", WebViewActivity.PAGE_TYPE);
                intent.putExtra("isShow", false);
                // When there is no session token, the token extra is an empty string rather than
                // null.
                intent.putExtra("token", TextUtils.isEmpty(HttpUtils.TOKEN) ? "" : HttpUtils.TOKEN);
                intent.putExtra("URL", "https://mp.portal.example/wechatO2O/company/mbpController.do?lipeizhinan");
                presentController(WebViewActivity.class,intent);
                break;
            case R.id.claims5:
                presentController(NcpQrCodeActivity.class);
                break;
            case R.id.claims6:
                presentController(CompleteInfoActivity.class);
                break;
            // Opens the AI service entry through the base activity's helper.
            case R.id.claims_ai_service:
                presentAiService();
                break;
        }
    }


}

/*
 * Home screen of the examination module: three entries lead to booking, reports and card login,
 * and a fourth opens the AI service. Tapping one of the first three records it in WhichOne and
 * sends a getUserSign request. onSuccess passes the result to handleUserSign, which opens the
 * recorded entry only once authorization or signing is confirmed. Any request error sends the user
 * to login.
 */
package com.Wf.controller.exam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.WebViewActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.ComplianceAgreementDialog;
import com.Wf.controller.exam.checkupCard.CheckUpCardActivity;
import com.Wf.service.IResponse;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.exam.BindPeopleNew;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.welfareinquiry.UserSingInfo;

import java.util.HashMap;

public class MainExamActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Social id of the current user, sent with the sign request; it keeps its old value when no
     * user is logged in.
     */
    private String id;
    /**
     * Remembers which entry was tapped, so openChosenEntry can open it once the async sign check
     * returns. The empty default opens nothing.
     */
    private String WhichOne = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, false, R.color.blue_06);
        setContentView(R.layout.activity_mainexam);
        setTrackByTitle(getString(R.string.track_screen_title_exam));
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.pe_home_grid_04));
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.claims1).setOnClickListener(this);
        findViewById(R.id.claims2).setOnClickListener(this);
        findViewById(R.id.ll_checkup_card_login).setOnClickListener(this);
        findViewById(R.id.mainexam_ai_service).setOnClickListener(this);

    }

    @Override
    public void onSuccess(String method, IResponse response) {
        super.onSuccess(method, response);
        dismissProgress();
        if (method.contentEquals("getUserSign")) {
            // A result of another type is ignored, so the progress is dismissed and no screen is
            // opened.
            if (response.resultData instanceof UserSingInfo) {
                UserSingInfo userSingInfo = (UserSingInfo) response.resultData;
                handleUserSign(userSingInfo.getIsAuth(), userSingInfo.getIsSign(),userSingInfo.getSignDate(),userSingInfo.getRemark());
            }
        }
    }

    private void handleUserSign(String auth,final String isSign,String signDate,String remark) {
        // Writes backType 1, which PaySuccessActivity and PayFailActivity treat as not 4, so their
        // back actions return to ExamActivity.
        SharedPreferences shared = getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putString("backType", "1");
        edit.commit();
        // Auth 1 skips the agreement dialog and opens the tapped entry directly.
        if("1".equals(auth)){
            openChosenEntry();
        }else{
            final ComplianceAgreementDialog dialog = new ComplianceAgreementDialog(MainExamActivity.this);
            dialog.show();
            dialog.setOnBtnClickLister(new ComplianceAgreementDialog.BtnClickLister() {
                @Override
                public void yesClick() {
                    dialog.dismiss();
                    // A null or empty sign status shows a failure toast and stops; the dialog has
                    // already been dismissed at this point.
                    if(isSign==null || "".equals(isSign)){
                        ToastUtil.showShortToast("签名验证失败~~");
                        return;
                    }
                    // Status 0 means pending review, 2 and -1 send the user to sign, and 1 opens
                    // the tapped entry; any other value does nothing.
                    switch (isSign){
                        case "0":
                            ToastUtil.showShortToast("待审核，请耐心等待~·");
                            return;
                        case "2":
                        case "-1":
                            Intent intent = new Intent(MainExamActivity.this, ExamJoinSignatureActivity.class);
                            startActivity(intent);
                            break;
                        case "1":
                            //跳对应的页面
                            openChosenEntry();
                            break;

                    }
                }

                @Override
                public void noClick() {
                    dialog.dismiss();
                    ToastUtil.showShortToast(getString(R.string.pe_sign_hint_2));
                }

                @Override
                public void userAgreenmentClick(int titleNo) {
                    Intent intent = new Intent();
                    // Title 1 opens the built-in agreement screen; 2 and 3 open a web view on the
                    // user agreement or privacy policy with isShow false. Other numbers open
                    // nothing.
                    switch (titleNo) {
                        case 1:
                            Intent intent1 = new Intent(MainExamActivity.this, UserAgreenmentActivity.class);
                            startActivity(intent1);
                            break;
                        case 2:
                            setTrackByTitle(getString(R.string.track_screen_title_user_agreement));
                            intent.putExtra("Title", getResources().getString(R.string.user_agreement));
                            intent.putExtra("isShow", false);
                            intent.putExtra("URL", "http://www.portal.example/public/protocol/201809/t20180903_23689.shtml");
                            presentController(WebViewActivity.class, intent);
                            break;
                        case 3:
                            setTrackByTitle(getString(R.string.track_screen_title_privacy_policy));
                            intent.putExtra("Title", getResources().getString(R.string.privacy_policy));
                            intent.putExtra("isShow", false);
                            intent.putExtra("URL", "http://www.portal.example/public/protocol/201809/t20180903_23690.shtml");
                            presentController(WebViewActivity.class, intent);
                            break;
                    }
                }


            });
        }

    }

    private void openChosenEntry() {
        // Opens nothing when WhichOne is still empty or holds any other value.
        switch (WhichOne) {
            case "1":
                presentController(ExamActivity.class);
                break;
            case "2":
                //体检报告
                presentController(ExamReportActivity.class);
                break;
            case "3":
                //点卡登陆
                presentController(CheckUpCardActivity.class);
                break;

        }
    }

    @Override
    public void onError(String method, IResponse response) {
        super.onError(method, response);
        // Every failed request, not just getUserSign, leads to the login screen.
        toLogin();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each of the first three entries sets WhichOne before the request, because the entry
            // is opened only from the async reply.
            case R.id.claims1:
                WhichOne = "1";
                requestExamSign();
                break;
            case R.id.claims2:
                //体检报告
                WhichOne = "2";
                requestExamSign();
                break;
            case R.id.ll_checkup_card_login:
                //点卡登陆
                WhichOne = "3";
                requestExamSign();
                break;
            case R.id.mainexam_ai_service:
                // The AI service opens directly, without the sign check.
                presentAiService();
                break;

        }
    }

    /**
     * 获取签约信息
     */
    private  void requestExamSign() {
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // BindPeopleNew.idNumber is a static field, so the number set here is shared across the
        // app; without a user, the last stored number and id are sent.
        if (userInfo != null) {
                    BindPeopleNew.idNumber = userInfo.getHumbasNo();
            id = userInfo.getId();
        }
        showProgress();
        HashMap<String, Object> packet = new HashMap<String, Object>();
                packet.put("humbasNo", BindPeopleNew.idNumber);
                packet.put("socialid", id);
        doTask2("getUserSign", packet);
    }
}

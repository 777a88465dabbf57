/*
 * Shows and edits three push-notification switches (salary, physical exam and report) for the
 * logged-in user. On creation it queries the saved settings by humbasNo. onSuccess sets each
 * switch from the returned status and only then attaches the listeners, so each later toggle sends
 * one status update through updateServerPushSetting.
 */
package com.Wf.controller.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.personal.PushInfo;

import java.util.HashMap;

public class PushSettingActivity extends BaseActivity {

    /**
     * Raw status strings from the query: empty counts as on, "1" counts as on, and anything else
     * counts as off.
     */
    private String mSalary; //薪酬消息推送状态
    private String mPhyscial; //体检消息推送状态
    private String mReport; //报告消息推送状态

    Switch switchSalary;//薪酬设置
    Switch switchPhyscial;//体检设置
    Switch switchReport;//报告设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_bind_push));
        setContentView(R.layout.activity_push_setting);
        this.setBackTitle(R.string.personal_bind);
        this.findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        // The query reads getUserInfo() with no login check, so user info must be present when
        // this screen opens.
        queryPushSetting();
        switchSalary  = (Switch) findViewById(R.id.switchSalary);
        switchPhyscial = (Switch) findViewById(R.id.switchPhyscial);
        switchReport = (Switch) findViewById(R.id.switchReport);
    }


    /**
     * @param state 1 薪酬，2 体检，其他 报告
     */
    private void updateServerPushSetting(int state, boolean status) {
        // When logged out, the switch still flips on screen but nothing is sent.
        if (!UserCenter.shareInstance().isLogin()) {
            return;
        }
        showProgress(false);
        HashMap<String, Object> params = new HashMap<>();
        // Each request carries the user and the device's push registration id saved in
        // preferences, plus exactly one status key as 1 or 0; for example, turning off the report
        // switch sends androidReportStatus 0.
        params.put("humbasNo", UserCenter.shareInstance().getUserInfo().getHumbasNo());
        params.put("androidRegistrationId", SharedPreferenceUtil.getString("cn.jpush.android.REGISTRATION_ID"));
        if (state == 1) {
            //薪酬设置
            params.put("androidSalaryStatus", status ? 1 : 0);
        } else if (state == 2) {
            //体检设置
            params.put("androidPhyscialStatus", status ? 1 : 0);
        } else {
            //报告设置
            params.put("androidReportStatus", status ? 1 : 0);
        }
        showProgress();
        doTask2("updateServerPushSetting", params);
    }

    private void queryPushSetting() {
        showProgress(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("humbasNo", UserCenter.shareInstance().getUserInfo().getHumbasNo());
        doTask2("queryPushSetting", params);
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        dismissProgress();
        switch (method) {

            case "queryPushSetting":
                PushInfo info = (PushInfo) response.resultData;
                // The statuses sit one level deeper, in the result data of the returned PushInfo.
                mPhyscial = info.getResultData().getAndroidPhyscialStatus();
                mReport = info.getResultData().getAndroidReportStatus();
                mSalary = info.getResultData().getAndroidSalaryStatus();

                // A missing status defaults the switch to on: "" gives checked, "0" gives
                // unchecked and "1" gives checked.
                if (TextUtils.isEmpty(mPhyscial)) {
                    switchPhyscial.setChecked(true);
                } else {
                    switchPhyscial.setChecked(mPhyscial.equals("1") ? true : false);
                }

                if (TextUtils.isEmpty(mReport)) {
                    switchReport.setChecked(true);
                } else {
                    switchReport.setChecked(mReport.equals("1") ? true : false);
                }

                if (TextUtils.isEmpty(mSalary)) {
                    switchSalary.setChecked(true);
                } else {
                    switchSalary.setChecked(mSalary.equals("1") ? true : false);
                }

                // Listeners are attached after the initial setChecked calls, so filling the
                // switches from the server sends no updates back.
                switchSalary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        updateServerPushSetting(1, isChecked);
                    }
                });

                switchPhyscial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        updateServerPushSetting(2, isChecked);
                    }
                });

                switchReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // 3 falls into the report branch, as would any value other than 1 or 2.
                        updateServerPushSetting(3, isChecked);
                    }
                });

                break;

        }

    }


}

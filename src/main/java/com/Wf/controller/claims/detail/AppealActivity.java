/*
 * Lets the user write an appeal reason for a claim and submit it. The claim serial numbers arrive
 * as intent extras, the text field is capped at 200 characters, and an empty reason is refused
 * with a toast. A successful submit posts ClaimsRefreshEvent, closes the screen and then shows a
 * confirmation toast. Cancel just closes it.
 */
package com.Wf.controller.claims.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.solvotec.entity.event.ClaimsRefreshEvent;
import com.wf.ActivityAppealBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppealActivity extends BaseActivity implements IDispatchResponseListener{

    ActivityAppealBinding ui;
    /**
     * Both stay null when the intent has no extras; RCV_SNO is then sent as an empty string and
     * APP_SNO as null.
     */
    private String mRcvSno;
    private String mAppSno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(R.string.track_screen_title_claims_appeal);
        if(getIntent().getExtras()!=null){
            mRcvSno=getIntent().getExtras().getString("RCV_SNO");
            mAppSno=getIntent().getExtras().getString("APP_SNO");
        }
        ui = DataBindingUtil.setContentView(this, R.layout.activity_appeal);
        setBackTitle(getString(R.string.claims_appeal_ressons));
        findView(R.id.btn_right).setVisibility(View.INVISIBLE);
        ui.appealEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Longer input is cut back to its first 200 characters with the cursor at the end;
                // setText re-enters this callback, but the text is then exactly 200 long, so it
                // stops there.
                if (s.toString().length() > 200){
                    ui.appealEt.setText(s.toString().substring(0,200));
                    ui.appealEt.setSelection(200);
                    showToast("申诉理由最多为200字");
                }
            }
        });
        ui.appealConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appealStr=ui.appealEt.getText().toString();
                if(TextUtils.isEmpty(appealStr)){
                    showToast(getString(R.string.claims_input_reson));
                    return;
                }
                HashMap<String, Object> params = new HashMap<>(4);
                showProgress(false);
                // humbasno is left out of the request when no user info is loaded.
                if(UserCenter.shareInstance().getUserInfo()!=null)
                    params.put("humbasno", UserCenter.shareInstance().getUserInfo().getHumbasNo());
                params.put("rcv_sno", TextUtils.isEmpty(mRcvSno)?"":mRcvSno);
                params.put("app_sno", mAppSno);
                params.put("appeal_reason", appealStr);
                // The request carries its own listener rather than the activity's, under tag
                // appeal; the progress stays shown until one of the two callbacks dismisses it.
                TaskHttpRequest.shareInstance().doTask2("updataAppealReason", params, new IDispatchResponseListener() {
                    @Override
                    public void onSuccess(String task, IResponse resp) {
                        // ClaimsDetailActivity finishes itself on this event, so an open detail
                        // screen closes along with this one.
                        EventBus.getDefault().post(new ClaimsRefreshEvent());
                        dismissProgress();
                        finish();
                        showToast(getString(R.string.claims_appeal_submitted));
                    }

                    @Override
                    public void onError(String task, IResponse error) {
                        dismissProgress();
                        // The server's resultMsg is shown as is and the screen stays open, so the
                        // user can submit again.
                        showToast(error.resultMsg);
                    }
                },"appeal");
            }
        });
        ui.appealCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

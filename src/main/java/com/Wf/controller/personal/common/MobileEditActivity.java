/*
 * Changes the user's mobile number in two server steps. First, getCode validates the typed number
 * and sends it as updateMpSendMbCode. Then submit sends the number together with the typed code as
 * changeMpForApp. onSuccess tells the two apart by task name: after the code request it starts a
 * countdown that keeps the code button disabled, and after the change it returns the new number as
 * the "value" extra with RESULT_OK. onCreate also starts that countdown at once when
 * HROApplication.isCountDown() reports true.
 */
package com.Wf.controller.personal.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;
import com.Wf.util.TipUtils;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.personal.InfoItem;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Title: 联系电话编辑
 */
@SuppressWarnings({"All"})
public class MobileEditActivity extends BaseActivity
{

    //头部控件
    private TextView icon_right;
    // Hidden on this page, so the header offers no confirm action and submitting goes through
    // submit.
    private LinearLayout btn_right;

    private EditText mEtNewMobile;
    private EditText mEtMsgCode;
    // Shows the current number taken from the cached user info, not from editInfo.
    private TextView mTvMobile;
    private Button mBtnCode;

    private InfoItem editInfo;
    private UserInfo userInfo;
    private String mMsgCode;
    // At most one timer is kept; countDownSendButton cancels the old one before replacing it, so
    // two countdowns never drive the button at once.
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_edit);

        editInfo = (InfoItem) getIntent().getSerializableExtra("editInfo");
        userInfo = UserCenter.shareInstance().getUserInfo();

        if(HROApplication.isCountDown()) {
            countDownSendButton();
        }

        initPageControls();
        initPageData();
    }

    /**
     * 初始化界面控件
     */
    private void initPageControls() {

        mTvMobile = (TextView) findViewById(R.id.tv_old_mobile);
        mEtMsgCode = (EditText) findViewById(R.id.et_msg_code);
        mEtNewMobile = (EditText) findViewById(R.id.et_new_mobile);
        mBtnCode = (Button) findViewById(R.id.btn_get_code);

        btn_right = (LinearLayout) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);


        if (editInfo != null) {
            setBackTitle(editInfo.getTitle());
        }

        mTvMobile.setText(userInfo.getMobile());
    }

    /**
     * 初始化界面数据
     */
    private void initPageData() {
    }
    //点击提交按钮
    public void submit(View view){
        // Checks run in order: the number is non-empty, it matches RegexUtils.checkMobile, and the
        // code is non-empty. The first one that fails shows its tip and stops, and no request is
        // sent.
        if(TextUtils.isEmpty(mEtNewMobile.getText().toString())){
            TipUtils.showTipMsg(this,getString(R.string.input_new_mobile),R.id.layout_content);
            return;
        }
        if(!RegexUtils.checkMobile(mEtNewMobile.getText().toString())){
            TipUtils.showTipMsg(this,"手机号码格式有误",R.id.layout_content);//正则公共方法
            return;
        }
        if(TextUtils.isEmpty(mEtMsgCode.getText().toString())){
            TipUtils.showTipMsg(this,"请输入验证码",R.id.layout_content);
            return;
        }

        Map<String,Object> params = new HashMap<>();
        // humbasNo comes from the cached profile, while mp and phoneCode are the texts typed on
        // this page.
        params.put("humbasNo",userInfo.getHumbasNo());
        params.put("mp",mEtNewMobile.getText().toString());
        params.put("phoneCode",mEtMsgCode.getText().toString());

        showProgress(getString(R.string.nor_d1),false);
        doTask2("changeMpForApp",params);
    }
    //点击获取验证码按钮
    public void getCode(View view){
        // The same two number checks as in submit run before a code is requested; the code field
        // is not needed here.
        if(TextUtils.isEmpty(mEtNewMobile.getText().toString())){
            TipUtils.showTipMsg(this,getString(R.string.input_new_mobile),R.id.layout_content);
            return;
        }
        if(!RegexUtils.checkMobile(mEtNewMobile.getText().toString())){
            TipUtils.showTipMsg(this,"手机号码格式有误",R.id.layout_content);
            return;
        }
        showProgress(false);

        Map<String,Object> params = new HashMap<>();
        // The number is trimmed of surrounding spaces before it is sent.
        params.put("telephone",mEtNewMobile.getText().toString().trim());

        doTask2("updateMpSendMbCode",params);
    }

    /**
     * 服务器响应成功
     *
     * @param taskName 任务名称
     * @param result   返回结果
     */
    @Override
    public void onSuccess(String taskName, IResponse result) {
        dismissProgress();
        // Every success first shows the server's message as a tip, whichever task it was.
        TipUtils.showTipMsg(this, result.resultMsg, R.id.layout_content);


        if (taskName.equals("updateMpSendMbCode")) {
            // A successful code request starts the countdown, and the button stays disabled until
            // it ends.
            countDownSendButton();

        }else if(taskName.equals("changeMpForApp")){
            showToast(getString(R.string.toast_hint_modify_success));

            Intent intent = new Intent();
            // The caller receives the typed number under the "value" extra.
            intent.putExtra("value",mEtNewMobile.getText().toString());
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    /**
     * 服务器请求错误
     *
     * @param taskName 任务名称
     * @param result   返回结果
     */
    @Override
    public void onError(String taskName, IResponse result) {
        dismissProgress();

        // A null result dismisses the progress and shows no tip; a blank message falls back to the
        // generic error text.
        if (result != null) {

            if (StringUtils.isNotBlank(result.resultMsg)) {
                TipUtils.showTipMsg(this, result.resultMsg, R.id.layout_content);
            } else {
                TipUtils.showTipMsg(this, "请求错误", R.id.layout_content);
            }
        }
    }

    // Restarts the countdown from its full length each time it is called.
    private void countDownSendButton(){

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The duration is getCountDownCount() seconds in milliseconds, with one tick per second;
        // each tick shows the resend text followed by the whole seconds left, rounded down, so
        // 42500 ms left shows 42.
        mCountDownTimer = startCountDown(new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled again on every tick, so it stays off for the whole run.
                mBtnCode.setEnabled(false);
                mBtnCode.setText(MobileEditActivity.this.getString(R.string.resend)+millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the get-code text and the enabled state are both
                // restored.
                mBtnCode.setText(MobileEditActivity.this.getString(R.string.get_vcode));
                mBtnCode.setEnabled(true);
            }
        });
    }
}

package com.Wf.controller.feedback;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.EmojiExcludeFilter;
import com.Wf.service.IResponse;
import com.Wf.service.IServiceRequestType;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.feedback.FeedbackContentInfo;
import com.wf.ActivityFeedBackDetailBinding;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：反馈、评价详情页面
 **/
public class FeedbackDetailActivity extends BaseActivity implements IServiceRequestType, CompoundButton.OnCheckedChangeListener {

    /**
     * DataBindingUtil 布局
     */
    ActivityFeedBackDetailBinding ui;
    /**
     * 评价内容实体
     */
    private FeedbackContentInfo.ResultDataEntity mResultDataEntity;
    /**
     * 0满意，1不满意
     */
    private String mSatisfation;
    /**
     * 评价建议
     */
    private String mAdvice;
    /**
     * 详情id
     */
    private int mAdvId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        setTrackByTitle(getString(R.string.track_screen_title_list_detail));
        ui = DataBindingUtil.setContentView(this, R.layout.activity_feedback_detail);
        ui.etAdvice.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        setBackTitle(getString(R.string.feedback_inquiry));
        getIntentData();
        showProgress(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("advId", mAdvId + "");
        doTask2("queryFeedback", params);
    }

    /**
     * 获取传递的信息
     */
    private void getIntentData() {
        mAdvId = getIntent().getIntExtra("advId", -1);
    }

    /**
     * 展示数据
     */
    private void initData() {
        if (!"1".equals(mResultDataEntity.status)) {
            List<FeedbackContentInfo.ResultDataEntity.DealReplayInfoListEntity> dealReplayInfoList = mResultDataEntity.dealReplayInfoList;
            if (dealReplayInfoList != null && dealReplayInfoList.size() > 0) {
                ui.tvFeedContent.setText(dealReplayInfoList.get(0).dealContent);
                ui.tvFeedContent.setVisibility(View.VISIBLE);
                ui.tvFeedDate.setVisibility(View.VISIBLE);
                ui.include6.setVisibility(View.VISIBLE);
                ui.tvFeedDate.setText(dealReplayInfoList.get(0).timeString);
            }
        }
        if ("2".equals(mResultDataEntity.status) || "1".equals(mResultDataEntity.status)) {
            ui.clDevice.setVisibility(View.GONE);
        } else {
            ui.clDevice.setVisibility(View.VISIBLE);
        }
        ui.tvFeedTheme.setText(getString(R.string.feedback_subject) + mResultDataEntity.theme);
        ui.tvSuggestContent.setText(getString(R.string.feedback_suggestion_content) + mResultDataEntity.content);
        ui.tvDetailType.setText(getString(R.string.feedback_type) + mResultDataEntity.infoDetailCategoryName);
        ui.ckSatisfaction.setOnCheckedChangeListener(this);
        ui.ckNotSatisfied.setOnCheckedChangeListener(this);
        ui.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdvice = ui.etAdvice.getText().toString();
                if(TextUtils.isEmpty(mSatisfation)){
                    ToastUtil.showLongToast(getString(R.string.feedback_satisfied_not));
                    return;
                }
                if(mSatisfation.equals("1")){
                    if(TextUtils.isEmpty(mAdvice)){
                        ToastUtil.showLongToast(getString(R.string.feedback_suggestion));
                        return;
                    }
                    if(mAdvice.length()>200||mAdvice.length()<10){
                        ToastUtil.showLongToast(getString(R.string.feedback_recommended));
                        return;
                    }

                }else{
                    if(!TextUtils.isEmpty(mAdvice)&&mAdvice.length()>200){
                        ToastUtil.showLongToast(getString(R.string.feedback_recommended));
                        return;
                    }
                }
                showProgress(false);
                HashMap<String, Object> params = new HashMap<>();
                params.put("satisfaction", mSatisfation);
                params.put("reason", mAdvice);
                params.put("picName", "");
                params.put("advId", mAdvId + "");
                doTask2("commentFeedback", params);
            }
        });

    }

    @Override
    public void onSuccess(String requestType, IResponse success) {
        dismissProgress();
        if (requestType.contentEquals("queryFeedback")) {
            dismissProgress();
            mResultDataEntity = ((FeedbackContentInfo) success.resultData).resultData;
            //过滤一些多余数据，界面上只显示一条
            List<FeedbackContentInfo.ResultDataEntity.DealReplayInfoListEntity> dealReplayInfoList = mResultDataEntity.dealReplayInfoList;
            if(dealReplayInfoList!=null&&dealReplayInfoList.size()>0){
                FeedbackContentInfo.ResultDataEntity.DealReplayInfoListEntity item = dealReplayInfoList.get(0);
                dealReplayInfoList.clear();
                dealReplayInfoList.add(item);
            }
            initData();
        } else if (requestType.contentEquals("commentFeedback")) {
            super.onSuccess(requestType, success);
            ToastUtil.showLongToast(success.resultMsg);
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.ck_satisfaction) {
            if(isChecked){
                mSatisfation="0";
                ui.ckNotSatisfied.setChecked(false);
            } else if ("0".equals(mSatisfation)) {
                mSatisfation = null;
            }
        } else if (buttonView.getId() == R.id.ck_not_satisfied) {
            if (isChecked) {
                mSatisfation = "1";
                ui.ckSatisfaction.setChecked(false);
            } else if ("1".equals(mSatisfation)) {
                mSatisfation = null;
            }
        }
    }

    /**
     * 检测是否有emoji表情
     * @return 包含emoji时为true
     */
    public static boolean isEmoji(String source) {
        String reg = "[^\\u0000-\\uFFFF]";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
    }
}

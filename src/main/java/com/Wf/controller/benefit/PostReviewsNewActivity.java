/*
 * Lets the user rate an exchanged gift, write feedback and return the result to the calling
 * screen. onCreate reads the displayed number "Mqno", qno, the order id from the "productId" extra
 * and a serialized gift, and initView sets up the form. Submitting sends "feedBackSubmit" with the
 * order id, a one-digit marking, the text, feedbackFlag "1" and exchangeChannel "3". onSuccess
 * passes the marking and text back with RESULT_OK and finishes, while onError shows a retry toast.
 */
package com.Wf.controller.benefit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.benefit.SubmitOrderFeedbackInfo;
import com.solvotec.entity.benefit.ViewDetailInfo;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 提交意见反馈
 */


public class PostReviewsNewActivity extends BaseActivity implements View.OnClickListener{

    private String mQnoShow, mQno;
    private EditText mEtContent;
    private RatingBar mRatingBar;
    private ViewDetailInfo.GiftListBean gift;
    private String temp_marking;
    private SubmitOrderFeedbackInfo mSubmitOrderFeedbackInfo;
    private String feedbackFlag="";
    private String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_reviews);
        mQnoShow = getIntent().getStringExtra("Mqno");
        mQno = getIntent().getStringExtra("qno");
        // The order id sent with the feedback is taken from the "productId" extra.
        orderId = getIntent().getStringExtra("productId");
        gift = (ViewDetailInfo.GiftListBean) getIntent().getSerializableExtra("list");
        initView();
    }

    private void initView() {
        setBackTitle(getString(R.string.post_reviews));
        GridView gv = (GridView) findViewById(R.id.gv);


        final ScrollView scrollView = (ScrollView) findViewById(R.id.post_reviews_scrollView);
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //如果bottom变小了，说明键盘弹起
                if (bottom < oldBottom) {
                    //执行代码，滚动到底部
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });
        mRatingBar = (RatingBar) findView(R.id.post_reviews_ratingBar);
        mEtContent = (EditText) findView(R.id.edt_evaluate);

        findView(R.id.btn_post).setOnClickListener(this);
        TextView tvQno = (TextView) findViewById(R.id.tv_qno);
        tvQno.setText(mQnoShow);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_post://提交
                float rating = mRatingBar.getRating();
                // A rating of 0 or blank text stops with a toast, and no request is sent.
                if (rating == 0) {
                    showToast(getString(R.string.benefit_d4));
                    return;
                }
                if (StringUtils.isBlank(mEtContent.getText().toString())) {
                    showToast(getString(R.string.benefit_d3));
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", orderId);//订单号
                // First character of the rating text, so 2.5 becomes "2".
                temp_marking = (rating + "").substring(0, 1);
                params.put("marking", temp_marking);//评分
                params.put("feedbackContent", mEtContent.getText().toString());//评价详情
                params.put("feedbackFlag", "1");
                params.put("exchangeChannel", "3");
                showProgress();
                doTask2("feedBackSubmit",params);
            default:
                break;
        }
    }
    @Override
    public void onSuccess(String tag, IResponse response) {
        // The result intent carries the same marking and text, so the caller can show them without
        // reloading.
        if(tag.contentEquals("feedBackSubmit")){
            dismissProgress();
            Intent intent=new Intent();
            intent.putExtra("marking", temp_marking);
            intent.putExtra("feedbackContent", mEtContent.getText().toString());
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onError(String tag, IResponse response) {
        super.onError(tag, response);
        // Every failed tag dismisses progress and shows the retry toast.
        dismissProgress();
        ToastUtil.showShortToast("提交失败，请重试~");
    }

}

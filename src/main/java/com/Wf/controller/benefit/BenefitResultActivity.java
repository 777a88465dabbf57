/*
 * Shows the outcome of a benefit redemption. The "isSuccess" extra picks the success or
 * network-error image and text, and the "title" extra becomes the header. The back action and the
 * bottom text button both go through backOnClick. On success it lowers HttpUtils.isBenefitRequest
 * and opens BenefitActivity; on failure it just closes this screen.
 */
package com.Wf.controller.benefit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.HttpUtils;

/**
 * @描述：福利领取结果提示页面
 *
 */
public class BenefitResultActivity extends BaseActivity {

    private ImageView mImageView;
    private TextView mTvDesc;
    private TextView mTvBack;
    private boolean mIsSuccess;
    private String mQno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTrackByTitle(getString(R.string.track_screen_title_welfare_exchange_success));
        setContentView(R.layout.activity_join_success);

        // Defaults to false, so a caller that omits the extra gets the failure view.
        mIsSuccess = getIntent().getBooleanExtra("isSuccess", false);
        mQno = getIntent().getStringExtra("qno");
        initView();
        initData();
    }

    private void initView() {
        setBackTitle(getIntent().getStringExtra("title"));

        mImageView = (ImageView) findViewById(R.id.iv_success);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mTvBack = (TextView) findViewById(R.id.tv_back);

        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the bottom button through the same logic as the title back action.
                backOnClick(v);
            }
        });
    }

    private void initData() {
        if (mIsSuccess) {
            mImageView.setImageResource(R.drawable.icon_success);
            mTvDesc.setText(getString(R.string.benefit_a1));
            // Only the success view relabels the bottom button; the failure view keeps the
            // layout's own text.
            mTvBack.setText(getString(R.string.complete));
        } else {
            mImageView.setImageResource(R.drawable.icon_net_error);
            mTvDesc.setText(getString(R.string.dig_intnet_error));
        }
    }

    @Override
    public void backOnClick(View v) {
        if (mIsSuccess) {
            // Lowered before leaving; BenefitActivity raises it again in its onCreate.
            HttpUtils.isBenefitRequest = false;
            presentController(BenefitActivity.class);
        } else {
            finish();
            overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
        }
    }
}

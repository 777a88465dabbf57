/*
 * Shows the basic and supplementary account values and their statuses, read from a FundAccountBean
 * that the launching intent carries under the "account_bean" extra; FundActivity builds that
 * intent in getAccountBeanIntent.
 */
package com.Wf.controller.fund;

import android.os.Bundle;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.solvotec.entity.fund.FundAccountBean;

/**
 * 明细查询 Activity
 *
 */
public class FundAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_account);
        initView((FundAccountBean) this.getIntent().getSerializableExtra("account_bean"));
    }

    private void initView(FundAccountBean data) {
        setTrackByTitle(getString(R.string.track_screen_title_personal_account));
        setBackTitle(getString(R.string.fund_account_title));
        // The titles are set before this check, so a missing extra still gives a titled but empty
        // screen, and each null field below is shown as an empty string.
        if (data == null) {
            return;
        }
        ((TextView) findViewById(R.id.fund_account_tv_basic))
                .setText(data.basic == null ? "" : data.basic);
        ((TextView) findViewById(R.id.fund_account_tv_basic_status))
                .setText(data.basicStatus == null ? "" : data.basicStatus);
        ((TextView) findViewById(R.id.fund_account_tv_supplement))
                .setText(data.supplement == null ? "" : data.supplement);
        ((TextView) findViewById(R.id.fund_account_tv_sup_status))
                .setText(data.supStatus == null ? "" : data.supStatus);
    }
}

/*
 * Menu screen for the auxiliary tools. Each of four rows opens its own screen through
 * presentController: the income tax calculator, the social security and housing fund calculator,
 * PolicyActivity and the mortgage calculator. Only the first two rows are kept in fields; the
 * other two are wired directly by id.
 */
package com.Wf.controller.auxiliary;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.util.StatusBarUtil;

public class AuxiliaryActivity extends BaseActivity implements View.OnClickListener{
    LinearLayout individualIncomeTax;
    LinearLayout socialSecurity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        setContentView(R.layout.activity_auxiliary);
        initView();
    }

    private void initView(){
        setTrackByTitle(getString(R.string.track_screen_title_auxiliary_tool));
        setBackTitle(getString(R.string.auxiliary));
        individualIncomeTax = (LinearLayout)findViewById(R.id.item_01);
        individualIncomeTax.setOnClickListener(this);
        socialSecurity = (LinearLayout)findViewById(R.id.item_02);
        socialSecurity.setOnClickListener(this);
        // Rows three and eight share this activity as their listener, so their ids need matching
        // cases in onClick.
        findViewById(R.id.item_03).setOnClickListener(this);
        findViewById(R.id.item_08).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id with no case here does nothing, so a new row needs both a listener in initView and
        // a case in this switch.
        switch (v.getId()){
            case R.id.item_01://个人收入征税计算器
                presentController(IndividualIncomeTaxActivity.class);
                break;
            case R.id.item_02://社保和公积金计算器
                presentController(SocialSecurityCalculationActivity.class);
                break;
            case R.id.item_03:
                presentController(PolicyActivity.class);
                break;
            case R.id.item_08://房贷计算器
                presentController(MortgageActivity.class);
                break;
        }
    }
}

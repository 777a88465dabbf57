/*
 * Shows the result handed over by SocialSecurityCalculationActivity: the detail list goes into a
 * ListView through SocialSecurityDetailsAdapter, and the two float bases and two total strings go
 * into text views. onCreate must call initView before initData, because initData writes into the
 * views that initView looks up. A missing or empty list shows include_no_data instead of the list,
 * and the return button closes the screen.
 */
package com.Wf.controller.auxiliary;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.auxiliary.CalculateSocialAmtInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SocialSecurityDetailsActivity extends BaseActivity implements View.OnClickListener {
    public List<CalculateSocialAmtInfo.calculateSocialAmtItem> sData;
    public TextView btn_return,security_base,provident_fund_base,total_personal,total_company;
    public String compbase;
    public ListView list_item;
    public LinearLayout include_no_data;
    public SocialSecurityDetailsAdapter socialSecurityDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this,false,R.color.red_02);
        setContentView(R.layout.activity_social_security_details);
        initView();
        initData();
    }

    public void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_social_security_calculation_detail));
        setBackTitle(getString(R.string.social_security_calculation));

        btn_return = (TextView) findViewById(R.id.btn_return);
        security_base = (TextView) findViewById(R.id.security_base);
        provident_fund_base = (TextView) findViewById(R.id.provident_fund_base);
        total_personal = (TextView) findViewById(R.id.total_personal);
        total_company = (TextView) findViewById(R.id.total_company);
        list_item = (ListView) findViewById(R.id.list_item);
        include_no_data = (LinearLayout) findViewById(R.id.include_no_data);
        // Hidden by default; initData makes it visible only when there are no detail items.
        include_no_data.setVisibility(View.GONE);
        btn_return.setOnClickListener(this);
    }

    public void initData() {
        // Unchecked cast of the extra that the calculation screen stores as a Serializable under
        // "list"; if the extra is absent this yields null.
        sData= (List<CalculateSocialAmtInfo.calculateSocialAmtItem>) getIntent().getSerializableExtra("list");
        // Converts the float to text by concatenation, so 3000.0f becomes "3000.0", and a missing
        // extra gives "0.0".
        String compbase=getIntent().getFloatExtra("compbase",0)+"";
        String perbase=getIntent().getFloatExtra("perbase",0)+"";
        String totalPerAmt=getIntent().getStringExtra("totalPerAmt");
        String totalCompAmt=getIntent().getStringExtra("totalCompAmt");

        if (sData != null && sData.size() != 0) {
            list_item.setAdapter(new SocialSecurityDetailsAdapter(sData));
        } else {
            include_no_data.setVisibility(View.VISIBLE);
        }

        security_base.setText(ToolUtils.formatMoney(compbase));
        provident_fund_base.setText(ToolUtils.formatMoney(perbase));
        // A null or blank total shows "0.00" instead of being passed to formatMoney.
        total_personal.setText(StringUtils.isBlank(totalPerAmt) ? "0.00" : ToolUtils.formatMoney(totalPerAmt));
        total_company.setText(StringUtils.isBlank(totalCompAmt) ? "0.00" : ToolUtils.formatMoney(totalCompAmt));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

}

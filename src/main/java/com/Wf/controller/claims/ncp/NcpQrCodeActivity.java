package com.Wf.controller.claims.ncp;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/**
 * Shows two tip strings with part of each text coloured orange.
 */
public class NcpQrCodeActivity extends BaseActivity {

    TextView tvRequirement;
    TextView tvCost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(R.string.track_screen_title_online_claims);
        setContentView(R.layout.activity_ncp_qrcode);
        //初始化
        setBackTitle(R.string.claims_title6);
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        tvRequirement = (TextView) findView(R.id.tv_requirement);
        tvCost = (TextView) findView(R.id.tv_cost);
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        String str1 = getString(R.string.ncp_qrcode_tip3);
        builder1.append(str1);
        // Colours characters 6 to 14 of the tip; the string must be at least 15 characters long or
        // setSpan throws. Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE.
        builder1.setSpan(new ForegroundColorSpan(getColor(R.color.orange_01)), 6, 15, 34);
        tvRequirement.setText(builder1);
        String str = getString(R.string.ncp_qrcode_tip4);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        // Colours from character 12 up to, but not including, the last character. The string must
        // be at least 13 characters long.
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.orange_01)), 12, str.length() - 1, 34);
        tvCost.setText(builder);
    }

}

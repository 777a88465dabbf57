/*
 * Shows a static claims screen whose two tip strings are partly coloured orange. On create it sets
 * the tracking title, layout and back title and hides the right-hand button. Each tip is copied
 * into a SpannableStringBuilder, a ForegroundColorSpan is applied over a fixed character range,
 * and the result is set on its TextView.
 */
package com.Wf.controller.claims.ncp;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;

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
        // Uses INVISIBLE rather than GONE, so the button keeps its space in the title bar.
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        tvRequirement = (TextView) findView(R.id.tv_requirement);
        tvCost = (TextView) findView(R.id.tv_cost);
        SpannableStringBuilder requirementText = new SpannableStringBuilder();
        String requirementTip = getString(R.string.ncp_qrcode_tip3);
        requirementText.append(requirementTip);
        // Colours characters 6 to 14 of the tip; the string must be at least 15 characters long or
        // setSpan throws.
        requirementText.setSpan(new ForegroundColorSpan(getColor(R.color.orange_01)), 6, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvRequirement.setText(requirementText);
        String costTip = getString(R.string.ncp_qrcode_tip4);
        SpannableStringBuilder costText = new SpannableStringBuilder();
        costText.append(costTip);
        // Colours from index 12 up to, but not including, the final character, so the last
        // character keeps the default colour. For example, a 20-character tip colours indexes 12
        // to 18. The tip must be at least 13 characters long or setSpan throws.
        costText.setSpan(new ForegroundColorSpan(getColor(R.color.orange_01)), 12, costTip.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvCost.setText(costText);
    }

}

/*
 * Menu screen under the feedback title with one entry row: tapping rl_security opens
 * ConsultationFeedbackSecurityActivity through presentController.
 */
package com.Wf.controller.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class ConsultationFeedbackActivity extends BaseActivity implements View.OnClickListener{
    public RelativeLayout rl_security;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_feedback);
        initView();
    }

    private void initView() {
        setBackTitle(getString(R.string.feedback_title));
        rl_security = (RelativeLayout)findViewById(R.id.rl_security);
        rl_security.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only this row is registered as a click target; other ids fall through the switch
            // with no action.
            case R.id.rl_security:
                presentController(ConsultationFeedbackSecurityActivity.class);
                break;
        }
    }
}

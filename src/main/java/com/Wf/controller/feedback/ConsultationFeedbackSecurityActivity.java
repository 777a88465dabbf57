/*
 * Second-level menu titled with the security consultation string and holding one row: tapping
 * rl_welfare opens FeedbackContentActivity through presentController.
 */
package com.Wf.controller.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class ConsultationFeedbackSecurityActivity extends BaseActivity implements View.OnClickListener{

    public RelativeLayout rl_welfare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_feedback_security);
        initView();
    }

    private void initView() {
        setBackTitle(getString(R.string.consultation_security));
        rl_welfare = (RelativeLayout)findViewById(R.id.rl_welfare);
        rl_welfare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The only view given this listener, so it is the only case the switch handles; no
            // data is passed on.
            case R.id.rl_welfare:
                presentController(FeedbackContentActivity.class);
                break;
        }
    }
}

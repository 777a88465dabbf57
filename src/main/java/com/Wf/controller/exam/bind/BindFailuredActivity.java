/*
 * Failure screen whose only action, the tv_back view, finishes the activity and returns to the
 * previous screen without setting a result for the caller.
 */
package com.Wf.controller.exam.bind;

import android.os.Bundle;
import android.view.View;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/**
 * Failure page shown when binding a card, booking or paying fails; "返回" closes it.
 */
public class BindFailuredActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_failured);
        setBackTitle(getString(R.string.exam_failured_title));
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

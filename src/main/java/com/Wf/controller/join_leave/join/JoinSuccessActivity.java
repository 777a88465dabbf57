package com.Wf.controller.join_leave.join;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/**
 * @describe:入职-入职成功
 * Last step of the entry flow: the entry formalities are done. Opened by "next" of
 * JoinStateActivity and by JoinLeaveDialog for state 4.
 */
public class JoinSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_success);
        initView();
    }

    private void initView() {
        setBackTitle(R.string.entry);
        ((TextView) findViewById(R.id.tv_desc)).setText(R.string.join_success_desc);
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://完成
                backOnClick(view);
                break;
        }
    }
}

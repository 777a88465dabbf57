package com.Wf.controller.join_leave.leave;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/**
 * 离职-已提交
 * Shown after LeaveHandleActivity has submitted the leave data, and by JoinLeaveDialog for
 * state 6. "Complete" goes back; LeaveHandleActivity then reloads what was submitted.
 */
public class LeaveSubmitedActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_success);
		initView();
	}

	private void initView() {
		setBackTitle(R.string.leave);
		((TextView) findViewById(R.id.tv_desc)).setText(R.string.leave_submited_desc);
		findViewById(R.id.tv_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back://完成
			backOnClick(v);
			break;
		}
	}
}

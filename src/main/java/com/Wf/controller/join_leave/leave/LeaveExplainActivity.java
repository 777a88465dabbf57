/*
 * Explains the leave procedure with two panels, one for Shanghai and one for other places. A radio
 * choice swaps which panel is visible. The "joinAndLeaveState" extra decides whether the user can
 * go on from here to LeaveHandleActivity.
 */
package com.Wf.controller.join_leave.leave;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class LeaveExplainActivity extends BaseActivity implements View.OnClickListener {
	private View mViewShangHai;
	private View mViewNotShangHai;
	private ScrollView mScrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTrackByTitle(getString(R.string.track_screen_title_severance_service));
		setContentView(R.layout.activity_leave_explain);
		initView();
	}

	private void initView() {
		setBackTitle(R.string.leave);
		TextView tvNext = (TextView) findViewById(R.id.tv_next);
		// With a missing extra or a value of 0, the next button is hidden and neither it nor
		// tv_leave_02 gets a click handler. Any other value wires both of them to open
		// LeaveHandleActivity.
		int joinleaveState = getIntent().getIntExtra("joinAndLeaveState", 0);
		if (joinleaveState == 0) {
			tvNext.setVisibility(View.GONE);
		} else {
			tvNext.setOnClickListener(this);
			findViewById(R.id.tv_leave_02).setOnClickListener(this);
		}

		findViewById(R.id.leave_rb_shanghai).setOnClickListener(this);
		findViewById(R.id.leave_rb_other).setOnClickListener(this);
		mScrollView = (ScrollView) findViewById(R.id.leave_explain_scroll);
		mViewShangHai = findViewById(R.id.layout_sh);
		mViewNotShangHai = findViewById(R.id.layout_not_sh);
		// The screen starts with the Shanghai panel shown and the other panel gone.
		mViewNotShangHai.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_leave_02:
		case R.id.tv_next:
			presentController(LeaveHandleActivity.class);
			break;
		case R.id.leave_rb_shanghai: {
			// Scrolls back to the top before swapping panels, so the newly shown panel is read
			// from its start.
			mScrollView.scrollTo(0, 0);
			mViewShangHai.setVisibility(View.VISIBLE);
			mViewNotShangHai.setVisibility(View.GONE);
			break;
		}
		case R.id.leave_rb_other: {
			mScrollView.scrollTo(0, 0);
			mViewShangHai.setVisibility(View.GONE);
			mViewNotShangHai.setVisibility(View.VISIBLE);
			break;
		}
		}
	}
}

/*
 * Shows the online-payment success message and picks the screen to return to from the SP
 * preferences. As in PayFailActivity, backType 4 reopens ExamSingleActivity with the stored
 * ticketCodeSingle, and any other value, including a missing one, opens ExamActivity.
 */
package com.Wf.controller.exam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;

/**
 * 在线支付支付成功
 *
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {
	private String ticketCodeSingle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_book_success);
		setTrackByTitle(getString(R.string.track_screen_title_exam_pay_success));
		getIntentData();
		initData();
		initView();
	}

	private void initData() {

	}

	private void getIntentData() {

	}

	private void initView() {
		setBackTitle(getString(R.string.pe_g8));
		findViewById(R.id.tv_back).setOnClickListener(this);
		TextView mTextView = (TextView) findViewById(R.id.iv_text);
		mTextView.setText(getString(R.string.exam_g9));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_back:
				SharedPreferences shared = getSharedPreferences("SP", Context.MODE_PRIVATE);
				String type = shared.getString("backType","none");
				try {
					ticketCodeSingle = shared.getString("ticketCodeSingle","none");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// MainExamActivity stores backType 1, which lands in the ExamActivity branch.
				if("4".equals(type)){
					Intent intent = new Intent(this,ExamSingleActivity.class);
					intent.putExtra("ticketCode",ticketCodeSingle);
					startActivity(intent);
				}else{
					presentController(ExamActivity.class);
				}
				// The back text finishes this screen after navigating; backOnClick does not call
				// finish itself.
				finish();
				break;
		}
	}

	@Override
	public void backOnClick(View v) {
		// Runs the base back handling before navigating with the same rules as the back text.
		super.backOnClick(v);
		SharedPreferences shared = getSharedPreferences("SP", Context.MODE_PRIVATE);
		String type = shared.getString("backType","none");
		try {
			ticketCodeSingle = shared.getString("ticketCodeSingle","none");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if("4".equals(type)){
			Intent intent = new Intent(this,ExamSingleActivity.class);
			intent.putExtra("ticketCode",ticketCodeSingle);
			startActivity(intent);
		}else{
			presentController(ExamActivity.class);
		}
	}
}

/*
 * Confirms a finished booking, showing a message filled with the stored "examPhone" value. The
 * bottom back button and the title back button both read "backType" and "ticketCodeSingle" from
 * the "SP" preferences. Type "4" opens ExamSingleActivity for that ticket; any other value opens
 * ExamActivity.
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
import com.Wf.util.SharedPreferenceUtil;

public class BookSuccessActivity extends BaseActivity implements View.OnClickListener {
	private String ticketCodeSingle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_book_success);
		getIntentData();
		initData();
		initView();
	}

	private void getIntentData() {
	}
	private void initData() {
		String phone = SharedPreferenceUtil.getString("examPhone");
		String str= getResources().getString(R.string.pe_f5);
		// pe_f5 is a format string whose placeholder takes the stored phone.
		String str1=String.format(str,phone);
		((TextView) findViewById(R.id.iv_text)).setText(str1);
	}

	private void initView() {
		setBackTitle(getString(R.string.pe_exam));
		findViewById(R.id.tv_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			SharedPreferences sharedPreferences = getSharedPreferences("SP",
					Context.MODE_PRIVATE);
			String backSta = sharedPreferences.getString("backType",
					"none");
			try {
				// A missing key yields "none", which is then passed on as the ticket code.
				ticketCodeSingle= sharedPreferences.getString("ticketCodeSingle", "none");
			} catch (Exception e) {
				e.printStackTrace();
			}

			if("4".equals(backSta)){//返回单子页面
				Intent i = new Intent(this, ExamSingleActivity.class);
				i.putExtra("ticketCode", ticketCodeSingle);
				startActivity(i);
			}else{//其他逻辑
				presentController(ExamActivity.class);
			}

			// This path closes the confirmation screen after starting the next one.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void backOnClick(View v) {
		super.backOnClick(v);
		SharedPreferences sharedPreferences = getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		String backSta = sharedPreferences.getString("backType",
				"none");
		try {
			ticketCodeSingle= sharedPreferences.getString("ticketCodeSingle", "none");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if("4".equals(backSta)){//返回单子页面
			Intent i = new Intent(this, ExamSingleActivity.class);
			i.putExtra("ticketCode", ticketCodeSingle);
			startActivity(i);
		}else{//其他逻辑
			presentController(ExamActivity.class);
		}
	}

}

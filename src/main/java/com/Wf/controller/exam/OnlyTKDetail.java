/*
 * Shows the examination menu with only its refund entry visible; tapping it opens
 * RefundDetailActivity for the ticket code passed in the ticketCode extra.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.solvotec.entity.exam.TicketInfo;

import java.util.List;

public class OnlyTKDetail extends BaseActivity implements View.OnClickListener {

	private String ticketCode, personType, ticketType, showDetail, batchNo, idNumber;
	private List<TicketInfo.TicketItem.OrderInfoItem> info;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_uptk);
		ticketCode = getIntent().getStringExtra("ticketCode");
		initView();
	}

	private void initView() {
		((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.exam));
		findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.claims1).setOnClickListener(this);
		findViewById(R.id.claims2).setOnClickListener(this);
		findViewById(R.id.claims3).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.exam));
		// Only claims3 is shown, so of the three listeners set above only its click can arrive.
		findViewById(R.id.claims3).setVisibility(View.VISIBLE);
		findViewById(R.id.claims2).setVisibility(View.GONE);
		findViewById(R.id.claims1).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.claims3:
				Intent intent = new Intent();
				// Forwards the ticket code unchanged; it is null if the extra was missing.
				intent.putExtra("ticketCode",ticketCode);
				presentController(RefundDetailActivity.class, intent);
				break;
		}
	}

}

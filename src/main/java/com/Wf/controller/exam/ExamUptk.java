/*
 * Offers three after-sale choices for an exam ticket: view the order, request a refund of an
 * upgrade, or view refund details. It reads ticket data and the order list from the intent, then
 * shows or hides the first and third choices according to order types and statuses. The refund
 * choice asks for confirmation and sends applyRefundForUpgrade. On success it returns to
 * ExamActivity.
 */
package com.Wf.controller.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.exam.TicketInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 退改签选择框
 */
public class ExamUptk extends BaseActivity implements View.OnClickListener {

	private String ticketCode;

	private String batchNo;

	private String ticketType;

	private String personType;

	private String showDetail;

	private String idNumber;

	private List<TicketInfo.TicketItem.OrderInfoItem> info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_uptk);
		setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_make_an_appointment));
		ticketCode = getIntent().getStringExtra("ticketCode");
		batchNo = getIntent().getStringExtra("batchNo");
		ticketType = getIntent().getStringExtra("ticketType");
		personType = getIntent().getStringExtra("personType");
		showDetail = getIntent().getStringExtra("showDetail");
		idNumber = getIntent().getStringExtra("idNumber");
		initView();
	}

	private void initView() {
		((TextView)findViewById(R.id.tv_title)).setText(getString(R.string.pe_exam));
		findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.claims1).setOnClickListener(this);
		findViewById(R.id.claims2).setOnClickListener(this);
		findViewById(R.id.claims3).setOnClickListener(this);

		((TextView)findViewById(R.id.tv_title)).setText(getString(R.string.pe_exam));
		 info = (ArrayList<TicketInfo.TicketItem.OrderInfoItem>) getIntent()
				.getSerializableExtra("TicketDetailInfo");
		// Only the first order decides this, so the list must be non-empty; type "2" with status
		// "3" hides the order view.
		if("2".equals(info.get(0).orderType)&&"3".equals(info.get(0).orderStatus)){  //如果是升级中，不显示订单查看
			findViewById(R.id.claims1).setVisibility(View.GONE);
		}else {
			findViewById(R.id.claims1).setVisibility(View.VISIBLE);
		}
		// claims3 is only ever made visible here; when no order has status 3, 4, 5 or 8 it keeps
		// whatever visibility the layout gives it.
		for(int i=0;i<info.size();i++){
			if("3".equals(info.get(i).orderStatus)||"4".equals(info.get(i).orderStatus)||
					"5".equals(info.get(i).orderStatus)||"8".equals(info.get(i).orderStatus)){  //如果是退改，退款，则有退改签等服务
				findViewById(R.id.claims3).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.claims1:
				// personType and showDetail are passed through unchanged to the detail screen.
				Intent intent =new Intent();
				intent.putExtra("ticketCode",ticketCode);
				intent.putExtra("personType",personType);
				intent.putExtra("showDetail",showDetail);
				presentController(TicketDetailActivity.class,intent);
				break;
			case R.id.claims2:
				new AlertDialog.Builder(this).setTitle(
						getString(R.string.pe_b8))
						.setMessage(getString(R.string.pe_c1))
						.setPositiveButton(getString(R.string.pe_no), new DialogInterface.OnClickListener(
						) {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.setNegativeButton(getString(R.string.pe_yes), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								HashMap<String, Object> params = new HashMap<String, Object>();
								params.put("ticketCode", ticketCode);
								// operatorId is the ID number taken from the intent.
								params.put("operatorId", idNumber);
								showProgress();
								doTask2("applyRefundForUpgrade", params);
							}
						})
						.show();
				break;
			case R.id.claims3:
				Intent intent2 =new Intent();
				intent2.putExtra("ticketCode",ticketCode);
				presentController(RefundDetailActivity.class,intent2);
				break;
		}
	}

	@Override
	public void onSuccess(String tag, IResponse response) {
		// The progress shown on confirmation is cleared only here, since onError passes straight
		// to the base class.
		if (tag.contentEquals("applyRefundForUpgrade")) {

			dismissProgress();
			showToast(getString(R.string.exam_b9));
			presentController(ExamActivity.class);
		}
	}

	@Override
	public void onError(String tag, IResponse response) {
		super.onError(tag, response);
	}


}

/*
 * Lets a family ticket be switched to another package. On creation it sends getFamilyTicketInfo
 * for the ticket code from the intent. That response fills the holder fields, stores the main
 * ticket code, batch, name and type, and chains getFamilyTicket, whose package list feeds the
 * popup. Picking a package in the popup replaces the ticket type and name to be submitted. The
 * change button sends changeFamilyTicket directly, except for type "55", which must first pass
 * bostonCheck on the main ticket code. After a successful change, the screen to return to depends
 * on a "backType" value in shared preferences.
 */
package com.Wf.controller.exam;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.service.IResponse;
import com.solvotec.entity.exam.BostCheckEntry;
import com.solvotec.entity.exam.ChangeTKInfo;
import com.solvotec.entity.exam.GetFamilyDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FamilyChangeDetailActivity extends BaseActivity implements View.OnClickListener {

	private TextView saleTicket;

	private TextView mEtGrq;

	private TextView familyName;

	private TextView familyIdNumber;

	private TextView familyIdType;

	private TextView gender;

	private String batchNo;

	private String ticketCode;

	private String ticketCodeSingle;

	/**
	 * Main ticket code from getFamilyTicketInfo, used to fetch the package list and for the type
	 * "55" check.
	 */
	private String MticketCode;

	/**
	 * Type and name submitted with changeFamilyTicket; they start as the ticket's current package
	 * and change with popup selections.
	 */
	private String ticketType;

	private String ticketName;

	/**
	 * Packages returned by getFamilyTicket; null until then, which the popup handler checks.
	 */
	private List<GetFamilyDetail.returnDataListEntity> familyTickets;

	private GetFamilyDetail.returnDataListEntity selectedTicket = null;

	/**
	 * Package names shown in the popup, in the same order as familyTickets.
	 */
	private List mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changeftx);
		setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_package_upgrade));
		ticketCode = getIntent().getStringExtra("ticketCode");
		mList = new ArrayList<>();
		initView();
	}

	/**
	 * 初始化布局
	 */
	private void initView() {

		((TextView)findViewById(R.id.tv_title)).setText(getString(R.string.pe_j12));
		findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);

		saleTicket = (TextView) findViewById(R.id.saleticket);
		mEtGrq = (TextView) findViewById(R.id.tv_socialid);
		familyName = (TextView) findViewById(R.id.tv_object);
		familyIdNumber = (TextView) findViewById(R.id.tv_object2);
		familyIdType = (TextView) findViewById(R.id.tv_marriage);
		gender = (TextView) findViewById(R.id.tv_sex);

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("ticketCode", ticketCode);
		showProgress();
		// Until this response arrives the popup list is empty and batchNo, ticketType and
		// ticketName are null.
		doTask2("getFamilyTicketInfo", params);
		findViewById(R.id.ll_content).setOnClickListener(this);
		findViewById(R.id.tv_next).setOnClickListener(this);
		findViewById(R.id.ll_content1).setOnClickListener(this);
		findViewById(R.id.tv_change).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_content:
				showTDetailPopup();
				break;
			case R.id.ll_content1:          //跳到卡券详情
				Intent intent = new Intent();
				intent.putExtra("ticketCode", ticketCode);
				intent.putExtra("batchNo", batchNo);
				presentController(ExamContentActivity.class, intent);
				break;
			case R.id.tv_change:
				// Type "55" adds the bostonCheck step, and a result of "1" leads to canGoWay,
				// which sends the same changeFamilyTicket request as the else branch.
				if ("55".equals(ticketType)) {

					HashMap<String, Object> params2 = new HashMap<String, Object>();
					params2.put("ticketCode", MticketCode);
					params2.put("ticketType", ticketType);
					showProgress(false);
					doTask2("bostonCheck", params2);
				} else {
					HashMap<String, Object> params = new HashMap<String, Object>();
					params.put("ticketCode", ticketCode);
					params.put("ticketName", ticketName);
					params.put("ticketType", ticketType);
					showProgress();
					doTask2("changeFamilyTicket", params);
				}
				break;
			default:
				break;
		}
	}

	private void showTDetailPopup() {
		CommenPopupWindow window = new CommenPopupWindow(this, mList) {
			@Override
			protected void handler(String str, int position) {
				TextView textView = (TextView) FamilyChangeDetailActivity.this.findViewById(R.id.tv_content);
				textView.setText(str);
				if (familyTickets == null || familyTickets.size() == 0) {
					return;
				}
				// The last entry with a matching name wins, and ticketType and ticketName follow
				// it.
				for (GetFamilyDetail.returnDataListEntity item2 : familyTickets) {
					if (item2.ticketName.equals(str.toString())) {
						selectedTicket = item2;
					}
				}
				ticketType = selectedTicket.ticketType;
				ticketName = selectedTicket.ticketName;

			}

		};
		window.show();

	}

	@Override
	public void onSuccess(String tag, IResponse response) {

		if (tag.contentEquals("getFamilyTicketInfo")) {
			dismissProgress();
			ChangeTKInfo ticketInfo = (ChangeTKInfo) response.resultData;
			saleTicket.setText(getString(R.string.pe_h2) + "（" + ticketInfo.returnDataList.batchName + getString(R.string.pe_h3) + "）");
			mEtGrq.setText(ticketInfo.returnDataList.batchName);
			familyName.setText(ticketInfo.returnDataList.name);
			// The raw idType code is shown first and replaced by a label only for "1" or "2", so
			// other codes stay visible as they are.
			familyIdType.setText(ticketInfo.returnDataList.idType);
			familyIdNumber.setText(ticketInfo.returnDataList.idNumber);
			MticketCode = ticketInfo.returnDataList.mainTicketCode;
			//证件类型
			if ("1".equals(ticketInfo.returnDataList.idType)) {
				familyIdType.setText(getString(R.string.pe_basic_information_02));
			} else if ("2".equals(ticketInfo.returnDataList.idType)) {
				familyIdType.setText(getString(R.string.pe_others));
			}
			//性别
			if ("M".equals(ticketInfo.returnDataList.gender)) {
				gender.setText(getString(R.string.pe_male));
			} else if ("F".equals(ticketInfo.returnDataList.gender)) {
				gender.setText(getString(R.string.pe_female));
			}
			batchNo = ticketInfo.returnDataList.batchNo;
			ticketName = ticketInfo.returnDataList.ticketName;
			ticketType = ticketInfo.returnDataList.ticketType;
			HashMap<String, Object> params = new HashMap<String, Object>();
			// The package list is requested for the main ticket rather than for this one.
			params.put("ticketCode", MticketCode);
			params.put("batchNo", ticketInfo.returnDataList.batchNo);
			showProgress();
			doTask2("getFamilyTicket", params);

		}
		if (tag.contentEquals("getFamilyTicket")) {
			dismissProgress();
			GetFamilyDetail familyDetail = (GetFamilyDetail) response.resultData;
			List<GetFamilyDetail.returnDataListEntity> list = familyDetail.returnDataList;
			TextView textView = (TextView) findViewById(R.id.tv_content);
			// Shows the current package name stored from the getFamilyTicketInfo response.
			textView.setText(ticketName);

			familyTickets = list;
			// Names are appended to mList in list order, matching familyTickets.
			for (int i = 0; i < list.size(); i++) {
				mList.add(list.get(i).ticketName);
			}

		}

		if (tag.contentEquals("changeFamilyTicket")) {
			dismissProgress();
			showToast(getString(R.string.pe_success));
			// A "backType" of "4" leads back to ExamSingleActivity with the stored
			// "ticketCodeSingle"; any other value, including the "none" default when unset, opens
			// ExamActivity.
			SharedPreferences sp = getSharedPreferences("SP", MODE_PRIVATE);
			String backType = sp.getString("backType", "none");
			try {
				ticketCodeSingle = sp.getString("ticketCodeSingle", "none");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ("4".equals(backType)) {
				Intent intent = new Intent(this, ExamSingleActivity.class);
				intent.putExtra("ticketCode",ticketCodeSingle);
				startActivity(intent);
			} else {
				presentController(ExamActivity.class);
			}
		}

		if (tag.contentEquals("bostonCheck")) {
			dismissProgress();
			BostCheckEntry bostCheckEntry = null;
			// A failed cast or a null result is caught and printed, and no change is sent.
			try {
				bostCheckEntry = (BostCheckEntry) response.resultData;
				if ("1".equalsIgnoreCase(bostCheckEntry.checkResult)) {
					canGoWay();
				} else {
					new AlertDialog.Builder(this)
							.setMessage(bostCheckEntry.alertConent)
							.setTitle(getString(R.string.pe_note))
							.setPositiveButton(getString(R.string.pe_button_ok), null)
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs only after bostonCheck returns "1"; sends the change for this ticket code, not the main
	 * one, with the currently selected type and name.
	 */
	private void canGoWay() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("ticketCode", ticketCode);
		params.put("ticketName", ticketName);
		params.put("ticketType", ticketType);
		showProgress();
		doTask2("changeFamilyTicket", params);
	}


	@Override
	public void onError(String tag, IResponse response) {
		// Only the base handler runs, and this class does not dismiss the progress itself.
		super.onError(tag, response);
	}
}

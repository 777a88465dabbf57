/*
 * Shows the upgrade options for one exam ticket and starts the chosen upgrade. On creation it
 * reads the ticket code, batch number, holder name, ID number and order list from the intent, then
 * requests getTypeForUpgrade. That response fills the option list and preselects the first option.
 * The popup lets the user switch options by name, and the register button sends bostonCheck with
 * the selected type. When the check returns "1", canGoWay either requests a free upgrade when the
 * price is zero, or updates pending upgrade orders and opens the payment screen. Each doTask2
 * request is handled in onSuccess under the same tag.
 */
package com.Wf.controller.exam;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.service.IResponse;
import com.solvotec.entity.exam.BindPeopleNew;
import com.solvotec.entity.exam.BostCheckEntry;
import com.solvotec.entity.exam.TicketInfo;
import com.solvotec.entity.exam.UpgradeType;
import com.solvotec.entity.login.UserInfo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 卡券详情界面（单人）
 */
public class ExamUpgradeDetailSingleActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Upgrade options from the getTypeForUpgrade response; null until it arrives, which the popup
	 * handler checks before matching.
	 */
	private List<UpgradeType.upList> upgradeTypes;

	/**
	 * Option currently chosen; set to the first option on response and replaced by popup
	 * selections, and its type and price drive both the check and the upgrade request.
	 */
	private UpgradeType.upList selectedType = null;

	private String mticketCode;

	private String mbatchNo;

	private String mName;

	/**
	 * Display names fed to the popup, kept in the same order as upgradeTypes.
	 */
	private List mList;

	private String idNum;

	private String idNumber;

	/**
	 * Current local time as "yyyy-MM-dd HH:mm:ss", sent as createTime of the upgrade order; stays
	 * null if building it throws.
	 */
	private String nowDate;
	/**
	 * Order records passed in under "TicketDetailInfo"; canGoWay scans them for existing upgrade
	 * orders and forwards them to the payment screen.
	 */
	private List<TicketInfo.TicketItem.OrderInfoItem> info;
	private int itemCount;

	private int withchNum = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgrade_detail);
		setTrackByTitle(getString(R.string.track_screen_title_exam_card_package_upgrade));
		mticketCode = getIntent().getStringExtra("ticketCode");
		mbatchNo = getIntent().getStringExtra("batchNo");
		mName = getIntent().getStringExtra("name");
		idNumber = getIntent().getStringExtra("idNumber");
		// Static shared field holding the ticket code used to return to ExamSingleActivity after a
		// free upgrade, also passed on to the payment screen.
		BindPeopleNew.ticketCode = getIntent().getStringExtra("ticketCode_F");
		info = (ArrayList<TicketInfo.TicketItem.OrderInfoItem>) getIntent()
				.getSerializableExtra("TicketDetailInfo");

		initView();
	}

	private void initView() {
		mList = new ArrayList<>();
		setBackTitle(getString(R.string.pe_j10));
		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		if (null != userInfo) {
			idNum = userInfo.getId();
		}
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The time is built from unpadded fields, so with Calendar.MONTH 2 (zero-based, so March)
		// and minute 7 the string holds "-3-" and ":7"; parsing and reformatting below pads these
		// to "-03-" and ":07".
		String date = String.format("%d", calendar.get(Calendar.YEAR)) + "-" +
				String.format("%d", calendar.get(Calendar.MONTH) + 1) + "-" +
				String.format("%d", calendar.get(Calendar.DAY_OF_MONTH)) + " " +
				String.format("%d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" +
				String.format("%d", calendar.get(Calendar.MINUTE)) + ":" +
				String.format("%d", calendar.get(Calendar.SECOND));
		try {
			Date date1 = simpleDateFormat.parse(date);//解析
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			nowDate = sdf2.format(date1);
		} catch (Exception e) {
			//异常处理
			System.out.println(e);
		}
		findViewById(R.id.ll_position).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		findViewById(R.id.iv_upgrade_package_desc).setOnClickListener(this);
		// Progress stays up until onSuccess or onError for getTypeForUpgrade dismisses it.
		showProgress();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("ticketCode",mticketCode);
		params.put("batchNo",mbatchNo);
		doTask2("getTypeForUpgrade", params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_position:
				showTDetailPopup();
				break;
			case R.id.iv_upgrade_package_desc:
				Intent intent = new Intent();
				intent.putExtra("ticketCode", mticketCode);
				intent.putExtra("batchNo", mbatchNo);
				// selectedType is only set once getTypeForUpgrade has returned, so this branch
				// relies on that response having arrived.
				intent.putExtra("ticketType", selectedType.ticketType);
				intent.putExtra("isUpgrade", true);
				presentController(ExamContentActivity.class, intent);
				break;
			case R.id.btn_register:
				HashMap<String, Object> params2 = new HashMap<String, Object>();
				params2.put("ticketCode", mticketCode);
				// This needs selectedType from getTypeForUpgrade, like the package description
				// branch.
				params2.put("ticketType", selectedType.ticketType);
				showProgress(false);
				// Only a check result of "1" in onSuccess goes on to canGoWay; any other result
				// shows the alert text from the response.
				doTask2("bostonCheck", params2);
				break;
			default:
				break;
		}
	}

	private void showTDetailPopup() {
		CommenPopupWindow window = new CommenPopupWindow(this, mList) {
			@Override
			protected void handler(String str, int position) {
				// The chosen name is shown first, even when no option list has arrived yet.
				TextView textView = (TextView) ExamUpgradeDetailSingleActivity.this.findViewById(R.id.tv_year);
				textView.setText(str);
				if (upgradeTypes == null || upgradeTypes.size() == 0) {
					return;
				}
				// Matching is by display name: if two options share a name the last one wins, and
				// with no match the previous selection stays in place.
				for (UpgradeType.upList item : upgradeTypes) {
					if (item.ticketName.equals(str.toString())) {
						selectedType = item;
					}
				}
				((TextView) ExamUpgradeDetailSingleActivity.this.findViewById(R.id.tkdetail)).setText(
						selectedType.ticketDetail);
				((TextView) ExamUpgradeDetailSingleActivity.this.findViewById(R.id.orderprice)).setText(
						selectedType.orderPrice);
			}
		};
		window.show();
	}

	@Override
	public void onSuccess(String tag, IResponse response) {

		//升级
		if (tag.contentEquals("getTypeForUpgrade")) {
			dismissProgress();
			upgradeTypes = ((UpgradeType) response.resultData).lists;
			// mList holds the names in the same order as upgradeTypes, and the popup matches its
			// choice back by name.
			for (int i = 0; i < upgradeTypes.size(); i++) {
				mList.add(upgradeTypes.get(i).ticketName);
			}
			// The response must hold at least one option, since the first is read directly to fill
			// the detail, price and name fields.
			selectedType = upgradeTypes.get(0);
			((TextView) findViewById(R.id.tkdetail)).setText(selectedType.ticketDetail);
			((TextView) findViewById(R.id.orderprice)).setText(selectedType.orderPrice);
			((TextView) findViewById(R.id.tv_year)).setText(selectedType.ticketName);
		}

		//免费升级
		if (tag.contentEquals("UpgradeTicketForFree")) {
			// A free upgrade finishes by returning to the single-ticket screen for the shared
			// ticket code and closing this one.
			dismissProgress();
			showToast(getString(R.string.pe_modify_success));
			Intent intent = new Intent(this, ExamSingleActivity.class);
			intent.putExtra("ticketCode", BindPeopleNew.ticketCode);
			startActivity(intent);
			finish();
		}

		// Each pending upgrade order update only clears the progress; navigation happens in
		// canGoWay itself.
		if (tag.contentEquals("payOrderCreateOrUpdateUpgrade")) {
			dismissProgress();
		}
		if (tag.contentEquals("bostonCheck")) {
			dismissProgress();

			// A failed cast or a null check result is caught and printed, leaving the screen as it
			// is.
			try {
				BostCheckEntry bostCheckEntry = (BostCheckEntry) response.resultData;
				if ("1".equalsIgnoreCase(bostCheckEntry.checkResult)) {
					canGoWay();
				} else {
					new AlertDialog.Builder(this)
							.setMessage(bostCheckEntry.alertConent)
							.setTitle(getString(R.string.base_prompt))
							.setPositiveButton(getString(R.string.pe_button_ok), null)
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 去支付
	 */
	private void canGoWay() {
		//升级价格为0,或者0.00时  直接升级
		if ("0".equals(selectedType.orderPrice) || "0.00".equals(selectedType.orderPrice)) {
			// The price is compared as a string: "0" and "0.00" take the free path, while "0.0"
			// would go to payment.
			UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
			if (null != userInfo) {
				idNum = userInfo.getId();
			}
			HashMap<String, Object> params = new HashMap<String, Object>();
			// operatorId is the ID number from the intent, not the user id read just above.
			params.put("operatorId", idNumber);
			params.put("ticketCode", mticketCode);
			params.put("batchNo", mbatchNo);
			params.put("upgradeType", selectedType.ticketType);
			showProgress(false);
			doTask2("UpgradeTicketForFree", params);
		} else {
			//付款方式  判断有几个升级的，再去尝试升级
			if (info.size() > 0) {
				itemCount = 0;
				for (int i = 0; i < info.size(); i++) {
					itemCount++;
					// Order type "2" with status "0" or "1" counts as an existing upgrade order,
					// and each such order gets its own update request marking it status "7" with
					// the newly selected type and price.
					if ("2".equals(info.get(i).orderType) && ("0".equals(info.get(i).orderStatus) || "1".equals(info.get(i).orderStatus))) {  //如果有升级
						HashMap<String, Object> params = new HashMap<String, Object>();
						params.put("isPay", "1");
						params.put("payOrg", "微支付");
						params.put("payOrgId", "2");
						params.put("operatorId", idNumber);
						params.put("orderStatus", "7");
						params.put("orderType", "2");
						params.put("createTime", nowDate);
						params.put("orderPrice", selectedType.orderPrice);
						params.put("ticketCode", mticketCode);
						params.put("orderNumber", info.get(i).orderNumber);
						params.put("toUpgradeType", selectedType.ticketType);  //升级方式
						showProgress(false);
						doTask2("payOrderCreateOrUpdateUpgrade", params);
					}
				}
				// itemCount grows on every pass, so after the loop it equals info.size(), and the
				// payment screen opens right after the update requests are sent, without waiting
				// for their responses.
				if (itemCount == info.size()) {
					Intent intent = new Intent();
					intent.putExtra("TicketCode", mticketCode);
					intent.putExtra("batchNo", mbatchNo);
					intent.putExtra("toUpgradeType", selectedType.ticketType);
					intent.putExtra("payMoney", selectedType.orderPrice);
					intent.putExtra("ticketName", selectedType.ticketName);
					intent.putExtra("IdNum", idNumber);
					intent.putExtra("name", mName);
					// The order list is passed on unchanged, cast because the intent extra needs a
					// Serializable.
					intent.putExtra("TicketDetailInfo", (Serializable) info);
					intent.putExtra("ticketCode", BindPeopleNew.ticketCode);
					presentController(UpgradePaySingleActivity.class, intent);
				}
			} else {
				Intent intent = new Intent();
				intent.putExtra("TicketCode", mticketCode);
				intent.putExtra("batchNo", mbatchNo);
				intent.putExtra("toUpgradeType", selectedType.ticketType);
				intent.putExtra("payMoney", selectedType.orderPrice);
				intent.putExtra("ticketName", selectedType.ticketName);
				intent.putExtra("IdNum", idNumber);
				intent.putExtra("name", mName);
				intent.putExtra("TicketDetailInfo", (Serializable) info);
				intent.putExtra("ticketCode", BindPeopleNew.ticketCode);
				presentController(UpgradePaySingleActivity.class, intent);

			}
		}
	}

	@Override
	public void onError(String tag, IResponse response) {
		super.onError(tag, response);
		// Clears the progress for any failed request.
		dismissProgress();
	}
}

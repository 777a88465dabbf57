/*
 * A second-level upgrade screen loads the packages available for the ticket through
 * "getTypeForUpgrade", lists their names in a popup and preselects the first one. The user can
 * pick another package, view its contents, or press register, which sends a "bostonCheck" request.
 * When the check passes, canGoWay either upgrades for free through "UpgradeTicketForFree" or marks
 * pending upgrade orders with status 7 and opens UpgradePayActivity. Every reply arrives in
 * onSuccess keyed by flag, and any failed request leads to toLogin. selectedType is the shared
 * choice that the check, the free upgrade and the payment all read.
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
 * 体检套餐升级 2级页面
 * 
 */
public class ExamUpgradeDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Read from UserCenter in initView and again before a free upgrade; it stays null when no user
	 * info is available.
	 */
	private String idNum;// 登录用户id
	/**
	 * Reset and then incremented once per order in canGoWay.
	 */
	private int count;
	/**
	 * Ticket names in the same order as upgradeTypes, used as the popup's choices.
	 */
	private List mList;
	/**
	 * Packages from the last getTypeForUpgrade reply; the popup's chosen name is matched back
	 * against this list.
	 */
	private List<UpgradeType.upList> upgradeTypes;
	/**
	 * Null until the package list arrives; it is then the first package, and later the one picked
	 * in the popup.
	 */
	private UpgradeType.upList selectedType = null;
	private String mticketCode;
	private String mbatchNo;
	/**
	 * Zero-padded local timestamp, sent as createTime with each order update.
	 */
	private String nowDate;
	private List<TicketInfo.TicketItem.OrderInfoItem> info;
	private String mName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgrade_detail);
		setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_package_upgrade));

		mticketCode = getIntent().getStringExtra("ticketCode");
		mbatchNo = getIntent().getStringExtra("batchNo");
		mName = getIntent().getStringExtra("name");
		info = (ArrayList<TicketInfo.TicketItem.OrderInfoItem>) getIntent().getSerializableExtra("TicketDetailInfo");
		initView();
	}

	private void initView() {
		// Created before the request is sent so that onSuccess can append names to it.
		mList = new ArrayList();

		setBackTitle(getString(R.string.pe_j10));

		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		if (userInfo != null) {
			idNum = userInfo.getId();
		}

		Calendar c = Calendar.getInstance();

		java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Each field is formatted with %d and no padding, so a time such as 9:7:2 appears. Parsing
		// with f and formatting again gives 09:07:02.
		String str = String.format("%d", c.get(Calendar.YEAR)) + "-" + String.format("%d", c.get(Calendar.MONTH) + 1)
				+ "-" + String.format("%d", c.get(Calendar.DAY_OF_MONTH)) + " " + String.format("%d", c.get(Calendar.HOUR_OF_DAY))
				+ ":" + String.format("%d", c.get(Calendar.MINUTE)) + ":" + String.format("%d", c.get(Calendar.SECOND));
		try {
			// 格式化成yyyy-mm-dd hh:mm:ss的日期字符串
			Date strto = f.parse(str);
			// If parsing fails, the exception is printed and nowDate stays null.
			nowDate = formatter.format(strto);

		} catch (Exception e) {
			System.out.println(e);
		}

		findViewById(R.id.ll_position).setOnClickListener(this);

		findViewById(R.id.btn_register).setOnClickListener(this);
		findViewById(R.id.iv_upgrade_package_desc).setOnClickListener(this);

		// The progress dialog stays up until onSuccess or onError dismisses it.
		showProgress();

		HashMap<String, Object> p = new HashMap<String, Object>();
		p.put("ticketCode", mticketCode);
		p.put("batchNo", mbatchNo);
		doTask2("getTypeForUpgrade", p);

	}

	@Override
	public void onSuccess(String flag, IResponse response) {
		// The progress dialog is dismissed for every flag before any branch runs.
		dismissProgress();

		if (flag.contentEquals("getTypeForUpgrade")) {

			dismissProgress();

			UpgradeType mType = (UpgradeType) response.resultData;

			List<UpgradeType.upList> list = mType.lists;

			upgradeTypes = list;

			// Names are appended in list order, so popup position i matches upgradeTypes entry i.
			for (int i = 0; i < list.size(); i++) {
				mList.add(list.get(i).ticketName);
			}
			// The reply is expected to hold at least one package, which becomes the default
			// choice.
			selectedType = list.get(0);
			((TextView) findViewById(R.id.tkdetail)).setText(selectedType.ticketDetail);
			((TextView) findViewById(R.id.orderprice)).setText(selectedType.orderPrice);
			((TextView) findViewById(R.id.tv_year)).setText(selectedType.ticketName);// 生成最初的页面显示内容
		}

		if (flag.contentEquals("UpgradeTicketForFree")) {

			dismissProgress();
			showToast(getString(R.string.pe_modify_success));
			// 如果返回结果是修改成功且免费的，就跳转回首页
			presentController(ExamActivity.class);
			// finish removes this screen after the exam list is opened.
			finish();
		}

		// No navigation happens here; canGoWay opens the pay screen without waiting for these
		// replies.
		if (flag.contentEquals("payOrderCreateOrUpdateUpgrade")) {

			dismissProgress();

		}

		if (flag.contentEquals("bostonCheck")) {// 校验接口返回
			dismissProgress();

			try {
				BostCheckEntry bostCheckEntry = (BostCheckEntry) response.resultData;

				// Only "1", in any letter case, passes; otherwise the server's alertConent is
				// shown with an OK button only.
				if ("1".equalsIgnoreCase(bostCheckEntry.checkResult)) {
					canGoWay();
				} else {// 不成功显示失败原因
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(bostCheckEntry.alertConent).setTitle(getString(R.string.base_prompt))
							.setPositiveButton(getString(R.string.pe_button_ok), null).show();

				}
			} catch (Exception e) {
				// A failed cast or a dialog error is only printed, and the user stays on this
				// screen.
				e.printStackTrace();
			}
		}

	}

	/**
	 * Reached only after the bostonCheck reply passes.
	 */
	private void canGoWay() {
		/**
		 * 免费升级直接执行修改；付费升级时把orderType=2的待支付订单更新为orderStatus=7，再跳转支付界面
		 */
		if ("0".equals(selectedType.orderPrice) || "0.00".equals(selectedType.orderPrice)) {

			// The user id is read again so that the free upgrade carries the current operator.
			UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
			if (userInfo != null) {
				idNum = userInfo.getId();
			}

			// 如果是免费修改，直接执行修改操作
			HashMap<String, Object> p = new HashMap<String, Object>();
			p.put("operatorId", idNum);
			p.put("ticketCode", mticketCode);
			p.put("batchNo", mbatchNo);
			p.put("upgradeType", selectedType.ticketType);

			showProgress(false);
			doTask2("UpgradeTicketForFree", p);
			// Returning here keeps a free upgrade off the payment path.
			return;
		}

		// 状态为0或1的升级订单更新为状态7
		if (info.size() > 0) {
			// count rises once per order, so after the loop it equals the list size.
			count = 0;
			for (int i = 0; i < info.size(); i++) {
				count++;

				// One update request goes out per upgrade order in status 0 or 1. For example, a
				// list holding one type-2, status-1 order and one type-1 order sends a single
				// request.
				if ("2".equals(info.get(i).orderType) && ("0".equals(info.get(i).orderStatus) || "1".equals(info.get(i).orderStatus))) {
					HashMap<String, Object> p = new HashMap<String, Object>();
					p.put("isPay", "1");
					p.put("payOrg", "微支付");
					p.put("payOrgId", "2");
					p.put("operatorId", idNum);
					p.put("orderStatus", "7");
					p.put("orderType", "2");
					p.put("createTime", nowDate);
					p.put("orderPrice", selectedType.orderPrice);
					p.put("ticketCode", mticketCode);
					p.put("orderNumber", info.get(i).orderNumber);
					p.put("toUpgradeType", selectedType.ticketType);

					showProgress(false);
					doTask2("payOrderCreateOrUpdateUpgrade", p);
				}

			}
			// 遍历完所有订单后跳转支付界面
			if (count == info.size()) {
				// Keys here are spelled TicketCode and IdNum, unlike the lower-case ticketCode
				// used on the other screens.
				Intent intent = new Intent();
				intent.putExtra("TicketCode", mticketCode);
				intent.putExtra("batchNo", mbatchNo);
				intent.putExtra("toUpgradeType", selectedType.ticketType);
				intent.putExtra("payMoney", selectedType.orderPrice);
				intent.putExtra("IdNum", idNum);
				intent.putExtra("name", mName);
				intent.putExtra("TicketDetailInfo", (Serializable) info);
				presentController(UpgradePayActivity.class, intent);
			}

		} else {
			// With no orders at all, the pay screen opens directly with the same extras.
			Intent intent = new Intent();
			intent.putExtra("TicketCode", mticketCode);
			intent.putExtra("batchNo", mbatchNo);
			intent.putExtra("toUpgradeType", selectedType.ticketType);
			intent.putExtra("payMoney", selectedType.orderPrice);
			intent.putExtra("IdNum", idNum);
			intent.putExtra("name", mName);
			intent.putExtra("TicketDetailInfo", (Serializable) info);
			presentController(UpgradePayActivity.class, intent);
		}
	}

	@Override
	public void onError(String flag, IResponse response) {
		super.onError(flag, response);
		dismissProgress();

		// Whatever the flag, a failed request closes the progress dialog and calls toLogin.
		toLogin();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_position:
			showTDetailPopup();
			break;
		case R.id.iv_upgrade_package_desc:// 查看套餐详情
			Intent ntent = new Intent();
			ntent.putExtra("ticketCode", mticketCode);
			ntent.putExtra("batchNo", mbatchNo);
			// Relies on selectedType, which is set once the package list has loaded.
			ntent.putExtra("ticketType", selectedType.ticketType);
			ntent.putExtra("isUpgrade", true);
			presentController(ExamContentActivity.class, ntent);
			break;

		case R.id.btn_register:

			HashMap<String, Object> p1 = new HashMap<String, Object>();
			p1.put("ticketCode", mticketCode);
			// The check is run for the chosen package type; its reply is handled in the
			// bostonCheck branch of onSuccess.
			p1.put("ticketType", selectedType.ticketType);
			showProgress(false);
			doTask2("bostonCheck", p1);

			break;

		}
	}

	private void showTDetailPopup() {
		// The handler receives the chosen text and its position in mList.
		new CommenPopupWindow(this, mList) {
			@Override
			protected void handler(String str, int position) {
				((TextView) ExamUpgradeDetailActivity.this.findViewById(R.id.tv_year)).setText(str);

				// The package is matched by name, not position. If names repeat, the last match
				// wins; if none matches, selectedType keeps its previous value while tv_year shows
				// the new text.
				if (upgradeTypes != null && upgradeTypes.size() != 0) {

					for (UpgradeType.upList it : upgradeTypes) {
						if (it.ticketName.equals(str.toString())) {

							selectedType = it;
						}
					}

					((TextView) ExamUpgradeDetailActivity.this.findViewById(R.id.tkdetail)).setText(selectedType.ticketDetail);
					((TextView) ExamUpgradeDetailActivity.this.findViewById(R.id.orderprice)).setText(selectedType.orderPrice);
				}
			}

		}.show();
	}
}

/*
 * A menu screen for one exam ticket offers three actions: book the exam, upgrade the package, or
 * open the refund page. On create it reads the ticket extras, and initView scans the order list
 * passed as TicketDetailInfo. If that list holds a pending upgrade order, the first two buttons
 * send an "orderqueryUpgrade" payment query instead of navigating. A successful query goes back to
 * ExamActivity. A failed one opens the screen the pressed button would have opened, which onError
 * picks from WhichBtn as stored by onClick.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.exam.TicketInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 体检套餐升级
 */
public class ExamUpgradeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Order list from the TicketDetailInfo extra; it is scanned in initView and forwarded as is to
	 * the upgrade detail screen.
	 */
	private List<TicketInfo.TicketItem.OrderInfoItem> info;
	/**
	 * These three are set only from an order with type "2" and status "1"; otherwise they stay
	 * null and every click takes the direct-navigation branch.
	 */
	private String orderNumber;// 默认体检升级订单号
	private String orderStatus;
	private String orderType;
	private String TAG = "ExamUpgradeActivity";
	private String batchNo;
	private String ticketCode;
	// 1为体检预约按钮 2为套餐升级按钮
	private String WhichBtn;
	private String personType;// 人员类型标识
	private String showDetail;
	private String name;//要升级的用户姓名

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_upgrade);
		setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_make_an_appointment));

		// Extras are only forwarded to later screens; a missing one is passed on as null.
		ticketCode = getIntent().getStringExtra("ticketCode");
		batchNo = getIntent().getStringExtra("batchNo");
		personType = getIntent().getStringExtra("personType");
		showDetail = getIntent().getStringExtra("showDetail");
		name = getIntent().getStringExtra("name");
		initView();
	}

	/**
	 * 初始化view控件，添加点击事件
	 */
	private void initView() {
		((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.pe_exam));
		findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);

		findViewById(R.id.upgrade1).setOnClickListener(this);
		findViewById(R.id.upgrade2).setOnClickListener(this);
		findViewById(R.id.upgrade3).setOnClickListener(this);

		// The extra has to be present, since both loops below iterate the list.
		info = (ArrayList<TicketInfo.TicketItem.OrderInfoItem>) getIntent().getSerializableExtra("TicketDetailInfo");

		// A pending upgrade order (type "2", status "1") is kept, so that either button first
		// queries its payment.
		for (TicketInfo.TicketItem.OrderInfoItem order : info) {
			// If several orders match, the last one in list order supplies the values.
			if ("2".equals(order.orderType) && "1".equals(order.orderStatus)) {
				orderNumber = order.orderNumber;
				orderType = order.orderType;
				orderStatus = order.orderStatus;
			}
		}

		// The refund button is made visible at the first order with status 3, 4, 5 or 8, so one
		// match is enough and the loop stops there.
		for (int i = 0; i < info.size(); i++) {
			if ("3".equals(info.get(i).orderStatus) || "4".equals(info.get(i).orderStatus)
					|| "5".equals(info.get(i).orderStatus) || "8".equals(info.get(i).orderStatus)) {
				findViewById(R.id.upgrade3).setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.upgrade1:
			// Stored before the query so that onError knows which screen to fall back to if the
			// query fails.
			WhichBtn = "1";

			// An empty or null orderNumber counts as having no pending order, even when the type
			// and status match.
			if ("2".equals(orderType) && "1".equals(orderStatus) && orderNumber != null && !"".equals(orderNumber)) {
				Log.d(TAG, "点击体检预约，满足查询支付状态的按钮");

				HashMap<String, Object> p = new HashMap<String, Object>();
				p.put("out_trade_no", orderNumber);// 微信支付宝的订单号
				// The reply comes back through onSuccess or onError under the flag
				// "orderqueryUpgrade".
				doTask2("orderqueryUpgrade", p);
			} else {
				Log.d(TAG, "点击体检预约，不满足查询支付状态的按钮");

				intent = new Intent();
				intent.putExtra("ticketCode", ticketCode);
				intent.putExtra("personType", personType);
				intent.putExtra("showDetail", showDetail);
				presentController(TicketDetailActivity.class, intent);
			}

			break;
		case R.id.upgrade2:
			WhichBtn = "2";

			if ("2".equals(orderType) && "1".equals(orderStatus) && orderNumber != null && !"".equals(orderNumber)) {
				Log.d(TAG, "点击套餐升级，满足查询支付状态的按钮");

				HashMap<String, Object> p = new HashMap<String, Object>();
				p.put("out_trade_no", orderNumber);// 微信支付宝的订单号
				doTask2("orderqueryUpgrade", p);
			} else {
				Log.d(TAG, "点击套餐升级，不满足查询支付状态的按钮，按照原来的状态走");

				intent = new Intent();
				intent.putExtra("ticketCode", ticketCode);
				intent.putExtra("batchNo", batchNo);
				intent.putExtra("name",name);
				// The whole order list is handed on so that the detail screen can update pending
				// upgrade orders.
				intent.putExtra("TicketDetailInfo", (Serializable) info);
				presentController(ExamUpgradeDetailActivity.class, intent);
			}

			break;
		case R.id.upgrade3:
			intent = new Intent();
			intent.putExtra("ticketCode", ticketCode);
			// The refund screen receives only the ticket code.
			presentController(RefundDetailActivity.class, intent);
			break;
		}

	}

	@Override
	public void onSuccess(String flag, IResponse response) {

		// Each flag handled here closes the progress dialog and opens the exam list; any other
		// flag is ignored.
		if (flag.contentEquals("getVersion")) {
			dismissProgress();
			presentController(ExamActivity.class);
		}

		if (flag.contentEquals("delFamilyTicket")) {
			dismissProgress();

			presentController(ExamActivity.class);
		}

		if (flag.contentEquals("orderqueryUpgrade")) {
			// 已经支付成功，请刷新界面，查看
			Log.d(TAG, "查询支付状态返回成功，重新返回体检券列表界面");

			dismissProgress();
			// The pending order counts as paid, so the user returns to the ticket list rather than
			// to booking or upgrading.
			presentController(ExamActivity.class);
		}
	}

	@Override
	public void onError(String flag, IResponse response) {
		super.onError(flag, response);
		dismissProgress();

		Log.d(TAG, "请求查询支付接口失败，方法名：" + flag);

		// Only a failed payment query leads to navigation; for any other flag the error is just
		// logged.
		if (flag.contentEquals("orderqueryUpgrade")) {
			// 失败则按照原来的流程跳转预约或升级界面
			switch (WhichBtn) {
			case "1":
				Intent intent = new Intent();
				intent.putExtra("ticketCode", ticketCode);
				intent.putExtra("personType", personType);
				intent.putExtra("showDetail", showDetail);
				presentController(TicketDetailActivity.class, intent);
				
				break;
			case "2":
				Intent intent1 = new Intent();
				intent1.putExtra("ticketCode", ticketCode);
				intent1.putExtra("batchNo", batchNo);
				intent1.putExtra("name",name);
				intent1.putExtra("TicketDetailInfo", (Serializable) info);
				presentController(ExamUpgradeDetailActivity.class, intent1);
				
				break;
			}

		}
	}
}

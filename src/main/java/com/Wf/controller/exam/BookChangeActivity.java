/*
 * Lets the user move an existing exam booking, identified by the ticket code passed in the intent,
 * to another available date. Startup requests the ticket details; that reply builds an OrderInfo
 * holding the ticket code, user id, mobile and original date, and shows the original date. Tapping
 * the date row fetches the available dates once and opens a picker that writes the chosen date
 * into the OrderInfo. Tapping next validates the order and sends it. Every reply arrives in
 * onSuccess, which branches on the API name.
 */
package com.Wf.controller.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.UserCenter;
import com.Wf.common.popup.SingleSelectPopup;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.Wf.util.RegexUtils;
import com.solvotec.entity.exam.AvailableDateInfo;
import com.solvotec.entity.exam.OrderInfo;
import com.solvotec.entity.exam.TicketDetailInfo;
import com.solvotec.entity.exam.TicketStatus;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *  申请改约
 */
public class BookChangeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set by the "getTicketInfo" reply; while it is null, tapping the date row does nothing.
	 */
	private TicketDetailInfo info;
	private UserInfo userInfo;
	private OrderInfo orderInfo;
	/**
	 * Cached after the first "getAvailableDate" reply, so later taps reopen the picker without a
	 * new request.
	 */
	private AvailableDateInfo dateInfo;
	private String ticketCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_book_change);
		getIntentData();
		initView();
		initEvent();
		requestTicketDetail();
	}

	/**
	 * 获取上页面传值
	 */
	private void getIntentData() {
		ticketCode = getIntent().getStringExtra("ticketCode");
	}

	private void initEvent() {
		// Must run before the ticket-detail reply arrives, because setOrderInfo reads
		// userInfo.getId(); onCreate calls this before requestTicketDetail.
		userInfo=UserCenter.shareInstance().getUserInfo();
	}
	private void initView() {
		setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_change));
		setBackTitle(getString(R.string.pe_c2));
		findViewById(R.id.tv_next).setOnClickListener(this);
		findViewById(R.id.ll_date).setOnClickListener(this);
	}
	private void requestGetAvailableDate(TicketDetailInfo info){
		showProgress();
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("ticketCode", info.returnDataList.ticketCode);
		params.put("sex", info.returnDataList.sex);
		params.put("marry", info.returnDataList.marry);
		params.put("pointNo", info.returnDataList.pointId);
		params.put("addItem", info.returnDataList.addItem);
		doTask2("getAvailableDate", params);

	}

	private void requestOrder(OrderInfo info){
		showProgress();
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("check_no", info.check_no);
		params.put("id", info.id);
		params.put("mobile", info.mobile);
		params.put("original_date", info.original_date);
		// The date is sent joined to the ticket code by an underscore: change_date "D" and
		// check_no "C" give "D_C".
		params.put("change_date", info.change_date+"_"+info.check_no);
		doTask2("order", params);
	}

	private void requestTicketDetail(){
		showProgress();
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("ticketCode", ticketCode);
		doTask2("getTicketInfo", params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_next:
			// orderInfo exists only after the ticket detail has loaded, so a tap before that is
			// ignored.
			if(orderInfo!=null&&checkOrdInfo()){
				requestOrder(orderInfo);
			}
			break;
		case R.id.ll_date:
			if(dateInfo!=null){
				showDatePopup(dateInfo.availableDateList);
			}else if(info!=null){
				requestGetAvailableDate(info);
			}
			break;

		default:
			break;

		}
	}

	private boolean checkOrdInfo() {
		if(StringUtils.isEmpty(orderInfo.change_date)){
			showToast("请选择改约日期");
			return false;
		}
		// This is an exact string comparison, so it only matches when original_date uses the same
		// 10-character form that the picker stores.
		if(orderInfo.change_date.contentEquals(orderInfo.original_date)){
			showToast("改约日期与原来日期相同");
			return false;
		}
		String mobile=((TextView)findViewById(R.id.tv_mobile)).getText().toString();
		if(mobile==null){
			showToast(getString(R.string.pe_dig_write_tel));
			return false;
		}else if(!RegexUtils.checkMobile(mobile)){
			showToast("请输入正确的联系电话");
			return false;
		}
		// The typed number replaces the mobile copied from the ticket, but only after it passes
		// RegexUtils.checkMobile.
		orderInfo.mobile=mobile;
		return true;
	}
	/**
	 * 弹出选择日期
	 */
	private void showDatePopup(final List<String> list) {
		if(list==null||list.size()==0){
			showToast("暂未提供预约时间");
			return;
		}
		SingleSelectPopup<String> dialog=new SingleSelectPopup<String>(this,list,0) {

			@Override
			public String showField(String t) {
				// Each row shows the raw entry, two spaces, then the weekday that
				// DateUtils.getWeek derives from it.
				return t+"  "+DateUtils.getWeek(t);
			}

			@Override
			public void clickConfirm(CityPickerView view) {
				int i = view.getSelected();
				String choose=list.get(i);
				// Keeps the first 10 characters, so an entry "yyyy-MM-dd extra" becomes
				// "yyyy-MM-dd"; an entry shorter than 10 throws StringIndexOutOfBoundsException.
				orderInfo.change_date=choose.substring(0,10);
				((TextView)findViewById(R.id.tv_date)).setText(orderInfo.change_date);

			}
		};
		dialog.show();

	}
	private void setOrderInfo(TicketDetailInfo info){
		// Reuses an existing order and never touches change_date here, so a date already picked
		// survives a repeated detail reply.
		if(orderInfo==null){
			orderInfo=new OrderInfo();
		}
		orderInfo.check_no=info.returnDataList.ticketCode;
		orderInfo.id=userInfo.getId();
		orderInfo.mobile=info.returnDataList.mobile;
		orderInfo.original_date=info.returnDataList.checkDate;

	}
	@Override
	public void onSuccess(String apiFun, IResponse iResp) {
		super.onSuccess(apiFun, iResp);
		dismissProgress();
		if(apiFun.contentEquals("getTicketInfo")){
			info=((TicketDetailInfo)iResp.resultData);
			setOrderInfo(info);
			updateView(info);
		}else if(apiFun.contentEquals("getAvailableDate")){
			dateInfo=((AvailableDateInfo)iResp.resultData);
			showDatePopup(dateInfo.availableDateList);

		}else if(apiFun.contentEquals("order")){
			TicketStatus ticketStatus=(TicketStatus)iResp.resultData;
			// Success means the string "true"; a null status or null success field gives the plain
			// failure toast.
			if(ticketStatus!=null&&ticketStatus.success!=null){
				if(ticketStatus.success.contentEquals("true")){
					presentController(BookSuccessActivity.class);
				}else{
					showToast("预约失败,"+ticketStatus.msg);
				}
			}else{
				showToast("预约失败");
			}
		}

	}
	private void updateView(TicketDetailInfo info) {
		((TextView)findViewById(R.id.tv_orignal_date)).setText(info.returnDataList.checkDate);
	}
	@Override
	public void onError(String apiFun, IResponse iResp) {
		super.onError(apiFun, iResp);
	}
}

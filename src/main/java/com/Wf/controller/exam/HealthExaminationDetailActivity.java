/*
 * Shows the details of one health-examination ticket. onCreate reads the ticketCode and showDetail
 * extras, wires the back and refund views, and sends a getTicketInfo request. The reply arrives in
 * onSuccess, which stores the TicketDetailInfo in info, copies its fields into reserveExamInfo,
 * builds list_add from the ticket's item list and then fills the screen. The selected add-item
 * code in reserveExamInfo is set twice: first from the ticket, then again while the add-item row
 * is drawn. The shared UserCenter ticket item info is cleared on start and on destroy.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.solvotec.entity.exam.AddItem;
import com.solvotec.entity.exam.ReserveExamInfo;
import com.solvotec.entity.exam.TicketDetailInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 健康体检详情
 */
public class HealthExaminationDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Ticket code from the intent; it is sent with getTicketInfo and passed on to the refund
	 * screen.
	 */
	private String ticketCode;
	private String showDetail;
	private TicketDetailInfo info;
	private ReserveExamInfo reserveExamInfo;
	/**
	 * Add items built from the ticket's itemList by setAddItemList; the list is created on first
	 * use and only appended to.
	 */
	private List<AddItem> list_add;
	/**
	 * Raw add-item codes split out of the ticket's addItem string; getArrAddItemName turns them
	 * into display names.
	 */
	private ArrayList arr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_health_examination_datail);
		setTrackByTitle(getString(R.string.track_screen_title_exam_health_detail));
		arr = new ArrayList();
		// Must run before initView, which reads showDetail, and before requestTicketDetail, which
		// sends ticketCode.
		getIntentData();
		initView();
		initEvent();
		requestTicketDetail();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared ticket item info so a later screen does not see this ticket's
		// selection.
		UserCenter.shareInstance().setTicketExamItemInfo(null);
	}

	/**
	 * 获取Intent数据
	 */
	private void getIntentData() {
		ticketCode = getIntent().getStringExtra("ticketCode");
		showDetail = getIntent().getStringExtra("showDetail");
	}

	/**
	 * 初始化Event事件
	 */
	private void initEvent() {
		UserCenter.shareInstance().setTicketExamItemInfo(null);
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		setBackTitle(getString(R.string.pe_details_of_physical_examination));
		TextView tv_next = (TextView) findViewById(R.id.tv_next);
		tv_next.setVisibility(View.INVISIBLE);
		reserveExamInfo = new ReserveExamInfo();
		showExamContentView(showDetail);
		LinearLayout btnBack = (LinearLayout) findViewById(R.id.btn_left);
		btnBack.setOnClickListener(this);
		TextView tv_detail_refund = (TextView) findViewById(R.id.tv_detail_refund);
		tv_detail_refund.setOnClickListener(this);
	}

	/**
	 * 请求体检详情
	 */
	private void requestTicketDetail() {
		HashMap<String, Object> packet = new HashMap<String, Object>();
		packet.put("ticketCode", ticketCode);
		showProgress();
		// The reply comes back through onSuccess under the same method name, and onSuccess also
		// dismisses this progress indicator.
		doTask2("getTicketInfo", packet);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				this.finish();
				break;

			case R.id.tv_detail_refund:
				Intent intent = new Intent();
				// The refund screen gets the same ticket code this screen was opened with.
				intent.putExtra("ticketCode",ticketCode);
				presentController(RefundDetailActivity.class, intent);
				break;
		}
	}
	/**
	 * Shows the marriage arrow only for F and normalizes the loaded sex to F or M, so any value
	 * other than F counts as M. Needs info to be loaded first.
	 */
	private void showMarryView(String sex){
		switch (sex) {
			case "F":
				findViewById(R.id.iv_arrow_marry).setVisibility(View.VISIBLE);
				info.returnDataList.sex = "F";
				break;
			default:
				findViewById(R.id.iv_arrow_marry).setVisibility(View.GONE);
				info.returnDataList.sex = "M";
				break;
		}
	}

	/**
	 * 展示体检详情View
	 */
	private void showExamContentView(String showDetail) {
		if(showDetail.contentEquals("1")){
		}else{
		}
	}

	/**
	 * 展示加项View
	 */
	private void showAddContentView(List<AddItem> list_add) {
		// With no add items the row is grayed out, shows the pe_d5 text, loses its arrow and
		// cannot be tapped.
		if(list_add.size()==0){
				((TextView) findViewById(R.id.tv_add_content)).setTextColor(getResources().getColor(R.color.gray_13));
				((TextView) findViewById(R.id.tv_add)).setTextColor(getResources().getColor(R.color.gray_13));
				((TextView) findViewById(R.id.tv_add)).setText(getString(R.string.pe_d5));
				findViewById(R.id.iv_arrow_add).setVisibility(View.GONE);
				findViewById(R.id.ll_add_content).setEnabled(false);
		}else{
				// Choose type 1 means the ticket carries its chosen codes in addItem, separated by
				// |; an empty addItem falls back to code 999.
				if("1".equals(info.returnDataList.addItemChooseType)){
					if(!StringUtils.isEmpty(info.returnDataList.addItem)){
						// The pipe is escaped because split takes a regex; for example A|B gives
						// the two codes A and B.
						String [] strArr = info.returnDataList.addItem.split("\\|");
						for(int i = 0; i < strArr.length; i++){
							System.out.println(strArr[i]);
							arr.add(strArr[i]);
						}
						((TextView) findViewById(R.id.tv_add)).setText(getArrAddItemName(info));
					}else{
						reserveExamInfo.addItemCode = "999";
						((TextView) findViewById(R.id.tv_add)).setText(getAddItemName(reserveExamInfo.addItemCode,info));
					}
				}else{
					// Otherwise code 999 is picked if any add item has it, else the first item's
					// code is used; the list is non-empty in this branch.
					boolean isContent = false;
					for(AddItem item : list_add){
						if(item.itemCode.contentEquals("999")){
							isContent = true;
							break;
						}
					}
					if(isContent){
						reserveExamInfo.addItemCode = "999";
						((TextView) findViewById(R.id.tv_add)).setText(getAddItemName(reserveExamInfo.addItemCode,info));
					}else{
						reserveExamInfo.addItemCode = list_add.get(0).itemCode;
						((TextView) findViewById(R.id.tv_add)).setText(getAddItemName(reserveExamInfo.addItemCode,info));
					}
				}
		}
	}

	/**
	 * 设置数据
	 */
	private void updateView() {
		TicketDetailInfo.TicDetItem detail = info.returnDataList;

		((TextView) findViewById(R.id.tv_point_name)).setText(StringUtils
				.isEmpty(detail.pointName) ? getString(R.string.pe_base_null) : detail.pointName);
		((TextView) findViewById(R.id.tv_check_date)).setText(StringUtils
				.isEmpty(detail.checkDate) ? getString(R.string.pe_base_null) : detail.checkDate);
		LinearLayout ll1_line = (LinearLayout) findViewById(R.id.layout_health_check_time_line);
		LinearLayout ll2_edit = (LinearLayout) findViewById(R.id.ll_health_check_time);
		TextView mTextViewTime = (TextView) findViewById(R.id.tv_health_check_time);
		
		// With no check date both the time divider and the time row are hidden; otherwise
		// checkTime is shown even if it is empty.
		if(StringUtils.isEmpty(detail.checkDate)){
			ll1_line.setVisibility(View.GONE);
			ll2_edit.setVisibility(View.GONE);
		}else{
			ll1_line.setVisibility(View.VISIBLE);
			ll2_edit.setVisibility(View.VISIBLE);
			mTextViewTime.setText(detail.checkTime);
		}
		((TextView) findViewById(R.id.tv_phone_num)).setText(StringUtils
				.isEmpty(detail.mobile) ? getString(R.string.pe_base_null) : detail.mobile);
		((TextView) findViewById(R.id.tv_maill)).setText(StringUtils
				.isEmpty(detail.mail) ? getString(R.string.pe_base_null) : detail.mail);
		//性别
		TextView mTextViewsex = (TextView) findViewById(R.id.tv_sex);
		// An empty sex shows the choose prompt; F shows female, and M or any other value shows
		// male.
		if(StringUtils.isEmpty(detail.sex)){
			mTextViewsex.setText(getString(R.string.pe_choice));
		}else{
			switch (detail.sex) {
				case "F":
					//女
					mTextViewsex.setText(getString(R.string.pe_female));
					break;
				case "M":
					//男
					mTextViewsex.setText(getString(R.string.pe_male));
					break;
				default:
					mTextViewsex.setText(getString(R.string.pe_male));
					break;
			}
		}
		// A flag of 0 locks the sex row so it cannot be changed.
		if(detail.sexUpdateFlag.contentEquals("0")){
			findViewById(R.id.ll_sex).setEnabled(false);
		}

		String nametext = StringUtils.isEmpty(detail.name) ? getString(R.string.pe_base_null) : detail.name;
		((TextView) findViewById(R.id.tv_object)).setText(nametext);
		// Relies on setAddItemList having filled list_add before updateView is called.
		showAddContentView(list_add);
		//地址
		String addresstext = StringUtils.isEmpty(info.returnDataList.pointAddressStr) ? getString(R.string.pe_base_null) : info.returnDataList.pointAddressStr;
		((TextView) findViewById(R.id.tv_city_name)).setText(addresstext);
		//联系
		String phonetext = StringUtils.isEmpty(info.returnDataList.pointTelStr) ? getString(R.string.pe_base_null) : info.returnDataList.pointTelStr;
		((TextView) findViewById(R.id.tv_mobil)).setText(phonetext);
		//营业时间
		String timetext = StringUtils.isEmpty(info.returnDataList.pointTimeStr) ? getString(R.string.pe_base_null) : info.returnDataList.pointTimeStr;
		((TextView) findViewById(R.id.tv_business_hours)).setText(timetext);
	}

	/**
	 * 判断是否为员工家属
	 *
	 * @param personType
	 *            人员类型
	 */
	private boolean isFamilyMember(String personType) {
		// Person types 1 and 3 count as family members; every other value does not.
		switch (personType) {
			case "1":
			case "3":
				return true;
		}
		return false;
	}
	/**
	 * 设置选择的体检信息
	 */
	private void setReserveExamInfo() {

		reserveExamInfo.ticketCode = info.returnDataList.ticketCode;
		reserveExamInfo.batchNo = info.returnDataList.batchNo;
		reserveExamInfo.idNumber = info.returnDataList.idNumber;
		reserveExamInfo.mobile = info.returnDataList.mobile;
		reserveExamInfo.mail = info.returnDataList.mail;
		reserveExamInfo.sex = info.returnDataList.sex;
		reserveExamInfo.marry = info.returnDataList.marry;
		reserveExamInfo.cityNo = info.returnDataList.cityId;
		reserveExamInfo.pointNo = info.returnDataList.pointId;
		reserveExamInfo.regdate = info.returnDataList.checkDate;
		// This code is replaced by showAddContentView when the add-item row is drawn, except in
		// choose type 1 with a non-empty addItem.
		reserveExamInfo.addItemCode = info.returnDataList.addItem;
		// For family members the reservation name is left blank instead of taking the ticket's
		// name.
		if (isFamilyMember(info.returnDataList.personType)) {
			reserveExamInfo.name = "";
		} else {
			reserveExamInfo.name = info.returnDataList.name;
		}
	}

	/**
	 * 设置加项信息
	 */
	private void setAddItemList() {
		List<TicketDetailInfo.ItemListItem> item = info.returnDataList.itemList;

		if(list_add==null){
			list_add = new ArrayList<AddItem>();
		}
		// Each entry becomes an unselected AddItem with the same name and code.
		for(TicketDetailInfo.ItemListItem addItem : item ){
			AddItem aItem = new AddItem();
			aItem.itemName = addItem.itemName;
			aItem.itemCode = addItem.itemCode;
			aItem.flag = false;
			list_add.add(aItem);
		}
	}

	/**
	 * 获取加项名称
	 * @param AddItemCode
	 */
	private String getAddItemName(String AddItemCode,TicketDetailInfo info) {
		List<TicketDetailInfo.ItemListItem> all = info.returnDataList.itemList;
		// Falls back to the pe_d5 text when no item in itemList has the given code; the first
		// match wins.
		String addItemName = getString(R.string.pe_d5);
		for(TicketDetailInfo.ItemListItem item : all){
			if(item.itemCode.contentEquals(AddItemCode)){
				addItemName = item.itemName;
				break;
			}
		}
		return addItemName;
	}

	/**
	 * Joins the names of the codes in arr, in arr's order, each prefixed by a full-width comma,
	 * and then drops the first character. For codes A and B named X and Y, the string grows to
	 * ，X，Y and becomes X，Y. Codes with no matching item are skipped; if none match, the result is
	 * empty.
	 */
	private String getArrAddItemName(TicketDetailInfo info){
		List<TicketDetailInfo.ItemListItem> all = info.returnDataList.itemList;
		String addItemName = "";
		for(int i = 0; i < arr.size(); i++){
			String ad = arr.get(i).toString();

				for(TicketDetailInfo.ItemListItem item : all){
					if(item.itemCode.contentEquals(ad)){
						addItemName = addItemName + "，" + item.itemName;
						break;
					}
				}

		}
		String addName = StringUtils.substring(addItemName, 1);
		System.out.println(addName);
		return addName;
	}

	@Override
	public void onSuccess(String method, IResponse response) {
		super.onSuccess(method, response);
		dismissProgress();
		if (method.contentEquals("getTicketInfo")) {
			// The cast expects getTicketInfo to return a TicketDetailInfo. The three calls below
			// must stay in this order, because updateView reads list_add and reserveExamInfo,
			// which the first two set.
			info = (TicketDetailInfo) response.resultData;
			//保存相关信息
			setReserveExamInfo();
			//保存加项相关信息
			setAddItemList();
			//更新UI
			updateView();
		}
	}
}

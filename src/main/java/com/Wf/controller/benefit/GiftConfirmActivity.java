/*
 * Confirms a gift redemption by showing the chosen gifts under a header form for buyer, receiver,
 * address and delivery time, validating the form, then submitting the order in two server steps.
 * The intent extras supply the gift set, the expected total quantity and, when editing, an
 * existing order whose values prefill the form. The gift flags decide which header fields appear
 * and set show, IsEv and NoEv, which validation and submission read later. Submit sends
 * checkTicketExist, and its success callback calls requestSaveBenefitOrder. The saveBenefitOrder
 * reply opens the result screen whether it succeeds or fails, and the two pickers write the city
 * code and delivery slot that the save request reads.
 */
package com.Wf.controller.benefit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.AreaGbPicker.AreaGbPopupWindow;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.auxiliary.AreaTwoPopupWindow;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.Wf.util.RegexUtils;
import com.solvotec.entity.benefit.CheckTicketExistInfo;
import com.solvotec.entity.benefit.GetBenefitOrdersInfo;
import com.solvotec.entity.benefit.GiftByListTicketInfo;
import com.solvotec.entity.benefit.SaveBenefitOrderInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class GiftConfirmActivity extends BaseActivity implements
		View.OnClickListener {

	private String mQno;
	private Set<GiftByListTicketInfo.ViewGiftListEntity> mGiftSet;

	private ListView mListView;
	private EditText mEtPurchaserName;
	private EditText mEtPurchaserMp;
	private EditText mEtConsigneeName;
	private EditText mEtConsigneeMp;
	private EditText mEtAddress,mEtAddress1;
	private EditText mEtZip;
	private EditText mEtRemind;
	private EditText mEtSendTime;
	private Button mBtnSubmit;
	private GetBenefitOrdersInfo.BenefitOrderListItem mBenefitOrderListItem;
	/**
	 * Expected total of all gift quantities from the prodNum extra, or -1 when the extra is
	 * absent; the save is dropped when the set's quantities sum to anything else.
	 */
	private int prodNum;
	private String cityAds;
	private String tempWorkProvinceName, tempWorkCityName,
			tempWorkDistrictName;// 地址临时保存
	/**
	 * City code from the area picker; it stays null until a district is confirmed, and the save
	 * then falls back to the prefilled order's cityCode.
	 */
	private String tempGBCode;
	private String nowDate;
	/**
	 * True when at least one gift has isCheckTime "1"; this makes the delivery time field visible
	 * and required.
	 */
	public boolean show = false;
	/**
	 * IsEv marks an e-card gift in the set and NoEv a physical one; when both are true, submit is
	 * disabled.
	 */
	public boolean IsEv = false;
	public boolean NoEv = false;
	private String alertName;
	/**
	 * Delivery date and time sent with the order, set either from the prefilled order or by the
	 * time picker.
	 */
	private String distributeDate;
	private String distributeTimes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTrackByTitle(getString(R.string.track_screen_title_welfare_confirm));
		setContentView(R.layout.activity_gift_confirm);
		mQno = getIntent().getStringExtra("qno");
		mGiftSet = (Set<GiftByListTicketInfo.ViewGiftListEntity>) getIntent()
				.getSerializableExtra("giftSet");
		mBenefitOrderListItem = (GetBenefitOrdersInfo.BenefitOrderListItem) getIntent()
				.getSerializableExtra("BenefitOrderListItem");
		prodNum = getIntent().getIntExtra("prodNum", -1);
		cityAds = getIntent().getStringExtra("cityAds");

		// initView must run before initData, which writes into the EditTexts that initView looks
		// up; initView also loops over mGiftSet, so the giftSet extra must be present.
		initView();
		initData();
		initEvent();
	}

	private void initView() {
		setBackTitle(getString(R.string.gift_confirm));
		mBtnSubmit = (Button) findViewById(R.id.gift_confirm_btn_submit);
		mListView = (ListView) findViewById(R.id.gift_confirm_listView);

		// All form fields live in a list header, so they scroll together with the gift rows.
		View headView = View.inflate(this, R.layout.item_gift_confirm_head,
				null);
		TextView tvQno = (TextView) headView.findViewById(R.id.item_gift_confirm_qno);
		tvQno.setText(mQno);
		mEtPurchaserName = (EditText) headView
				.findViewById(R.id.item_gift_confirm_purchaser_name);
		mEtPurchaserMp = (EditText) headView
				.findViewById(R.id.item_gift_confirm_purchaser_mp);
		mEtConsigneeName = (EditText) headView
				.findViewById(R.id.item_gift_confirm_consignee_name);
		mEtConsigneeMp = (EditText) headView
				.findViewById(R.id.item_gift_confirm_consignee_mp);
		mEtAddress = (EditText) headView
				.findViewById(R.id.item_gift_confirm_address);

		mEtAddress1 = (EditText) headView
				.findViewById(R.id.item_gift_confirm_address1);
		mEtZip = (EditText) headView.findViewById(R.id.item_gift_confirm_zip);
		mEtRemind = (EditText) headView
				.findViewById(R.id.item_gift_confirm_remind);
		
		// The header is added before setAdapter below, which is the order older ListView versions
		// require for header views.
		mListView.addHeaderView(headView);
		mEtSendTime = (EditText) headView.findViewById(R.id.item_gift_confirm_time);

		mEtAddress.setOnClickListener(this);
		headView.findViewById(R.id.item_gift_confirm_time).setOnClickListener(this);
		
		
		// Each gift with isCheckTime "1" appends its name and a comma, so gifts A and B give
		// "A,B," ahead of the benefit_b9 text in the dialog.
		alertName = "";
		for (GiftByListTicketInfo.ViewGiftListEntity viewGiftListEntity : mGiftSet) {
			if ("1".equals(viewGiftListEntity.isCheckTime)) {
				show = true;
				headView.findViewById(R.id.item_gift_confirm_time).setVisibility(View.VISIBLE);
				headView.findViewById(R.id.textView_time).setVisibility(View.VISIBLE);
				alertName += viewGiftListEntity.productName + ",";
			}
			
			// An e-card gift hides every address, zip and remark field, while any other gift sets
			// NoEv instead, so a mixed set ends with both flags true.
			if ("1".equals(viewGiftListEntity.isEcard)) {
				IsEv = true;
				headView.findViewById(R.id.adr1).setVisibility(View.GONE);
				headView.findViewById(R.id.adr2).setVisibility(View.GONE);
				headView.findViewById(R.id.postEc).setVisibility(View.GONE);
				headView.findViewById(R.id.tipEc).setVisibility(View.GONE);
				headView.findViewById(R.id.item_gift_confirm_address).setVisibility(View.GONE);
				headView.findViewById(R.id.item_gift_confirm_address1).setVisibility(View.GONE);
				headView.findViewById(R.id.item_gift_confirm_zip).setVisibility(View.GONE);
				headView.findViewById(R.id.item_gift_confirm_remind).setVisibility(View.GONE);
				
			}else{
				NoEv=true;
			}
		}
		if (show) {
			// The OK listener is empty; the button only dismisses the dialog.
			new AlertDialog.Builder(this)
					.setTitle(getString(R.string.pe_b8))
					.setMessage(alertName +getString(R.string.benefit_b9))
					.setPositiveButton(getString(R.string.button_ok),
							new DialogInterface.OnClickListener() {

								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
								}
							}).
					show();
		}
		
		// A set that mixes e-card and physical gifts cannot be submitted; the toast says only one
		// of the two kinds may be chosen.
		if (NoEv && IsEv) {
			this.showToast("电子卡券和实物卡券只能二选一");
			mBtnSubmit.setEnabled(false);
		}
		
		// The adapter gets a list copy of the set, so the rows follow the set's iteration order.
		mListView.setAdapter(new CommenAdapter<GiftByListTicketInfo.ViewGiftListEntity>(
				this, R.layout.item_gift_confirm, new ArrayList<GiftByListTicketInfo.ViewGiftListEntity>(mGiftSet)) {

			@Override
			public void convert(ViewHolder helper,
					final GiftByListTicketInfo.ViewGiftListEntity item) {
				helper.setHttpsImageURI(R.id.item_gift_confirm_pic, item.picSmall);
				// Tapping a gift's picture opens GiftDetailActivity for that productId.
				helper.setOnClickListener(R.id.item_gift_confirm_pic, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.putExtra("productId", item.productId);
						presentController(GiftDetailActivity.class, intent);
					}
				});
				helper.setText(R.id.item_gift_confirm_produce, item.productName);
				helper.setText(R.id.item_gift_confirm_number, item.prodNum + "");
			}
		});
	}

	/**
	 * Prefills the form only when an existing order was passed, putting the cityAds extra in the
	 * district field and the order's address in the detail field. The delivery date and time are
	 * copied as well, so a resubmitted order keeps its slot without reopening the time picker.
	 */
	private void initData() {
		if (mBenefitOrderListItem!=null) {
			mEtPurchaserName.setText(mBenefitOrderListItem.purchaserName);
			mEtPurchaserMp.setText(mBenefitOrderListItem.purchaserTel);
			mEtConsigneeName.setText(mBenefitOrderListItem.name);
			mEtConsigneeMp.setText(mBenefitOrderListItem.mp);
			mEtAddress1.setText(mBenefitOrderListItem.address);
			mEtAddress.setText(cityAds);
			mEtSendTime.setText(mBenefitOrderListItem.distributeDate + " " + mBenefitOrderListItem.distributeTimes + "点");
			mEtZip.setText(mBenefitOrderListItem.mailCode);
			mEtRemind.setText(mBenefitOrderListItem.empRemark);
			distributeDate = mBenefitOrderListItem.distributeDate;
			distributeTimes = mBenefitOrderListItem.distributeTimes;
			
		}
	}

	private void initEvent() {
		mBtnSubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Submit only validates the form and checks the ticket by qno; the order itself is saved
		// from onSuccess once checkTicketExist answers.
		case R.id.gift_confirm_btn_submit:
			if (!checkRequestParameter()) {
				return;
			}
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("qno", mQno);
			doTask2("checkTicketExist", params);
			break;
		case R.id.item_gift_confirm_address:
			OpenPicker();
			break;
		case R.id.item_gift_confirm_time:
			OpenPickerTime();
			break;
		}
	}

	/**
	 * The picker's date and time are stored separately for the request, while the field shows them
	 * joined by two spaces with the benefit_a4 suffix.
	 */
	private void OpenPickerTime() {
		AreaTwoPopupWindow window = new AreaTwoPopupWindow(this) {

			@Override
			public void clickConfirm(String dateStr, String timeStr) {
				String date=dateStr +"  "+ timeStr + getString(R.string.benefit_a4);
				distributeDate = dateStr;
				distributeTimes = timeStr;
				mEtSendTime.setText(date);
			}
		};
		window.show();
	}

	/**
	 * Confirming an area stores the province, city, district and GB code, and shows the three
	 * names joined in the address field.
	 */
	private void OpenPicker() {
		AreaGbPopupWindow popwindow = new AreaGbPopupWindow(this, "") {
			@Override
			public void clickConfirm(String province, String city,
					String district, String gbCode, String provinceCode,
					String cityCode, String districtCode) {

				// A placeholder district ("县", "市", "市辖区"), or a district with the same name as
				// its city, is rejected with a toast and changes nothing.
				if ("县".equals(district) || "市".equals(district)
						|| "市辖区".equals(district) || city.contentEquals(district)) {
					showToast("请选择正确的县市");
					return;
				}
				

				log("所选择的省市区:  " + province + " - " + city + " - " + district);
				log("所选择的国标代码是: " + gbCode);

				String area = province + city + district;

				tempWorkProvinceName = province;
				tempWorkCityName = city;
				tempWorkDistrictName = district;
				tempGBCode = gbCode;

				mEtAddress.setText(area);
			}
		};
		popwindow.show();
	}

	/**
	 * 保存福利订单
	 */
	private void requestSaveBenefitOrder() {
		// Builds the current local time as unpadded numbers, so month 3 and minute 7 become "3"
		// and "7". Parsing with the pattern accepts these and formatting pads them, so nowDate
		// ends as yyyy-MM-dd HH:mm:ss. A parse failure is only printed, and nowDate keeps its
		// earlier value.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		String calendarStr = String.format("%d", c.get(Calendar.YEAR))
			      + "-"
			      + String.format("%d", c.get(Calendar.MONTH) + 1)
			      + "-"
			      + String.format("%d", c.get(Calendar.DAY_OF_MONTH))
			      + " "
			      + String.format("%d", c.get(Calendar.HOUR_OF_DAY))
			      + ":"
			      + String.format("%d", c.get(Calendar.MINUTE))
			      + ":"
			      + String.format("%d", c.get(Calendar.SECOND));
		
		try {
		    Date d = sdf.parse(calendarStr); 
		     sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		     nowDate= sdf.format(d);
		    } catch (Exception ex) {
		    System.out.println(ex);
		}
		 
		String inputDate = DateUtils.formatTime(System.currentTimeMillis());
		List<SaveBenefitOrderInfo> saveBenefitOrderList = new ArrayList<SaveBenefitOrderInfo>();
		int count = 0;
		// Sums the quantities and builds one order line per gift, each carrying the same remark
		// text; quantities 2 and 1 give 3, which must equal prodNum.
		for (GiftByListTicketInfo.ViewGiftListEntity info : mGiftSet) {
			count += info.prodNum;
			saveBenefitOrderList.add(new SaveBenefitOrderInfo(info.productId,
					info.prodNum + "", mEtRemind.getText().toString()));
		}
		// On a mismatch the method returns before showProgress and before any request, so the
		// screen shows no change.
		if (count != prodNum) {
			log("总商品的数量异常");
			return;
		}
		// nowDate is sent only alongside a chosen delivery date; without one it is cleared.
		if (StringUtils.isBlank(distributeDate)) {
			nowDate = "";
		}
		showProgress();
		// For physical gifts with no picker selection, the city code comes from the prefilled
		// order, so this path relies on mBenefitOrderListItem being set.
		if (!IsEv && tempGBCode == null) {
			tempGBCode = mBenefitOrderListItem.cityCode;
		}

		// isEcard is "1" for an e-card order and empty otherwise.
		String isEcard = "";
		if (IsEv) {
			isEcard = "1";
		}
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("qno", mQno);
		params.put("inputDate", inputDate);
		params.put("name", mEtConsigneeName.getText().toString());
		params.put("address", mEtAddress1.getText().toString());
		params.put("cityCode", tempGBCode);
		params.put("mailCode", mEtZip.getText().toString());
		params.put("mp", mEtConsigneeMp.getText().toString());
		params.put("purchaserName", mEtPurchaserName.getText().toString());
		params.put("purchaserTel", mEtPurchaserMp.getText().toString());
		params.put("remark", mEtRemind.getText().toString());
		params.put("saveBenefitOrderList", saveBenefitOrderList);
		params.put("distributeDate", distributeDate);
		params.put("distributeTimes", distributeTimes);
		params.put("nowDate", nowDate);
		params.put("isEcard", isEcard);
		// The reply arrives in onSuccess or onError under the type saveBenefitOrder.
		doTask2("saveBenefitOrder", params);
	}

	/**
	 * Checks fields in screen order and stops at the first failure with its own toast: both names
	 * must be non-blank and both phones must pass checkMobile. The address fields apply only to
	 * physical gifts, where the zip is optional but must be a valid postcode if typed. The
	 * delivery time is required only when show is set.
	 */
	private boolean checkRequestParameter() {
		// 购买人姓名
		if (StringUtils.isBlank(mEtPurchaserName.getText().toString())) {
			showToast(getString(R.string.benefit_c2));
			return false;
		}
		// 购买人手机
		String purchaserMp = mEtPurchaserMp.getText().toString();
		if (StringUtils.isBlank(purchaserMp) || !RegexUtils.checkMobile(purchaserMp)) {
			showToast(getString(R.string.benefit_c3));
			return false;
		}
		// 收货人姓名
		if (StringUtils.isBlank(mEtConsigneeName.getText().toString())) {
			showToast(getString(R.string.benefit_c4));
			return false;
		}
		// 收货人手机
		String consigneeMp = mEtConsigneeMp.getText().toString();
		if (StringUtils.isBlank(consigneeMp) || !RegexUtils.checkMobile(consigneeMp)) {
			showToast(getString(R.string.benefit_c6));
			return false;
		}
		if (!IsEv) {
			// 邮编
			if (!TextUtils.isEmpty(mEtZip.getText().toString())
					&& !RegexUtils.checkPostcode(mEtZip.getText().toString())) {
				showToast(getString(R.string.benefit_c7));
				return false;
			}
			// 收货地址
			if (StringUtils.isBlank(mEtAddress.getText().toString())) {
				showToast(getString(R.string.benefit_c5));
				return false;
			}
			// 收货地址
			if (StringUtils.isBlank(mEtAddress1.getText().toString())) {
				showToast(getString(R.string.benefit_c10));
				return false;
			}	
		}
		
		
		if (show && StringUtils.isBlank(mEtSendTime.getText().toString())) {
			showToast(getString(R.string.benefit_c1));
			return false;
		}
		
		return true;
	}

	@Override
	public void onSuccess(String type, IResponse response) {
		// A ticket status above 5 blocks the order with a toast, while 5 or below goes on to the
		// save request.
		if (type.contentEquals("checkTicketExist")) {
			CheckTicketExistInfo info = (CheckTicketExistInfo) response.resultData;
			if (info.status > 5) {
				dismissProgress();
				showToast(getString(R.string.benefit_d1));
			} else {
				requestSaveBenefitOrder();
			}
		} else if (type.contentEquals("saveBenefitOrder")) {
			dismissProgress();
			presentResultActivity(true);
		}
	}

	@Override
	public void onError(String type, IResponse response) {
		// Only a failed save opens the result screen; errors from other request types are not
		// handled here.
		if (type.contentEquals("saveBenefitOrder")) {
			dismissProgress();
			presentResultActivity(false);
		}
	}

	/**
	 * Opens the result screen with the outcome and the qno, plus a title chosen by the outcome:
	 * benefit_c8 for success and benefit_c9 for failure.
	 */
	public void presentResultActivity(boolean isSuccess) {
		Intent intent = new Intent();
		intent.putExtra("isSuccess", isSuccess);
		intent.putExtra("qno", mQno);
		intent.putExtra("title", getString( isSuccess ? R.string.benefit_c8 : R.string.benefit_c9));
		presentController(BenefitResultActivity.class, intent);
	}
}

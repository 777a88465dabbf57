/*
 * Loads the bank list from the server with findBankCard on creation. A tap on the bank row before
 * the list arrives sets showBankPopup, so onSuccess reopens the picker. The area popup fills
 * mGBCode and splits it into province, city and county parts with their names; the bank picker
 * maps the chosen name back to a dictionary key in mCardCode. A numeric status above 2 makes the
 * page read-only by disabling fields and leaving the pickers unwired. saveData runs on the
 * hardware back key and the title back button, writing either the result extras or the shared
 * record.
 */
package com.Wf.controller.join_leave.join.emp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.UserCenter;
import com.Wf.base.BaseActivity;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.popup.AreaCodePopupWindow;
import com.Wf.common.popup.SelectPickerPopup;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.service.IResponse;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.join.Dictionary;
import com.solvotec.entity.join.EntrantInformation;
import com.solvotec.entity.join.JoinLoginVerify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Edits the entrant's wage card. Values are read from and written back to the shared
 * EntrantDataManager record, and saved when the user leaves; opened from EmpInfoActivity (no
 * "status" extra) they come as extras and go back as the result.
 */
public class BankCardActivity extends BaseActivity implements View.OnClickListener {


	private EditText mEtBankAccountName, mEtBankAccount, mEtSubBank;
	private TextView mTvBankName, mTvBankAreagb,remind;
	/**
	 * mCardCode is the key of the chosen bank dictionary entry, not its display name; mGBCode is
	 * the area code from the area picker.
	 */
	private String mCardCode, bankAreagbCache, mGBCode;
	private LinearLayout mBankContainer, mSubContainer, mCityContainer;
	/**
	 * Parts of mGBCode cut by position in the area picker: a code "123456" gives "12", "34" and
	 * "56". The name fields below hold the picker's province, city and county names.
	 */
	private String tempProvince, tempCity, tempCouny;
	private String tempProvinceName, tempCityName, tempCounyName;
	/**
	 * Maps each bank display value to its index in mReturnDataList; if two entries share a value,
	 * the later index wins.
	 */
	private HashMap<String, Integer> mHashMap;
	private EntrantInformation e_info;
	private ArrayList<String> mStrings;
	private List<Dictionary.ReturnDataListEntity> mReturnDataList;
	private String sStatus;
	/**
	 * Set when the bank row is tapped before the dictionary has loaded. onSuccess then opens the
	 * picker once and clears the flag, and onError clears it so a later tap retries.
	 */
	private boolean showBankPopup;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_card);

		// This must be read before initView, which parses it as an integer. EmpInfoActivity sends
		// none: editable, values from and to the intent.
		sStatus = getIntent().getStringExtra("status");

		initView();
		getIntentData();
		requestBankCardDic();
	}

	private void getIntentData() {
		// EmpInfoActivity (the employee flow) sends no status: the card comes and goes as extras.
		if (sStatus == null) {
			Intent intent = getIntent();
			mEtBankAccountName.setText(intent.getStringExtra("bankAccountName"));
			mEtBankAccount.setText(intent.getStringExtra("bankAccount"));
			mCardCode = intent.getStringExtra("bank");
			mGBCode = intent.getStringExtra("bankAreagb");
			mEtSubBank.setText(intent.getStringExtra("subBank"));
			return;
		}
		// Shared-record mode; a null record leaves every field empty.
		e_info = EntrantDataManager.getInstance().GetPersonEntInfo();

		if (e_info != null) {
			mEtBankAccountName.setText(e_info.getAccountname());
			mEtBankAccount.setText(e_info.getBankaccount());
			mTvBankAreagb.setText(e_info.getBcProvinceName()
					+ e_info.getBcCityName()
					+ e_info.getBcDistrictName());
			mEtSubBank.setText(e_info.getBankname());
			remind.setText(e_info.getContent());
			mGBCode = e_info.getBankcity();
			tempProvince = e_info.getBcProvince();
			tempProvinceName = e_info.getBcProvinceName();
			tempCity = e_info.getBcCity();
			tempCityName = e_info.getBcCityName();
			tempCouny = e_info.getBcDistrict();
			tempCounyName = e_info.getBcDistrictName();

			// Only the key is known here; the bank name label is filled in onSuccess once the
			// dictionary has arrived.
			mCardCode = e_info.getCardtype();


		}

	}

	private void initView() {

		((TextView) findViewById(R.id.tv_title)).setText(R.string.wage_card_title);
		TextView next = (TextView) findViewById(R.id.icon_right);
		next.setText("");

		mEtBankAccountName = (EditText) findViewById(R.id.bank_edt_bankAccountName);
		mEtBankAccount = (EditText) findViewById(R.id.bank_edt_bankAccount);

		mBankContainer = (LinearLayout) findViewById(R.id.bank_container);
		mTvBankName = (TextView) findViewById(R.id.bank_tv_bank);

		mCityContainer = (LinearLayout) findViewById(R.id.bank_city_container);
		mTvBankAreagb = (TextView) findViewById(R.id.bank_edt_bankAreagb);

		mSubContainer = (LinearLayout) findViewById(R.id.bank_sub_container);
		mEtSubBank = (EditText) findViewById(R.id.bank_edt_subBank);

		//提示信息
		remind=(TextView) findViewById(R.id.remind);

		// No status counts as 0. Above 2, the text fields are disabled and no click listeners are
		// set, so neither picker can open.
		int status = sStatus == null ? 0 : Integer.parseInt(sStatus);
		if (status > 2) {
			mEtBankAccountName.setEnabled(false);
			mEtBankAccount.setEnabled(false);
			mTvBankName.setEnabled(false);
			mEtSubBank.setEnabled(false);
		} else {
			mBankContainer.setOnClickListener(this);
			mCityContainer.setOnClickListener(this);
		}

	}

	public void saveData() {
		// In extras mode the result is only set here; the calling path finishes the activity.
		if (sStatus == null) {
			Intent intent = new Intent();
			intent.putExtra("bankAccountName", mEtBankAccountName.getText().toString());
			intent.putExtra("bankAccount", mEtBankAccount.getText().toString());
			intent.putExtra("bank", mCardCode);
			intent.putExtra("bankAreagb", mGBCode);
			intent.putExtra("subBank", mEtSubBank.getText().toString());
			setResult(RESULT_OK, intent);
			return;
		}
		EntrantDataManager edm = EntrantDataManager.getInstance();
		e_info=edm.GetPersonEntInfo();
		e_info.setAccountname(mEtBankAccountName.getText().toString());
		e_info.setBankaccount(mEtBankAccount.getText().toString());
		e_info.setBankcity(mGBCode);
		e_info.setCardtype(mCardCode);
		e_info.setBankname(mEtSubBank.getText().toString());

		e_info.setBcProvince(tempProvince);
		e_info.setBcProvinceName(tempProvinceName);
		e_info.setBcCity(tempCity);
		e_info.setBcCityName(tempCityName);
		e_info.setBcDistrict(tempCouny);
		e_info.setBcDistrictName(tempCounyName);

		edm.SetPersonEntInfo(e_info);
	}

	private void requestBankCardDic() {
		JoinLoginVerify joinBase = EntrantDataManager.getInstance().GetPerson();

		showProgress();
		HashMap<String, Object> params = new HashMap<>(1);
		// Uses the entrant login's sfsc_code when one exists, otherwise the logged-in user's.
		params.put("sfsc_code", joinBase != null ? joinBase.getSfsc_code()
				: UserCenter.shareInstance().getUserInfo().getSfscCode());

		doTask2("findBankCard", params);
	}

	@Override
	public void onSuccess(String method, IResponse response) {
		if (method.contentEquals("findBankCard")) {
			dismissProgress();
			mReturnDataList = ((Dictionary) response.resultData).returnDataList;
			mStrings = new ArrayList<>();
			mHashMap = new HashMap<>(1);
			int index = 0;
			// The index follows list order, so positions in mHashMap and mStrings agree with
			// mReturnDataList, which the bank picker relies on.
			for (Dictionary.ReturnDataListEntity data : mReturnDataList) {
				String value = data.getValue();
				mHashMap.put(value, index);
				mStrings.add(value);
				index++;
			}
			if (showBankPopup) {
				onClick(mBankContainer);
				showBankPopup = false;
			}

		}
		// Shows the name of the entry whose key equals mCardCode, which labels a bank carried over
		// from the intent or the record.
		for(Dictionary.ReturnDataListEntity data:mReturnDataList){
		  if(data.getKey().equals(mCardCode)){
			  mTvBankName.setText(data.getValue());
		  }
        }
	}

	@Override
	public void onError(String method, IResponse response) {
		super.onError(method, response);
		if (method.contentEquals("findBankCard")) {
			showBankPopup = false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bank_city_container:
				ToolUtils.hideSoftInput(this);
				new AreaCodePopupWindow(this){
					@Override
					public void clickConfirm(String province, String city, String country, String cityCode) {
						bankAreagbCache=province+city+country;
					    mTvBankAreagb.setText(bankAreagbCache);
						mGBCode=cityCode;
						// Assumes a code of at least four characters; everything from position 4
						// on becomes the county part.
						tempProvince=mGBCode.substring(0,2);
						tempCity=mGBCode.substring(2,4);
						tempCouny=mGBCode.substring(4);
                        tempProvinceName=province;
                        tempCityName=city;
                        tempCounyName=country;
					    dismissPopupWindow();
					}
				}.show();

				break;
			case R.id.bank_container:
				ToolUtils.hideSoftInput(this);
				if (mStrings == null) {
					showBankPopup = true;
					requestBankCardDic();
					return;
				}
				new SelectPickerPopup(this, mStrings) {
					@Override
					public void clickConfirm(CityPickerView cityPickerView) {
						String text = cityPickerView.getCurrentText();
						// The picker text maps back through mHashMap to the dictionary entry, and
						// that entry's key is what gets stored.
						Integer index = mHashMap.get(text);
						Dictionary.ReturnDataListEntity data = mReturnDataList.get(index);
						mCardCode = data.getKey();
						mTvBankName.setText(data.getValue());
						mSubContainer.setVisibility(View.VISIBLE);
						dismissPopupWindow();
					}
				}.show();
				break;
		}
	}
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Saving before the default handling keeps the edits when the system back key closes the
		// page.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			saveData();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void backOnClick(View v) {
		// In record mode the caller gets RESULT_OK with no data; in extras mode saveData sets the
		// result carrying the card fields.
		if (sStatus != null) {
			setResult(RESULT_OK);
		}
		saveData();
		super.backOnClick(v);
	}
}

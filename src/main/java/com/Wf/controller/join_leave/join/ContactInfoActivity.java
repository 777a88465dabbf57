/*
 * Shows and edits the entrant's contact fields (two phone numbers, email, emergency contact name
 * and phone) on the EntrantInformation record held by EntrantDataManager. onCreate binds the five
 * EditText fields and then fills them from that record. Leaving through the on-screen back control
 * or the device back key runs checkBack. If a phone number is too short or the email is malformed,
 * checkBack shows a toast and keeps the screen open. Otherwise it writes the fields back through
 * saveData before the activity closes.
 */
package com.Wf.controller.join_leave.join;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.util.RegexUtils;
import com.solvotec.entity.join.EntrantInformation;

/**
 * 入职登记--所有联系方式
 */
public class ContactInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Fetched again in saveData rather than reusing the copy loaded at start.
	 */
	private EntrantInformation e_info;

	private EditText Hphone;// 本地固话2
	private EditText Email;// 电子邮箱
	private EditText Ophone;// 外地有效活动电话2
	private EditText Urgencyname;// 紧急联系人
	private EditText Urgencyphone;// 紧急联系人电话

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_info);
		// initView must run first, because initData writes into the fields that initView looks up.
		initView();
		initData();
	}

	/**
	 * 初始化View和控件
	 */
	public void initView() {
		((TextView) this.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.personalinfo_list_04));
		((TextView) this.findViewById(R.id.icon_right)).setText("");
		Hphone = (EditText) findViewById(R.id.Hphone);
		Email = (EditText) findViewById(R.id.Email);
		Ophone = (EditText) findViewById(R.id.Ophone);
		Urgencyname = (EditText) findViewById(R.id.Urgencyname);
		Urgencyphone = (EditText) findViewById(R.id.Urgencyphone);

	}

	/**
	 * 加载数据
	 */
	public void initData() {
		// 从本地数据源加载信息
		e_info = EntrantDataManager.getInstance().GetPersonEntInfo();
		// When the manager has no record, the fields are left untouched.
		if (e_info != null) {
			Hphone.setText(e_info.getHphone());// tel2
			Email.setText(e_info.getEmail());// 电子邮箱
			Ophone.setText(e_info.getOphone());// tel3
			Urgencyname.setText(e_info.getUrgencyname());// 紧急联系人
			Urgencyphone.setText(e_info.getUrgencyphone());// 紧急联系人电话
		}
	}

	/**
	 * 保存数据
	 */
	public void saveData() {
		EntrantDataManager edm = EntrantDataManager.getInstance();
		// Edits land on whatever record the manager holds now. Fields are copied only when a
		// record exists, and the result is handed back through SetPersonEntInfo either way.
		e_info = edm.GetPersonEntInfo();
		if (e_info != null) {
			// 联系方式
			e_info.setHphone(Hphone.getText().toString());// tel2
			e_info.setEmail(Email.getText().toString());// 电子邮箱
			e_info.setOphone(Ophone.getText().toString());// tel3
			e_info.setUrgencyname(Urgencyname.getText().toString());// 紧急联系人
			e_info.setUrgencyphone(Urgencyphone.getText().toString());// 紧急联系人电话
		}
		edm.SetPersonEntInfo(e_info);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Saves without running the format checks in checkBack, then reports RESULT_OK to the
		// caller.
		case R.id.btn_left:// 保存数据
			saveData();
			setResult(RESULT_OK);
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void backOnClick(View v) {
		// A failed check keeps the activity open so the user can correct the field named in the
		// toast.
		if (!checkBack()) {
			return ;
		}
		super.backOnClick(v);
	}

	/** 检查输入格式,通过后保存 */
	private boolean checkBack() {
		String landlinePhone = Hphone.getText().toString();//固定电话
		//固定电话不为空时至少7位
		if (!"".equals(landlinePhone) && !landlinePhone.isEmpty() && landlinePhone.length()<=6){
			showToast("电话格式要求最短为7位号码");
			return false;
		}
		//检查电子邮箱格式
		String email = Email.getText().toString();//电子邮箱
		if (!email.isEmpty() && !RegexUtils.checkEmail(email)){
			showToast("电子邮件需要符合规范");
			return false;
		}
		String nonLocalPhone = Ophone.getText().toString();//外地有效联系电话
		if (!"".equals(nonLocalPhone) && !nonLocalPhone.isEmpty() && nonLocalPhone.length()<=6){
			showToast("电话格式要求最短为7位号码");
			return false;
		}
		String emergencyPhoneCall = Urgencyphone.getText().toString();//紧急联系人电话
		if (!TextUtils.isEmpty(emergencyPhoneCall) && emergencyPhoneCall.length() <= 6){
			showToast("电话格式要求最短为7位号码");
			return false;
		}
		// Both back paths persist the edits here, before the screen closes.
		saveData();
		return true;
	}
	/**
	 * 监听手机返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key when validation fails; otherwise the default
		// handling runs.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (!checkBack()){
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}

/*
 * Activates an account by mobile number: the screen takes mobile, humbasNo, name and id from the
 * launching intent, lets the user request a verification code, then submits the code with a new
 * password. Requesting a code starts a button countdown and passes a "register" task to doTask2;
 * submitting validates the form first and then passes an "activeUser" task. Replies come back
 * through onSuccess and onError, keyed by the same task names. Validation feedback swaps the field
 * backgrounds between red and gray borders while keeping their padding.
 */
package com.Wf.controller.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.common.crouton.Configuration;
import com.Wf.common.crouton.Crouton;
import com.Wf.common.crouton.Style;
import com.Wf.common.widget.EditTextWithDel;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 验证码激活页
 * @ClassName: MobileVerActivity
 */
public class MobileVerActivity extends BaseActivity implements View.OnClickListener {
	private String mMobile;
	private String mHumbasNo;
	private String mName;
	private String mId;
	private Button mBtnRegister;
	private EditTextWithDel mEtCodes;
	private Button mBtnSend;
	private EditTextWithDel mEtPwd;
	private EditTextWithDel mEtVefPwd;
	/**
	 * One configuration shared by every tip banner, so each banner stays for 1500 ms.
	 */
	private Configuration tipConfiguration = new Configuration.Builder().setDuration(1500).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_ver);
		// Any extra the caller did not supply is null here; only humbasNo is replaced with an
		// empty string when it is sent.
		mMobile = getIntent().getStringExtra("mobile");
		mHumbasNo = getIntent().getStringExtra("humbasNo");
		mName = getIntent().getStringExtra("name");
		mId = getIntent().getStringExtra("id");
		initView();
		initEvent();
	}

	private void initView() {
		setTrackByTitle(getString(R.string.track_screen_title_mobile_activation));
		setBackTitle(getString(R.string.r_by_mobile));
		mBtnRegister = (Button) findViewById(R.id.btn_register);
		mEtCodes = (EditTextWithDel) findViewById(R.id.edt_codes);
		mBtnSend = (Button) findViewById(R.id.btn_send);
		mEtPwd = (EditTextWithDel) findViewById(R.id.edt_pwd);
		mEtVefPwd = (EditTextWithDel) findViewById(R.id.edt_vef_pwd);
		// Resumes an app-wide countdown that is still running, so reopening the screen does not
		// re-enable the send button early.
		if (HROApplication.isCountDown()) {
			countDownSendButton();
		}

		mEtCodes.setOffsetRight(100);
		mEtPwd.setOffsetRight(100);
		mEtVefPwd.setOffsetRight(100);
	}

	/**
	 * 倒计时
	 * @Title: countDownSendButton
	 */
	private void countDownSendButton() {
		// Runs for getCountDownCount() seconds with one tick per second; with 60 the total is
		// 60000 ms, and a tick at 59400 ms shows the resend label followed by 59, because the
		// division truncates.
		CountDownTimer timer = new CountDownTimer(HROApplication.getCountDownCount() * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				mBtnSend.setEnabled(false);
				mBtnSend.setText(getString(R.string.resend) + millisUntilFinished / 1000);
			}

			@Override
			public void onFinish() {
				mBtnSend.setText(getString(R.string.get_vcode));
				mBtnSend.setEnabled(true);
			}
		};

		startCountDown(timer);
	}

	private void initEvent() {
		mBtnRegister.setOnClickListener(this);
		mBtnSend.setOnClickListener(this);
		mEtPwd.addTextChangedListener(new CustomTextWatcher(mEtPwd));
		mEtVefPwd.addTextChangedListener(new CustomTextWatcher(mEtVefPwd));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_register:
			// Returns before showProgress, so a form error never leaves a progress dialog open.
			if (!checkPageData()) {
				return;
			}
			showProgress();
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("mobile", mMobile);
			params.put("checkCode", mEtCodes.getText().toString());
			params.put("password", mEtPwd.getText().toString());
			// A null humbasNo is sent as an empty string instead of a null value.
			params.put("humbasNo", mHumbasNo != null ? mHumbasNo : "");
			doTask2("activeUser", params);
			break;
		case R.id.btn_send:
			// The countdown starts before the request is sent and does not depend on its outcome;
			// the button is disabled from the first tick.
			countDownSendButton();
			HashMap<String, Object> regParams = new HashMap<String, Object>();
			regParams.put("name", mName);
			regParams.put("id", mId);
			regParams.put("regType", "mobile");
			regParams.put("email", "");
			regParams.put("humbasNo", mHumbasNo != null ? mHumbasNo : "");
			regParams.put("mobile", mMobile);
			doTask2("register", regParams);
			break;
		}
	}

	/**
	 * 表单效验
	 */
	private boolean checkPageData() {
		// The checks run in order and the first failure wins, so only one message and one field
		// are flagged; for example, the password "abc" fails the length check and the confirmation
		// is never examined.
		boolean isOk = true;
		String tipMsg = "";
		View toView = null;
		String pwd = "";
		String cpwd = "";
		// 复位
		hideViewHigh(mEtCodes);
		hideViewHigh(mEtPwd);
		hideViewHigh(mEtVefPwd);

		pwd = mEtPwd.getText().toString();
		cpwd = mEtVefPwd.getText().toString();

		if (StringUtils.isEmpty(pwd)) {
			tipMsg = getString(R.string.dig_writepwd);
			toView = mEtPwd;
			isOk = false;
		} else if (!(pwd.length() >= 8 && pwd.length() <= 20)) {
			tipMsg = getString(R.string.dig_write_pwd_format);
			toView = mEtPwd;
			isOk = false;
		} else if (!RegexUtils.checkPassword(pwd)) {
			tipMsg = getString(R.string.dig_write_pwd_format);
			toView = mEtPwd;
			isOk = false;
		} else if (StringUtils.isEmpty(cpwd)) {
			tipMsg = getString(R.string.dig_write_cpwd);
			toView = mEtVefPwd;
			isOk = false;
		} else if (!pwd.contentEquals(cpwd)) {
			tipMsg = getString(R.string.dig_pwd_different);
			toView = mEtVefPwd;
			isOk = false;
		}

		if (!isOk) {
			showTipMsg(tipMsg);
			showViewHigh(toView);
		}

		return isOk;
	}

	/**
	 * 给出提示消息
	 * @Title: showTipMsg
	 * @param tipMsg 提示消息
	 */
	private void showTipMsg(String tipMsg) {
		// An empty message shows nothing, so callers can pass unset text without checking it.
		if (StringUtils.isNotEmpty(tipMsg)) {
			Crouton c = Crouton.makeText(this, tipMsg, new Style.Builder().setBackgroundDrawable(R.drawable.tip_bg)
					.setHeightDimensionResId(R.dimen.margin_30).setTileEnabled(true).setTextColorValue(0xFFFF5A6C)
					.build(), R.id.layout_content);
			c.setConfiguration(tipConfiguration);
			c.show();
		}
	}

	/**
	 * 错误EDT上下高亮
	 * @Title: showViewHigh
	 */
	private void showViewHigh(View view) {
		if (view != null) {
			// The padding is saved because setting a background resource can replace it with the
			// drawable's own padding; it is restored right after.
			int paddingBottom = view.getPaddingBottom();
			int paddingTop = view.getPaddingTop();
			int paddingRight = view.getPaddingRight();
			int paddingLeft = view.getPaddingLeft();
			view.setBackgroundResource(R.drawable.top_bottom_border_red);
			// 重置padding，否则背景图片显示不全
			view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		}
	}

	/**
	 * 错误EDT上下不高亮
	 * @Title: hideViewHigh
	 */
	private void hideViewHigh(View view) {
		if (view != null) {
			int paddingBottom = view.getPaddingBottom();
			int paddingTop = view.getPaddingTop();
			int paddingRight = view.getPaddingRight();
			int paddingLeft = view.getPaddingLeft();
			view.setBackgroundResource(R.drawable.top_bottom_border_gray);
			// 重置padding，否则背景图片显示不全
			view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		}
	}

	/**
	 * Only clears the red highlight once the watched field becomes empty; typing new text leaves
	 * the mark in place until the next validation.
	 */
	class CustomTextWatcher implements TextWatcher {
		private View view;

		public CustomTextWatcher(View view) {
			this.view = view;
		}

		@Override
		public void afterTextChanged(Editable editable) {
			if (StringUtils.isEmpty(editable)) {
				hideViewHigh(view);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}

	@Override
	public void onSuccess(String code, IResponse result) {
		dismissProgress();
		// Only the activation reply opens the result screen, passing resultType 0; a successful
		// "register" reply just dismisses progress.
		if (code.contentEquals("activeUser")) {
			Intent intent = new Intent();
			intent.putExtra("title", getString(R.string.r_by_mobile));
			intent.putExtra("resultType", 0);
			presentController(RegisterResultActivity.class, intent);
		}
	}

	@Override
	public void onError(String code, IResponse result) {
		dismissProgress();
		// Prefers resultMsg; with a null result nothing is shown.
		if (result != null && !TextUtils.isEmpty(result.resultMsg)) {
			showTipMsg(result.resultMsg);
		} else if (result != null) {
			// Strips a leading minus sign and three digits, so "-101Invalid code" becomes "Invalid
			// code".
			showTipMsg(result.resultMessage.replaceAll("^-\\d{3}", ""));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

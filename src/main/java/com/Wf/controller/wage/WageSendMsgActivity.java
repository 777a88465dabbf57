/*
 * Confirms a change of wage bank card with an SMS code. onCreate reads the card details from
 * intent extras and initView shows them. The send button starts a countdown and requests a code,
 * and the reply stores the expected checkCode and the number of resends left. Registering compares
 * the typed code with that stored checkCode on the device. On a match it sends saveBankCardForIF,
 * and its success opens WageActivity and closes this screen.
 */
package com.Wf.controller.wage;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.service.IResponse;
import com.solvotec.entity.wage.NewWageCardInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class WageSendMsgActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Card fields read from intent extras in onCreate and later used as request parameters.
     * mtempGBCode holds the "mempAccountName" extra and is sent as empAccountName.
     */
    private String mkhd,mkb,mkhh,mkhm,mkh,misEditBankAccount,mcardTypeName,mseqAccount,mnetMask,mcardType,mtempGBCode;
    /**
     * Null until a sendRandomForIF reply arrives, so registering before a code is sent always
     * fails the comparison.
     */
    private String mcheckCode;
    private Button mBtnSend;
    /**
     * Updated from the resetCount of each send reply.
     */
    private int mrestCount = 0;  //剩余验证码重发次数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wage_sendmsg);
		mkhd = getIntent().getStringExtra("mkhd");
		mkb = getIntent().getStringExtra("mkb");
		mkhh = getIntent().getStringExtra("mkhh");
		mkhm = getIntent().getStringExtra("mkhm");
		mkh = getIntent().getStringExtra("mkh");
		misEditBankAccount = getIntent().getStringExtra("misEditBankAccount");
		mcardTypeName = getIntent().getStringExtra("mcardTypeName");
		mseqAccount = getIntent().getStringExtra("mseqAccount");
		mnetMask = getIntent().getStringExtra("mnetMask");
		mcardType = getIntent().getStringExtra("mcardType");
		mtempGBCode = getIntent().getStringExtra("mempAccountName");
		initView();
	}

	private void initView() {
		mBtnSend = (Button)findViewById(R.id.btn_send);
		findViewById(R.id.btn_send).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		mBtnSend.setOnClickListener(this);

		setBackTitle(this.getString(R.string.wage_d1));
		((TextView)findViewById(R.id.dd_kb)).setText(this.getString(R.string.wage_a2) + "：" +mkb);
		((TextView)findViewById(R.id.dd_khh)).setText(this.getString(R.string.wage_a4) + "：" +mkhh);
		((TextView)findViewById(R.id.dd_khm)).setText(this.getString(R.string.wage_a6) + "：" +mkhm);
		((TextView)findViewById(R.id.dd_kh)).setText(this.getString(R.string.wage_a7) + "：" +mkh);
		((TextView)findViewById(R.id.dd_khd)).setText(this.getString(R.string.wage_a3) + "：" +mkhd);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			//点击发送验证码
			case R.id.btn_send:
				// The countdown starts before the request and runs even if the request then fails.
				this.countDownSendButton();

				// Above 10, only a toast is shown and the code is still requested.
				if (mrestCount > 10){
					showToast(getString(R.string.wage_c3));
				}
				showProgress();
				doTask2("sendRandomForIF", null);
				break;
			//输入验证码完成注册操作
			case R.id.btn_register:
				if (StringUtils.isBlank(((TextView)findViewById(R.id.edt_codes)).getText().toString())) {
					showToast(getString(R.string.wage_c1));
					return;
				}
				// The typed code must equal the stored checkCode exactly. Otherwise the wage_c2
				// toast is shown.
				if (mcheckCode != null && mcheckCode.equals(((TextView)findViewById(R.id.edt_codes)).getText().toString()) ) {
					showProgress();
				
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("isEditBankAccount", misEditBankAccount);
					params.put("cardType", mcardType);
					params.put("bankName", mkhh);
					params.put("cardTypeName", mcardTypeName);
					// Spaces are stripped from the displayed card number, e.g. "6222 0000" is sent
					// as "62220000".
					params.put("bankAccount", mkh.replace(" ", ""));
					// seqAccount is cut at its first ".", e.g. "3.0" is sent as "3". A value with
					// no "." makes substring throw StringIndexOutOfBoundsException.
					params.put("seqAccount", mseqAccount.substring(0,mseqAccount.indexOf(".")));
					params.put("netMask", mnetMask);
					params.put("empAccountName", mtempGBCode);
					doTask2("saveBankCardForIF", params);
				}else {
					showToast(getString(R.string.wage_c2));
				}
				break;

			default:break;
		}
	}

	/**
	 * 发送验证码后禁用发送并且倒计时结束才能再次用，
	 */
	private void countDownSendButton() {
		// Runs for getCountDownCount() seconds and ticks once per second. Each tick keeps the
		// button disabled and shows the seconds left, and onFinish restores the label and enables
		// it.
		CountDownTimer timer = new CountDownTimer(
				HROApplication.getCountDownCount() * 1000, 1000) {
			/**
			 * 计时完毕时触发
			 */
			@Override
			public void onFinish() {
				mBtnSend.setText(getString(R.string.get_vcode));
				mBtnSend.setEnabled(true);
			}

			/**
			 * 计时每秒调用
			 */
			@Override
			public void onTick(long millisUntilFinished) {
				mBtnSend.setEnabled(false);
				mBtnSend.setText(getString(R.string.resend)+millisUntilFinished / 1000);
			}
		};
		startCountDown(timer);
	}


	@Override
	public void onSuccess(String cmd, IResponse response) {
		super.onSuccess(cmd, response);
		if (cmd.contentEquals("sendRandomForIF")) {
			dismissProgress();
			NewWageCardInfo data = (NewWageCardInfo) response.resultData;
			mcheckCode = data.checkCode;
			// resetCount must parse as an integer, or Integer.valueOf throws
			// NumberFormatException.
			mrestCount = Integer.valueOf(data.resetCount);  //剩余重发次数
		}
		if (cmd.contentEquals("saveBankCardForIF")) {
			dismissProgress();
			showToast(getString(R.string.success));
			presentController(WageActivity.class);
			finish();
		}
	}

	@Override
	public void onError(String cmd, IResponse response) {
		dismissProgress();
		if (cmd.contentEquals("sendRandomForIF")) {
			super.onError(cmd, response);
			dismissProgress();
			// Result code "-102" shows the same wage_c3 toast used for the resend limit, after the
			// base error handling has run.
			if ("-102".equals(response.resultCode)){
				showToast(getString(R.string.wage_c3));
			}
		} else {
			super.onError(cmd, response);
		}
	}

}

/*
 * Lets a user set a new password, then logs them in with it. The confirm button runs checkData,
 * which also stores oldPwd and newPwd, and then sends "submitUpdatePass". On success the form is
 * replaced by a success panel and a six-second AutoLoginCount starts. Either the timer finishing
 * or the home tap calls userLogin. onSuccess then chains "login", "getPersonInfo" and
 * "updateServerPushSetting". After the last one it saves the user to UserCenter and opens
 * HomeActivity. loginName, newPwd and userInfo are shared across these steps, so each step depends
 * on the one before it.
 */
package com.Wf.controller.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.widget.EditTextWithDel;
import com.Wf.controller.home.HomeActivity;
import com.Wf.service.HttpUtils;
import com.Wf.service.IResponse;
import com.Wf.util.LogUtil;
import com.Wf.util.MD5Utils;
import com.Wf.util.RegexUtils;
import com.Wf.util.SharedPreferenceUtil;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.login.User;
import com.solvotec.entity.login.UserBaseInfo3;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 密码强度界面
 */
public class CipherStrengthActivity extends BaseActivity {

	/**
	 * Intent extra key for the account name; if the intent has no extras, loginName stays null.
	 */
	public static final String LOGIN_NAME = "loginName";

	private String loginName;

	private EditTextWithDel mOldPwdEt;
	private EditTextWithDel mNewPwdEt;
	private EditTextWithDel mConfirmPwdEt;
	private Button mConfirmButton;
	private LinearLayout mCipherStrengthLayout;
	private LinearLayout mCipherStrengthSuccess;
	private TextView mOldPwdTv;
	private TextView mNewPwdTv;
	private TextView mConfirmPwdTv;
	private TextView mCipherStrengthHome;
	private TextView mCipherStrengthHint;
	private String oldPwd;
	private String newPwd;
	private UserInfo userInfo;
	/**
	 * Countdown that triggers the automatic login; it is set to null once the user logs in by
	 * hand.
	 */
	private AutoLoginCount mAutoLoginCount;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
		if(getIntent().getExtras() != null) {
			loginName = getIntent().getExtras().getString(LOGIN_NAME);
		}
		setContentView(R.layout.activity_cipher_strength);
		setBackTitle("密码安全");
		initTitle();
		// 6000 ms in total with 1000 ms ticks. onTick shows whole seconds by integer division, so
		// 5400 ms shows as 5.
		mAutoLoginCount = new AutoLoginCount(6000,1000);
		initView();
	}

	private void initTitle() {
		findView(R.id.btn_right).setVisibility(View.INVISIBLE);
		findView(R.id.btn_left).setVisibility(View.INVISIBLE);
	}

	private void initView() {
		mOldPwdEt = (EditTextWithDel)findView(R.id.cipher_strength_old_pwd);
		mNewPwdEt = (EditTextWithDel)findView(R.id.cipher_strength_new_pwd);
		mConfirmPwdEt = (EditTextWithDel)findView(R.id.cipher_strength_confirm_pwd);
		mOldPwdTv = (TextView)findView(R.id.cipher_strength_old_pwd_hint);
		mNewPwdTv = (TextView)findView(R.id.cipher_strength_new_pwd_hint);
		mConfirmPwdTv = (TextView)findView(R.id.cipher_strength_confirm_pwd_hint);
		mConfirmButton = (Button)findView(R.id.cipher_strength_confirm);
		mCipherStrengthLayout = (LinearLayout)findView(R.id.cipher_strength_layout);
		mCipherStrengthSuccess = (LinearLayout)findView(R.id.cipher_strength_success);
		mCipherStrengthHome = (TextView)findView(R.id.cipher_strength_home);
		mCipherStrengthHint = (TextView)findView(R.id.cipher_strength_hint);
		initEvent();
	}

	private void initEvent() {
		mConfirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// checkData also fills the oldPwd and newPwd fields that are sent here.
				if (checkData()) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("userName", loginName);
                    params.put("oldPwd", oldPwd);
                    params.put("newPwd", newPwd);
                    showProgress(getString(R.string.network_request), false);
                    doTask2("submitUpdatePass", params);
                }
			}
		});
		mCipherStrengthHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancels the timer first, so its onFinish cannot start a second login after this
				// manual one.
				if (mAutoLoginCount !=null) {
					mAutoLoginCount.cancel();
					mAutoLoginCount = null;
				}
				userLogin();
			}
		});
	}

	private void userLogin() {
		Map<String,Object> params = new HashMap<>(3);
		params.put("userName",loginName);
		// Sends the MD5 of newPwd, so checkData must have run and stored newPwd before this.
		params.put("password",MD5Utils.MD5Encrypt(newPwd));
		params.put("systemId","6");
		showProgress(getString(R.string.reg_dig8), false);
		doTask2("login",params);
	}

	/**
	 * 校验数据
	 */
	private boolean checkData() {
		// Clears all three hints, then checks the rules in order and shows only the first one that
		// fails. For example, old "a" with new "abc12" fails the length rule, because 5 is less
		// than 6, and shows the format hint under the new-password field.
		boolean result = false;
		mOldPwdTv.setVisibility(View.GONE);
		mNewPwdTv.setVisibility(View.GONE);
		mConfirmPwdTv.setVisibility(View.GONE);
		oldPwd = mOldPwdEt.getText().toString();
		newPwd = mNewPwdEt.getText().toString();
		String confirmPwd = mConfirmPwdEt.getText().toString();
		if (TextUtils.isEmpty(oldPwd)) {
			mOldPwdTv.setVisibility(View.VISIBLE);
			mOldPwdTv.setText(R.string.dig_writeoldpwd);
		} else if(TextUtils.isEmpty(newPwd)) {
			mNewPwdTv.setVisibility(View.VISIBLE);
			mNewPwdTv.setText(R.string.dig_writenewpwd);
		} else if(newPwd.length() < 6 || newPwd.length() > 20) {
			mNewPwdTv.setVisibility(View.VISIBLE);
			mNewPwdTv.setText(R.string.dig_write_pwd_format);
		} else if( !RegexUtils.checkPassword(newPwd)){
            mNewPwdTv.setVisibility(View.VISIBLE);
            mNewPwdTv.setText(R.string.dig_write_pwd_format);
		}else if(TextUtils.isEmpty(confirmPwd)) {
			mConfirmPwdTv.setVisibility(View.VISIBLE);
			mConfirmPwdTv.setText(R.string.dig_confirmnewpwd);
		} else if(!newPwd.equals(confirmPwd)) {
			mConfirmPwdTv.setVisibility(View.VISIBLE);
			mConfirmPwdTv.setText("两次输入密码不一致");
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Replaces any missing or empty push switch in preferences with "0", then sends all three
	 * switches with the registration id. It reads userInfo, so it runs only after getPersonInfo
	 * has set it.
	 */
	private void updateServerPushSetting() {
		if (SharedPreferenceUtil.getString("push-switchSalary") == null) {
			SharedPreferenceUtil.setString("push-switchSalary", "0");
		} else {
			if (SharedPreferenceUtil.getString("push-switchSalary").isEmpty()) {
				SharedPreferenceUtil.setString("push-switchSalary", "0");
			}
		}

		if (SharedPreferenceUtil.getString("push-switchPhyscial") == null) {
			SharedPreferenceUtil.setString("push-switchPhyscial", "0");
		} else {
			if (SharedPreferenceUtil.getString("push-switchPhyscial").isEmpty()) {
				SharedPreferenceUtil.setString("push-switchPhyscial", "0");
			}
		}

		if (SharedPreferenceUtil.getString("push-switchReport") == null) {
			SharedPreferenceUtil.setString("push-switchReport", "0");
		} else {
			if (SharedPreferenceUtil.getString("push-switchReport").isEmpty()) {
				SharedPreferenceUtil.setString("push-switchReport", "0");
			}
		}
		showProgress(false);
		Map<String, Object> params = new HashMap<String, Object>(5);
		params.put("humbasNo", userInfo.getHumbasNo());
		params.put("androidRegistrationId", SharedPreferenceUtil.getString("cn.jpush.android.REGISTRATION_ID"));
		params.put("androidSalaryStatus", SharedPreferenceUtil.getString("push-switchSalary"));
		params.put("androidPhyscialStatus", SharedPreferenceUtil.getString("push-switchPhyscial"));
		params.put("androidReportStatus", SharedPreferenceUtil.getString("push-switchReport"));
		doTask2("updateServerPushSetting", params);
	}

	@Override
	public void onSuccess(String tag, IResponse response) {
		// Progress is dismissed for every tag; the login branch then opens a new progress dialog
		// for the next request.
		dismissProgress();
		if ("submitUpdatePass".equals(tag)) {
			// Starts the auto-login countdown and swaps the form for the success panel.
			startCountDown(mAutoLoginCount);
			mCipherStrengthLayout.setVisibility(View.GONE);
			mCipherStrengthSuccess.setVisibility(View.VISIBLE);
			setBackTitle(getString(R.string.toast_hint_modify_success));
			initTitle();
		}else if ("login".equals(tag)){
			showProgress();
			// The login reply is not read here; the next step requests the person info with no
			// parameters.
			doTask2("getPersonInfo",null);
		}else if("getPersonInfo".equals(tag)) {
			// Any result other than UserBaseInfo3 shows the message, closes this screen and goes
			// back to login.
			if (response.resultData instanceof UserBaseInfo3) {
				UserBaseInfo3 info = (UserBaseInfo3) response.resultData;
				HttpUtils.header.userName = loginName;
				LogUtil.d("登录返回数据--》" + response.resultData.toString());
				userInfo = info.returnDataList;
				updateServerPushSetting();
			}else {
				showToast(response.resultMsg);
				exit();
				toLogin();
			}
		} else if ("updateServerPushSetting".equals(tag)) {
			// Saves the user before leaving so that HomeActivity finds UserCenter already filled
			// in.
			saveUserInfo();
			exit();
			presentController(HomeActivity.class);
		}
	}

	private void saveUserInfo() {
		User user = new User();
		user.loginName = loginName;
		user.password = newPwd;
		user.userGuid = userInfo.getRegNo();
		UserCenter.shareInstance().setLogin(true);
		UserCenter.shareInstance().setUser(user);
		UserCenter.shareInstance().setUserInfo(userInfo);
	}

	@Override
	public void onError(String tag, IResponse response) {
		dismissProgress();
		// Login errors only show a toast and stay on this screen. The toast uses resultMessage if
		// present, reg_dig11 if the response is empty, or reg_dig12 if there is no response.
		if(tag.contentEquals("login")){
			if (response != null) {
				if (StringUtils.isNotEmpty(response.resultMessage)) {
					showToast(response.resultMessage);
				}else {
					showToast(getString(R.string.reg_dig11));
				}
			} else {
				showToast(getString(R.string.reg_dig12));
			}
		} else {
			// For other tags, result code "-235" shows the wrong-password hint under the
			// old-password field. A response with any other message shows it, closes the screen
			// and returns to login. Anything else goes to the base handler.
			if (response != null && "-235".equals(response.resultCode)){
				mOldPwdTv.setVisibility(View.VISIBLE);
				mOldPwdTv.setText("密码错误");
			}else if (response != null && !TextUtils.isEmpty(response.resultMsg)){
				showToast(response.resultMsg);
				exit();
				toLogin();
			}else {
				super.onError(tag,response);
			}
		}
	}

	/**
	 * Timer whose ticks show the remaining seconds in the hint and whose finish calls userLogin.
	 */
	class AutoLoginCount extends CountDownTimer {
		public AutoLoginCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mCipherStrengthHint.setText(getString(R.string.reg_dig8));
			userLogin();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The seconds count is placed in front of the reg_dig9 text.
			mCipherStrengthHint.setText(String.format("%s" + getString(R.string.reg_dig9), millisUntilFinished / 1000));
		}
	}
}

/*
 * Launch screen that decides where the app goes at startup. After clearing the local login flag,
 * it waits until the device agreement has been accepted, through a dialog if it has not been read
 * yet. checkUpdate then sets up the Baidu Map and JPush SDKs and the HTTP headers, and posts the
 * app version to the notice endpoint. The reply either leads to nextPage, which opens the guide or
 * home and finishes this activity, or to UpgradeDialogFragment, whose next button calls nextPage
 * back. A network failure shows a reload layout whose button runs checkUpdate again.
 */
package com.Wf.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.DeviceAgreement.DeviceAgreement;
import com.Wf.common.UserCenter;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.service.HttpUtils;
import com.Wf.util.AppUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.SharedPreferenceUtil;
import com.baidu.mapapi.SDKInitializer;
import com.solvotec.entity.home.VersionEntity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 1.初始化SDK - baidu.map, jpush 2.获取公告,版本信息
 * 
 * 3.检查是否需要更新，
 */

public class MainActivity extends BaseActivity {

	private Context mContext;
	private LinearLayout mErrorLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A second launcher start while another task root exists finishes this instance at once.
		// The return skips layout and network setup for it.
		if (!isTaskRoot()) {
			LogUtil.i("MainActivity", "isTaskRoot = false");
			Intent intent = getIntent();
			String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
				// 防止重复启动两个MainActivity
				finish();
				return;
			}
		}
		mContext = this;
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.activity_main);
		mErrorLayout = (LinearLayout) findViewById(R.id.home_error_reload);

		// 清除登录本地标记
		cleanUserLoginStatus();

		// 检查用户协议
		checkDeviceAgreement();
	}

	/**
	 * 检查是否需要同意用户协议
	 */
	private void checkDeviceAgreement() {
		if (!DeviceAgreement.shareInstance().getHasReadAgreement()) {
			// checkUpdate runs only from the dialog's callback, so no SDK or network work starts
			// before the agreement is accepted.
			showAgreementDialog(false, () -> checkUpdate());
		} else {
			checkUpdate();
		}
	}

	/**
	 * 检查更新
	 */
	private void checkUpdate() {

		// This runs again on every reload tap, so SDK setup and headers are repeated on each
		// retry.
		initThirdPartySDK();
		HttpUtils.initHttpHeader(this);

		// Both views must exist. If either is missing, no request is made and the screen stays as
		// it is.
		if (mErrorLayout != null && findViewById(R.id.error_reload) != null) {
			mErrorLayout.setVisibility(View.GONE);
			findViewById(R.id.error_reload).setOnClickListener(view -> checkUpdate());

			if (!isNetworkAvailable()) {
				mErrorLayout.setVisibility(View.VISIBLE);
				showToast(getResources().getString(R.string.hint_text_network_disconnected));
			} else {
				getNoticeInfo();
			}
		}
	}


	/**
	 * 初始化第三方SDK
	 */
	private void initThirdPartySDK() {
		// Init Baidu Map SDK
		SDKInitializer.initialize(getApplicationContext());
		// Set false to disable Debug Log
		JPushInterface.setDebugMode(false);
		// Init Jpush
		JPushInterface.init(this);
		String registerID = JPushInterface.getRegistrationID(this);
		LogUtil.i("JPUSH ID = " + registerID);
		// Only a non-empty ID is stored, so an ID saved on an earlier launch is kept when JPush
		// has none yet.
		if (registerID != null && !registerID.isEmpty()) {
			SharedPreferenceUtil.setString("cn.jpush.android.REGISTRATION_ID", registerID);
		}
	}

	public void nextPage() {
		if (UserCenter.shareInstance().isShowGuide()) {
			presentController(GuideActivity.class);
		} else {
			toHome();
		}
		// This activity finishes after starting the next screen, so going back does not return to
		// it.
		finish();
	}


	private void showNetErrorHint() {
		mErrorLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 更新逻辑，调用getNoticeInfo 接口 :clinetType 客户端类型：Android appversion 客户端版本号
	 */
	private void getNoticeInfo() {

		HashMap<String, Object> params = new HashMap<>(16);
		params.put("clinetType", "Android");
		params.put("appversion", AppUtils.getVersionName(this));
		String url = "https://api.example/wechatO2O/app/versionManagementController.do?getNoticeInfo";
		// The progress indicator is shown in onBefore and hidden in onAfter. onError and a result
		// code other than "1" both show the reload layout.
		RequestManager.postNoTokenRequest(url, params, "getNoticeInfo", new EntityCallback<VersionEntity>() {
			@Override
			public void onBefore(Request request, int id) {
				super.onBefore(request, id);
				showProgress(false);
			}

			@Override
			public void onAfter(int id) {
				super.onAfter(id);
				dismissProgress();
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				showNetErrorHint();
			}

			@Override
			public void onResponse(VersionEntity response, int id) {
				if (response != null && "1".equals(response.getResultCode())) {
					String appversion = AppUtils.getVersionName(mContext);
					try {
						VersionEntity.ResultDataBean resultDataBean = response.getResultData();
						// With no version data the method returns without navigating or showing an
						// error, so the screen stays up with no retry button.
						if (resultDataBean == null || resultDataBean.getVersion() == null) {
							return;
						}

						String validStatus = resultDataBean.getVersion().getValidStatus();
						// Only a validStatus of "1" leads to the version check; any other value
						// goes straight to nextPage.
						if (!TextUtils.isEmpty(validStatus) && "1".equals(validStatus)) {
							analysisVersionData(appversion, resultDataBean);
						} else {
							nextPage();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					showNetErrorHint();
				}
			}
		});

	}

	/**
	 * 根据返回数据判断是否需要有弹框
	 *
	 * @param version 本地版本号
	 * @param resultDataBean
	 */
	private void analysisVersionData(String version, VersionEntity.ResultDataBean resultDataBean) {

		String updateModel = resultDataBean.getVersion().getUpdateModel();
		int toForceUpdate = -1;
		// "3" or "4" selects the fixed dialog below, and "1" or "2" leads to the version
		// comparison. Any other value leaves -1, which also leads to the comparison.
		switch (updateModel) {
		case "1":
			toForceUpdate = 3;
			break;
		case "2":
			toForceUpdate = 2;
			break;
		case "3":
			toForceUpdate = 0;
			break;
		case "4":
			toForceUpdate = 1;
			break;
		}

		// This dialog opens in mode 2, an exit-only dialog, whatever the local version is.
		if (toForceUpdate == 0 || toForceUpdate == 1) {
			UpgradeDialogFragment.getInstance(resultDataBean, 2).showNow(this.getSupportFragmentManager(), "upgrade");
			return;
		}

		// Dots are removed, and both strings are cut to the shorter length before numeric
		// comparison. For example, remote 2.1.0 and local 2.0.9 become 210 and 209, so 210 > 209
		// means an upgrade.
		String remoteVersion = resultDataBean.getVersion().getVersion().replace(".", "");
		String localVersion = version.replace(".", "");
		//两个版本号比较的时候 如果位数不一样 高版本会比低版本号小
		int versionLength = Math.min(remoteVersion.length(),localVersion.length());
		Double version1 = Double.valueOf(remoteVersion.substring(0,versionLength));
		Double version2 = Double.valueOf(localVersion.substring(0,versionLength));
		boolean needToUpgrade = version1 > version2;

		// On an equal prefix the longer remote string wins. For example, remote 1.2.1 gives 121
		// and local 1.2 gives 12; the prefixes 12 and 12 match and 3 > 2, so an upgrade is needed.
		if (!needToUpgrade && version1.equals(version2)) {
			needToUpgrade = remoteVersion.length() > localVersion.length();
		}

		if (needToUpgrade) {
			// With an upgrade needed, "1" opens the optional dialog in mode 0 and "2" opens mode
			// 1. Any other value shows nothing and does not navigate.
			if (!TextUtils.isEmpty(updateModel)) {
				if ("1".equals(updateModel)){//普通升级，可选择下次再说
					UpgradeDialogFragment.getInstance(resultDataBean,0).showNow(this.getSupportFragmentManager(), "upgrade");
				}else if ("2".equals(updateModel)){
					UpgradeDialogFragment.getInstance(resultDataBean,1).showNow(this.getSupportFragmentManager(), "upgrade");

				}
			}
		} else {
			nextPage();
		}
	}
}

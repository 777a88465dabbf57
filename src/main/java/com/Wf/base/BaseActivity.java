/*
 * Serves as the common base for the app's screens, handling lifecycle wiring, title-bar setup,
 * network task dispatch with shared success and error handling, loading and tip dialogs,
 * navigation with slide animations, and login, logout and agreement flows. onCreate registers the
 * screen in the application's activity list, loads the stored token into HttpUtils.TOKEN and
 * registers a push receiver, and onDestroy undoes those steps. Push messages stored in preferences
 * as Base64-encoded JSON are reloaded on each start, or on a broadcast while started, and shown
 * one dialog at a time. Requests go through TaskHttpRequest with this activity as listener, so
 * results come back to onSuccess and onError, which subclasses override for their own methods or
 * tags. Several flows chain through these methods: the logout dialog sends a logout request, its
 * success calls logout(), and that clears the user and opens the login page.
 */
package com.Wf.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import cn.jpush.android.api.JPushInterface;

import com.Wf.R;
import com.Wf.common.DeviceAgreement.DeviceAgreement;
import com.Wf.common.DeviceAgreement.DeviceAgreementCallback;
import com.Wf.common.IConstant;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.dialog.LoadingDialog;
import com.Wf.controller.home.HomeActivity;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.service.HttpUtils;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.AppUtils;
import com.Wf.util.LocaleUtil;
import com.Wf.util.LogUtil;
import com.Wf.util.PermissionsUtil;
import com.Wf.util.SharedPreferenceUtil;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToastUtil;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.event.NetWorkEvent;
import com.solvotec.entity.event.ReLoginEvent;
import com.solvotec.entity.login.QueryAgreement;
import com.solvotec.entity.login.User;
import com.solvotec.entity.login.UserBaseInfo3;
import com.solvotec.entity.login.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.matomo.sdk.extra.TrackHelper;

public class BaseActivity extends FragmentActivity implements IConstant,IDispatchResponseListener {
	/**
	 * Request codes passed to PermissionsUtil.requestPermissionWithAlert; callPhone uses 0x2 and
	 * requestCameraPermission uses 0x1.
	 */
	protected final static int MY_PERMISSIONS_REQUEST_CAMEAR=0x1;
	protected final static int PERMISSIONS_REQUEST_CALL_PHONE=0x2;
	protected final static int PERMISSIONS_REQUEST_WEBVIEW_PHOTO=0x3;
	public static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
	public static String[] PERMISSIONS_CAMERA= {Manifest.permission.CAMERA};
	/**
	 * Created lazily by showProgress and set back to null whenever it is dismissed, so the next
	 * showProgress builds a new dialog with fresh cancel settings.
	 */
	protected LoadingDialog progressDialog;
	protected String examPhone;
	/**
	 * Registered in onCreate and unregistered in onDestroy; each activity instance has its own
	 * receiver.
	 */
	PushMessageReceiver receiver;
	private BaseConfirmDialog mDialog;
	private ArrayList<PushMessage> msgList;
	/**
	 * View cache for getView, keyed by the id written as a string; cleared in onDestroy.
	 */
	private Map<String, View> mapView;
	/**
	 * Holds only the tag of the most recent doTask call; onDestroy removes just this tag's
	 * listener and method from the shared handler.
	 */
	private String mTaskTag;
	/** Countdowns started by startCountDown, cancelled in onDestroy. */
	private final List<CountDownTimer> mCountDowns = new ArrayList<CountDownTimer>();
	/**
	 * Static, so it is shared by every screen: while one agreement dialog is open, queryAgreement
	 * in any other screen does nothing.
	 */
	protected static boolean showingQueryAgreement = false;

	/**
	 * Subclasses set this to true to have the agreement state checked on every start.
	 */
	protected boolean needQueryAgreement = false;
	String mLanguage = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this runs before
		// super.onCreate and before any subclass calls setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Screens whose class path contains either package segment get the blue status bar, and
		// all others get the gray one.
		if(getLocalClassName().contains("controller.claims") || getLocalClassName().contains("controller.usercenter")){
			StatusBarUtil.setStatusBarMode(this,true,R.color.blue_06);
		}else{
			StatusBarUtil.setStatusBarMode(this,true,R.color.gray_04);
		}
		super.onCreate(savedInstanceState);

		LogUtil.d("ActivityName", "--->" + getClass().getName());
		// Adds this screen to the application's activity list, which exit() walks and
		// showPushMessage uses to find the topmost screen.
		HROApplication.shareInstance().activityManager.add(this);
		// Every screen reloads the token from preferences, so a token saved by another screen
		// becomes the one used for requests.
		HttpUtils.TOKEN= SharedPreferenceUtil.getString("token");
				IntentFilter filter = new IntentFilter();
		filter.addAction("com.Wf.pushmessage");
		receiver=new PushMessageReceiver();
		registerReceiver(receiver, filter);
        try{
            // Tags analytics with the login name when a user with a non-empty name exists,
            // otherwise clears the tracked user id; tracker failures are only printed.
            if (UserCenter.shareInstance().getUser() != null && !TextUtils.isEmpty(UserCenter.shareInstance().getUser().loginName)) {
                HROApplication.shareInstance().getTracker().setUserId(UserCenter.shareInstance().getUser().loginName);
            } else {
                HROApplication.shareInstance().getTracker().setUserId(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
	}

	/**
	 * Resolves the string resource and reports it as the screen title, with the local class name
	 * as the screen path.
	 */
	protected void setTrackByTitle(int res) {
		String title = getString(res);
		setTrackByTitle(title);
	}

	protected void setTrackByTitle(String title) {
		try{
            String className = getLocalClassName();
            LogUtil.i("MATOMO_TITLE", title);
            TrackHelper.track().screen(className).title(title).with(HROApplication.shareInstance());
        }catch (Exception e){
            e.printStackTrace();
        }
	}

	@Override
	protected void onStart() {
		super.onStart();
		reloadPushMessages();
	}

	/**
	 * Skipped for controller.MainActivity, so that screen never shows stored push messages.
	 */
	private void reloadPushMessages() {
		
		if(!getLocalClassName().contentEquals("controller.MainActivity")) {
			// The stored value is a Base64 string of a JSON array of PushMessage; an empty value
			// leaves msgList as an empty list.
			String val = SharedPreferenceUtil.getString("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
			Gson gson = new Gson();
			msgList = new ArrayList<PushMessage>();
			if(!val.isEmpty()){
				msgList = gson.fromJson(new String(Base64.decode(val, Base64.DEFAULT)), new TypeToken<ArrayList<PushMessage>>() {}.getType());
			}
			// Clears the stored messages and the system notifications right after reading them, so
			// each message is shown once even when several screens start.
			SharedPreferenceUtil.setString("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "");
			JPushInterface.clearAllNotifications(this);
			showPushMessage();
		}

		// Runs on every start and on a push broadcast while started. It does nothing unless the
		// subclass sets needQueryAgreement and the user is logged in.
		queryAgreement();
	}

	@Override 
	protected void onResume() {
		super.onResume();
		setLanguage();
		try{
			//非横屏时固定为竖屏
			if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}catch(Exception e){
		}
	}

	@Override
	protected void onPause() {		
		super.onPause();
		// Hides the keyboard two ways, through AppUtils and through hideSoftInput's window-token
		// call.
		AppUtils.hideSoftKeyboard(this);
		hideSoftInput();
	}

	/**
	 * Starts the countdown and cancels it when this screen is destroyed, so a countdown still
	 * running when the user leaves neither keeps the screen alive nor updates its views.
	 */
	protected CountDownTimer startCountDown(CountDownTimer countDown) {
		mCountDowns.add(countDown);
		return countDown.start();
	}

	@Override 
	protected void onDestroy() {
		// Paired with the registerReceiver in onCreate; this runs before super.onDestroy.
		unregisterReceiver(receiver);
		for (CountDownTimer countDown : mCountDowns) {
			countDown.cancel();
		}
		
		HROApplication.shareInstance().activityManager.remove(this);
		super.onDestroy();
		try {
			// Only the last tag stored by doTask is removed; listeners registered under earlier
			// tags from this screen stay in the handler's maps.
			if (TaskHttpRequest.shareInstance().getHandler().listenerHashMap != null) {
				TaskHttpRequest.shareInstance().getHandler().listenerHashMap.remove(mTaskTag);
			}

			if (TaskHttpRequest.shareInstance().getHandler().methods != null) {
				TaskHttpRequest.shareInstance().getHandler().methods.remove(mTaskTag);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		
		// Clears the single shared work queue, so requests queued by other screens are dropped as
		// well.
		TaskHttpRequest.shareInstance().getWorkQueue().clear();

		if (mapView != null) {
			mapView.clear(); 
		}

		// Dismisses a loading dialog that is still open so it does not outlive the screen.
		dismissProgress();
	}
	
	@Override 
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // When a loading dialog is showing, Back closes only the dialog and the event is consumed,
	    // so the screen stays open; otherwise the default handling runs.
	    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
	        if(progressDialog != null && progressDialog.isShowing()){
	            progressDialog.dismiss();
				progressDialog = null;
	            return true;
	        }
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Unchecked cast: the caller's declared type decides E, and a mismatch shows up as a
	 * ClassCastException at the call site.
	 */
	public <E extends View> E findView(int id) {
		return (E) this.findViewById(id);
	}

	/**
	 * Looks up each id once and then serves it from mapView; an id that found no view is cached as
	 * null too, and later calls return null without searching again.
	 */
	public <E extends View> E getView(int id) {
		if (mapView == null) {
			mapView = new HashMap<>();
		}

		if (mapView.containsKey("" + id)) {
			return (E) mapView.get("" + id);
		}

		E view = findView(id);
		mapView.put("" + id, view);
		return view;
	}
	
	@Override
	public void setTitle(int rId){
		this.setTitle(getResources().getString(rId));
	}

	/**
	 * Resets both title-bar buttons to hidden and disabled before setting the text, so each
	 * setBackTitle variant starts from that state and turns buttons back on.
	 */
	@Override
	public void setTitle(CharSequence title) {
		findViewById(R.id.btn_left).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_left).setEnabled(false);
		findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_right).setEnabled(false);
		((TextView) findViewById(R.id.tv_title)).setText(title);
	}

	/**
	 * 左边按钮显示
	 * @param title 标题
	 */
	public void setBackTitle(CharSequence title) {
		this.setTitle(title);
		findViewById(R.id.btn_left).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_left).setEnabled(true);
	}

	public void setBackTitle(int title) {
		this.setTitle(title);
		findViewById(R.id.btn_left).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_left).setEnabled(true);
		findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_right).setEnabled(false);
	}

	/**
	 * isVisible controls the right button's visibility and enabled state together; the left button
	 * is always shown.
	 */
	public void setBackTitle(int title,boolean isVisible) {
		this.setTitle(title);
		findViewById(R.id.btn_left).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_left).setEnabled(true);
		findViewById(R.id.btn_right).setVisibility(isVisible ? View.VISIBLE: View.INVISIBLE);
		findViewById(R.id.btn_right).setEnabled(isVisible);
	}

	/**
	 * 左右按钮显示 右边TextView
	 * @param title 标题
	 * @param iconRight 右边文字
	 */
	public void setBackTitle(CharSequence title,String iconRight) {
		((TextView) findViewById(R.id.tv_title)).setText(title);
		((TextView) findViewById(R.id.icon_right)).setText(iconRight);
	}

	/**
	 * 左右按钮显示 右边ImageButton
	 * @param title 标题
	 * @param centerIcon 中间图片
	 * @param rightIcon 右边图片
	 * @param clickListener  右边内容点击事件
	 */
	public void setRightImageTitle(CharSequence title, int centerIcon, int rightIcon,View.OnClickListener clickListener) {
		((TextView) findViewById(R.id.tv_title)).setText(title);
		// A centerIcon of 0 hides the center icon; any other value is treated as a drawable
		// resource id.
		if (centerIcon == 0) {
			findViewById(R.id.icon_center).setVisibility(View.GONE);
		} else {
			findViewById(R.id.icon_center).setVisibility(View.VISIBLE);
			findViewById(R.id.icon_center).setEnabled(true);
			((ImageView) findViewById(R.id.icon_center)).setImageResource(centerIcon);
		}

		findViewById(R.id.btn_left).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_left).setEnabled(true);
		findViewById(R.id.icon_right).setVisibility(View.VISIBLE);
		findViewById(R.id.icon_right).setEnabled(true);
		((ImageButton) findViewById(R.id.icon_right)).setImageResource(rightIcon);

		// The same listener goes on both the right button and the right icon; with null, any
		// listeners already set on them stay in place.
		if(clickListener != null){
			findViewById(R.id.btn_right).setOnClickListener(clickListener);
			findViewById(R.id.icon_right).setOnClickListener(clickListener);
		}
	}

	public void setRightImageTitle(CharSequence title, int rightIcon) {
		setRightImageTitle(title,0,rightIcon,null);
	}

	public void setRightImageTitle(CharSequence title, int rightIcon,View.OnClickListener clickListener) {
		setRightImageTitle(title, 0,rightIcon,clickListener);
	}

	/**
	 * 右边按钮点击事件 子类实现
	 * @param view
	 */
	public void nextOnClick(View view) {
	}

	/**
	 * Bound to the title bar's left button; it finishes the screen with the reverse slide
	 * animation that onBackPressed also uses.
	 */
	public void backOnClick(View view){
		finish();
		this.overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
	}

	/**
	 * Subclasses override this for their own methods and call super to keep the shared cases; the
	 * loading dialog is always dismissed first.
	 */
	@Override
	public void onSuccess(String method, IResponse response) {
		//《功能描述》请求成功
		dismissProgress();  
		
		switch(method){
		case "getPersonInfo":
			LogUtil.i("REQUEST_PERSON_INFO");
			dismissProgress();
			if(response.resultData != null && response.resultData instanceof UserBaseInfo3){
				UserInfo user = ((UserBaseInfo3)response.resultData).returnDataList;
				String idTypeName = user.getIdTypeName();
				// Maps the numeric id type code to a localized name: "1" or "1.0" becomes
				// basic_information_02, "2" becomes passport and "3" becomes others; any other
				// value is kept as it is.
				switch (idTypeName){
					case "1":
					case "1.0":
						idTypeName = getString(R.string.basic_information_02);
						break;
					case "2":
						idTypeName = getString(R.string.passport);
						break;
					case "3":
						idTypeName = getString(R.string.others);
						break;
				}
				user.setIdTypeName(idTypeName);
				// Storing the user info here is what lets isLogin() return true.
				UserCenter.shareInstance().setUserInfo(user);
			}
			break;
			case "logout":
				// Success of the logout request started by showLogout ends the session here.
				logout();
				break;
		}		
	}

	@Override
	public void onError(String method, IResponse response) {
		//《功能描述》请求失败
		dismissProgress();
		if(response != null){
			// "-100" is checked first and only shows its message; "0098", "-101" and "-1" send the
			// user to log in again. For example, resultCode "-101" leads to reLogin(), with no
			// toast.
			boolean needReLogin = response.resultCode.contentEquals("0098") || response.resultCode.contentEquals("-101") || response.resultCode.contentEquals("-1");
			if(response.resultCode.contentEquals("-100")){
				showToast(response.resultMsg);
			}else if( !TextUtils.isEmpty(response.resultCode) && needReLogin){//没有登录
				reLogin();
			}else if(!TextUtils.isEmpty(response.resultMsg)){
				showToast(response.resultMsg);
			}else {
				showToast(response.resultMessage);
			}
		}
	}

	/**
	 * Finishes every registered screen, opens the login page, clears the login flag and finishes
	 * this screen.
	 */
	public void reLogin(){
		exit();
		toLogin();
		UserCenter.shareInstance().setLogin(false);
		finish();
		exit();
	}

	/**
	 * 执行任务
	 * @param serviceMethod 服务方法名
	 * @param params 请求参数
	 */
	public void doTask(String serviceMethod, Map<String, Object> params) {
		doTask(serviceMethod,params,null);
	}

	/**
	 * With no network, the request is not sent: the loading dialog is closed, a toast is shown and
	 * NetWorkEvent(false) is posted on EventBus. With a network, the tag used by onDestroy cleanup
	 * is stored first.
	 */
	public void doTask(String serviceMethod, Map<String, Object> params,String taskTag) {
		if(isNetworkAvailable()){
			mTaskTag = taskTag;
			TaskHttpRequest.shareInstance().doTask(serviceMethod, params, this,taskTag);
		}else{
			dismissProgress(); 
			showToast(getString(R.string.net_connect_failed));
			EventBus.getDefault().post(new NetWorkEvent(false));
		}
	}

	/**
	 * Uses the service method name as the tag, unlike doTask, which passes null.
	 */
	public void doTask2(String serviceMethod, Map<String, Object> params) {
		doTask2(serviceMethod, params, serviceMethod);
	}


	/**
	 * Sends a raw string body instead of a parameter map; the tag defaults to the method name.
	 */
	public void doTask2ByString(String serviceMethod, String string) {
		doTask2ByString(serviceMethod, string, serviceMethod);
	}

	public void doTask2ByString(String serviceMethod, String string, String taskTag){
			if(isNetworkAvailable()){
				mTaskTag = taskTag;
				TaskHttpRequest.shareInstance().doTask2ByString(serviceMethod, string, this, taskTag);
			}else{
				EventBus.getDefault().post(new NetWorkEvent(false));
				dismissProgress();
				showToast(getString(R.string.check_network));
			}
	}

	public void doTask2(String serviceMethod, Map<String, Object> params,String taskTag) {
		if (isNetworkAvailable()) {
			mTaskTag = taskTag;
			TaskHttpRequest.shareInstance().doTask2(serviceMethod, params, this, taskTag);
		} else {
			EventBus.getDefault().post(new NetWorkEvent(false));
			dismissProgress();
			showToast(getString(R.string.check_network));
		}
	}

	public void showProgress(){
		showProgress(true);
	}

	public void showProgress(boolean cancle){
		showProgress(null,cancle);
	}

	/**
	 * Cancel settings apply only when the dialog is created. For example, showProgress(false)
	 * followed by showProgress(true) while the first is still open keeps a non-cancelable dialog.
	 * The message is updated only when it is non-empty.
	 */
	public void showProgress(String msg,boolean cancle){
		if(progressDialog==null){
			progressDialog = new LoadingDialog(this);
			progressDialog.setCancelable(cancle);
			progressDialog.setCanceledOnTouchOutside(cancle);
		}
		if (!TextUtils.isEmpty(msg)) {
			progressDialog.setTipMsg(msg);
		}
		// Skips showing on a finishing or destroyed screen, where a dialog window cannot be
		// attached, and does not show it twice.
		if (!isFinishing() && !isDestroyed() && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Nulls the field only when the dialog was showing; a dialog that exists but is hidden is kept
	 * and reused by showProgress.
	 */
	public void dismissProgress(){
		if(progressDialog!=null&&progressDialog.isShowing()){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 *  显示短暂信息
	 * @param msg
     */
	public void showToast(String msg){
		ToastUtil.showShortToast(msg);
	}

	public void showLongToast(String msg) {
		ToastUtil.showLongToast(msg);
	}

	public void log(String msg){
		LogUtil.d("HRO_TAG", msg);
	}
	
	public int pxToDip(int px){
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px, getResources().getDisplayMetrics()); 
	}
	
	public int dipToPx(int dip){
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics()); 
	}

	/**
	 * 通过class界面跳转 无返回值
	 * @param cls
     */
	public void presentController(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
		this.overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
	}
	
	public void presentControllerAction(String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		startActivity(intent);
		this.overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
	}
	
	/**
	 * intent1 serves only as a carrier of extras, which are copied into a new intent that targets
	 * the action.
	 */
	public void presentControllerAction(String action,Intent intent1) {
		Intent intent = new Intent();
		intent.setAction(action);
        if(intent1!=null)
		intent.putExtras(intent1); 
		startActivity(intent);
		this.overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
	}

	
	/**
	 * 通过class & bundle 界面跳转 无返回值
	 * @param cls
	 */
	public void presentController(Class<?> cls, Intent bundle) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
		startActivity(intent);
		this.overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
    }

	public void presentResultController(Class<?> destActivity,int requestCode) {
		presentResultController(destActivity,null,requestCode,0);
	}

	public void presentResultController(Class<?> destActivity,Intent intent,int requestCode) {
		presentResultController(destActivity,intent,requestCode,0);
	}

	/**
	 * A requestCode of -1 starts the screen without a result callback. type 1 uses the popup enter
	 * animation and any other value uses the slide. For example, (cls, null, 5, 1) starts for
	 * result with code 5 and pops up.
	 */
	public void presentResultController(Class<?> destActivity,Intent intent,int requestCode,int type){
		Intent intent1 = new Intent(this, destActivity);
		if(intent != null){
			intent1.putExtras(intent);
		}

		if(requestCode == -1){
			startActivity(intent1);
		}else {
			startActivityForResult(intent1, requestCode);
		}

		if(type != 1) {
			this.overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
		}else {
			overridePendingTransition(R.anim.dialog_popup_enter, R.anim.activity_alpha_01);
		}
	}

	/**
	 * ACTION_CALL dials directly and needs CALL_PHONE; without that permission an explained
	 * request with code PERMISSIONS_REQUEST_CALL_PHONE is made instead, and the call is not
	 * placed.
	 */
	protected void callPhone(String phoneNumber){
		String[] permission={Manifest.permission.CALL_PHONE};
		if(PermissionsUtil.checkPermissions(this,permission)) {
			try {
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			PermissionsUtil.requestPermissionWithAlert(this,getString(R.string.call_phone_permission_alert_tip),getString(R.string.refuse_call_phone_permission_tip),PERMISSIONS_REQUEST_CALL_PHONE,permission);
		}
	}
	
	public void openBrowser(String url){
		Uri uri = Uri.parse("http://" + url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	/**
	 * 获取网络连接状态
	 * 添加权限 android.permission.ACCESS_NETWORK_STATE
	 * @return
	 */
	public boolean isNetworkAvailable() {
		return ToolUtils.isNetworkAvailable(this.getApplicationContext());
	}
	
	/**
	 * Finishes every screen in the application's activity list, including this one; each screen
	 * removes itself from the list in its own onDestroy.
	 */
	public void exit(){
		//结束所有已打开的Activity
		for (Activity activity : HROApplication.shareInstance().activityManager)
        {
			activity.finish();
        }
		}

	/**
	 *	获取服务下发的请求当前需求,用于各个Activity管理，请在父类统一实现onSuccess(IResponse response)和onError(IResponse response),子类重写其中的一个就可以了
	 * @param tStr 字符串
	 * @param details 键值对字符
     * @return 是否匹配现有的请求
     */
	public boolean matchResponseByMethod(String tStr, String details){
		// Exact content comparison; both arguments must be non-null.
		if(tStr.contentEquals(details)){
			return true;
		}
		return false;
	}

	/**
	 * 	获取服务下发的请求当前需求,用于各个Activity管理，请在父类统一实现onSuccess(IResponse response)和onError(IResponse response),子类重写其中的一个就可以了
	 * @param response 请求反馈
	 * @param tag 键值对字符
	 * @return 是否匹配现有的请求
     */
	public boolean matchResponseByTag(IResponse response, String tag) {
		boolean isMatch = false;
		// A response without a tag never matches.
		if(response.reponseTag != null && response.reponseTag.contentEquals(tag)){
			isMatch = true;
		}
		return isMatch;
	}

	/**
	 * 显示推送消息
	 */
	public void showPushMessage() {
		// Shows the first queued message and removes it. Its Close button calls this method again,
		// so messages appear one after another until the list is empty, and an empty list shows
		// nothing.
		if(msgList.size()>0){
			final PushMessage msg = msgList.get(0);
			msgList.remove(0);
			// Builds the dialog on the most recently registered screen, which may not be this
			// activity.
			Activity activity = HROApplication.shareInstance().activityManager.get(HROApplication.shareInstance().activityManager.size()-1);
			AlertDialog dlg = new AlertDialog.Builder( activity )
					.setTitle(getString(R.string.notice1))
					.setMessage( msg.getMessage())
					.setCancelable(false)
					.setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							showPushMessage();
	                }})
					.show();
		}
	}

	private class PushMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A push broadcast received while started reloads stored messages and checks the
			// agreement again. Otherwise the stored messages are shown on the next start.
			if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
				reloadPushMessages();
			}
		}
	}
	
	/**
	 * Opens the AI service web page in WebViewActivity with the title bar hidden, passing the
	 * current token as a query parameter.
	 */
	public void presentAiService() {
		setTrackByTitle(getResources().getString(R.string.track_screen_title_ai_service));
		Intent intent = new Intent();
		intent.putExtra("Title", "");
		intent.putExtra("Type", WebViewActivity.PAGE_TYPE);
		intent.putExtra("isShow", false);
		intent.putExtra("URL", "https://mp.portal.example/wechatO2O/app/oauthController.do?goToExternalPageByApp&clientId=customerServiceAI&token=" + HttpUtils.TOKEN);
		presentController(WebViewActivity.class, intent);
	}
	/**
	 * Returns true only when both camera and storage-read are already granted; otherwise it asks
	 * with request code MY_PERMISSIONS_REQUEST_CAMEAR and returns false, so the caller acts later,
	 * after the permission result.
	 */
	protected boolean requestCameraPermission(){
		String[] permission={Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE};
		if(PermissionsUtil.checkPermissions(this,permission)){
			return  true;
	}
		PermissionsUtil.requestPermissionWithAlert(this,getString(R.string.camera_permission_alert_tip),getString(R.string.refuse_camera_permission_tip),MY_PERMISSIONS_REQUEST_CAMEAR,permission);
		return false;
	}

	// 隐藏键盘
	public void hideSoftInput() {
		try {
			// Uses the decor view's window token, so it works whatever view has focus; any failure
			// is only printed.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(getWindow().getDecorView()
						.getWindowToken(), 0);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Keeps the stored user object but blanks its password, so other saved user fields stay after
	 * logout.
	 */
	protected void clearUserInfo() {
		
		User user = UserCenter.shareInstance().getUser();
		
		UserCenter.shareInstance().setLogin(false);
		if(user != null){
			user.password = "";
		}
		UserCenter.shareInstance().setUser(user);
	}

	/**
	 * Opens the screen only for a logged-in user; otherwise all screens are closed and the login
	 * page opens.
	 */
	public void presenterControlerIsLogin(Class<?> cls){
		if(UserCenter.shareInstance().isLogin()){
			presentController(cls);
		}else{
			reLogin();
		}
	}

	/**
	 *显示提示框一个按钮，粗体
	 * @param listener
	 * @param title
	 * @param style  内容（可加粗）
	 */
	public void showBoldTipsDialog(ConfirmDialogBtnClickListener listener,String title,SpannableStringBuilder style){
		// Single-button dialog with bold or styled content; the cancel button and the divider are
		// hidden, and neither Back nor an outside touch closes it.
		mDialog = new BaseConfirmDialog(this, listener) {
			@Override
			protected void init() {
				tvConfirmOk.setText(getString(R.string.button_ok));
				tvConfirmCancel.setVisibility(View.GONE);
				view_divider_vertical.setVisibility(View.GONE);
			}
		};
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		if (!mDialog.isShowing()) {
			mDialog.show(title, style);
		}
	}

	/**
	 * 显示提示框一个按钮
	 * @param listener
	 * @param title
	 * @param msg
	 */
	public void showTipsDialog(ConfirmDialogBtnClickListener listener, String title, String msg,boolean buttonStatus) {
			// buttonStatus is not read; this behaves like the one-button dialog with the button_ok
			// label.
			mDialog = new BaseConfirmDialog(this,listener) {
				@Override
				protected void init() {
					tvConfirmOk.setText(getString(R.string.button_ok));
					tvConfirmCancel.setVisibility(View.GONE);
					view_divider_vertical.setVisibility(View.GONE);
				}
			};
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(false);
		if (!mDialog.isShowing()) {
			mDialog.show(title, msg);
		}
	}

	/**
	 * 显示提示框一个按钮
	 * @param listener
	 * @param title
	 * @param msg
	 */
	public void showTipsDialog(ConfirmDialogBtnClickListener listener, String title, String msg) {
		// Same one-button layout, but with the pe_button_ok label and centered content.
		mDialog = new BaseConfirmDialog(this, listener) {
			@Override
			protected void init() {
				tvConfirmOk.setText(getString(R.string.pe_button_ok));
				tvConfirmCancel.setVisibility(View.GONE);
				view_divider_vertical.setVisibility(View.GONE);
				tvConfirmContent.setGravity(Gravity.CENTER);
			}
		};
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		if (!mDialog.isShowing()) {
			mDialog.show(title, msg);
		}
	}
	/**
	 * Two-button confirm dialog with a fixed note title; cancelable settings are left at the
	 * dialog's defaults.
	 */
	public void showTipsTitleDialog(ConfirmDialogBtnClickListener listener,String msg) {
		mDialog = new BaseConfirmDialog(this, listener) {
			@Override
			protected void init() {
				tvConfirmOk.setText(getString(R.string.pe_confirm));
				tvConfirmCancel.setText(getString(R.string.pe_cancel));
				tvConfirmContent.setGravity(Gravity.CENTER);
			}
		};
		if (!mDialog.isShowing()) {
			mDialog.show(getString(R.string.pe_note), msg);
		}
	}

	/**
	 * 显示提示框一个按钮
	 * @param listener
	 * @param  msg
	 */

	public void showTipsDialog(ConfirmDialogBtnClickListener listener,  String msg) {
		// Keeps the cancel button visible, with its default text, and uses an empty title.
		mDialog = new BaseConfirmDialog(this, listener) {
			@Override
			protected void init() {
				tvConfirmOk.setText(getString(R.string.button_ok));
				tvConfirmContent.setGravity(Gravity.CENTER);
			}
		};
		mDialog.setCancelable(false);

		mDialog.setCanceledOnTouchOutside(false);

		if (!mDialog.isShowing()) {
			mDialog.show("", msg);
		}
	}

	/**
	 * Two-button dialog with caller-supplied labels and an empty title; it cannot be dismissed
	 * without pressing a button.
	 */
	public void showTipsDialog(ConfirmDialogBtnClickListener listener, String msg,String confirmTxt,String cancelTxt) {
		mDialog = new BaseConfirmDialog(this, listener) {
			@Override
			protected void init() {
				tvConfirmOk.setText(confirmTxt);
				tvConfirmCancel.setText(cancelTxt);
				tvConfirmContent.setGravity(Gravity.CENTER);
			}
		};
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		if (!mDialog.isShowing()) {
			mDialog.show("", msg);
		}
	}

	/**
	 * Removes the saved token, cookie, user id and user name, and clears the in-memory token, so
	 * later requests go out without it.
	 */
	public void cleanUserLoginStatus(){
		SharedPreferenceUtil.delete(this, "token");
		SharedPreferenceUtil.delete(this, "cookie");
		SharedPreferenceUtil.delete(this, "userId");
		SharedPreferenceUtil.delete(this, "userName");
		HttpUtils.TOKEN = null;
		UserCenter.shareInstance().setLogin(false);
	}

	/**
	 * Clears both the user data and the saved login state before opening the login web page.
	 * CLEAR_TOP brings back an existing instance of that page, and REMOVE_COOKIE asks it to drop
	 * its cookies.
	 */
	public void toLogin(){
		clearUserInfo();
		cleanUserLoginStatus();
		Intent intent = new Intent();
		intent.putExtra("Title", "");
		intent.putExtra("isShow", false);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
		//按构建环境选择登录地址
		if("develop".equals("product".toLowerCase())){
			intent.putExtra("URL", "https://api.portal.example/uctest/cas/app/login.html?getosVersion=android");
		}else if("uat".equals("product".toLowerCase())){
			intent.putExtra("URL", "https://api.portal.example/ucm/cas/app/login.html?getosVersion=android");
		}else{
			intent.putExtra("URL", "https://api.portal.example/ucm/cas/app/login.html?getosVersion=android");
		}

		intent.putExtra("REMOVE_COOKIE",true);
		presentController(WebViewActivity.class, intent);
	}

	/**
	 * Goes to the home screen only for a full login; otherwise it goes to the login page.
	 */
	public void toHome(){
        if (isLogin()) {
            presentController(HomeActivity.class);
        }else {
            toLogin();
        }
	}

	/**
	 * Both the login flag and the user info loaded by getPersonInfo must be present.
	 */
	public boolean isLogin(){
    	return UserCenter.shareInstance().isLogin() && UserCenter.shareInstance().getUserInfo() != null;
	}

	/**
	 * 退出账号
	 */
	public void showLogout() {
		// OK shows a loading dialog and sends the logout request; the session itself is cleared in
		// onSuccess, once the server answers.
		showTipsDialog(new ConfirmDialogBtnClickListener() {
			@Override
			public void onOKBtnClick() {
				showProgress();
				doTask2("logout",null);
			}

			@Override
			public void onCancelBtnClick() {

			}
		}, HROApplication.shareInstance().getString(R.string.auth_info_tip_2), HROApplication.shareInstance().getString(R.string.auth_info_tip_3));
	}

	/**
	 * Closes all screens, clears the user and opens the login page; finish() covers this screen as
	 * well.
	 */
	public void logout(){
		exit();
		clearUserInfo();
		toLogin();
		finish();
	}

	/**
	 * One-button dialog whose button only closes it.
	 */
	public void showBaseTips(String msg){
		showTipsDialog(new ConfirmDialogBtnClickListener() {
			@Override
			public void onCancelBtnClick() {

			}
			@Override
			public void onOKBtnClick() {

			}
		}, getString(R.string.base_prompt), msg);
	}

	/**
	 * 设置界面语言：优先使用保存的语言，否则使用系统语言（仅支持 "en" 和 "zh"，其余按 "zh" 处理）
	 */
	public void setLanguage(){
		String language;
		// A saved language wins. Otherwise the system language is used when it is "en" or "zh",
		// and any other value falls back to "zh"; for example, a system "fr" gives "zh".
		language = SharedPreferenceUtil.getString("data", "lang");
		if(TextUtils.isEmpty(language)){
			language = Locale.getDefault().getLanguage();
			if(!(language.equals("en") || language.equals("zh"))){
				language = "zh";
			}
		}
		LocaleUtil.showLanguage(this,language);
	}

	/**
	 * Applying the language here, after the base context is attached, sets the locale before any
	 * views are inflated; onResume applies it again.
	 */
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		setLanguage();
	}

	/**
	 * The request is sent only when a subclass asked for it, no agreement dialog is open anywhere
	 * and the user is logged in. Any state other than "1" shows the dialog, which reports
	 * agreement to the server.
	 */
	protected void queryAgreement(){
		if(needQueryAgreement && !showingQueryAgreement){
			if(isLogin()){
				RequestManager.postJson("https://mp.portal.example/wechatO2O/app/accountController.do?queryAgreementState", "", "", new EntityCallback<QueryAgreement>() {
					@Override
					public void onResponse(QueryAgreement o, int id) {
						LogUtil.i("queryAgreement", "agreement = " + o);
						if(o != null && o.getObj() != null && !("1".equals(o.getObj()))){
							showAgreementDialog(true,null);
						}
					}
				});
			}
		}
	}

	/**
	 * Makes the first occurrence of partStr in text clickable and colored; a click opens its url
	 * in WebViewOriginalActivity with partStr as the title. partStr must occur in text, or the
	 * span positions are invalid.
	 */
	protected void setAgreementURL(SpannableStringBuilder sbBuilder,String text,String partStr,String url){
		final String strInfo = partStr;
		final String urlInfo = url;
		int len = partStr.length();
		sbBuilder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent();
				intent.putExtra("Title", strInfo);
				intent.putExtra("URL", urlInfo);
				presentController(WebViewOriginalActivity.class, intent);
			}
		}, text.indexOf(partStr), text.indexOf(partStr) + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sbBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0079e4")), text.indexOf(partStr), text.indexOf(partStr) + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	protected void showAgreementDialog(boolean postToServer,DeviceAgreementCallback callback){
		View agreementView = LayoutInflater.from(this).inflate(R.layout.dialog_layout_agreement, null, false);
		androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
				.setView(agreementView).create();
		TextView tvMessage = agreementView.findViewById(R.id.dialog_message);
		String text = getString(R.string.agreement_content2);
		SpannableStringBuilder sbBuilder = new SpannableStringBuilder();
		sbBuilder.append(text);
		// Four link texts are marked, two pairs of wording that share the same two documents.
		setAgreementURL(sbBuilder,text,getString(R.string.agreement_using_agreement),"http://www.portal.example/public/protocol/201809/t20180903_23689.shtml");
		setAgreementURL(sbBuilder,text,getString(R.string.agreement_privacy_policy),"http://www.portal.example/public/protocol/201809/t20180903_23690.shtml");
		setAgreementURL(sbBuilder,text,getString(R.string.agreement_using_agreement2),"http://www.portal.example/public/protocol/201809/t20180903_23689.shtml");
		setAgreementURL(sbBuilder,text,getString(R.string.agreement_privacy_policy2),"http://www.portal.example/public/protocol/201809/t20180903_23690.shtml");

		tvMessage.setText(sbBuilder);
		// LinkMovementMethod is what lets the ClickableSpans receive taps.
		tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
		tvMessage.setText(sbBuilder);
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		TextView agreeButton = agreementView.findViewById(R.id.dialog_agree_btn);
		// Agreeing either posts the agreement to the server or, without postToServer, records it
		// on the device; then it closes the dialog, clears the shared flag and runs the optional
		// callback.
		agreeButton.setOnClickListener(v -> {
			if(postToServer){
				RequestManager.postJson("https://mp.portal.example/wechatO2O/app/accountController.do?addAgreementState", "", "", null);
			}else{
				DeviceAgreement.shareInstance().setHasReadAgreement(true);
			}
			alertDialog.dismiss();
			showingQueryAgreement = false;
			if(callback != null){
				callback.then();
			}
		});
		TextView cancelButton = agreementView.findViewById(R.id.dialog_disagree_btn);
		// Declining clears the flag and finishes every screen in the application's activity list.
		cancelButton.setOnClickListener(v -> {
			showingQueryAgreement = false;
			exit();
		});
		alertDialog.show();
		// Set only after show(), and cleared again by either button.
		showingQueryAgreement = true;
	}

	/**
	 * EventBus delivers ReLoginEvent here only to an instance registered with EventBus; the
	 * handler sends the user to log in again.
	 */
	@Subscribe
	public void reLoginEvent(ReLoginEvent event){
		reLogin();
	}

}

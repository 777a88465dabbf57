/*
 * Shows a member's month-by-month record for a year. initData sends "searchPaymentRecord" with the
 * user id and current year. onSuccess writes the name and colours twelve pairs of month labels
 * from the twelve month flags of the returned PartyPayInfo: red where a flag equals true, gray
 * otherwise. The year popup offers the current and previous year and resends the request. Every
 * reply recolours all twelve pairs, so no colour from an earlier year stays. Any error leads to
 * toLogin.
 */
package com.Wf.controller.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.service.IResponse;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.news.PartyPayInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartyPaymentActivity extends BaseActivity implements OnClickListener{
	/**
	 * The current calendar year and the one before it, the two choices in the year popup.
	 */
	private int mYear,nYear;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partypayment);
		initData();
	}
	
	private void initData(){
		setTrackByTitle(getString(R.string.track_screen_title_party_payment));
		setBackTitle(getString(R.string.party_a2));
		Calendar now = Calendar.getInstance();
		mYear = now.get(Calendar.YEAR);
		nYear = mYear-1;
		((TextView)this.findViewById(R.id.tv_year)).setText(String.valueOf(mYear));
		// The selector is wired before the request, so it works even while the first load is still
		// showing progress.
		this.findViewById(R.id.ll_position).setOnClickListener(this);
		UserInfo user = UserCenter.shareInstance().getUserInfo();
		// When no user is stored, pmIdNo is sent as null.
		String id = user!=null?user.getId():null;
		showProgress();
		Map<String, Object> param  = new HashMap<String, Object>();
		param.put("pmIdNo", id);
		param.put("pmYear", mYear);
		doTask2("searchPaymentRecord",param);
	}
	@Override
	public void onClick(View arg0) {
		if(arg0.getId()==R.id.ll_position)//年
			showYearPopup();
	}
	private void showYearPopup(){
		List<String> yearList = new ArrayList<String>();
		yearList.add(String.valueOf(mYear));
		yearList.add(String.valueOf(nYear));
		CommenPopupWindow popupWindow = new CommenPopupWindow(this, yearList){
			@Override
			protected void handler(String year, int position) {
				((TextView)PartyPaymentActivity.this.findViewById(R.id.tv_year)).setText(year);
				UserInfo user = UserCenter.shareInstance().getUserInfo();
				String id = user!=null?user.getId():null;
				showProgress();
				Map<String, Object> param  = new HashMap<String, Object>();
				param.put("pmIdNo", id);
				param.put("pmYear", year);
				// The chosen year goes out as its String text, while initData sends the int mYear.
				doTask2("searchPaymentRecord",param);
			}
		};
		popupWindow.show();
	}
	@Override
	public void onSuccess(String method, IResponse data) {
		if(method.contentEquals("searchPaymentRecord")){
			dismissProgress();
			// The cast relies on resultData for this method being a PartyPayInfo.
			PartyPayInfo mInfo = (PartyPayInfo) data.resultData;
			((TextView)this.findViewById(R.id.myname)).setText(getString(R.string.party_c4)+mInfo.pmName);
			
			// equals(true) boxes true to Boolean.TRUE, so a true flag turns both January labels,
			// yue1 and yue11, red and anything else turns both gray. Each month below repeats this
			// with its own label pair, and since both branches set a colour, a later reply always
			// overwrites the earlier colours.
			if(mInfo.prJanuary.equals(true)){
				((TextView)this.findViewById(R.id.yue1)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yue11)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yue1)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yue11)).setTextColor(Color.GRAY);
			}
			if(mInfo.prFebruary.equals(true)){
				((TextView)this.findViewById(R.id.yue2)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yue22)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yue2)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yue22)).setTextColor(Color.GRAY);
			}
			if(mInfo.prMarch.equals(true)){
				((TextView)this.findViewById(R.id.yue3)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yue33)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yue3)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yue33)).setTextColor(Color.GRAY);
			}
			if(mInfo.prApril.equals(true)){
				((TextView)this.findViewById(R.id.yue4)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yue44)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yue4)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yue44)).setTextColor(Color.GRAY);
			}
			if(mInfo.prMay.equals(true)){
				((TextView)this.findViewById(R.id.yue5)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yue55)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yue5)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yue55)).setTextColor(Color.GRAY);
			}
			if(mInfo.prJune.equals(true)){
				((TextView)this.findViewById(R.id.yue6)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yue66)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yue6)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yue66)).setTextColor(Color.GRAY);
			}
			if(mInfo.prJuly.equals(true)){
				((TextView)this.findViewById(R.id.yue7)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yue77)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yue7)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yue77)).setTextColor(Color.GRAY);
			}
			if(mInfo.prAugust.equals(true)){
				((TextView)this.findViewById(R.id.yue8)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yue88)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yue8)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yue88)).setTextColor(Color.GRAY);
			}
			if(mInfo.prSeptember.equals(true)){
				((TextView)this.findViewById(R.id.yue9)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yue99)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yue9)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yue99)).setTextColor(Color.GRAY);
			}
			// From October on, the label ids switch from digits to letters: yuet and yuett for
			// October, yues and yuess for November, yued and yuedd for December.
			if(mInfo.prOctober.equals(true)){
				((TextView)this.findViewById(R.id.yuet)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yuett)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yuet)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yuett)).setTextColor(Color.GRAY);
			}
			if(mInfo.prNovember.equals(true)){
				((TextView)this.findViewById(R.id.yues)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yuess)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yues)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yuess)).setTextColor(Color.GRAY);
			}
			if(mInfo.prDecember.equals(true)){
				((TextView)this.findViewById(R.id.yued)).setTextColor(Color.RED);
				((TextView)this.findViewById(R.id.yuedd)).setTextColor(Color.RED);
			}else{
				((TextView)this.findViewById(R.id.yued)).setTextColor(Color.GRAY);
				((TextView)this.findViewById(R.id.yuedd)).setTextColor(Color.GRAY);
			}
		}
	}
	@Override
	public void onError(String method, IResponse error) {
		super.onError(method, error);
		dismissProgress();
		// Any error dismisses the progress and sends the user to login.
		toLogin();
	}

}

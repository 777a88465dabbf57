/*
 * Shows one party member's personal record for the current user and a year. initData shows the
 * current year, wires the year selector and sends "searchPartyMember". onSuccess copies the
 * returned PartyMemberInfo fields straight into text views. The popup offers the current and
 * previous year and resends the request with the chosen year as text. Nothing is kept between
 * replies; each one overwrites the labels, and any error leads to toLogin.
 */
package com.Wf.controller.news;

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
import com.solvotec.entity.news.PartyMemberInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartyMemberActivity extends BaseActivity implements OnClickListener{
	/**
	 * The calendar year at start and the year before it; the popup lists exactly these two.
	 */
	private int mYear,nYear;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partymember);
		initData();
	}
	
	private void initData(){
		setTrackByTitle(getString(R.string.track_screen_title_party_member_information));
		setBackTitle(getString(R.string.party_a5));
		// The selector is clickable at once, so a second request can be sent before the first
		// reply lands.
		findViewById(R.id.ll_position).setOnClickListener(this);
		Calendar now = Calendar.getInstance();
		mYear = now.get(Calendar.YEAR);
		nYear = mYear-1;
		((TextView)this.findViewById(R.id.tv_year)).setText(String.valueOf(mYear));
		UserInfo user = UserCenter.shareInstance().getUserInfo();
		// A missing user still sends the request, with a null pmIdNo.
		String id = user!=null?user.getId():null;
		showProgress();
		Map<String, Object> param  = new HashMap<String, Object>();
		param.put("pmIdNo", id);
		param.put("pmYear", mYear);
		doTask2("searchPartyMember",param);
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
				((TextView)PartyMemberActivity.this.findViewById(R.id.tv_year)).setText(year);
				UserInfo user = UserCenter.shareInstance().getUserInfo();
				String id = user!=null?user.getId():null;
				showProgress();
				Map<String, Object> param  = new HashMap<String, Object>();
				param.put("pmIdNo", id);
				param.put("pmYear", year);
				// The chosen year is sent as a String here, while initData sends mYear as an int.
				doTask2("searchPartyMember",param);
			}
		};
		popupWindow.show();
	}
	@Override
	public void onSuccess(String method, IResponse data) {
		if(method.contentEquals("searchPartyMember")){
			dismissProgress();
			// The cast relies on resultData for this method being a PartyMemberInfo, and its
			// fields are shown without any check.
			PartyMemberInfo mInfo = (PartyMemberInfo) data.resultData;
			((TextView)this.findViewById(R.id.tv_name)).setText(mInfo.pmName);
			((TextView)this.findViewById(R.id.tv_sex)).setText(mInfo.pmSex);
			((TextView)this.findViewById(R.id.tv_birthday)).setText(mInfo.pmBirthday);
			((TextView)this.findViewById(R.id.tv_level)).setText(mInfo.eDucation);
			((TextView)this.findViewById(R.id.tv_partytime)).setText(mInfo.pmJoinpartydate);
			((TextView)this.findViewById(R.id.tv_rstime)).setText(mInfo.pmJoindivisiondate);
			((TextView)this.findViewById(R.id.tv_dnwzw)).setText(mInfo.pmPost);
			((TextView)this.findViewById(R.id.tv_promise)).setText(mInfo.promise);
		}
	}

	@Override
	public void onError(String method, IResponse error) {
		super.onError(method, error);
		dismissProgress();
		// Any error, for either request, leads to the login screen.
		toLogin();
	}

}

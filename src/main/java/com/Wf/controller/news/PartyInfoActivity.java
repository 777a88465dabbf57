/*
 * Shows a party organisation's details for the current user and a chosen year. initData sends a
 * "searchPartyInformation" request with the user id and the current year. onSuccess stores the
 * reply in mInfo and list, and update then fills the header text views and the list adapter from
 * them. The year selector offers only the current and previous year, and picking one sends the
 * same request again, so each reply rebuilds the whole screen. Any error ends in toLogin.
 */
package com.Wf.controller.news;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.service.IResponse;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.news.PartyMInfo;
import com.solvotec.entity.news.PartyMInfo.brListEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 党委信息
 */
public class PartyInfoActivity extends BaseActivity implements OnClickListener {

	/**
	 * Holds the last reply. update reads its header fields, so update must only run after
	 * onSuccess has set this.
	 */
	private PartyMInfo mInfo;
	private ListView mLv;
	/**
	 * mYear is the calendar year when the screen starts and nYear the one before it; these are the
	 * only two years the popup offers.
	 */
	private int mYear, nYear;
	private List<brListEntity> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partyinfo);
		initData();
	}

	private void initData() {
		setTrackByTitle(getString(R.string.track_screen_title_branch_information));
		setBackTitle(getString(R.string.party_a11));
		mLv = (ListView) this.findViewById(R.id.partylv);
		Calendar now = Calendar.getInstance();
		mYear = now.get(Calendar.YEAR);
		nYear = mYear - 1;
		// The header layout is inflated without a parent and added before any adapter is set on
		// the list.
		mLv.addHeaderView(getLayoutInflater().inflate(
				R.layout.partyinfo_header_item, null));
		((TextView) this.findViewById(R.id.tv_year)).setText(String
				.valueOf(mYear));
		UserInfo user = UserCenter.shareInstance().getUserInfo();
		// When no user is stored, the request is still sent, with a null pmIdNo.
		String id = user != null ? user.getId() : null;
		showProgress();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("pmIdNo", id);
		param.put("pmYear", mYear);
		// The reply comes back in onSuccess under this same method name.
		doTask2("searchPartyInformation", param);
	}

	@Override
	public void onClick(View arg0) {
		// ll_position gets this listener only inside update, so the year popup can't open until
		// the first successful reply.
		if (arg0.getId() == R.id.ll_position)// 年
			showYearPopup();
	}

	private void showYearPopup() {
		List<String> yearList = new ArrayList<String>();
		yearList.add(String.valueOf(mYear));
		yearList.add(String.valueOf(nYear));
		// Inside handler, the year goes into the request as its String text, where initData puts
		// the int mYear.
		CommenPopupWindow popupWindow = new CommenPopupWindow(this, yearList) {
			@Override
			protected void handler(String year, int position) {
				((TextView) PartyInfoActivity.this.findViewById(R.id.tv_year))
						.setText(year);
				UserInfo user = UserCenter.shareInstance().getUserInfo();
				String id = user != null ? user.getId() : null;
				showProgress();
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("pmIdNo", id);
				param.put("pmYear", year);
				doTask2("searchPartyInformation", param);
			}
		};
		popupWindow.show();
	}

	private void update() {
		// A null or empty brList hides the list and shows include_no_data, but the header fields
		// below are still filled from mInfo.
		if (list == null || list.size() == 0) {
			showTipsView(true);
		} else {
			showTipsView(false);
		}
		findViewById(R.id.ll_position).setOnClickListener(this);
		((TextView) PartyInfoActivity.this.findViewById(R.id.tv_shuji))
				.setText(mInfo.piSecretaryname);
		((TextView) PartyInfoActivity.this.findViewById(R.id.tv_dzblx))
				.setText(mInfo.piName);
		((TextView) PartyInfoActivity.this.findViewById(R.id.tv_zzwy))
				.setText(mInfo.piTissuename);
		((TextView) PartyInfoActivity.this.findViewById(R.id.tv_xcwy))
				.setText(mInfo.piPropagandaname);
		((TextView) PartyInfoActivity.this.findViewById(R.id.tv_bgtime))
				.setText(mInfo.piBigindate);
		((TextView) PartyInfoActivity.this.findViewById(R.id.tv_endtime))
				.setText(mInfo.piGeneraldate);
		// A new adapter is built on every reply, so switching year replaces the rows instead of
		// adding to them.
		CommenAdapter<brListEntity> infoAdapter = new CommenAdapter<brListEntity>(
				this, R.layout.partymember_list, list) {
			@Override
			public void convert(ViewHolder helper, brListEntity item) {
				helper.setText(R.id.name_dxz, item.pbName);
				helper.setText(R.id.tv_zuzhang, item.pbLeadername);
				helper.setText(R.id.tv_ssdy, item.pbMember);
			}
		};
		mLv.setAdapter(infoAdapter);
	}

	private void showTipsView(boolean show) {
		if (show) {
			findViewById(R.id.partylv).setVisibility(View.GONE);
			findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.partylv).setVisibility(View.VISIBLE);
			findViewById(R.id.include_no_data).setVisibility(View.GONE);
		}
	}

	@Override
	public void onSuccess(String method, IResponse data) {
		// Replies for other method names are ignored, and the progress stays shown for them.
		if (method.contentEquals("searchPartyInformation")) {
			dismissProgress();
			mInfo = (PartyMInfo) data.resultData;
			list = mInfo.brList;
			update();
		}
	}

	@Override
	public void onError(String method, IResponse error) {
		super.onError(method, error);
		dismissProgress();
		// Every failure, whatever the method, dismisses the progress and then sends the user to
		// login.
		toLogin();
	}

}

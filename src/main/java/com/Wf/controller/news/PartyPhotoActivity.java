/*
 * Lists a year's photo albums for the current user and opens one on tap. initData adds a header
 * row and sends "searchPhoto". onSuccess keeps the returned photoList in list, and update swaps in
 * a new PartyPhotoAdapter and item listener. Tapping a row passes that entry's imList and yuming
 * to PartyViewImageActivity. The year popup offers the current and previous year and resends the
 * request; an empty result shows include_no_data instead of the list, and any error leads to
 * toLogin.
 */
package com.Wf.controller.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.controller.news.adpter.PartyPhotoAdapter;
import com.Wf.service.IResponse;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.news.PartyPhotoInfo;
import com.solvotec.entity.news.PartyPhotoInfo.photoListEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartyPhotoActivity extends BaseActivity implements
		OnClickListener {
	private PartyPhotoAdapter mAdapter;
	private ListView mLv;
	private int mYear, nYear;
	/**
	 * Rows of the latest reply; update hands them to the adapter through setData.
	 */
	private List<photoListEntity> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partyphoto);
		initData();
	}

	private void initData() {
		setTrackByTitle(getString(R.string.track_screen_title_activity_photos));
		setBackTitle(getString(R.string.party_a4));
		mLv = (ListView) this.findViewById(R.id.photolv);
		Calendar now = Calendar.getInstance();
		mYear = now.get(Calendar.YEAR);
		nYear = mYear - 1;
		// Exactly one header row is added here, which is why item taps subtract 1 from the
		// position.
		mLv.addHeaderView(getLayoutInflater().inflate(
				R.layout.item_header_time, null));
		((TextView) this.findViewById(R.id.tv_year)).setText(String
				.valueOf(mYear));
		this.findViewById(R.id.ll_position).setOnClickListener(this);
		UserInfo user = UserCenter.shareInstance().getUserInfo();
		String id = user != null ? user.getId() : null;
		showProgress();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("pmIdNo", id);
		param.put("pmYear", mYear);
		doTask2("searchPhoto", param);
	}

	private void update() {
		if (list == null || list.size() == 0) {
			showTipsView(true);
		} else {
			showTipsView(false);
		}
		// A fresh adapter is made on each reply, starting with null data and given list by setData
		// right after setAdapter.
		mAdapter = new PartyPhotoAdapter(this, R.layout.item_ptphoto_list, null);
		mLv.setAdapter(mAdapter);
		mAdapter.setData(list);
		mLv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps on the header itself are dropped. With the one header, position 1 maps to
				// getItem(0), the first album.
				if (position < mLv.getHeaderViewsCount()) return;
				photoListEntity info = mAdapter.getItem(position-1);
				Intent intent = new Intent();
				// imList is cast to Serializable to fit putExtra; if its runtime type were not
				// Serializable, the cast would throw ClassCastException.
				intent.putExtra("mImage", (Serializable)info.imList);
				intent.putExtra("yuming", info.yuming);
				presentController(PartyViewImageActivity.class,intent);
			}
		});
		
	}

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.ll_position)// 年
			showYearPopup();
	}

	private void showYearPopup() {
		List<String> yearList = new ArrayList<String>();
		yearList.add(String.valueOf(mYear));
		yearList.add(String.valueOf(nYear));
		CommenPopupWindow popupWindow = new CommenPopupWindow(this, yearList) {
			@Override
			protected void handler(String year, int position) {
				((TextView) PartyPhotoActivity.this.findViewById(R.id.tv_year))
						.setText(year);
				UserInfo user = UserCenter.shareInstance().getUserInfo();
				String id = user != null ? user.getId() : null;
				showProgress();
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("pmIdNo", id);
				param.put("pmYear", year);
				// The chosen year is sent as a String here, where initData sends the int mYear.
				doTask2("searchPhoto", param);
			}
		};
		popupWindow.show();
	}

	@Override
	public void onSuccess(String method, IResponse data) {
		if (method.contentEquals("searchPhoto")) {
			dismissProgress();
			PartyPhotoInfo mInfo = (PartyPhotoInfo) data.resultData;
			// The cast relies on resultData for this method being a PartyPhotoInfo.
			list = mInfo.photoList;
			update();

		}
	}

	@Override
	public void onError(String method, IResponse error) {
		super.onError(method, error);
		dismissProgress();
		toLogin();
	}

	/**
	 * Toggles between photolv and the no-data view, leaving exactly one of them visible.
	 */
	private void showTipsView(boolean show) {
		if (show) {
			findViewById(R.id.photolv).setVisibility(View.GONE);
			findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.photolv).setVisibility(View.VISIBLE);
			findViewById(R.id.include_no_data).setVisibility(View.GONE);
		}
	}
}

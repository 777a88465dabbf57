/*
 * Menu screen with six entries, party1 to party6, each opening one of the party screens through
 * presentController. initData binds all six to this activity's onClick, and nothing is loaded
 * here.
 */
package com.Wf.controller.news;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class PartyMenuActivity extends BaseActivity implements OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partymenu);
		initData();
	}
	
	private void initData(){
		setTrackByTitle(getString(R.string.track_screen_title_foreign_enterprise));
		setBackTitle(getString(R.string.home_left_text));
		// Each id bound here must also have a case in the onClick switch, or its tap falls to
		// default and does nothing.
		findViewById(R.id.party1).setOnClickListener(this);
		findViewById(R.id.party2).setOnClickListener(this);
		findViewById(R.id.party3).setOnClickListener(this);
		findViewById(R.id.party4).setOnClickListener(this);
		findViewById(R.id.party5).setOnClickListener(this);
		findViewById(R.id.party6).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.party1:// 基层党委信息
			presentController(PartyInfoActivity.class);
			break;
		case R.id.party2:// 党费缴纳
			presentController(PartyPaymentActivity.class);
			break;
		case R.id.party3://党员承诺
			presentController(PartyPromiseActivity.class);
			break;
		case R.id.party4:// 活动相册
			presentController(PartyPhotoActivity.class);
			break;
		case R.id.party5://党员信息
			presentController(PartyMemberActivity.class);
			break;
		case R.id.party6:// 会议活动
			presentController(MeetingLifeActivity.class);
			break;
		// Clicks from any other view are ignored.
		default:
			break;
		}
	}
}

/*
 * Loads the item list of one coupon package and shows each item's name in a list. onCreate reads
 * ticketType and batchNo from the intent, and initView sends them as the "viewFamilyTicketInfo"
 * request while a progress indicator is shown. initEvent attaches a TcDetailAdapter that starts
 * with no data. onSuccess hands the adapter the items of the reply's first entry, so the adapter
 * must already exist when the reply arrives.
 */
package com.Wf.controller.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.exam.TcxqDetailInfo;

import java.util.HashMap;

/**套餐详情
 */
public class TcDetailActivity extends BaseActivity{
	private String ticketType;
	private String batchNo;
	private ListView mLv;
	private TcDetailAdapter mAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_tcxq);
		setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_package_detail));
		// Both extras are read before initView, which puts them into the request map; a missing
		// extra is sent as a null value.
		ticketType = getIntent().getStringExtra("ticketType");
		batchNo = getIntent().getStringExtra("batchNo");
		initView();
		initEvent();
	}
	
	private void initView() {
		setBackTitle(getString(R.string.pe_d4));
		mLv = (ListView) findViewById(R.id.lv);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("ticketType", ticketType);
		params.put("batchNo", batchNo);
		showProgress();
		doTask2("viewFamilyTicketInfo", params);
	}

	private void initEvent() {
		mAdapter = new TcDetailAdapter(this,R.layout.activity_tcxq_list,null);
		mLv.setAdapter(mAdapter);
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
			}
		});
	}
	
	@Override
	public void onSuccess(String tag, IResponse response) {
		// Only this tag is handled. It dismisses the progress started in initView and fills the
		// adapter from the lists of the first returned entry alone.
		if(tag.contentEquals("viewFamilyTicketInfo")){
			dismissProgress();
			showToast(getString(R.string.pe_success));
			TcxqDetailInfo data = (TcxqDetailInfo) response.resultData;
			mAdapter.setData(data.returnDataList.lists.get(0).lists);
		}
	}
	
	@Override
	public void onError(String tag, IResponse response) {
		super.onError(tag, response);
	}
}

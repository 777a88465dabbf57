/*
 * Shows one leave record as a list of labelled rows. onCreate finds the ListView and then calls
 * requestLeaveInfo, which sends "getLeaveInfo" with no parameters. The reply arrives in onSuccess,
 * which stores the record in mData and calls initData. initData turns mData into seven
 * LeaveInfoItem rows and binds them through an adapter. Each row can carry up to six extra label
 * and value pairs, which setDetailsData places into numbered slots. A second request,
 * "getAreaCodeAndNameList", stores city code data into regiCity or leaveAddrCity depending on the
 * tag the response carries.
 */
package com.Wf.controller.join_leave.leave;

import android.os.Bundle;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.solvotec.entity.join_leave.AreaCodeInfo;
import com.solvotec.entity.join_leave.LeaveInfo;
import com.solvotec.entity.join_leave.LeaveInfoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离职记录详细信息
 * */
public class LeaveDetailActivity extends BaseActivity {
	private AreaCodeInfo regiCity;
	private AreaCodeInfo leaveAddrCity;
	private List<LeaveInfoItem> mList;
	private CommenAdapter<LeaveInfoItem> mAdapter;
	private ListView mLv;
	private LeaveInfo.ReturnDataListEntity mLeaveInfo;
	/**
	 * Record from the "getLeaveInfo" reply; initData reads it directly, so it must be set before
	 * initData runs.
	 */
	private LeaveInfo.ReturnDataListEntity mData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_detail);
		initView();
		// Runs after initView because the reply path ends in initData, which needs mLv to be
		// already found.
		requestLeaveInfo();
	}

	/**
	 * 获得离职详情
	 */
	private void requestLeaveInfo() {
		showProgress();
		Map<String, Object> map = new HashMap<String, Object>();
		// The reply is handled in onSuccess under the same "getLeaveInfo" tag.
		doTask2("getLeaveInfo", map);
	}

	private void reqeustAreaCodeAndNameList(String regiCityCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("code", regiCityCode);
		// The reply comes back to onSuccess under "getAreaCodeAndNameList" and is routed by
		// response.reponseTag.
		doTask2("getAreaCodeAndNameList", map);
	}

	private void initView() {
		setBackTitle(getString(R.string.leave));
		mLv = (ListView) findViewById(R.id.lv_leave_info);
	}

	private void initData() {
		mList = new ArrayList<LeaveInfoItem>();
		//状态
		mList.add(new LeaveInfoItem(getString(R.string.leave_list_item_01), mData.retreatTypeName));
		// After the title and main value, the arguments come in label and value pairs, here six
		// pairs: street, address, community, road number, room and zip.
		mList.add(new LeaveInfoItem(getString(R.string.leave_list_item_02), mData.regiCityName, getString(R.string.street), mData.street,
				getString(R.string.regi_addr), mData.regiAddr,
				getString(R.string.regi_community), mData.community, getString(R.string.regi_road_number), mData.roadNum,
				getString(R.string.regi_room), mData.room, getString(R.string.regi_zip), mData.regiZip));
		// Leave-address row with two label and value pairs: address and zip.
		mList.add(new LeaveInfoItem(getString(R.string.leave_list_item_03), mData.leaveAddrCityName, getString(R.string.leave_address), mData.unemployAddr,
				getString(R.string.leave_address_zip), mData.leaveZip));
		mList.add(new LeaveInfoItem(getString(R.string.leave_list_item_04), mData.unemployReceiver));
		//手机号码
		mList.add(new LeaveInfoItem(getString(R.string.leave_list_item_05), mData.unemployReceiverPhone));
		//公积金账号
		mList.add(new LeaveInfoItem(getString(R.string.leave_list_item_06), mData.accfundAccount));
		//公积金账号户名
		mList.add(new LeaveInfoItem(getString(R.string.leave_list_item_07), mData.accfundAccountName));

		mAdapter = new CommenAdapter<LeaveInfoItem>(this, R.layout.item_leave_info, mList) {
			@Override
			public void convert(ViewHolder holder, LeaveInfoItem item) {
				holder.setText(R.id.tv_content, item.content);
				holder.setText(R.id.tv_desc, item.desc);
				// Starts the detail fill at slot 0; setDetailsData then walks slots 0 to 5 by
				// itself.
				setDetailsData(holder, item, 0);
				// The divider is hidden only on the row at position 0, so the list starts without
				// a leading line.
				holder.setVisibility(R.id.ll_divider, holder.getPosition() == 0 ? false : true);
			}
		};
		mLv.setAdapter(mAdapter);
	}

	/**
	 * Fills detail slot index, then recurses to index + 1 until index passes 5, so six slots are
	 * handled. Slot ids are found as tv_detail_0 + index, so the generated ids must be
	 * consecutive. descs and details are read at the same index. For example, the leave-address
	 * row has two details, so slots 0 and 1 get text and slots 2 to 5 are hidden.
	 */
	private void setDetailsData(ViewHolder holder, LeaveInfoItem item, int index) {
		if (index > 5) return;
		if (item.details != null && item.details.size() > index) {
			holder.setText(R.id.tv_detail_0 + index, item.descs.get(index));
			holder.setText(R.id.tv_detail_content_0 + index, item.details.get(index));
		} else {
			holder.setVisibility(R.id.tv_detail_0 + index, false);
			holder.setVisibility(R.id.tv_detail_content_0 + index, false);
		}
		setDetailsData(holder, item, index + 1);
	}

	@Override
	public void onSuccess(String tag, IResponse response) {
		if (tag.contentEquals("getLeaveInfo")) {
            dismissProgress();
            LeaveInfo leaveInfo = (LeaveInfo) response.resultData;
            // mData is assigned before initData because initData reads every field from it.
            mData = leaveInfo.returnDataList;
			initData();
		} else if (tag.contentEquals("getAreaCodeAndNameList")) {
			dismissProgress();
			String reponseTag = response.reponseTag;
			AreaCodeInfo info = null;
			// The response tag chooses the target field: one string resource stores into
			// leaveAddrCity, the other into regiCity.
			if (reponseTag.contentEquals(getString(R.string.leave_explain_sahnghai_tips_02))) {
				leaveAddrCity =  (AreaCodeInfo) response.resultData;
			} else if (reponseTag.contentEquals(getString(R.string.personalinfo_family_register))) {
				regiCity = (AreaCodeInfo) response.resultData;
			}
			info = (AreaCodeInfo) response.resultData;
		}
	}
}

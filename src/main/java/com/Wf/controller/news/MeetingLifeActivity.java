/*
 * Lists the signed-in user's meeting records for one year, paged through a pull-to-refresh list.
 * requestMeetingRecord sends "searchMeetingRecord" with the user id, the chosen year and paging
 * values, and tags the call with its page number. onSuccess uses that tag to decide between
 * replacing the shown records (page 1) and appending to them. Pull-down reloads every loaded row
 * from page 1, and pull-up asks for the next page. A year popup and activity results restart at
 * page 1. onError ends the pull, hands a failed later page back, and shows the empty view only
 * when nothing is loaded.
 */
package com.Wf.controller.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.controller.news.adpter.PatyMeetingAdpter;
import com.Wf.service.IResponse;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.news.PartyMeetingInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MeetingLifeActivity extends BaseActivity implements View.OnClickListener{
    private PullToRefreshListView mLvMeeting;
    /**
     * Last page asked for by a pull-up; only pull-up increments it, and a failed later page
     * decrements it again.
     */
    private int pageNo;
    private int pageSize;
    private TextView tv_tips;
    private int mYear;
    private View include_no_data;
    private PatyMeetingAdpter adapter;
    private BaseConfirmDialog mDialog;
    /**
     * Rows bound to the adapter: replaced by a page-1 reply, extended by later pages.
     */
    private List<PartyMeetingInfo.resultDataList> data;
    private PartyMeetingInfo datas;
    /**
     * Previous calendar year, offered as the second choice in the year popup.
     */
    private int nYear;
    /**
     * Year string sent with every request; starts as the current year and changes when a year is
     * picked.
     */
    private String nowYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_meeting);

        initView();
        initEvent();
        // pageNo and pageSize are set inside initView (1 and 10), so initView must run before this
        // first request.
        requestMeetingRecord(pageNo, pageSize, true);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_organizational_life));
        setBackTitle(getString(R.string.party_a6));
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, the popup offers Y and Y-1.
        nYear=mYear-1;
        nowYear=String.valueOf(mYear);
        ((TextView) findViewById(R.id.tv_year)).setText(String.valueOf(mYear));
        findViewById(R.id.ll_position).setOnClickListener(this);
        include_no_data = findViewById(R.id.include_no_data);
        include_no_data.setVisibility(View.GONE);
        tv_tips = findViewById(R.id.tv_tips);
        mLvMeeting = (PullToRefreshListView) findViewById(R.id.lv_exam_point);
        mLvMeeting.setMode(PullToRefreshBase.Mode.BOTH);
        pageNo = 1;
        pageSize = 10;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_position:
                showYearPopup();
                break;
        }
    }
    private void showYearPopup() {
        List<String>years=new ArrayList<>();
        years.add(String.valueOf(mYear));
        years.add(String.valueOf(nYear));
        CommenPopupWindow popupWindow=new CommenPopupWindow(this,years) {
            @Override
            protected void handler(String year, int position) {
                ((TextView)MeetingLifeActivity.this.findViewById(R.id.tv_year)).setText(year);
                // Picking a year resets paging and reloads with the blocking dialog; page 1 gives
                // tag "1", so the reply replaces the list.
                nowYear=year;
                pageNo = 1;
                pageSize = 10;
                requestMeetingRecord(pageNo, pageSize, true);
            }
        };
        popupWindow.show();
    }

    private void initEvent() {
        adapter = new PatyMeetingAdpter(this, R.layout.item_partymeeting_list, null);
        mLvMeeting.setAdapter(adapter);
        mLvMeeting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The offset of one accounts for the header row the pull-to-refresh list places
                // before the items.
                PartyMeetingInfo.resultDataList meeting = adapter.getItem(position - 1);
                Intent intent = new Intent();
                intent.putExtra("mSor", meeting);
                presentController(MeetingDetailActivity.class, intent);
            }
        });
        mLvMeeting.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down asks for everything loaded so far as one page: after pull-ups to
                // pageNo 3 with pageSize 10 it requests page 1 of size 30, whose tag "1" replaces
                // the list. Pull-up pre-increments pageNo and asks for the next page of 10.
                if (refreshView.isHeaderShown()) {
                    // 下拉刷新
                    requestMeetingRecord(1, pageNo * pageSize, false);
                } else {
                    // 上拉加载
                    requestMeetingRecord(++pageNo, pageSize, false);
                }
            }
        });
    }

    private void requestMeetingRecord(int pageNo, int pageSize, boolean isDialog){
        if (isDialog){
            showProgress(getString(R.string.nor_d2), false);
        }
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // With no signed-in user the id stays null and is sent as null.
        String pmIdNo = null;
        if (userInfo != null) {
            pmIdNo = userInfo.getId();
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("pmIdNo",pmIdNo);
        map.put("pmYear",nowYear);
        map.put("startPage","" + pageNo);
        map.put("pageSize","" + pageSize);
        // The page number string becomes the response tag, read back by onSuccess and onError to
        // tell page 1 from later pages.
        doTask2("searchMeetingRecord",map,"" + pageNo);
    }

    /**
     * true shows the list and hides the empty view and tips; false hides the list, and the tip
     * text changes only for a non-null msg, so null keeps the previous text.
     */
    private void showPage(boolean isPassed, String msg){
        if (isPassed){
            mLvMeeting.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.GONE);
            include_no_data.setVisibility(View.GONE);
        }else {
            mLvMeeting.setVisibility(View.GONE);
            include_no_data.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);
            if (msg != null){
                tv_tips.setText(msg);
            }
        }
        mLvMeeting.postInvalidate();
        tv_tips.postInvalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with RESULT_OK trigger a reload.
        if (resultCode != RESULT_OK){
            return ;
        }
        switch (requestCode){
            // 109 reloads page 1 but keeps pageNo, so the next pull-up continues from the old
            // page; 110 also resets pageNo to 1.
            case 109:

                requestMeetingRecord(1, pageSize, true);
                break;

            case 110:
                pageNo = 1;
                requestMeetingRecord(pageNo, pageSize, true);
                break;

            default: break;
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String interfaceName, IResponse response) {
        super.onSuccess(interfaceName, response);
        dismissProgress();
        if (interfaceName.contentEquals("searchMeetingRecord")) {
                // Any resultCode other than "1" shows the empty view with an error tip and leaves
                // the rows untouched.
                if (response.resultCode.contentEquals("1")) {
                    if (response.reponseTag.contentEquals("1")) {
                        datas = ((PartyMeetingInfo) response.resultData);
                        data = datas.resultData;
                    } else {
                        // This local list shadows the field only inside this branch; after the
                        // branch, data means the field again.
                        List<PartyMeetingInfo.resultDataList> data = ((PartyMeetingInfo) response.resultData).resultData;
                        if (data == null || data.size() == 0) {
                            showToast(getString(R.string.nor_d3));
                        }
                        if (mLvMeeting.isHeaderShown()) {
                            showToast(getString(R.string.claims_a3));
                            this.data.clear();
                        }
                        if (data != null) {
                            // Appends to the field, which must already hold a list from a page-1
                            // reply.
                            this.data.addAll(data);
                        }
                    }
                    // The accumulated field decides: if it is empty, the empty view shows and the
                    // adapter is left as it was.
                    if (null==data || data.size() == 0) {
                        mLvMeeting.onRefreshComplete();
                        showPage(false, null);
                        return;
                    }
                    showPage(true, null);
                    mLvMeeting.onRefreshComplete();
                    adapter.setData(this.data);
                }else {
                    showPage(false, getString(R.string.claims_a2));
                }

        }

    }

    @Override
    public void onError(String interfaceName, IResponse response) {
        super.onError(interfaceName, response);
        // toLogin runs for every error, before the interface name is checked.
        toLogin();
        if (interfaceName.contentEquals("searchMeetingRecord")) {
            mLvMeeting.onRefreshComplete();
            // A failed pull-up gives its page back, so the next pull-up asks for it again.
            if (!"1".equals(response.reponseTag)) {
                pageNo--;
            }
            // The empty view appears only when nothing is loaded; an error on a later page keeps
            // the rows already shown.
            if (adapter.getCount() == 0) {
                showPage(false, getString(R.string.claims_a2));
            }
        }
    }

}

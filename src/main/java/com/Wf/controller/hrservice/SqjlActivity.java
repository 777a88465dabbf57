/*
 * Lists the signed-in user's service application records, requested under "showArchivesList" with
 * the user's humbasNo and empty date and status filters. onCreate runs initView (titles, views,
 * pageNo 1 and pageSize 10), then initEvent (adapter, tap and refresh listeners), then the first
 * request behind a progress dialog. Replies come back through onSuccess or onError, which replace
 * or append rows in data and adjust the shared pageNo. Tapping a row opens SqjlDetailActivity with
 * that record's sno.
 */
package com.Wf.controller.hrservice;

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
import com.Wf.service.IResponse;
import com.solvotec.entity.hrservice.ArchListInfo;
import com.solvotec.entity.login.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SqjlActivity extends BaseActivity {

    private SqjlAdaper adapter;
    private PullToRefreshListView mLvClaim;
    private View include_no_data;
    private TextView tv_tips;

    private ArchListInfo datas;
    /**
     * Holds the rows shown so far; a page-1 reply replaces it and pull-up pages are appended to
     * it.
     */
    private List<ArchListInfo.resultList> data;

    private int pageNo;
    private int pageSize;
    private BaseConfirmDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqjl);
        initView();
        initEvent();
        requestClaimsInfo(pageNo, pageSize, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_application_record));
        setBackTitle(getString(R.string.personnel_type5));
        include_no_data=findViewById(R.id.include_no_data);
        include_no_data.setVisibility(View.GONE);
        tv_tips=(TextView) findViewById(R.id.tv_tips);
        mLvClaim = (PullToRefreshListView) findViewById(R.id.lv_exam_point);
        mLvClaim.setMode(PullToRefreshBase.Mode.BOTH);

        pageNo = 1;
        pageSize = 10;
    }

    private void initEvent() {
        adapter = new SqjlAdaper(this, R.layout.item_sqjl_list, null);
        mLvClaim.setAdapter(adapter);
        mLvClaim.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header row as position 0, so the tapped
                // position is shifted down by one to index the adapter.
                ArchListInfo.resultList item = adapter.getItem(position - 1);

                Intent intent = new Intent();
                intent.putExtra("mSno", item.sno);
                presentController(SqjlDetailActivity.class, intent);
            }
        });
        mLvClaim.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    // Pull-down reloads every loaded row as page 1 of size pageNo * pageSize;
                    // after one pull-up that is 20 rows.
                    requestClaimsInfo(1, pageNo * pageSize, false);
                } else {
                    // Pull-up moves pageNo forward before sending; an empty or failed page moves
                    // it back.
                    requestClaimsInfo(++pageNo, pageSize, false);
                }
            }
        });
    }

    private void requestClaimsInfo(int pageNo, int pageSize, boolean showProgress) {
        if (showProgress) {
            showProgress(getString(R.string.nor_d2), false);
        }
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // With no stored user the request still goes out, carrying a null humbasNo.
        String humbasNo = userInfo != null ? userInfo.getHumbasNo() : null;
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("humbasNo", humbasNo);
        values.put("beginDate", "");
        values.put("endDate", "");
        values.put("status", "");
        values.put("pageNo", pageNo+"");
        values.put("pageSize", pageSize+"");
        doTask2("showArchivesList", values, pageNo+"");
    }

    private void showPage(boolean hasData, String notDataMsg) {
        if (hasData) {
            mLvClaim.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.GONE);
            include_no_data.setVisibility(View.GONE);
        } else {
            mLvClaim.setVisibility(View.GONE);
            include_no_data.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);

            if (notDataMsg != null) {
                tv_tips.setText(notDataMsg);
            }
        }
        mLvClaim.postInvalidate();
        tv_tips.postInvalidate();
    }

    @Override
    public void onSuccess(String requestName, IResponse response) {
        super.onSuccess(requestName, response);
        dismissProgress();
        if (requestName.contentEquals("showArchivesList")) {
            // The pull indicator stops before the result is checked, so it also stops on a failure
            // code.
            mLvClaim.onRefreshComplete();
            if (response.resultCode.contentEquals("1")) {
                // A page-1 reply replaces the list outright, dropping any rows from earlier pages.
                if (response.reponseTag.contentEquals("1")) {
                    datas = (ArchListInfo) response.resultData;
                    data = datas.result;
                } else {
                    List<ArchListInfo.resultList> currentData = ((ArchListInfo) response.resultData).result;

                    if (currentData == null || currentData.size() == 0) {
                        showToast(getString(R.string.nor_d3));
                        // An empty pull-up page gives its page number back: with pageNo 3 and
                        // nothing returned, pageNo returns to 2, so the next pull-up asks for page
                        // 3 again.
                        pageNo--;
                    }
                    if (data == null) {
                        data = new ArrayList<ArchListInfo.resultList>();
                    }
                    // A reply that arrives while the header shows is a refresh, so the old rows
                    // are cleared before appending.
                    if (mLvClaim.isHeaderShown()) {
                        showToast(getString(R.string.claims_a3));
                        data.clear();
                    }
                    if (currentData != null) {
                        data.addAll(currentData);
                    }
                }
                if (data == null || data.size() == 0) {
                    showPage(false, null);
                } else {
                    showPage(true, null);
                    adapter.setData(data);
                }
            } else {
                showPage(false, getString(R.string.claims_a2));
                // A failed pull-up also gives back its page number; a failed page-1 request leaves
                // pageNo alone.
                if (!response.reponseTag.contentEquals("1")) {
                    pageNo--;
                }
            }
        }
    }

    @Override
    public void onError(String requestName, IResponse response) {
        super.onError(requestName, response);
        toLogin();
        // toLogin has already run for every failed request. Only a request named "showArchivesList"
        // gets the extra handling below.
        if (requestName.contentEquals("showArchivesList")) {
            mLvClaim.onRefreshComplete();
            // The null check guards the tag read; a missing response leaves pageNo unchanged.
            if (response != null && !"1".equals(response.reponseTag)) {
                pageNo--;
            }
            // The empty state appears only when nothing was loaded earlier; existing rows stay
            // visible.
            if (adapter.getCount() == 0) {
                showPage(false, getString(R.string.claims_a2));
            }
        }
    }

}

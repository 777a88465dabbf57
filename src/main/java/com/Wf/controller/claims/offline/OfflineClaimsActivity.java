/*
 * Lists claim records in a pull-to-refresh list, page by page, with an optional month range picked
 * from a dialog. Every load goes through requestQueryMbpClaimList, which tags the request with the
 * page number it asks for. onSuccess reads that tag back. Tag "1" replaces the whole list; any
 * other tag becomes the new pageNo, and its items are appended. The fields data, pageNo, dataTotal
 * and the stored date range are shared by the refresh listener, the dialog handler and the
 * response callbacks, so the pager state only changes when a response arrives.
 */
package com.Wf.controller.claims.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.dialog.date.ResultHandlers;
import com.Wf.common.dialog.date.TimeItem;
import com.Wf.common.dialog.date.TimesDialog;
import com.Wf.service.IResponse;
import com.solvotec.entity.claims.MBPClaimInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;

public class OfflineClaimsActivity extends BaseActivity {


    private PullToRefreshListView mLvClaim;
    private OfflineClaimsAdapter adapter;
    /**
     * Last page successfully loaded, starting at 1; set in initView before the first request.
     */
    private int pageNo; //列表类接口页码
    private int pageSize; //列表类接口维度
    private List<MBPClaimInfo.QueryMbpClaimItem> data;
    private String startDate = "";
    private String endDate  = "";
    /**
     * Total record count reported by the server, used to stop pull-up loading once every record is
     * on screen.
     */
    private int dataTotal = 0;

    private View include_no_data;
    private TextView tv_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_offlline);
        initView();
        initEvent();
        // The first load asks for page 1 with an empty date range and shows the blocking progress
        // dialog.
        requestQueryMbpClaimList(startDate, endDate, pageNo, pageSize,true);
    }

    @Override
    protected  void onResume(){
        super.onResume();
    }

    private void initView(){
        //初始化Title头布局
        TextView tv_title =  (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.claims_record));

        ImageView btn_right = (ImageView)findViewById(R.id.icon_right);
        btn_right.setImageResource(R.drawable.icon_security_right);
        //初始化控件无数据布局
        include_no_data = findViewById(R.id.include_no_data);
        include_no_data.setVisibility(View.GONE);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        //初始化列表控件
        mLvClaim = (PullToRefreshListView)findViewById(R.id.lv_claims_offline);
        // BOTH enables pull-down to reload and pull-up to fetch the next page.
        mLvClaim.setMode(PullToRefreshBase.Mode.BOTH);
        pageNo = 1;
        pageSize = 10;
    }

    private void initEvent(){
        adapter = new OfflineClaimsAdapter(this,null);
        mLvClaim.setAdapter(adapter);
        mLvClaim.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // List positions are one ahead of indexes into data, so the row at position n+1 is
                // data element n.
                intent.putExtra("rcv_sno",data.get(position -1).rcv_sno);
                intent.putExtra("mbp_type_code",data.get(position -1).mbp_type_code);
                presentController(OfflineDetailListActivity.class, intent);
            }
        });

        mLvClaim.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {//下拉刷新
                    // Reloads everything already shown as a single page 1. For example, after 3
                    // pages of 10 it asks for page 1 with size 30. The tag is "1", so onSuccess
                    // replaces data and pageNo stays at 3.
                    requestQueryMbpClaimList(startDate, endDate,1, pageSize*pageNo,false);

                } else {                          //上拉加载
                    // No next page is requested when nothing is loaded, when the first page came
                    // back with fewer than 10 items, or when every dataTotal record is already
                    // loaded. The refresh indicator is closed 300 ms later instead of at once.
                    if (data == null || data.size() < 10 || data.size() >= dataTotal) {
                        mLvClaim.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLvClaim.onRefreshComplete();
                            }
                        }, 300);
                        showToast(getString(R.string.nor_d3));
                        return;
                    }
                    // pageNo advances only when the next page arrives.
                    requestQueryMbpClaimList(startDate, endDate,pageNo + 1, pageSize,false);
                }
            }
        });

    }

    /**
     * 列表
     */
    private void requestQueryMbpClaimList(String startDate, String endDate, int pageNo,int pageSize,boolean flag) {
        // flag is true only for the first load and for a new date range. Pulls rely on the list's
        // own indicator.
        if(flag)
            showProgress(getString(R.string.nor_d2), false);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mbpType", "4");
        params.put("input_date_start", startDate);
        params.put("input_date_end", endDate);
        // Page values are sent as strings.
        params.put("pageNo",pageNo+"");
        params.put("pageSize",pageSize+"");
        // The third argument comes back as response.reponseTag, which is how onSuccess tells a
        // first page from a later one.
        doTask2("queryMbpClaimList", params,""+pageNo);
    }

    /**
     * With isSuccess true, shows the list and hides the empty-state views. With false, hides the
     * list and shows the empty-state layout and tip, replacing the tip text only when msg is not
     * null.
     */
    private void showPage(boolean isSuccess ,String msg){
        if (isSuccess){
            mLvClaim.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.GONE);
            include_no_data.setVisibility(View.GONE);
        } else { //无数据
            mLvClaim.setVisibility(View.GONE);
            include_no_data.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);

            if (msg != null){
                tv_tips.setText(msg);
            }
        }
        mLvClaim.postInvalidate();
        tv_tips.postInvalidate();
    }


    @Override
    public void onSuccess(String actionName, IResponse response) {
        super.onSuccess(actionName, response);
        dismissProgress();
        if (actionName.contentEquals("queryMbpClaimList")) {
            // A resultCode of "1" counts as success. Any other code is handled in the else branch.
            if (response.resultCode.contentEquals("1")) {
                MBPClaimInfo _response = (MBPClaimInfo) response.resultData;
                dataTotal = _response.total;
                // Tag "1" covers the first load, every pull-down reload and a new date range. The
                // server list, possibly null, becomes data as is.
                if (response.reponseTag.contentEquals("1")) { //首次
                    data = _response.queryMbpClaimList;
                } else {
                    // pageNo advances to the page just received, for example from 2 to 3.
                    pageNo = Integer.parseInt(response.reponseTag);
                    if (_response.queryMbpClaimList == null || _response.queryMbpClaimList.size() == 0) {
                        showToast(getString(R.string.nor_d3));
                    }
                    if (mLvClaim.isHeaderShown()){
                        showToast(getString(R.string.claims_a3));
                        // Only reached after a pull-up load, which requires data to hold at least
                        // 10 items, so data is not null here.
                        data.clear();
                    }
                    if (_response.queryMbpClaimList != null) {
                        data.addAll(_response.queryMbpClaimList);
                    }
                }

                // An empty result shows the empty-state layout and returns before the adapter is
                // given the list.
                if (data == null || data.size() == 0) {
                    showPage(false,null);
                    return;
                } else {
                    showPage(true,null);
                }
                mLvClaim.onRefreshComplete();
                adapter.setData(data);
            } else {
                mLvClaim.onRefreshComplete();
                // If earlier pages are already displayed, a failed response leaves them visible.
                // The error text only replaces an empty list.
                if (adapter.getCount() == 0) {
                    showPage(false,getString(R.string.claims_a2));
                }
            }
        }
    }

    @Override
    public void onError(String actionName, IResponse response) {
        super.onError(actionName, response);
        if (actionName.contentEquals("queryMbpClaimList")) {
            mLvClaim.onRefreshComplete();
            if (adapter.getCount() == 0) {
                showPage(false,getString(R.string.claims_a2));
            }
            // Every error of this action ends with a call to toLogin.
            toLogin();
        }
    }

    @Override
    public void nextOnClick(View v) {
        super.nextOnClick(v);
        new TimesDialog().Show(OfflineClaimsActivity.this, new ResultHandlers(){
            @Override
            public void handle(List<TimeItem> time) {
                // Rejects a start year after the end year, or a start month after the end month
                // within the same year. An equal start and end month is accepted.
                if(time.get(0).getStartYear()>time.get(0).getEndYear()){
                    showToast(getString(R.string.security_beginthanend));
                }else if(time.get(0).getStartYear()==time.get(0).getEndYear() && time.get(0).getStartMonth()>time.get(0).getEndMonth()){
                    showToast(getString(R.string.security_beginthanend));
                }else {
                    int year=time.get(0).getEndYear();
                    int month=time.get(0).getEndMonth();
                    // The end bound is the first day of the month after the chosen end month, so
                    // the whole end month is included. End month 12 of year Y becomes "Y+1-1-01",
                    // and end month 3 becomes "-4-01". Months are not zero-padded.
                    if(month==12){
                        year=year+1;
                        month=1;
                    }else {
                        month=month+1;
                    }
                    String start=time.get(0).getStartYear()+"-"+time.get(0).getStartMonth()+"-01";
                    String end=(year+"-"+month+"-01");
                    // Starts again from page 1; the range stays for paging and refresh.
                    startDate = start;
                    endDate = end;
                    pageNo = 1;
                    requestQueryMbpClaimList(start, end,1, pageSize,true);
                }
            }
        });
    }
}

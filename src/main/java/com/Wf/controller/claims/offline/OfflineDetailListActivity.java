/*
 * Lists the detail records of one claim, identified by the rcv_sno and mbp_type_code extras, in a
 * paged pull-to-refresh list. Tapping a row opens OfflineDetailActivity with that record as the
 * "item" extra. Paging works as on the claims list. The requested page number is the request tag,
 * tag "1" replaces data, and other tags set pageNo and append, so pageNo only changes once a page
 * arrives. The inner OfflineClaimsAdapter shadows the package class of the same name, so mAdapter
 * binds detail models.
 */
package com.Wf.controller.claims.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.MBPClaimDetail;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;

public class OfflineDetailListActivity extends BaseActivity {

    private PullToRefreshListView mLvClaim;
    private OfflineClaimsAdapter mAdapter;
    private List<MBPClaimDetail.QueryMbpClaimDetailModel> data;
    private int pageNo = 1; //列表类接口页码
    private int pageSize = 10; //列表类接口维度

    private String rcv_sno;
    private String mbp_type_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_offlline);
        rcv_sno = getIntent().getStringExtra("rcv_sno");
        mbp_type_code = getIntent().getStringExtra("mbp_type_code");
        initView();
        initEvent();
       // The first load asks for page 1 with the blocking progress dialog.
       requestQueryMbpClaimDetail(pageNo,pageSize,true);
    }

    private void initView(){
        setBackTitle(getString(R.string.claims_g5));
        View include_no_data = findViewById(R.id.include_no_data);
        include_no_data.setVisibility(View.GONE);

        mLvClaim = (PullToRefreshListView)findViewById(R.id.lv_claims_offline);
        // data is still null here. The adapter only receives the list in onSuccess.
        mAdapter = new OfflineClaimsAdapter(this, data);
        mLvClaim.setAdapter(mAdapter);
    }

    private void initEvent(){
        mLvClaim.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Positions are one ahead of data indexes. The model travels as a Serializable
                // extra and is read back with getSerializableExtra.
                intent.putExtra("item", data.get(position -1));
                presentController(OfflineDetailActivity.class, intent);

            }
        });

        mLvClaim.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {//下拉刷新
                    // Pull-down resets paging so the response comes back with tag "1" and replaces
                    // data.
                    pageNo = 1;
                    pageSize = 10;
                    requestQueryMbpClaimDetail(pageNo,pageSize,false);

                } else {                          //上拉加载
                    // Loading more stops when fewer than 10 records are loaded. There is no
                    // total-count check, so the next page is requested whenever 10 or more are
                    // shown.
                    if (data == null || data.size() < 10){
                        showToast(getString(R.string.nor_d3));
                        mLvClaim.onRefreshComplete();
                        return;
                    }
                    requestQueryMbpClaimDetail(pageNo + 1,pageSize ,false);
                }
            }
        });

    }

    private void requestQueryMbpClaimDetail(int pageNo,int pageSize,boolean flag){
        if (flag) {
            showProgress(getString(R.string.nor_d2), false);
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mbpType", mbp_type_code);
        params.put("rcv_sno", rcv_sno);
        // Page values are put as integers, unlike the claims list, which sends strings.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        doTask2("queryMbpClaimDetail", params,""+pageNo);
    }

    @Override
    public void onSuccess(String actionName, IResponse response) {
        if (actionName.contentEquals("queryMbpClaimDetail")){
            dismissProgress();
            // Any result that is not an MBPClaimDetail leaves the list and the refresh indicator
            // untouched.
            if (response.resultData instanceof MBPClaimDetail){
                MBPClaimDetail _response = (MBPClaimDetail) response.resultData;
                if (response.reponseTag.contentEquals("1")) {
                    data = _response.queryMbpClaimDetail;
                } else {
                    // pageNo takes the tag's value even when the page turns out to be empty.
                    pageNo = Integer.parseInt(response.reponseTag);
                    List<MBPClaimDetail.QueryMbpClaimDetailModel> datas = _response.queryMbpClaimDetail;
                    if (mLvClaim.isHeaderShown()){
                        showToast(getString(R.string.claims_a3));
                        // Reached only after a pull-up load, which needs at least 10 items in
                        // data, so data is not null.
                        data.clear();
                    }
                    if (datas == null || datas.size() == 0) {//无更多数据
                        showToast(getString(R.string.nor_d3));
                    } else {
                        data.addAll(datas);
                    }
                }
                mLvClaim.onRefreshComplete();
                mAdapter.setData(data);
            }
        }
    }

    /**
     * Reuses the claims row layout but fills only the date and amount views.
     */
    public class OfflineClaimsAdapter extends CommenAdapter<MBPClaimDetail.QueryMbpClaimDetailModel> {
        public OfflineClaimsAdapter(Context context, List<MBPClaimDetail.QueryMbpClaimDetailModel> datas) {
            super(context, R.layout.item_claims_offline, datas);
        }

        @Override
        public void convert(ViewHolder holder, MBPClaimDetail.QueryMbpClaimDetailModel model) {
            // Shows the record's input date and its requested amount formatted as money.
            holder.setText(R.id.tv_date, model.input_date);
            holder.setText(R.id.tv_claim_amount, ToolUtils.formatMoney(model.apply_pay));
        }
    }

}

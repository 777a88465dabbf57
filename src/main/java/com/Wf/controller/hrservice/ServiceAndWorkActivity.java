/*
 * Shows one of four paged HR service record lists, chosen by the "myType" intent extra: "X", "Y",
 * "Z" or "T". onCreate reads the type and calls initView, which sets titles and paging, then
 * initEvent, which attaches the matching adapter and the pull-to-refresh listener. It then
 * requests the first page behind a progress dialog. Every request goes through doTask2 under a
 * type-specific request name, and onSuccess or onError dispatches on that name to fill the
 * matching list, adapter and empty-state views. The field pageNo is shared by the refresh listener
 * and the reply handlers, and PageCount from the page-1 reply caps how far pull-ups append.
 */
package com.Wf.controller.hrservice;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.service.IResponse;
import com.solvotec.entity.hrservice.ServiceAndWorkInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceAndWorkActivity extends BaseActivity {

    /**
     * There is one adapter per record type; initEvent builds all four, but only the one matching
     * myType is attached to the list and fed data.
     */
    private ShResidentAdapter adapter;
    private TalentMigrationAdaper adapterY;
    private inemployAdaper adapterZ;
    private outemployAdaper adapterT;
    private PullToRefreshListView mLvClaim;
    private View include_no_data;
    private TextView tv_tips;

    /**
     * Holds the last page-1 reply, read only for its item list and its page count.
     */
    private ServiceAndWorkInfo datas;
    /**
     * These are the item lists for the four types; each is set from the page-1 reply and then
     * appended to by pull-up pages, so the active one holds every row on screen.
     */
    private List<ServiceAndWorkInfo.shResidentModelsList> data;
    private List<ServiceAndWorkInfo.talentMigrationModelsList> dataY;
    private List<ServiceAndWorkInfo.inemployModelsList> dataZ;
    private List<ServiceAndWorkInfo.outemployModelsList> dataT;

    private int pageNo;
    private int pageSize;
    /**
     * The total page count as text from the last page-1 reply; onSuccess parses it as a double and
     * truncates it, so "3" and "3.0" both give 3.
     */
    private String PageCount;
    /**
     * Selects the record type; when it is none of X, Y, Z or T, no title, adapter or request is
     * set up.
     */
    private String myType;
    private BaseConfirmDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqjl);
        myType=getIntent().getStringExtra("myType");
        // initView must run before initEvent and the first request: it finds mLvClaim, which
        // initEvent uses, and sets pageNo to 1 and pageSize to 10, which would otherwise still be
        // 0.
        initView();
        initEvent();
        if (myType.contentEquals("X")){  //居住证积分
            requestClaimsInfo(pageNo, pageSize, true);
        }else if (myType.contentEquals("Y")){  //人才引进落户申请
            requestClaimsInfoY(pageNo, pageSize, true);
        }else if (myType.contentEquals("Z")){  //准入录用
            requestClaimsInfoZ(pageNo, pageSize, true);
        }else if (myType.contentEquals("T")){  //返岗返厂登记
            requestClaimsInfoT(pageNo, pageSize, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        if (myType.contentEquals("X")){
            setTrackByTitle(getResources().getString(R.string.track_screen_title_residence_certificate_integral));
            setBackTitle(getString(R.string.personnel_type7));
        }else if (myType.contentEquals("Y")){
            setTrackByTitle(getResources().getString(R.string.track_screen_title_household_registration_application));
            setBackTitle(getString(R.string.personal_hukou_application));
        }else if (myType.contentEquals("Z")){
            setTrackByTitle(getResources().getString(R.string.track_screen_title_recruit_and_use));
            setBackTitle(getString(R.string.personal_recruitment));
        }else if (myType.contentEquals("T")){
            setTrackByTitle(getResources().getString(R.string.track_screen_title_return_to_work));
            setBackTitle(getString(R.string.personnel_type11));
        }
        include_no_data=findViewById(R.id.include_no_data);
        include_no_data.setVisibility(View.GONE);
        tv_tips=(TextView) findViewById(R.id.tv_tips);
        mLvClaim = (PullToRefreshListView) findViewById(R.id.lv_exam_point);
        // Mode BOTH enables both pull-down (header) and pull-up (footer); onRefresh tells them
        // apart with isHeaderShown.
        mLvClaim.setMode(PullToRefreshBase.Mode.BOTH);

        // pageNo counts the pages loaded so far. Only initView, pull-up and a failed pull-up
        // change it.
        pageNo = 1;
        pageSize = 10;
    }

    private void initEvent() {
        adapter = new ShResidentAdapter(this, R.layout.item_sqjl_list, null);
        adapterY = new TalentMigrationAdaper(this, R.layout.item_sqjl_list, null);
        adapterZ = new inemployAdaper(this, R.layout.item_sqjl_list, null);
        adapterT = new outemployAdaper(this, R.layout.item_sqjl_list, null);
       if (myType.contentEquals("X")){
           mLvClaim.setAdapter(adapter);
       }else if (myType.contentEquals("Y")){
           mLvClaim.setAdapter(adapterY);
       }else if (myType.contentEquals("Z")){
           mLvClaim.setAdapter(adapterZ);
       }else if (myType.contentEquals("T")){
           mLvClaim.setAdapter(adapterT);
       }
        mLvClaim.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mLvClaim.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads every row loaded so far as one page 1 of size pageNo *
                // pageSize: after two pull-ups pageNo is 3, so it asks for page 1 with 30 rows.
                // That reply takes the page-1 path in onSuccess and replaces the list, and pageNo
                // is left as it is.
                if (refreshView.isHeaderShown()) {
                    if (myType.contentEquals("X")){
                        requestClaimsInfo(1, pageNo * pageSize, false);
                    }else if (myType.contentEquals("Y")){
                        requestClaimsInfoY(1, pageNo * pageSize, false);
                    }else if (myType.contentEquals("Z")){
                        requestClaimsInfoZ(1, pageNo * pageSize, false);
                    }else if (myType.contentEquals("T")){
                        requestClaimsInfoT(1, pageNo * pageSize, false);
                    }

                } else {
                    // Pull-up advances the shared pageNo before sending, so with pageNo 1 the
                    // request asks for page 2 of 10 rows; onError moves it back if the request
                    // fails.
                    if (myType.contentEquals("X")){
                        requestClaimsInfo(++pageNo, pageSize, false);
                    }else if (myType.contentEquals("Y")){
                        requestClaimsInfoY(++pageNo, pageSize, false);
                    }else if (myType.contentEquals("Z")){
                        requestClaimsInfoZ(++pageNo, pageSize, false);
                    }else if (myType.contentEquals("T")){
                        requestClaimsInfoT(++pageNo, pageSize, false);
                    }

                }
            }
        });
    }

    //居住证查询
    private void requestClaimsInfo(int pageNo, int pageSize, boolean showProgress) {
        // The four request methods differ only in their request name. Their parameters shadow the
        // fields, so exactly the passed values are sent, and the page number also goes to doTask2
        // as its third argument. onSuccess and onError compare reponseTag with "1" to tell page-1
        // replies from pull-up pages.
        if (showProgress) {
            // The dialog is shown only for the first load; refreshes use the list's own indicator.
            // onSuccess dismisses the dialog on every reply.
            showProgress(getString(R.string.nor_d2), false);
        }
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("language", "zh");
        values.put("pageNo", pageNo+"");
        values.put("pageSize", pageSize+"");
        doTask2("queryShResident", values, pageNo+"");
    }
    //人才引进落户申请
    private void requestClaimsInfoY(int pageNo, int pageSize, boolean showProgress) {
        if (showProgress) {
            showProgress(getString(R.string.nor_d2), false);
        }
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("language", "zh");
        values.put("pageNo", pageNo+"");
        values.put("pageSize", pageSize+"");
        doTask2("queryTalentMigration", values, pageNo+"");
    }
    //准入录用
    private void requestClaimsInfoZ(int pageNo, int pageSize, boolean showProgress) {
        if (showProgress) {
            showProgress(getString(R.string.nor_d2), false);
        }
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("language", "zh");
        values.put("pageNo", pageNo+"");
        values.put("pageSize", pageSize+"");
        doTask2("queryInemploy", values, pageNo+"");
    }
    //返岗返厂登记
    private void requestClaimsInfoT(int pageNo, int pageSize, boolean showProgress) {
        if (showProgress) {
            showProgress(getString(R.string.nor_d2), false);
        }
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("language", "zh");
        values.put("pageNo", pageNo+"");
        values.put("pageSize", pageSize+"");
        doTask2("queryOutemploy", values, pageNo+"");
    }

    /**
     * Switches between the list and the empty state; a null notDataMsg keeps whatever tip text is
     * already set.
     */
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
        // Runs for every reply, including refresh replies that never showed a dialog.
        dismissProgress();
        if (requestName.contentEquals("queryShResident")) {    //居住证查询
            // A resultCode of "1" means the query succeeded; any other code shows the empty state
            // with the claims_a2 message and leaves the adapter's rows untouched.
            if (response.resultCode.contentEquals("1")) {
                // A page-1 reply (first load or pull-down) replaces the list reference and
                // refreshes PageCount; later pages are appended below it.
                if (response.reponseTag.contentEquals("1")) {
                    datas = (ServiceAndWorkInfo) response.resultData;
                    data = datas.shResidentModels;
                    PageCount = datas.pageCount;
                } else {
                    List<ServiceAndWorkInfo.shResidentModelsList> currentData = ((ServiceAndWorkInfo) response.resultData).shResidentModels;
                    // A missing page is treated as empty, so the append below adds nothing.
                    if (currentData == null) {
                        currentData = new ArrayList<>();
                    }

                    if (currentData == null || currentData.size() == 0) {
                        showToast(getString(R.string.nor_d3));
                    }
                    // If the header indicator is showing, the reply is treated as a refresh and
                    // the existing rows are dropped before appending.
                    if (mLvClaim.isHeaderShown()) {
                        showToast(getString(R.string.claims_a3));
                        data.clear();
                    }
                    try {
                        // Pages past the server's count add no rows: with PageCount "3" and a
                        // pull-up to pageNo 4, the fetched page is emptied before the append, and
                        // pageNo stays 4.
                        if (pageNo > (int)Double.parseDouble(PageCount)) {
                            currentData.clear();
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    data.addAll(currentData);
                }
                mLvClaim.onRefreshComplete();
                // This check covers both a page-1 reply with no rows and an append that left the
                // list empty.
                if (data == null || data.size() == 0) {
                    showPage(false, null);
                } else {
                    showPage(true, null);
                    // setData is called only when rows exist; an empty result leaves the adapter's
                    // earlier rows in place behind the hidden list.
                    adapter.setData(data);
                }
            } else {
                showPage(false, getString(R.string.claims_a2));
            }
        } else if (requestName.contentEquals("queryTalentMigration")) {   //人才引进落户申请
            if (response.resultCode.contentEquals("1")) {
                if (response.reponseTag.contentEquals("1")) {
                    datas = (ServiceAndWorkInfo) response.resultData;
                    dataY = datas.talentMigrationModels;
                    PageCount = datas.pageCount;
                } else {
                    List<ServiceAndWorkInfo.talentMigrationModelsList> currentData = ((ServiceAndWorkInfo) response.resultData).talentMigrationModels;
                    if (currentData == null) {
                        currentData = new ArrayList<>();
                    }

                    if (currentData == null || currentData.size() == 0) {
                        showToast(getString(R.string.nor_d3));
                    }
                    if (mLvClaim.isHeaderShown()) {
                        showToast(getString(R.string.claims_a3));
                        dataY.clear();
                    }
                    try {
                        if (pageNo > (int)Double.parseDouble(PageCount)) {
                            currentData.clear();
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    dataY.addAll(currentData);
                }
                mLvClaim.onRefreshComplete();
                if (dataY == null || dataY.size() == 0) {
                    showPage(false, null);
                } else {
                    showPage(true, null);
                    adapterY.setData(dataY);
                }
            } else {
                showPage(false, getString(R.string.claims_a2));
            }
        } else if (requestName.contentEquals("queryInemploy")) {  //准入录用
            if (response.resultCode.contentEquals("1")) {
                if (response.reponseTag.contentEquals("1")) {
                    datas = (ServiceAndWorkInfo) response.resultData;
                    dataZ = datas.inemployModels;
                    PageCount = datas.pageCount;
                } else {
                    List<ServiceAndWorkInfo.inemployModelsList> currentData = ((ServiceAndWorkInfo) response.resultData).inemployModels;
                    if (currentData == null) {
                        currentData = new ArrayList<>();
                    }

                    if (currentData == null || currentData.size() == 0) {
                        showToast(getString(R.string.nor_d3));
                    }
                    if (mLvClaim.isHeaderShown()) {
                        showToast(getString(R.string.claims_a3));
                        dataZ.clear();
                    }
                    try {
                        if (pageNo > (int)Double.parseDouble(PageCount)) {
                            currentData.clear();
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    dataZ.addAll(currentData);
                }
                mLvClaim.onRefreshComplete();
                if (dataZ == null || dataZ.size() == 0) {
                    showPage(false, null);
                } else {
                    showPage(true, null);
                    adapterZ.setData(dataZ);
                }
            } else {
                showPage(false, getString(R.string.claims_a2));
            }
        }else if (requestName.contentEquals("queryOutemploy")) {  //返岗返厂登记
            if (response.resultCode.contentEquals("1")) {
                if (response.reponseTag.contentEquals("1")) {
                    datas = (ServiceAndWorkInfo) response.resultData;
                    dataT = datas.outemployModels;
                    PageCount = datas.pageCount;
                } else {
                    List<ServiceAndWorkInfo.outemployModelsList> currentData = ((ServiceAndWorkInfo) response.resultData).outemployModels;
                    if (currentData == null) {
                        currentData = new ArrayList<>();
                    }

                    if (currentData == null || currentData.size() == 0) {
                        showToast(getString(R.string.nor_d3));
                    }
                    if (mLvClaim.isHeaderShown()) {
                        showToast(getString(R.string.claims_a3));
                        dataT.clear();
                    }
                    try {
                        if (pageNo > (int)Double.parseDouble(PageCount)) {
                            currentData.clear();
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    dataT.addAll(currentData);
                }
                mLvClaim.onRefreshComplete();
                if (dataT == null || dataT.size() == 0) {
                    showPage(false, null);
                } else {
                    showPage(true, null);
                    adapterT.setData(dataT);
                }
            } else {
                showPage(false, getString(R.string.claims_a2));
            }

        }
    }

    @Override
    public void onError(String requestName, IResponse response) {
        super.onError(requestName, response);
        // toLogin runs for every failed request, before the list-specific handling.
        toLogin();
        // A failed list request (queryShResident, queryTalentMigration, queryInemploy or
        // queryOutemploy) stops the refresh indicator and may show the empty state here.
        if (requestName.startsWith("query")) {
            mLvClaim.onRefreshComplete();
            // A failed pull-up gives its page back, so the next pull-up asks for it again.
            if (!"1".equals(response.reponseTag)) {
                pageNo--;
            }
            // This asks the list view for its adapter rather than reading a data field, so one
            // check serves all four record types; rows already loaded stay visible after a failed
            // pull.
            if (mLvClaim.getRefreshableView().getAdapter().isEmpty()) {
                showPage(false, getString(R.string.claims_a2));
            }
        }
    }

}

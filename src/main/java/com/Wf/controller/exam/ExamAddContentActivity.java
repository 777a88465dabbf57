/*
 * Shows the add-on exam items of a ticket in a list. onCreate reads ticketCode, batchNo, isUpgrade
 * and ticketType from the intent, builds the layout, then sends one of three requests. onSuccess
 * handles all three replies the same way: it stores the TicketExamItemInfo in the UserCenter
 * singleton and gives its addLists and showPrice to a new ExamAddContentAdapter. When the reply
 * holds no usable data, the no-data view is shown instead.
 */
package com.Wf.controller.exam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.solvotec.entity.exam.TicketExamItemInfo;

import java.util.HashMap;
import java.util.List;

public class ExamAddContentActivity extends BaseActivity {

    private String batchNo;
    private String ticketCode;
    private boolean isUpgrade;
    private String ticketType;
    private RecyclerView rvMealAdd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent data is read first because the request chosen at the end depends on isUpgrade and
        // ticketType. initView must come before the request so that rvMealAdd is looked up before
        // setData uses it.
        getIntentData();
        setContentView(R.layout.activity_exam_add_content);
        initView();
        requestGetTicketExamItemInfo();
    }

    private void getIntentData() {
        ticketCode = getIntent().getStringExtra("ticketCode");
        batchNo = getIntent().getStringExtra("batchNo");
        // Missing extras come back as null strings and false, so with no ticketType the request
        // below falls to getTicketExamItemInfo.
        isUpgrade = getIntent().getBooleanExtra("isUpgrade", false);
        try {
            ticketType = getIntent().getStringExtra("ticketType");
        } catch (Exception e) {
            ticketType = "";
            e.printStackTrace();
        }


    }

    public void initView() {

        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_detail));
        setBackTitle(getString(R.string.pe_c12));
        rvMealAdd = findViewById(R.id.rv_meal_add);
        // The no-data view starts hidden and is shown again only by setData, on an empty reply.
        showTipsView(false);

    }

    /**
     * The request name is chosen in this order: isUpgrade sends viewUpgradeTicketInfo with
     * ticketType and batchNo; otherwise an empty or null ticketType sends getTicketExamItemInfo
     * with ticketCode and batchNo; any other ticketType sends viewFamilyTicketInfo. For example,
     * isUpgrade false with ticketType null gives getTicketExamItemInfo.
     */
    private void requestGetTicketExamItemInfo() {

        HashMap<String, Object> params = new HashMap<>();
        try {
            if (isUpgrade) {
                params.put("ticketType", ticketType);
                params.put("batchNo", batchNo);
                this.showProgress();
                doTask2("viewUpgradeTicketInfo", params);
            } else {
                if (TextUtils.isEmpty(ticketType)) {
                    params.put("ticketCode", ticketCode);
                    params.put("batchNo", batchNo);
                    this.showProgress();
                    doTask2("getTicketExamItemInfo", params);
                } else {
                    params.put("ticketType", ticketType);
                    params.put("batchNo", batchNo);
                    this.showProgress();
                    doTask2("viewFamilyTicketInfo", params);
                }
            }
        } catch (NullPointerException e) {
            // If a NullPointerException escapes the chosen branch, the same map is reused, so any
            // keys already put stay in it alongside ticketCode and batchNo for the fallback
            // getTicketExamItemInfo request.
            e.printStackTrace();
            params.put("ticketCode", ticketCode);
            params.put("batchNo", batchNo);
            this.showProgress();
            doTask2("getTicketExamItemInfo", params);
        }
    }

    private void showTipsView(boolean isShow) {
        if (isShow) {
            findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.include_no_data).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        super.onSuccess(method, response);
        // The progress shown before each request is dismissed for every method name, including
        // names not handled below.
        this.dismissProgress();
        TicketExamItemInfo ticketExamItemInfo;
        // All three request names share one path. resultData is cast to TicketExamItemInfo and
        // saved to UserCenter before the list is built, so the saved value is replaced on each
        // reply.
        if (method.contentEquals("getTicketExamItemInfo")) {
            ticketExamItemInfo = (TicketExamItemInfo)response.resultData;
            UserCenter.shareInstance().setTicketExamItemInfo(ticketExamItemInfo);
            setData(ticketExamItemInfo);
        } else if (method.contentEquals("viewFamilyTicketInfo")) {
            ticketExamItemInfo = (TicketExamItemInfo)response.resultData;
            UserCenter.shareInstance().setTicketExamItemInfo(ticketExamItemInfo);
            setData(ticketExamItemInfo);
        }  else if (method.contentEquals("viewUpgradeTicketInfo")) {
            ticketExamItemInfo = (TicketExamItemInfo)response.resultData;
            UserCenter.shareInstance().setTicketExamItemInfo(ticketExamItemInfo);
            setData(ticketExamItemInfo);
        }
    }

    private void setData(TicketExamItemInfo ticketExamItemInfo) {
        // The check covers returnDataList.lists, while the adapter is given addLists. A null
        // addLists still gives an empty list, because getItemCount returns 0 for null data.
        if (ticketExamItemInfo == null || ticketExamItemInfo.returnDataList == null || ticketExamItemInfo.returnDataList.lists == null) {
            showTipsView(true);
            return;
        }

        List<TicketExamItemInfo.AddItem> addLists = ticketExamItemInfo.returnDataList.addLists;

        // Each reply sets a new adapter and layout manager, replacing whatever the RecyclerView
        // held.
        ExamAddContentAdapter addContentAdapter = new ExamAddContentAdapter(this);
        addContentAdapter.setShowPrice(ticketExamItemInfo.returnDataList.showPrice);
        addContentAdapter.setData(addLists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMealAdd.setLayoutManager(linearLayoutManager);
        rvMealAdd.setAdapter(addContentAdapter);
    }
}

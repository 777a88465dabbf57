/*
 * Shows the onboarding service status as an expandable list loaded by the "getServiceInfo" task.
 * onCreate builds the views and sends the request, but the adapter is created only in onSuccess
 * through initData, so the list stays empty until the response arrives. Groups with no details
 * cannot expand. tv_join_01 opens JoinExplainActivity with a custom transition, tv_join_02 goes
 * back, and tv_next opens JoinSuccessActivity.
 */
package com.Wf.controller.join_leave.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.join_leave.ServiceInfo;

import java.util.List;

public class JoinStateActivity extends BaseActivity implements View.OnClickListener {
    private ExpandableListView exLv;
    private JoinStateAdapter mAdapter;
    public List<List<String>> childList;
    /**
     * Null until onSuccess. The group click listener indexes into it, which only happens once
     * initData has set an adapter built over this same list.
     */
    private List<ServiceInfo.ReturnDataListEntity> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_state);
        initView();
        requestServiceInfo();
    }

    private void requestServiceInfo() {
        showProgress();
        doTask("getServiceInfo", null);
    }

    private void initData() {
        mAdapter = new JoinStateAdapter(mData);
        exLv.setAdapter(mAdapter);
    }

    private void initView() {
        setBackTitle(R.string.entry);
       findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.tv_join_01).setOnClickListener(this);
        findViewById(R.id.tv_join_02).setOnClickListener(this);
        exLv = (ExpandableListView) findViewById(R.id.exLv);
        // Removes the default expand arrow from every group.
        exLv.setGroupIndicator(null);
        exLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click so the group does not expand. For example, a
                // group whose details are null or empty stays collapsed, while a group with
                // details expands normally.
                List<ServiceInfo.ReturnDataListEntity.DetailsEntity> details = mData.get(groupPosition).details;
                if (details == null || details.size() == 0 ) {
                    return true; //true 为不可以展开，反之则可以展开
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_join_01:
                // Uses a plain Intent with no extras, so JoinExplainActivity reads
                // joinAndLeaveState as 0 and hides its next button.
                startActivity(new Intent(JoinStateActivity.this, JoinExplainActivity.class));
                overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
                break;
            case R.id.tv_join_02:
                backOnClick(view);
                break;
            case R.id.tv_next://下一步（入职成功界面）
                presentController(JoinSuccessActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(String transaction, IResponse response) {
        if (transaction.contentEquals("getServiceInfo")) {
            dismissProgress();
            ServiceInfo info = (ServiceInfo) response.resultData;
            // Each response replaces mData, and initData then builds a new adapter over it.
            mData = info.returnDataList;
            log(info.toString());
            initData();
        }
    }
}

/*
 * Shows the signed-in user's family members in a pull-to-refresh list. Tapping a member opens
 * ClaimObjectActivity to edit it, and the add button opens it with apply_type "I". The list is
 * fetched with the "getFamilyList" task on every resume and on each pull, so returning from the
 * edit screen reloads it. The result arrives in onSuccess, which fills the adapter. Finishing
 * always reports RESULT_OK to the caller.
 */
package com.Wf.controller.claims.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.solvotec.entity.claims.FamilyMembersManager;
import com.solvotec.entity.login.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

public class FamilyMembersManagerActivity extends BaseActivity {
    private Button addFamilyMember;
    FamilyMembersManagerAdapter managerAdapter;
    private PullToRefreshListView mLvClaim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_family_member_manager);
        initView();
        // Shows the loading indicator for the first load, which onResume starts right after;
        // onSuccess and onError dismiss it.
        showProgress(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFamilyData();
    }

    /**
     * Sends the user's emp_no and sfsc_code; the reply is matched by action name in onSuccess.
     */
    private void loadFamilyData() {
        HashMap<String, Object> params = new HashMap<>();
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        params.put("emp_no", info.getEmpNo());
        params.put("sfsc_code", info.getSfscCode());
        doTask2("getFamilyList", params);
    }

    private void initView() {
        mLvClaim = (PullToRefreshListView) findViewById(R.id.family_members_list);
        mLvClaim.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by the list's header row, so click position 1 is data index
                // 0.
                FamilyMembersManager.DataEntity entity = managerAdapter.getData().get(position - 1);
                //source 为 1 的成员不可编辑
                if ("1".equals(entity.source)) {
                    return;
                }
                Intent intent = new Intent();
                // The tapped member is passed whole so ClaimObjectActivity can edit it.
                intent.putExtra(ClaimObjectActivity.FAMILY_INFO, entity);
                presentController(ClaimObjectActivity.class, intent);
            }
        });
        addFamilyMember = (Button) findViewById(R.id.add_family_member);
        addFamilyMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("apply_type", "I");
                presentController(ClaimObjectActivity.class, intent);
            }
        });
        setBackTitle(R.string.family_manage);
        // Starts with no data; rows appear once setData runs in onSuccess.
        managerAdapter = new FamilyMembersManagerAdapter(this, R.layout.item_family_memebers_mananger, null);
        mLvClaim.setAdapter(managerAdapter);
        mLvClaim.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFamilyData();
            }
        });
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        super.onSuccess(action, response);
        dismissProgress();
        // Ends the pull spinner on success and on error, so a pull gesture stops spinning whatever
        // the outcome.
        mLvClaim.onRefreshComplete();
        if (action.equals("getFamilyList")) {
            // A null response or a result of another type leaves the current rows in place.
            if (response != null && response.resultData instanceof FamilyMembersManager) {
                FamilyMembersManager f = (FamilyMembersManager) response.resultData;
                managerAdapter.setData(f.memberInfo);
            }
        }
    }

    @Override
    public void onError(String action, IResponse response) {
        mLvClaim.onRefreshComplete();
        super.onError(action, response);
        dismissProgress();
    }

    @Override
    public void finish() {
        // The result must be set before super.finish to reach the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Lists the entrant's family members from the record cached in EntrantDataManager and refreshes it
 * from the server. Each onStart calls updateData, which sends "getEntrantInformation" using
 * identifiers from the cached login. onSuccess writes the returned family list into the cached
 * record, stores it back, and rebinds the adapter. Tapping a row opens JoinFamilyAddActivity with
 * its position as "idx", and the add button opens it for a new entry. Because that screen closes
 * after saving or deleting, coming back runs onStart and reloads the list.
 */
package com.Wf.controller.join_leave.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.service.IResponse;
import com.solvotec.entity.join.EntrantInformation;
import com.solvotec.entity.join.JoinLoginVerify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe:入职家属信息界面
 */
public class JoinFamilyInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This is the list the adapter shows; onSuccess replaces it and passes the new list through
     * setData.
     */
    private List<EntrantInformation.FamilyDataListEntity> mList;
    private ListView listView;
    private EntrantInformation m_EntrantInfo;
    private EntrantInformation.FamilyDataListEntity f_model;
    private CommenAdapter<EntrantInformation.FamilyDataListEntity> mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局文件
        setContentView(R.layout.activity_join_family_info);
        getIntentData();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first display and on every return from the add/edit screen, so the list
        // is reloaded after each save or delete.
        updateData();
    }

    private void initView() {
        View addbtn = findViewById(R.id.btn_right);
        addbtn.setOnClickListener(this);
        TextView tv_save = (TextView) findViewById(R.id.icon_right);
        tv_save.setText(getResources().getString(R.string.add));

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.personalinfo_list_05));

        listView = (ListView) findViewById(R.id.lv_info);
        mList = getData();
        mAdapter = new CommenAdapter<EntrantInformation.FamilyDataListEntity>(this, R.layout.item_family_persion_info, mList) {
            @Override
            public void convert(ViewHolder helper, EntrantInformation.FamilyDataListEntity item) {
                helper.setText(R.id.tv_content, item.getRelaitomname());
                helper.setText(R.id.tv_values, item.getName());
                // A sex value of "1" gives the relation label a blue_05 background; any other
                // value makes it transparent.
                if (item.getSex().contentEquals("1")) {
                    helper.setBackground(R.id.tv_content, R.color.blue_05);
                } else {
                    helper.setBackground(R.id.tv_content, android.R.color.transparent);
                }
                // The divider is hidden only for the first row.
                helper.setVisibility(R.id.v_divider, helper.getPosition() != 0);
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The row position equals the index in the cached family list, which
                // JoinFamilyAddActivity reads with the same index.
                intent.putExtra("idx", position);
                presentController(JoinFamilyAddActivity.class, intent);
            }
        });

    }

    private List<EntrantInformation.FamilyDataListEntity> getData() {
        List<EntrantInformation.FamilyDataListEntity> mdata = new ArrayList<>();
        // With no cached record, an empty list is returned so the adapter still has data to bind.
        if (m_EntrantInfo != null) {
            mdata = m_EntrantInfo.getReturnDataList();
        }
        return mdata;
    }

    private void getIntentData() {
        EntrantDataManager em = EntrantDataManager.getInstance();
        m_EntrantInfo = em.GetPersonEntInfo();

    }

    private void updateData() {
        EntrantDataManager em = EntrantDataManager.getInstance();
        String m_empid = em.GetEmpid();
        // All request identifiers come from the cached EntrantDataManager state; login must be
        // non-null or the getters below throw.
        JoinLoginVerify login = em.GetPerson();


        Map<String, Object> heads = new HashMap<String, Object>();
        heads.put("emp_id", m_empid);
        heads.put("notice_no", login.getNotice_no());
        heads.put("emp_no", login.getEmp_no());
        heads.put("sfsc_code", login.getSfsc_code());

        showProgress();
        doTask2("getEntrantInformation", heads);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                // Caps the list at 10 entries: with 10 already listed, only the toast is shown and
                // the add screen does not open.
                if (mList != null && mList.size() >= 10) {
                    showToast("家属个数上限为10个");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("idx", "-1");
                presentController(JoinFamilyAddActivity.class, intent);
                break;
        }
    }
    @Override
    public void onSuccess(String transaction, IResponse response) {
        try {
            if (transaction.contentEquals("getEntrantInformation")) {
                dismissProgress();
                EntrantInformation info = (EntrantInformation) response.resultData;
                EntrantDataManager em = EntrantDataManager.getInstance();
                // Only the family list is copied into the existing cached record; its other fields
                // are kept. The record is then stored back so other screens see the update.
                m_EntrantInfo.setReturnDataList(info.getReturnDataList());
                em.SetPersonEntInfo(m_EntrantInfo);
                mList = getData();
                mAdapter.setData(mList);
                mAdapter.notifyDataSetChanged();
                log("onSuccess " + m_EntrantInfo.toString());
            }
        } catch (Exception err) {
            dismissProgress();
            log("onSuccess " + err.toString());
            showToast("获取家属信息失败");
        }
    }
    @Override
    public void backOnClick(View view) {
        // Back always reports RESULT_OK to the caller before the base class handles navigation.
        setResult(RESULT_OK );
        super.backOnClick(view);
    }
}

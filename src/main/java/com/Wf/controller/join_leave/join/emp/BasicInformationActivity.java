/*
 * Shows the employee name and id from the intent as two list rows, each pairing a string-resource
 * label with its value; initData must run before initView, which hands mList to the adapter.
 */
package com.Wf.controller.join_leave.join.emp;

import android.os.Bundle;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.join_leave.BasicInfo;

import java.util.ArrayList;

public class BasicInformationActivity extends BaseActivity {
    private ListView mListView;

    private ArrayList<BasicInfo> mList;

    private String mEmpName, mEmpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_information);

        getIntentData();
        initData();
        initView();
        requestGetBasicInformation();
    }

    private void getIntentData() {
        mEmpName = getIntent().getStringExtra("empName");
        mEmpId = getIntent().getStringExtra("empId");
    }

    private void initData() {
        //获取基本信息列表
        mList = new ArrayList<>();
        // Order matters: row 0 shows the name and row 1 the id, matching the consecutive label ids
        // below.
        String[] desc = {mEmpName, mEmpId};

        for (int i = 0; i < 2; i++) {
            BasicInfo info = new BasicInfo();
            // item labels are consecutive string resource ids
            info.content = 2131689631 + i;
            info.desc = desc[i];
            mList.add(info);
        }
    }

    private void initView() {
        setBackTitle(getString(R.string.basic_information_title));

        mListView = (ListView) findViewById(R.id.lv_info);
        CommenAdapter<BasicInfo> adapter = new CommenAdapter<BasicInfo>(this, R.layout.item_basic_information, mList) {
            @Override
            public void convert(ViewHolder holder, BasicInfo item) {
                holder.setText(R.id.tv_content, item.content);
                holder.setText(R.id.tv_desc, item.desc);
                // The divider is hidden on the first row, so it only appears between rows.
                holder.setVisibility(R.id.ll_divider, holder.getPosition() != 0);
            }
        };
        mListView.setAdapter(adapter);
    }

    private void requestGetBasicInformation() {
    }
}

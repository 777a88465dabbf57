/*
 * Shows the entrant's service processing status list and four buttons leading to other join
 * screens. onCreate requests "findServiceStatus" through getIntentData before initView runs, so
 * the first adapter is built over a null mList. onSuccess stores the reply in EntrantDataManager,
 * takes its return data list and calls initView again, which builds a new adapter over that list.
 */
package com.Wf.controller.join.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.join.JoinIllustrate;
import com.Wf.controller.join.JoinSubmitActivity;
import com.Wf.controller.join.JoinSubmitMaterialFinishedActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.join.JoinLoginVerify;
import com.solvotec.entity.join.ServiceStatus;

import java.util.HashMap;
import java.util.List;

public class ServicesStatusActivity extends BaseActivity implements View.OnClickListener {
    private CommenAdapter<ServiceStatus.ServiceStatusItem> mAdapter;
    /**
     * Null until the status reply arrives; then filled from the manager's stored ServiceStatus.
     */
    private List<ServiceStatus.ServiceStatusItem> mList;
    private ListView listView;
    private String m_empid;
    private JoinLoginVerify m_Person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_service_state));
        setContentView(R.layout.activity_join_service_status);
        getIntentData();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        ((TextView) findViewById(R.id.icon_right)).setText("");
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.join_deal_status));
        listView = (ListView) findViewById(R.id.lv_info);
        mAdapter = new CommenAdapter<ServiceStatus.ServiceStatusItem>(this, R.layout.item_deal_status, mList) {
            // Rows whose status is "1" get the blue_05 background behind the status name.
            @Override
            public void convert(ViewHolder helper, ServiceStatus.ServiceStatusItem item) {
                helper.setText(R.id.tv_content, item.getStatus_name());
                helper.setText(R.id.tv_values, item.getService_name());
                if (item.getStatus().contentEquals("1")) {
                    helper.setBackground(R.id.tv_content, R.color.blue_05);
                }
            }
        };

        listView.setAdapter(mAdapter);
        findViewById(R.id.tv_join_01).setOnClickListener(this);
        findViewById(R.id.tv_join_02).setOnClickListener(this);
        findViewById(R.id.tv_join_03).setOnClickListener(this);
        findViewById(R.id.tv_join_04).setOnClickListener(this);

    }

    private void getIntentData() {
        GetServerStatus();
    }

    /**
     * Every button passes back=true and finishes this screen after starting the next one. Buttons
     * 01 and 02 both open JoinIllustrate; buttons 01, 02 and 04 also pass status "5".
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_join_04) {
            Intent intent = new Intent();
            intent.putExtra("back", true);
            intent.putExtra("status", "5");
            presentController(JoinSubmitMaterialFinishedActivity.class, intent);
            finish();
        }
        if (v.getId() == R.id.tv_join_03) {
            Intent intent = new Intent();
            intent.putExtra("back", true);
            presentController(JoinSubmitActivity.class, intent);
            finish();
        }
        if (v.getId() == R.id.tv_join_01 || v.getId() == R.id.tv_join_02) {
            Intent intent = new Intent();
            intent.putExtra("back", true);
            intent.putExtra("status", "5");
            presentController(JoinIllustrate.class, intent);
            finish();
        }
    }


    /**
     * The progress indicator is hidden before parsing. Any exception during the cast or lookup is
     * swallowed, leaving the list unchanged.
     */
    @Override
    public void onSuccess(String taskName, IResponse response) {
        if (taskName.contentEquals("findServiceStatus")) {
            dismissProgress();
            try {
                ServiceStatus s = (ServiceStatus) response.resultData;
                EntrantDataManager mgr = EntrantDataManager.getInstance();
                mgr.SetServiceStatus(s);
                mList = mgr.GetServiceStatus().getReturnDataList();
                initView();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Sends emp_no and sfsc_code from the manager's person, or an empty map when there is none.
     */
    public void GetServerStatus() {
        JoinLoginVerify person = EntrantDataManager.getInstance().GetPerson();
        HashMap<String, Object> map = new HashMap<>();
        if (person != null) {
            map.put("emp_no", person.getEmp_no());
            map.put("sfsc_code", person.getSfsc_code());
        }
        showProgress(false);
        doTask2("findServiceStatus", map);
    }

}

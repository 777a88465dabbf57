/*
 * Shows a list of entry and leave choices chosen by a join-and-leave state, each row built from a
 * ChoiceGroup holding an icon, a title, a reminder text and the activity class to open. Tapping a
 * row opens that class and passes the current state on. The state is read from the intent, then
 * set to 0, so the list offers both entry and leave. A "getEmpStatus" task answered in onSuccess
 * can replace the state from the server response and rebuild the list.
 */
package com.Wf.controller.join_leave;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.join.JoinAuthentication;
import com.Wf.controller.join_leave.leave.LeaveExplainActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.join_leave.ChoiceGroup;
import com.solvotec.entity.join_leave.EmpStatus;

import java.util.ArrayList;
import java.util.List;

public class ChoiceActivity extends BaseActivity {


    private ListView mLv;
    private List<ChoiceGroup> list;
    private int mJoinAndLeaveState;
    /**
     * Labels indexed by state value 0 to 7, in the same order as the case comments in initData.
     */
    private String joinAndLeaveStatus[] = {"正常雇员","入职说明","材料递交","服务办理","入职完成","离职办理","离职完成","非在岗雇员"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_entry_severance));
        setContentView(R.layout.activity_chioce);
        initView();
        getIntentData();
    }

    /**
     * 获取跳转参数
     */
    private void getIntentData() {
        mJoinAndLeaveState = getIntent().getIntExtra("joinAndLeaveState",-1);
        // The extra read above is overwritten, so initData always takes case 0 on create.
        mJoinAndLeaveState = 0;
        initData();
    }
    private void initData() {
        // A fresh list and a fresh adapter are built on each call, so a rebuild from onSuccess
        // replaces the rows instead of adding to them.
        list = new ArrayList<>();
        // 0 lists entry and leave, 1 to 4 only entry, 5 and 6 only leave; any other value, such as
        // -1 or 7, leaves the list empty.
        switch (mJoinAndLeaveState){
            case 0://正常雇员 显示入职或离职
                list.add(new ChoiceGroup(R.drawable.icon_join_leave_entry, getString(R.string.sh_entry_title), getString(R.string.sh_entry_remind),JoinAuthentication.class));
                list.add(new ChoiceGroup(R.drawable.icon_join_leave_exit, getString(R.string.sh_leave_title), getString(R.string.sh_leave_remind),LeaveExplainActivity.class));
                break;
            case 1://入职说明
            case 2://材料递交
            case 3://服务办理
            case 4://入职完成
                list.add(new ChoiceGroup(R.drawable.icon_join_leave_entry, getString(R.string.sh_entry_title), getString(R.string.sh_entry_remind),JoinAuthentication.class));
                break;
            case 5://离职办理
            case 6://离职完成
                list.add(new ChoiceGroup(R.drawable.icon_join_leave_exit, getString(R.string.sh_leave_title), getString(R.string.sh_leave_remind),LeaveExplainActivity.class));
                break;
        }

        mLv.setAdapter(new CommenAdapter<ChoiceGroup>(this, R.layout.item_chioce_jion_leave,list) {

            @Override
            public void convert(ViewHolder holder, ChoiceGroup choiceGroup) {
                // Visibility is set in both branches so a reused row view does not keep the icon
                // state of the row it showed before.
                if (choiceGroup.imageId == 0){
                    holder.setVisibility(R.id.iv, View.GONE);
                } else {
                    holder.setVisibility(R.id.iv, View.VISIBLE);
                    holder.setImageResource(R.id.iv, choiceGroup.imageId);
                }
                holder.setText(R.id.tv_chioce, choiceGroup.chioce);
                holder.setText(R.id.tv_content, choiceGroup.content);
            }
        });
    }

    private void initView() {
        setBackTitle(getString(R.string.home_grid_09));
        mLv = (ListView) findViewById(R.id.lv_choices);

        findViewById(R.id.chioce_ai_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentAiService();
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list read here is the one bound with the current adapter, so position
                    // indexes the row that was tapped.
                    Intent intent = new Intent();
                    intent.putExtra("joinAndLeaveState",mJoinAndLeaveState);
                    presentController(list.get(position).intent_class,intent);
            }
        });
    }

    /**
     * The task tag must match the string onSuccess compares against.
     */
    private void requestGetEmpStatus() {
        showProgress(false);
        doTask2("getEmpStatus",null);
    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        if (tag.contentEquals("getEmpStatus")){
            // The instanceof check guards the cast; progress is dismissed only for an EmpStatus
            // result.
            if (response.resultData instanceof EmpStatus){
                dismissProgress();
                EmpStatus empStatus = ((EmpStatus)response.resultData);
                if (empStatus != null){
                    // The status arrives as a string; "5", for example, parses to 5 and rebuilds
                    // the list with only the leave entry, while a non-numeric value makes
                    // Integer.valueOf throw NumberFormatException.
                    mJoinAndLeaveState = Integer.valueOf(((EmpStatus) response.resultData).returnDataList.joinAndLeaveStatus);
                    initData();
                }

            }
        }
    }
}

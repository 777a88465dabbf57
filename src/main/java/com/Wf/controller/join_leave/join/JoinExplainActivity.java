/*
 * Shows the onboarding explanation screen: a ListView of three fixed progress images, plus a
 * request for the join info. The "joinAndLeaveState" extra decides whether the next button works.
 * When it is nonzero, both tv_next and tv_join_02 open FormSubmitActivity. The JoinInfo returned
 * by "getJoinInfo" is only logged.
 */
package com.Wf.controller.join_leave.join;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.solvotec.entity.join_leave.JoinInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:入职-入职说明
 */
public class JoinExplainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds drawable resource IDs, not data. It is filled in initData, which must run before
     * initView because the adapter is built over this list.
     */
    private List<Integer> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_explain);
        getIntentData();
        initData();
        initView();
        requestJoinInfo();
    }

    private void getIntentData() {
    }

    private void initData() {
        list = new ArrayList<>();
        list.add(R.drawable.icon_join_progres01_01);
        list.add(R.drawable.icon_join_progres01_02);
        list.add(R.drawable.icon_join_progres01_03);
    }

    private void initView() {
        setBackTitle(R.string.entry);
        TextView join = (TextView) findViewById(R.id.tv_next);
        // Defaults to 0 when the extra is absent, as when JoinStateActivity starts this screen
        // with a plain Intent. In that case the next button is hidden and tv_join_02 gets no
        // listener.
        int joinAndLeaveState = getIntent().getIntExtra("joinAndLeaveState", 0);
        if (joinAndLeaveState == 0) {
            join.setVisibility(View.GONE);
        } else {
            join.setOnClickListener(this);
            findViewById(R.id.tv_join_02).setOnClickListener(this);
        }
        ListView listview = (ListView) findViewById(R.id.lv_pics);
        CommenAdapter<Integer> commenAdapter = new CommenAdapter<Integer>(this, R.layout.item_join_pics, list) {
            @Override
            public void convert(ViewHolder helper, Integer item) {
                // Each list item is a drawable ID, set directly as the image of iv_content.
                helper.setImageResource(R.id.iv_content, item);
            }
        };
        listview.setAdapter(commenAdapter);
    }

    private void requestJoinInfo() {
        showProgress();
        doTask("getJoinInfo", null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
            case R.id.tv_join_02:
                presentController(FormSubmitActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(String transaction, IResponse response) {
        // The instanceof check guards the cast; if resultData is any other type, nothing is done
        // here and the progress is not dismissed.
        if (transaction.contentEquals("getJoinInfo")
                && response.resultData instanceof JoinInfo) {
            dismissProgress();
            JoinInfo info = (JoinInfo) response.resultData;
            log(info.joinDesc);
        }
    }
}

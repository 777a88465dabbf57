/*
 * Fetches the user's fund change records with the getChangeFund request and lists them under a
 * fixed note header. It shows the no-data panel instead when the list is missing or the request
 * fails.
 */
package com.Wf.controller.fund;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.solvotec.entity.fund.FundInfo;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 公积金汇缴变更记录
 *
 */
public class FundChangeActivity extends BaseActivity {

    private ListView mListView;
    private LinearLayout mNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_change);
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("humbasNo", userInfo.getHumbasNo());
        doTask2("getChangeFund", params);
        initView();
    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_personal_record));
        setBackTitle(getString(R.string.fund_update));
        TextView textView = new TextView(this);
        textView.setText(R.string.fund_displayed);
        textView.setTextColor(getResources().getColor(R.color.gray_05));
        // Padding of 10 dp on the left, top and right, and none at the bottom, keeps the note
        // apart from the first row.
        int padding = dipToPx(10);
        textView.setPadding(padding, padding, padding, 0);
        mNoData = (LinearLayout) findViewById(R.id.include_no_data);
        mNoData.setVisibility(View.GONE);
        mListView = (ListView) findViewById(R.id.fund_change_list_view);
        // The header is added here, before onSuccess sets an adapter, because older Android
        // versions reject addHeaderView after setAdapter.
        mListView.addHeaderView(textView);
    }

    @Override
    public void onSuccess(String action, IResponse response) {
        super.onSuccess(action, response);
        if (action.contentEquals("getChangeFund")) {
            dismissProgress();
            FundInfo fundInfo = (FundInfo) response.resultData;
            // A null result returns after the progress indicator is hidden, leaving the views as
            // initView set them.
            if (fundInfo == null) {
                return;
            }
            List<FundInfo.fundChgsListEntity> fundList = fundInfo.fundChgs;
            // Only a null list shows the no-data panel; an empty list still shows the list, with
            // just its header.
            if (fundList != null) {
                mNoData.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                mListView.setAdapter(new FundChangeAdapter(fundList));
            } else {
                mNoData.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String action, IResponse response) {
        // Only getChangeFund failures are handled, and the base onError is called only for that
        // action.
        if (action.contentEquals("getChangeFund")) {
            mNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            super.onError(action, response);
        }
    }
}

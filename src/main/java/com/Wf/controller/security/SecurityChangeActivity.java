/*
 * Lists the user's social-security change records. onCreate builds the list with a notice header
 * and then requests "getSocial" with the user's humbasNo. A successful reply either fills the list
 * through SecurityChangeAdapter or, when it holds no records, swaps in the no-data layout; a
 * "getSocial" error shows the same no-data layout.
 */
package com.Wf.controller.security;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.security.SecurityChangeInfo;
import com.solvotec.entity.security.SecurityInfo;

import java.util.HashMap;
import java.util.List;

public class SecurityChangeActivity extends BaseActivity {
    public List<SecurityChangeInfo.SecurityChangeItem> mData;
    private ListView mListView;
    public List<SecurityInfo.oepChgsItem> mInfo;
    public LinearLayout mNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_change);
        initView();
        initData();
    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_change_record));
        setBackTitle(getString(R.string.fund_update));
        TextView noticeTv = new TextView(this);
        noticeTv.setText(R.string.fund_displayed);
        noticeTv.setTextColor(getResources().getColor(R.color.gray_05));
        // Ten dip of padding on the left, top and right of the notice; the bottom padding is zero.
        int px = dipToPx(10);
        noticeTv.setPadding(px, px, px, 0);

        mListView = (ListView) findViewById(R.id.security_change_list_view);
        // The notice is a ListView header, so it scrolls with the records. It is added before
        // setAdapter, which older ListView versions require.
        mListView.addHeaderView(noticeTv);
        mNoData = (LinearLayout) findViewById(R.id.include_no_data);
        // The no-data view stays hidden until a reply decides which of the two views shows.
        mNoData.setVisibility(View.GONE);
    }

    private void initData() {
        showProgress(getString(R.string.loading), false);
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        getIntent().getStringExtra("list");
        params.put("humbasNo", userInfo.getHumbasNo());
        doTask2("getSocial", params);

    }

    @Override
    public void onSuccess(String funcName, IResponse response) {
        super.onSuccess(funcName, response);
        dismissProgress();
        mInfo = ((SecurityInfo) response.resultData).oepChgs;
        if (funcName.contentEquals("getSocial")) {
            // A missing list and an empty list both show the no-data layout.
            if (mInfo == null || mInfo.size() == 0) {
                mListView.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            } else {

                mListView.setVisibility(View.VISIBLE);
                mNoData.setVisibility(View.GONE);
                mListView.setAdapter(new SecurityChangeAdapter(mInfo));
            }
        }
    }

    @Override
    public void onError(String funcName, IResponse response) {
        if (funcName.contentEquals("getSocial")) {

            // After a failed load the empty state replaces the list and the spinner is closed.
            mNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            dismissProgress();
        }

    }




}

/*
 * Shows the social-security items recorded for one account month. initData takes the month either
 * from the "list" string extra or from the year and month of a SecurityResultsBean extra, and
 * requests "getChangeSocial" with it as accYm. onSuccess takes the SecurityDetailInfo reply,
 * writes a year and month header from accYm, and fills the list through SecurityDetailAdapter.
 * When the reply has no items it shows the no-data layout instead. The progress dialog opened
 * before the request is dismissed in both the empty and the non-empty branch.
 */
package com.Wf.controller.security;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.solvotec.entity.security.SecurityDetailBean;
import com.solvotec.entity.security.SecurityDetailInfo;
import com.solvotec.entity.security.SecurityResultsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityDetailActivity extends BaseActivity {
    private ListView mListView;
    public LinearLayout tishi;
    public TextView detail;
    /**
     * Holds the items from the latest reply, whether or not the list is empty.
     */
    public List<SecurityDetailInfo.SecurityItem> mInfo;
    private List<SecurityDetailBean> mData;
    public SecurityResultsBean bean;
    /**
     * Set only when a reply has items. initData skips the request while this already holds items.
     */
    public List<SecurityDetailInfo.SecurityItem> sData;
    /**
     * The month sent as the request parameter and later cut into year and month for the header.
     */
    String accYm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_detail);
        initView();
        initData();
    }


    public void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_check_detail));
        setBackTitle(getString(R.string.fund_social_security));
        mListView = (ListView) findViewById(R.id.activity_security_detail_list_view);
        detail = (TextView) findViewById(R.id.detail_date);
        tishi = (LinearLayout) findViewById(R.id.include_no_data);
        // Stays hidden until a reply arrives with no items.
        tishi.setVisibility(View.GONE);
    }

    private void initData() {
        // Taken from the "list" extra first. It is replaced below when a SecurityResultsBean extra
        // is present.
        accYm = getIntent().getStringExtra("list");
        if (sData == null || sData.size() <= 0) {
            // Opened before either request and dismissed in onSuccess.
            showProgress(getString(R.string.loading), false);
            bean = (SecurityResultsBean) getIntent().getSerializableExtra("SecurityItem");
            // Without a bean, the "list" extra is sent as it is, so it must already be in
            // year-then-month form.
            if (bean == null) {
                Map<String, Object> params = new HashMap<>();
                params.put("accYm", accYm);
                doTask2("getChangeSocial", params);
            } else {
                Map<String, Object> params = new HashMap<>();
                // accYm is the year followed by the month. onSuccess reads characters 0-4 and 4-6,
                // so accYm needs at least six characters, e.g. "2021" + "03" gives "202103".
                accYm = bean.year + bean.month;
                params.put("accYm", accYm);
                doTask2("getChangeSocial", params);
            }


        }
    }

    @Override
    public void onSuccess(String method, IResponse response) {
        super.onSuccess(method, response);
        // Must match the method name passed to doTask2 in initData.
        if (method.contentEquals("getChangeSocial")) {
            if (response.resultData instanceof SecurityDetailInfo) {

                mInfo = ((SecurityDetailInfo) response.resultData).socials;
                if (mInfo.size() > 0) {
                    sData = mInfo;
                    // For accYm "202103" this shows "2021", the year label, "03" and the month
                    // label.
                    detail.setText(accYm.substring(0, 4) + getString(R.string.security_year) + accYm.substring(4, 6) + getString(R.string.security_month));
                    // The adapter keeps this same list object, not a copy.
                    SecurityDetailAdapter adapter = new SecurityDetailAdapter(sData, getApplicationContext());
                    mListView.setAdapter(adapter);
                    dismissProgress();
                } else {
                    dismissProgress();
                    // Shows the no-data layout when the reply has an empty list.
                    tishi.setVisibility(View.VISIBLE);
                }


            }
        }
    }


}

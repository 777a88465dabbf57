/*
 * Loads the user's provident fund records for the last 24 months and shows one swipeable page per
 * year under a tab strip of year titles. The getFund response fills mInfo, which initData splits
 * into mYearList for the titles and mYearData for the month rows, and ViewPagerAdapter reads both
 * by page index. The account button requests getDetailFund, whose records feed
 * getAccountBeanIntent and then FundAccountActivity. The change button opens FundChangeActivity.
 */
package com.Wf.controller.fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.HROApplication;
import com.Wf.common.PagerSlidingTabStrip.PagerSlidingTabStrip;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.solvotec.entity.fund.FundAccountBean;
import com.solvotec.entity.fund.FundBean;
import com.solvotec.entity.fund.FundInfo;
import com.solvotec.entity.login.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FundActivity extends BaseActivity implements View.OnClickListener {


    private PagerSlidingTabStrip mPagerSlidingTabStrip;// 主页面ViewPager头部
    private ViewPager mViewPager;// 主页面viewPager对象

    /**
     * One list of month rows per year, with the oldest year at index 0; index i must match the
     * title at index i of mYearList.
     */
    private List<List<FundBean>> mYearData;
    private List<String> mYearList;
    private TextView mTvChange;
    private TextView mTvAccount;
    private LinearLayout mPstsContainer;
    private LinearLayout mNoData;
    /**
     * Records from getFund, handled as newest first, so the last entry supplies the earliest year;
     * null until a response arrives.
     */
    private List<FundInfo.fundsListEntity> mInfo;
    private Intent mAccountBeanIntent;
    private List<FundInfo.fundsListEntity> mDetailFunds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund);
        showProgress();
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        params.put("humbasNo", (null != userInfo) ? userInfo.getHumbasNo() : "");
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero based, hence the +1. The result has the form yyyyMM, for example
        // "202403" in March 2024.
        String end = String.format("%d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        // Going back 23 months gives a 24-month window that counts both ends: from March 2024 this
        // lands on April 2022, so start is "202204".
        calendar.add(Calendar.MONTH, -23);
        String start = String.format("%d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        String start_years = start.substring(0, 4);
        String start_months = start.substring(4, 6);
        String end_years = end.substring(0, 4);
        String end_months = end.substring(4, 6);
        params.put("startYear", start_years);
        params.put("endYear", end_years);
        params.put("startMonth", start_months);
        params.put("endMonth", end_months);
        doTask2("getFund", params);

        initView();
        initEvent();
    }

    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_security));
        setBackTitle(R.string.fund_provident_fund);
        mNoData = ((LinearLayout) findViewById(R.id.include_no_data));
        mNoData.setVisibility(View.GONE);

        mPstsContainer = (LinearLayout) findViewById(R.id.fund_psts_container);
        mTvChange = ((TextView) findViewById(R.id.fund_btn_change));
        mTvAccount = ((TextView) findViewById(R.id.fund_btn_account));
        mPagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.fund_psts);
        mPagerSlidingTabStrip.setStopScroll(true);

        mViewPager = ((ViewPager) findViewById(R.id.fund_view_pager));


    }

    private void initData() {
        // Only onSuccess calls this, and only after it has checked that mInfo is not empty, so
        // get(0) has an element to return; a null first element is treated as no data.
        FundInfo.fundsListEntity first = mInfo.get(0);

        if (first == null) {
            mNoData.setVisibility(View.VISIBLE);
            mPstsContainer.setVisibility(View.GONE);
            dismissProgress();
            return;
        }

        List<FundInfo.fundsListEntity> fundList = mInfo;
        mYearList = new ArrayList<>();
        mYearData = new ArrayList<>();

        setYearList(fundList);
        setYearData(fundList);


        ViewPagerAdapter adapter = new ViewPagerAdapter();
        mViewPager.setAdapter(adapter);
        // The year titles are in ascending order, so the last page opens first and shows the most
        // recent year.
        mViewPager.setCurrentItem(mYearList.size() - 1);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        dismissProgress();
    }


    /**
     * 初始化 viewpager 字符
     *
     * @param fundList
     */
    private void setYearList(List<FundInfo.fundsListEntity> fundList) {
        // The last entry's year becomes min and the first entry's year becomes max; each accYm
        // must begin with a four-digit year.
        String earliestYear = fundList.get(fundList.size() - 1).accYm.substring(0, 4);
        if (fundList.size() > 1) {
            String latestYear = fundList.get(0).accYm.substring(0, 4);
            int min = Integer.valueOf(earliestYear);
            int max = Integer.valueOf(latestYear);
            int space = max - min;
            // The cases fall through: a span of 2 adds min+2 and then min+1, a span of 1 adds
            // min+1, and min is added after the switch. Any other span adds min alone. For min
            // 2022 and max 2024 the list is 2024, 2023, 2022, and the reverse below turns it into
            // 2022, 2023, 2024.
            switch (space) {
                case 2:
                    mYearList.add("" + (min + 2));
                case 1:
                    mYearList.add("" + (min + 1));
            }
            mYearList.add("" + min);
            if (min > 0) {
                Collections.reverse(mYearList);
            }
        } else {
            mYearList.add(earliestYear);
        }
    }

    /**
     * 根据 list 初始化 viewpager 内容
     *
     * @param fundList
     */
    private void setYearData(List<FundInfo.fundsListEntity> fundList) {
        int yearIndex = 0;
        // Walks the records from the last one back to the first, so buckets are created from the
        // earliest year onward, in the same ascending order as mYearList.
        String year = fundList.get(fundList.size() - 1).accYm.substring(0, 4);
        mYearData.add(new ArrayList<FundBean>());
        String month = "";
        for (int i = fundList.size() - 1; i >= 0; i--) {
            FundInfo.fundsListEntity entry = fundList.get(i);
            // A new year prefix opens the next bucket; a year that has no records gets no bucket.
            if (!year.equals(fundList.get(i).accYm.substring(0, 4))) {
                yearIndex++;
                mYearData.add(new ArrayList<FundBean>());
                year = entry.accYm.substring(0, 4);
            }
            List<FundBean> fundBeen = mYearData.get(yearIndex);
            FundBean fundBean = null;

            // The row label is the part of accYm after the year, followed by the localized month
            // suffix, for example "03" and then that suffix.
            String tempMonth = entry.accYm
                    .substring(4)
                    + getString(R.string.security_month);
            // Consecutive records with the same month label merge into one row, so one record can
            // fill the basic slot and another the supplementary slot. The size check stops a fresh
            // year bucket from reusing the previous year's last row.
            if (tempMonth.equals(month) && fundBeen.size() != 0) {
                fundBean = fundBeen.get(fundBeen.size() - 1);
            } else {
                fundBean = new FundBean();
                fundBean.month = tempMonth;
                month = tempMonth;
            }
            // A product name without "补充" counts as the basic fund, and any other name fills the
            // supplementary fields. If a month has two records of the same kind, the one read
            // later overwrites the earlier one.
            if ("公积金".equals(entry.prodName) || !StringUtils.contains(entry.prodName, "补充")) {
                fundBean.basic = entry.totalAmount;
                fundBean.basicState = entry.status;
            } else {
                fundBean.supplement = entry.totalAmount;
                fundBean.supplementState = entry.status;
            }
            if (!fundBeen.contains(fundBean)) {
                fundBeen.add(fundBean);
            }
        }
        // Rows were added oldest month first, so reversing each bucket puts the newest month at
        // the top of its page.
        for (int i = 0; i < mYearData.size(); i++) {
            Collections.reverse(mYearData.get(i));
        }
    }

    private void initEvent() {
        mTvChange.setOnClickListener(this);
        mTvAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
            case R.id.icon_right:
            case R.id.fund_btn_account:
                // Ends up holding the accYm of the last record in mInfo that has a non-empty
                // product name, with hyphens removed; it stays empty when mInfo is null or no
                // record qualifies.
                String time = "";
                if (mInfo != null) {
                    for (int i = 0; i < mInfo.size(); i++) {
                        if (!StringUtils.isEmpty(mInfo.get(i).prodName)) {
                            time = mInfo.get(i).accYm.replace("-", "");
                        }
                    }
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("accYm", time);
                doTask2("getDetailFund", params);
                break;
            case R.id.fund_btn_change:
                presentController(FundChangeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 设置账户信息
     *
     * @return 账户 Intent
     */
    public Intent getAccountBeanIntent() {
        // Returns the cached intent when there is one; only a getFund response that contains
        // records clears this cache.
        if (mAccountBeanIntent != null) {
            return mAccountBeanIntent;
        }
        mAccountBeanIntent = new Intent();
        FundAccountBean fundData = new FundAccountBean();
        // The bean is put into the intent before its fields are filled; when there are no detail
        // records, it goes out without any of the fields below being set.
        mAccountBeanIntent.putExtra("account_bean", fundData);
        List<FundInfo.fundsListEntity> fundList = mDetailFunds;
        if (fundList == null || fundList.size() == 0) {
            return mAccountBeanIntent;
        }
        if (null == fundList || fundList.size() < 1) return mAccountBeanIntent;
        int size = fundList.size();
        FundInfo.fundsListEntity entity = fundList.get(0);
        // When the first record is the supplementary fund, the basic side comes from the last
        // record, and only if that record is named "公积金"; with a single record, only the
        // supplementary side is filled. Any other first record fills only the basic side.
        if ("补充公积金".equals(entity.prodName)) {
            fundData.supplement = entity.empAccount;
            fundData.supStatus = entity.status;
            if (size > 1) {
                entity = fundList.get(size - 1);
                if ("公积金".equals(entity.prodName)) {
                    fundData.basic = entity.empAccount;
                    fundData.basicStatus = entity.status;
                }
            }
        } else {
            fundData.basic = entity.empAccount;
            fundData.basicStatus = entity.status;
        }
        return mAccountBeanIntent;
    }


    @Override
    public void onSuccess(String action, IResponse response) {
        super.onSuccess(action, response);
        if (action.contentEquals("getFund")) {
            if (response.resultData instanceof FundInfo) {
                FundInfo fundInfo = (FundInfo) response.resultData;
                mInfo = fundInfo.funds;

                // A null or empty list shows the no-data panel and hides the tabs, and initData is
                // never reached.
                if (null == mInfo || mInfo.size() == 0) {
                    mNoData.setVisibility(View.VISIBLE);
                    mPstsContainer.setVisibility(View.GONE);
                    dismissProgress();
                    return;
                }
                mAccountBeanIntent = null;
                mNoData.setVisibility(View.GONE);
                mPstsContainer.setVisibility(View.VISIBLE);
                initData();
            } else {
                dismissProgress();
            }
        } else if (action.contentEquals("getDetailFund")) {
            FundInfo fund = (FundInfo) response.resultData;
            mDetailFunds = fund.funds;
            presentController(FundAccountActivity.class, getAccountBeanIntent());
        }

    }

    @Override
    public void onError(String action, IResponse response) {
        super.onError(action, response);
        // Only a failed getFund switches to the no-data panel; a failed getDetailFund leaves the
        // pages as they are.
        if (action.contentEquals("getFund")) {
            mNoData.setVisibility(View.VISIBLE);
            mPstsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 主页面ViewPager的适配器
     */
    private class ViewPagerAdapter extends PagerAdapter {
        /**
         * 实例化ViewPager下标为position的子View
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ListView whose FundAdapter shows the rows of mYearData at the
            // same index as the page title.
            View view = View.inflate(HROApplication.shareInstance(),
                    R.layout.fragment_fund, null);
            ListView list = ((ListView) view
                    .findViewById(R.id.fragment_fund_listview));
            FundAdapter ciPagerAdapter = new FundAdapter(
                    mYearData.get(position));
            list.setAdapter(ciPagerAdapter);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        /**
         * 判断 view 是否为该页对象
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return mYearList == null ? 0 : mYearList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mYearList == null ? super.getPageTitle(position) : mYearList
                    .get(position);
        }

    }

}

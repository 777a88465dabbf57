/*
 * Requests the employee's monthly pay records for the last 36 months, groups them by year and
 * shows one swipeable page per year under a tab strip. onCreate sends the request and binds the
 * views, and the base class then delivers the reply to onSuccess or onError. Those handlers either
 * show the empty view or call initData. initData fills mYearList with the tab titles and mYearData
 * with one item list per page, and ViewPagerAdapter reads both by the same position, so both must
 * be filled before the adapter is set. isPaypro, taken from the reply, decides whether the months
 * inside each year or the order of the years is reversed.
 */
package com.Wf.controller.wage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.PagerSlidingTabStrip.PagerSlidingTabStrip;
import com.Wf.service.IResponse;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.wage.WageInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class WageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Raw records from the reply, in server order; initData overwrites each item's month field in
     * place.
     */
    private List<WageInfo.WageItem> mWageItemList;
    //=======================View===============
    private PagerSlidingTabStrip mPagerSlidingTabStrip;
    private ViewPager mViewPager;
    private LinearLayout mNoData;
    private LinearLayout mViewPagerContainer;
    /**
     * Sorted, distinct four-character years used as tab titles; entry i names page i.
     */
    List<String> mYearList;
    /**
     * One item list per page; after initData its order must match mYearList position by position.
     */
    List<List<WageInfo.WageItem>> mYearData;

    private boolean isPaypro = false; // 服务端 isPaypro 为 "1" 时为 true

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        showProgress();
        // 查询近三年工资单
        HashMap<String, Object> params = new HashMap<>(3);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, and %02d pads the month so the value is
        // always yyyyMM, e.g. March of year Y gives Y03.
        String end = String.format("%d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        // Going back 35 months makes the range 36 months inclusive: from March of Y it lands on
        // April of Y-3, so start becomes (Y-3)04.
        calendar.add(Calendar.MONTH, -35);
        String start = String.format("%d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        params.put("startTime", start);
        params.put("endTime", end);
        // This task name must match the taskId checks in onSuccess and onError, which ignore
        // replies to any other task.
        doTask2("getWechatSalaryMonth", params);
        initView();
    }

    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_salary_service_list_query));
        setRightImageTitle(getString(R.string.wage_title), R.drawable.icon_wage_card, this);

        //修改右侧按钮位置
        LinearLayout btnRight = (LinearLayout) findViewById(R.id.btn_right);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnRight.getLayoutParams();
        params.rightMargin = pxToDip(24);
        btnRight.setLayoutParams(params);

        mNoData = (LinearLayout) findViewById(R.id.include_no_data);
        mNoData.setVisibility(View.GONE);

        mViewPagerContainer = (LinearLayout) findViewById(R.id.wage_view_pager_container);

        mPagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.wage_psts);
        mPagerSlidingTabStrip.setStopScroll(true);
        mViewPager = (ViewPager) findViewById(R.id.wage_view_pager);
        findViewById(R.id.wage_ai_service).setOnClickListener(this);
    }

    private void initData() {
        try {
            ViewPagerAdapter pagerAdapter;
            mYearList = new ArrayList<>();
            mYearData = new ArrayList<>();
            // realAccYm is read as yyyyMM: the first four characters are the year and the rest the
            // month. An empty list never gets here, because onSuccess checks for it first.
            String currentYear = mWageItemList.get(0).realAccYm.substring(0, 4);
            // Distinct years are collected and then sorted ascending, so the tab titles run from
            // oldest to newest whatever the input order.
            if (mWageItemList.size() > 1) {
                for (int i = 0; i < mWageItemList.size(); i++) {
                    if (!mYearList.contains(mWageItemList.get(i).realAccYm.substring(0, 4))) {
                        mYearList.add(mWageItemList.get(i).realAccYm.substring(0, 4));
                    }
                }
                Collections.sort(mYearList);
            } else {
                mYearList.add(mWageItemList.get(0).realAccYm.substring(0, 4));
            }

            //根据realAccYm按年分组
            int index = 0;
            mYearData.add(new ArrayList<WageInfo.WageItem>());
            for (WageInfo.WageItem item : mWageItemList) {
                if (!currentYear.equals(item.realAccYm.substring(0, 4))) {
                    // Without paypro, each finished year is reversed when the next year starts, so
                    // a year sent in ascending month order shows its newest month first.
                    if(!isPaypro){ //非paypro时翻转当年数据
                        Collections.reverse(mYearData.get(index));
                    }
                    currentYear = item.realAccYm.substring(0, 4);
                    index++;
                    mYearData.add(new ArrayList<WageInfo.WageItem>());
                }
                // Turns realAccYm into the two month digits plus the month suffix. WageAdapter
                // drops the last character of this string and parses the rest as the month, so the
                // suffix must be exactly one character.
                item.month = item.realAccYm.substring(4) + getString(R.string.security_month);
                mYearData.get(index).add(item);
            }

            // The last group never meets a year change inside the loop, so it is reversed here.
            if(!isPaypro){
                Collections.reverse(mYearData.get(index));
            }

            // With paypro the order of the year groups is reversed instead of the months, while
            // mYearList stays ascending. The groups therefore only line up with their titles when
            // a paypro reply lists its years newest first.
            if(isPaypro){ //翻转年份
                List<List<WageInfo.WageItem>> list = new ArrayList<>();
                for(int i = mYearData.size() - 1; i >= 0; i--) {
                    list.add(new ArrayList<>(mYearData.get(i)));
                }
                mYearData = list;
            }

            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            // Selects the last page, which is the newest year because the titles are sorted
            // ascending.
            mViewPager.setCurrentItem(mYearList.size() - 1);//定位到最新年
            mPagerSlidingTabStrip.setViewPager(mViewPager);
            dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sortYearData() {
        if(isPaypro){
            return;
        }
        // 每年内按月从大到小
        for (int count = 0; count < mYearData.size(); count++) {
            Collections.sort(mYearData.get(count), new Comparator<WageInfo.WageItem>() {
                @Override
                public int compare(WageInfo.WageItem o1, WageInfo.WageItem o2) {
                    return o2.realAccYm.compareTo(o1.realAccYm);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The right title button and its icon both open the wage card screen.
        switch (v.getId()) {
            case R.id.btn_right:
            case R.id.icon_right:
                presentController(NewWageCardActivity.class);
                break;
            //AI客服
            case R.id.wage_ai_service:
                presentAiService();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String taskId, IResponse response) {
        super.onSuccess(taskId, response);
        if (taskId.contentEquals("getWechatSalaryMonth")) {
            if (response.resultData instanceof WageInfo) {
                WageInfo info = (WageInfo) response.resultData;
                mWageItemList = info.salaryMonthModel;

                // A missing isPaypro keeps the previous value, which is false unless an earlier
                // reply set it; any value other than "1" means false.
                if(info.isPaypro != null) {
                    if (info.isPaypro.equals("1")) {
                        isPaypro = true;
                    } else {
                        isPaypro = false;
                    }
                }

                // 没有数据
                if (mWageItemList == null || mWageItemList.size() == 0) {
                    dismissProgress();
                    mNoData.setVisibility(View.VISIBLE);
                    mViewPagerContainer.setVisibility(View.GONE);
                } else {
                    mNoData.setVisibility(View.GONE);
                    mViewPagerContainer.setVisibility(View.VISIBLE);
                    initData();
                }
            }
        }
    }

    @Override
    public void onError(String taskId, IResponse response) {
        if (taskId.contentEquals("getWechatSalaryMonth")) {
            mNoData.setVisibility(View.VISIBLE);
            mViewPagerContainer.setVisibility(View.GONE);
            // 没有薪资数据 ,没必要弹出去
            if(response != null && !TextUtils.isEmpty(response.resultMessage) &&
                    !("该雇员没有薪酬数据 操作失败").equals(response.resultMessage)){
                super.onError(taskId, response);
            }

        }
    }

    /**
     * Each page gets a new WageFragment for mYearData at its position and is titled from mYearList
     * at the same position. FragmentStatePagerAdapter may destroy off-screen fragments and
     * recreate them through getItem.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return WageFragment.newInstance(mYearData.get(position));
        }

        @Override
        public int getCount() {
            return mYearData == null ? 0 : mYearData.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mYearList == null ? null : mYearList.get(position);
        }
    }
}

/*
 * Shows one month's wage detail for the WageItem passed in the intent: a row of tab buttons, the
 * amount paid, and an expandable list of salary groups with their line items. onCreate turns the
 * item's flags into a binary visibility string for setNavigationBar. That method hides tabs and
 * requests data for the first visible one, and each tab click also goes through requestWageData.
 * Replies reach onSuccess, which caches them in mData by tab index and marks the tab loaded in
 * mRequestFlag. initData then picks the amount text and installs a new WageDetailAdapter. Paypro
 * items use getXstSalaryDetail, which also fills tab 4 in the same reply; other items use
 * getWechatSalaryDetail once per tab.
 */
package com.Wf.controller.wage;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.wage.WageDetailInfo;
import com.solvotec.entity.wage.WageInfo;
import com.solvotec.entity.wage.WageXSTDetailInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 工资详情
 */
public class WageDetailActivity extends BaseActivity {



    /**
     * Read from the "WageItem" intent extra in onCreate, and assumed non-null by every later
     * method.
     */
    private WageInfo.WageItem mWageItem;
    private TextView mTvMoney, mTvMoneyDesc;
    private ExpandableListView mExpandableListView;

    /**
     * <Type,Data>
     */
    private Map<Integer, List<WageDetailInfo.SalaryDetailEntity>> mData = new HashMap<Integer, List<WageDetailInfo.SalaryDetailEntity>>();

    /**
     * Index of the tab on display. It starts at a value outside 0..4, so the first requestWageData
     * call never matches it and always loads.
     */
    private int mCurrentType = 10086;

    /**
     * Request type code sent to the server and tested in initData. It is set from isStandardFormat
     * or derived from the tab index, e.g. tab 2 gives "02".
     */
    private String mType = "10086";

    /**
     * Loaded flag per tab index 0..4. A 1 means mData already holds that tab's list, so switching
     * back renders from the cache instead of requesting again.
     */
    private int[] mRequestFlag = {0, 0, 0, 0, 0};
    private String mWorkR = "";
    /**
     * Amount shown for paypro items. It stays "- -" unless a getXstSalaryDetail reply carries a
     * non-empty realpay.
     */
    private String realPay = "- -";
    private List<WageDetailInfo.TotalInfoEntity> totalInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage_detail);
        mWageItem = (WageInfo.WageItem) getIntent().getSerializableExtra("WageItem");
        // isWorkRemuneration is sent as "3" only for this format and as an empty string otherwise.
        if("3".equals(mWageItem.isStandardFormat)){
            mWorkR = "3";
        }
        // Paypro items always get the pattern "10001", so only the first and last tabs are shown.
        // Other items use salaryType as the binary pattern.
        String types = mWageItem.isPaypro.equals("1") ? "10001"  :  mWageItem.salaryType;
        setNavigationBar(types);
        initView();
        initEvent();
    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_salary_detail_detail_query));

        // The first four characters of realAccYm form the year part of the title, so realAccYm
        // must hold at least four characters.
        setBackTitle(mWageItem.realAccYm.substring(0, 4) + getString(R.string.security_year) + mWageItem.month);
        mTvMoneyDesc = (TextView) findViewById(R.id.wage_month_tv_money_desc);
        mTvMoney = (TextView) findViewById(R.id.wage_month_tv_money);
        String date = getString(R.string.security_nodata);
        // For a non-blank period, "-" becomes the wage_zhi string and "/" becomes "-". A blank
        // period hides the date row and its label, although the placeholder text is still set.
        if (StringUtils.isNotBlank(mWageItem.salaryPeroid)) {
            date = mWageItem.salaryPeroid
                    .replace("-", getString(R.string.wage_zhi))
                    .replace('/', '-');
        } else {
            findViewById(R.id.wage_month_tv_date).setVisibility(View.GONE);
            findViewById(R.id.wage_jxzq_text).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.wage_month_tv_date)).setText(date);
        ((TextView) findViewById(R.id.wage_month_tv_company_name)).setText(mWageItem.companyName);
        mExpandableListView = (ExpandableListView) findViewById(R.id.wage_detail_expandable);
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setDivider(null);
    }

    // 设置导航栏
    private void setNavigationBar(String navigationValue) {
        // A blank pattern leaves every tab visible, attaches no listeners and sends no request.
        if (StringUtils.isBlank(navigationValue)) {
            return;
        }
        // 判断有多少个按钮显示
        int count = navigationValue.length();

        // 制作一个掩码
        int visibleBits = Integer.parseInt(navigationValue, 2);
        // The mask starts at the highest bit, so character 0 of the pattern maps to tab 0. For
        // "101", visibleBits is 5 and the mask runs 4, 2, 1: tab 0 is requested and kept, tab 1 is
        // hidden, and tab 2 gets a listener.
        int mask = (int) Math.pow(2, count - 1);

        // 遍历设置显影
        boolean firstClick = false;
        for (int i = 0; i < count; ++i) {
            // 第一个可见的按钮默认请求数据
            if (!firstClick && (visibleBits & mask) == mask) {
                requestWageData(i);
                firstClick = true;
            }

            // Tab ids are computed by offset from the base id, so the buttons must have
            // consecutive resource ids in tab order.
            View view = findViewById(R.id.view_wage_detail_navigation + i);
            if (view != null && view instanceof RadioButton) {
                RadioButton radio = (RadioButton) view;
                // A hidden tab gets no click listener. Only visible tabs can trigger
                // requestWageData.
                if ((visibleBits & mask) != mask) {
                    radio.setVisibility(View.GONE);
                }
                else {
                    final int flag = i;
                    findViewById(R.id.view_wage_detail_navigation + i).setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            requestWageData(flag);
                        }
                    });
                }
            }

            // The shift moves the mask to the next lower bit for the next tab.
            mask = mask >> 1;
        }
    }



    /**
     * Builds the paypro request from the month, the batch sequence number and the stored user id.
     * humbasNo is added only when a logged-in UserInfo is available.
     */
    public void requestWageXSTData(){
        UserInfo info = UserCenter.shareInstance().getUserInfo();
        String empno = null;
        if(info!=null)
            empno = info.getHumbasNo();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("realAccYm", mWageItem.realAccYm);
        if(empno!=null)
            params.put("humbasNo", empno);
        params.put("uid", SharedPreferenceUtil.getString("userId"));
        params.put("salarySno",mWageItem.salarySno);

        params.put("realAccYm",mWageItem.realAccYm);
        doTask2("getXstSalaryDetail",params);
    }

    /**
     * Switches to tab index `type`. It first fixes mType from isStandardFormat, and does nothing
     * more when the tab is already current.
     */
    private void requestWageData(int type) {
        if("1".equals(mWageItem.isStandardFormat)){
            mType ="00";
            findViewById(R.id.wage_detail_scroll).setVisibility(View.VISIBLE);
        }else if("2".equals(mWageItem.isStandardFormat)){
            mType ="05";
            findViewById(R.id.wage_detail_scroll).setVisibility(View.GONE);
        }else if("3".equals(mWageItem.isStandardFormat)){
            mType ="10000";
            findViewById(R.id.wage_detail_scroll).setVisibility(View.GONE);
        }
        if (mCurrentType != type) {
            mCurrentType = type;
            // Types "05" and "10000" are kept for every tab. Otherwise the tab index replaces
            // mType, which overrides the "00" set for format "1".
            if ("05".equals(mType) || "10000".equals(mType)){

            }else{
                mType = "0" + mCurrentType;
            }


            // An unloaded tab shows progress and sends a request, and the reply's onSuccess calls
            // initData. A loaded tab is redrawn straight from mData.
            if (mRequestFlag[mCurrentType] == 0) {
                showProgress();
                if(mWageItem.isPaypro.equals("1")){
                    requestWageXSTData();
                }else{

                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("isWorkRemuneration", mWorkR);
                    params.put("realAccYm", mWageItem.realAccYm);
                    params.put("batchNo", mWageItem.batchNo);
                    params.put("companyNo", mWageItem.companyNo);
                    params.put("sfscCode", mWageItem.sfscCode);
                    params.put("type", mType);


                    doTask2("getWechatSalaryDetail", params);
                }

            }
            else {
                initData();
            }
        }
    }



    private WageDetailInfo.SalaryDetailEntity salaryDetailEntity;
    private WageDetailInfo.TotalInfoEntity totalInfoEntity;
    private void initData() {
        // Uses the cached list for the current tab. A null or empty list shows "- -", and the
        // adapter is still built so the view is cleared.
        List<WageDetailInfo.SalaryDetailEntity> list = mData.get(mCurrentType);
        // 设置支付金额
        if(list==null||list.size()==0){
            mTvMoney.setText("- -");
        }else{
            System.out.print("type:"+mType);
            // Paypro items always show realPay, whichever tab is open.
            if (mWageItem.isPaypro.equals("1")) {
                mTvMoney.setText(realPay);
            }else{
                // For these type codes the amount comes from the wage item's own total, not from
                // the detail list.
                if ("05".equals(mType) || "00".equals(mType)||"01".equals(mType)||"02".equals(mType)||"1000".equals(mType)||"03".equals(mType)){
                        mTvMoney.setText(mWageItem.total);
                }
                else {
                    // For format "3", every group's totalInfo is scanned. The group whose items
                    // include the title "实发金额" supplies totalSum, and the last match wins. With no
                    // match, the previous text stays.
                    try{
                        if("3".equals(mWageItem.isStandardFormat)){
                            for(int i=0;i<list.size();i++){
                                salaryDetailEntity= list.get(i);
                                totalInfo = salaryDetailEntity.totalInfo;
                                for(int j=0;j<totalInfo.size();j++){
                                    totalInfoEntity = totalInfo.get(j);
                                    if("实发金额".equals(totalInfoEntity.title)){
                                        mTvMoney.setText(salaryDetailEntity.totalSum);
                                    }
                                }
                            }

                        }
                    }catch (Exception e){
                        // If the scan throws, for example on a group whose totalInfo is null, the
                        // last group's totalSum is shown instead, and "不显示合计" is shown as "0.00".
                        if("不显示合计".equals(list.get(list.size()-1).totalSum))
                            mTvMoney.setText("0.00");
                        else
                            mTvMoney.setText(list.get(list.size()-1).totalSum);
                        e.printStackTrace();
                    }

                }
            }
        }


        // A new adapter is built for each render, so expansion state is not kept between tabs.
        WageDetailAdapter adapter = new WageDetailAdapter(list, mCurrentType);
        mExpandableListView.setAdapter(adapter);
        // Progress is dismissed 400 ms after the adapter is set, not at once.
        new Handler().postDelayed(() -> dismissProgress(), 400);
    }

    private void initEvent() {
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                // Returning true consumes the click, so a group without line items never expands.
                // Returning false lets the list expand it as usual.
                List<WageDetailInfo.TotalInfoEntity> child =
                        (mData != null && mData.get(mCurrentType) != null) ? mData.get(mCurrentType).get(groupPosition).totalInfo : null;

                if (child == null || child.size() == 0) {
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onSuccess(String cmd, IResponse response) {
        // Replies are stored under whichever tab is current when they arrive.
        if (cmd.contentEquals("getWechatSalaryDetail")) {
            if (response.resultData instanceof WageDetailInfo) {
                WageDetailInfo data = (WageDetailInfo) response.resultData;

                if (data != null && data.salaryDetailModel != null) {
                    // The flag is set only after the list is cached, so a missing
                    // salaryDetailModel leaves the tab unloaded and the next visit requests it
                    // again.
                    mData.put(mCurrentType, data.salaryDetailModel.salaryDetail);
                    mRequestFlag[mCurrentType] = 1;
                    initData();
                } else {
                    dismissProgress();
                }
            }
        }else{

            if (cmd.contentEquals("getXstSalaryDetail")) {
                if (response.resultData instanceof WageXSTDetailInfo) {
                    WageXSTDetailInfo resultData = (WageXSTDetailInfo)response.resultData;
                    if (null != resultData){

                        // The XST reply is converted to the same WageDetailInfo shape, so initData
                        // and the adapter handle both services alike.
                        WageDetailInfo data = resultData.toWageDetailInfo();

                            mData.put(mCurrentType, data.salaryDetailModel.salaryDetail);

                            if(resultData.xstDetailModel.realpay!=null&&resultData.xstDetailModel.realpay.length()>0){
                                realPay = resultData.xstDetailModel.realpay;
                            }
                            mRequestFlag[mCurrentType]=1;


                            String[] titles= {getResources().getString(R.string.salary_month),getResources().getString(R.string.release_month),
                                    getResources().getString(R.string.wage_empno), getResources().getString(R.string.basic_information_01)};
                            // Tab 4 is filled from the same reply using four localized titles, and
                            // it is marked loaded so that clicking it never sends its own request.
                            mData.put(4, resultData.getOtherTabData(titles));
                            mRequestFlag[4] = 1;
                        ((TextView) findViewById(R.id.wage_month_tv_company_name)).setText(resultData.getCompanyName());
                        initData();
                    }
                }
            }
        }
    }



}

/*
 * Asks for the signed-in user's social security records for the year and month range passed in the
 * launching intent, then turns them into one total per month and lists them. initData sends the
 * "getSocial" task. When the result arrives, onSuccess sums perAmount over each run of items
 * sharing accYm, appends one SecurityResultsBean per run to mData and gives that list to
 * ScreeningResultsAdapter. When no items come back, the list is hidden and the no-data layout is
 * shown instead.
 */
package com.Wf.controller.security;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.security.SecurityInfo;
import com.solvotec.entity.security.SecurityResultsBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScreeningResultsActivity extends BaseActivity {

    private ListView mListView;
    /**
     * Holds one merged bean per year or month key for setResultBeanData. yearTemp records those
     * keys in the order they first arrive.
     */
    private HashMap<String, Object> dataTemp = new HashMap<String, Object>();
    private List<String> yearTemp = new ArrayList<String>();
    private List<SecurityResultsBean> mData;//求和后数据
    public List<SecurityInfo.SecurityItem> mInfo;//源数据
    private boolean isLoaded;
    /**
     * Running sum of perAmount for the month being grouped in onSuccess. It is reset to zero for
     * each response and restarted at each new month.
     */
    public float totalCost;//累加值
    public List toalList;
    public LinearLayout tishi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screening_results);
        initView();
        initEvent();
    }

    private void initView() {
        setTrackByTitle(getString(R.string.track_screen_title_filter_record));
        setBackTitle(getString(R.string.security_d1));
        mListView = (ListView) findViewById(R.id.fragment_fund_list_view);
        tishi=(LinearLayout) findViewById(R.id.include_no_data);
        tishi.setVisibility(View.GONE);
        mListView.setCacheColorHint(Color.TRANSPARENT);

        initData();
    }

    private void initData() {
        showProgress(getString(R.string.loading),false);
        Intent data = getIntent();
        HashMap<String, Object> paramMap = new HashMap<String , Object>();
        // Each of the four range values is null if the launching screen did not put that extra.
        paramMap.put("humbasNo", UserCenter.shareInstance().getUserInfo().getHumbasNo());
        paramMap.put("startYear", data.getStringExtra("StartYear"));
        paramMap.put("endYear", data.getStringExtra("EndYear"));
        paramMap.put("startMonth", data.getStringExtra("StartMonth"));
        paramMap.put("endMonth", data.getStringExtra("EndMonth"));
        doTask2("getSocial", paramMap);
        // mData is created only when still null, so that onSuccess can append the monthly totals
        // to it.
        if (null == mData) {
            mData = new ArrayList<SecurityResultsBean>();
        }
    }

    //成功回调
    @Override
    public void onSuccess(String name, IResponse response) {
        super.onSuccess(name, response);
        //获取社保
        if(name.contentEquals("getSocial")){
            mInfo=((SecurityInfo)response.resultData).socials;
            if(mInfo!=null&&mInfo.size()!=0){
                tishi.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                totalCost=0;
                //保留两位小数
                DecimalFormat df = new DecimalFormat("0.00");
                // Grouping assumes items of the same month are adjacent, because each item is
                // compared only with the one before it. Example with accYm A, A, B and perAmount
                // 10, 20, 5: i=0 sets the sum to 10, and i=1 matches A and makes it 30. i=2
                // differs and is last, so A is emitted with 30.00, the sum restarts at 5 and B is
                // emitted with 5.00.
                for(int i=0;i<mInfo.size();i++){
                    if(i==0){
                        // Float.valueOf throws NumberFormatException for a non-numeric perAmount
                        // and NullPointerException for a null one.
                        totalCost=totalCost+Float.valueOf(mInfo.get(i).perAmount);
                        // 只有一条记录时直接生成结果
                        if(i==mInfo.size()-1){
                            SecurityResultsBean bean = new SecurityResultsBean();
                            // accYm supplies the year from characters 0-3 and the month from
                            // characters 5-6, so a value shaped like 2020-03 gives 2020 and 03.
                            bean.year=mInfo.get(i).accYm.substring(0,4);
                            String money=df.format(totalCost)+"";
                            bean.money=ToolUtils.formatMoney(money);
                            bean.month=mInfo.get(i).accYm.substring(5,7);
                            mData.add(bean);
                        }
                    }else{
                        // Same month as the item before: keep adding, and emit the total only on
                        // the last item, since no later item will close the run.
                        if(mInfo.get(i-1).accYm.equals(mInfo.get(i).accYm)){
                            totalCost=totalCost+Float.valueOf(mInfo.get(i).perAmount);
                            if(i==mInfo.size()-1){
                                SecurityResultsBean bean = new SecurityResultsBean();
                                bean.year=mInfo.get(i).accYm.substring(0,4);
                                String money=df.format(totalCost)+"";
                                bean.money=ToolUtils.formatMoney(money);
                                bean.month=mInfo.get(i).accYm.substring(5,7);
                                mData.add(bean);
                            }
                        }else{
                            // A new month on the last item closes two runs at once: first the
                            // previous month's total, then a bean for this single item.
                            if(i==mInfo.size()-1){
                                // 先保存上一个月的合计
                                SecurityResultsBean bean = new SecurityResultsBean();
                                bean.year=mInfo.get(i-1).accYm.substring(0,4);

                                String money=df.format(totalCost)+"";
                                bean.money=ToolUtils.formatMoney(money);
                                bean.month=mInfo.get(i-1).accYm.substring(5,7);
                                mData.add(bean);
                                totalCost=Float.valueOf(mInfo.get(i).perAmount);
                                // 再保存最后一个月
                                SecurityResultsBean lastBean = new SecurityResultsBean();
                                lastBean.year=mInfo.get(i).accYm.substring(0,4);
                                lastBean.money=ToolUtils.formatMoney(df.format(totalCost)+"");
                                lastBean.month=mInfo.get(i).accYm.substring(5,7);
                                mData.add(lastBean);
                            }else{
                                // A new month before the end emits the previous month's total,
                                // then restarts the sum at this item's amount.
                                SecurityResultsBean bean = new SecurityResultsBean();
                                bean.year=mInfo.get(i-1).accYm.substring(0,4);
                                String money=df.format(totalCost)+"";
                                bean.money=ToolUtils.formatMoney(money);
                                bean.month=mInfo.get(i-1).accYm.substring(5,7);
                                mData.add(bean);
                                totalCost=Float.valueOf(mInfo.get(i).perAmount);
                            }
                        }
                    }
                }
            }
            else{
                mListView.setVisibility(View.GONE);
                tishi.setVisibility(View.VISIBLE);
            }
            // The adapter is built only for a non-empty list, which its constructor needs when it
            // reads the first item's month.
            if(mData!=null&&mData.size()!=0) {
                ScreeningResultsAdapter screeningResultsAdapter = new ScreeningResultsAdapter(this, mData);
                mListView.setAdapter(screeningResultsAdapter);
            }
        }
        dismissProgress();

    }

    /**
     * 设置筛选结果结果Bean数据
     * @param date 站位时间(年or月)
     * @param bean 数据
     */
    private void setResultBeanData(String date, SecurityResultsBean bean) {
        if (null != bean) {
            // A repeated key adds the new bean's dMoney into the stored bean and rewrites its
            // text. A new key stores the bean as is and appends the key to yearTemp, so yearTemp
            // holds no duplicates.
            if (dataTemp.containsKey(date)) {
                DecimalFormat df = new DecimalFormat("###,###.00");
                SecurityResultsBean temp = (SecurityResultsBean)dataTemp.get(date);
                //合计时会出现0+0=0的情况
                temp.dMoney = temp.dMoney.add(bean.dMoney);
                // compareTo ignores scale, so 0.00 counts as zero. The pattern has no required
                // integer digit and would print zero as ".00", hence the fixed "0.00"; 1234.5
                // prints as "1,234.50".
                if (temp.dMoney.compareTo(new BigDecimal(0.0)) == 0) {
                    temp.money = "0.00";
                } else {
                    temp.money = df.format(temp.dMoney);
                }
                dataTemp.put(date, temp);
            } else {
                dataTemp.put(date, bean);
                yearTemp.add(date);
            }
        }

    }

    private void initEvent() {

    }

}

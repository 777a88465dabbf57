/*
 * Shows one month's personal social-security contributions as a pie chart and lets the user step
 * between months. freshDate formats the displayed month as a year-month key, "accYm", and requests
 * "getChangeSocial". onSuccess turns every positive perAmount into a percentage slice and rebuilds
 * the chart through intitPieChart. Selecting a slice fills a detail panel from lists that share
 * the slice's index. The arrow buttons step the month before refreshing. The header button, the
 * details link and the change-record link open other screens with the chosen months.
 */
package com.Wf.controller.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.PieChart.CountView;
import com.Wf.common.PieChart.OnDateChangedLinstener;
import com.Wf.common.PieChart.OnPieChartItemSelectedLinstener;
import com.Wf.common.PieChart.OnPieChartSlideLinstener;
import com.Wf.common.PieChart.PieChartView;
import com.Wf.common.UserCenter;
import com.Wf.common.dialog.date.ResultHandlers;
import com.Wf.common.dialog.date.TimeItem;
import com.Wf.common.dialog.date.TimesDialog;
import com.Wf.service.IResponse;
import com.Wf.util.StatusBarUtil;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.security.SecurityDetailInfo;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SecurityActivity extends BaseActivity implements OnDateChangedLinstener
        , View.OnClickListener {
    private Context context;
    private TextView text;
    private PieChartView pieChart;
    /**
     * Slice colours used when there is data; mcolors holds the single grey used for the no-data
     * chart.
     */
    private String[] colors = {"#64BCF3", "#9DE356", "#BD8859", "#8B99DF", "#FF89A7", "#FADC8B"};
    private String[] mcolors={"#DDDDDD"};
    private float animSpeed = 7f;
    /**
     * Index of the slice last shown in the detail panel; -1 means none, so the next selection
     * always repaints the panel.
     */
    private int lastPosition = -1;
    /**
     * Slice percentages; items, type, personalBase and personalPay are indexed alike, one entry
     * per slice.
     */
    private float items[];
    private String type[];
    private TextView textInfo;
    public CountView total;
    public TextView totaltex;
    public LinearLayout textLayout;
    public RelativeLayout infoLayout;
    private int mYear;
    /**
     * Displayed month, 1 to 12. mLastDate and mNextDate hold its neighbours and are moved together
     * by onClick; mLastDate can read 0 or 12 and mNextDate 1 or 13 around the year boundary.
     */
    private int mCurrDate;
    private TextView mLast;
    private TextView mCurrent;
    private TextView mNext;
    private int mLastDate;
    private int mNextDate;
    private String startDate;
    private String endDate;
    /**
     * Upper bound for the right arrow: it refuses to step past mMaxMonth of mMaxYear.
     */
    private int mMaxMonth;
    private int mMaxYear;
    public List<SecurityDetailInfo.SecurityItem> mInfo;
    private OnDateChangedLinstener mDateChangedListener;
    public List personalBase;
    public List personalPay;
    public TextView base;
    public TextView personal;
    public TextView details;
    private TextView changeRecord;
    /**
     * Sum of the positive perAmount values in the last response. Zero selects the grey no-data
     * rendering in intitPieChart.
     */
    public double totalCost;
    private int mDay;
    private int mMinYear;
    private int mMinMonth;
    public LinearLayout hight;
    public RelativeLayout ht;
    private TextView tishi;
    public int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView looks up its views.
        setContentView(R.layout.activity_security);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        initView();
    }

    /**
     * Left empty. The activity registers itself as its own date listener, so the call made after
     * an arrow step does nothing beyond the refresh already done.
     */
    @Override
    public void onDateChanged(String start, String end) {
    }


    /**
     * Only "getChangeSocial" rebuilds the chart. The progress dialog is dismissed for every
     * function name.
     */
    @Override
    public void onSuccess(String funcName, IResponse response) {
        super.onSuccess(funcName, response);
        if (funcName.contentEquals("getChangeSocial")) {
            // Resets the chart's running total before new slice sizes are set.
            relaseTotal();
            if (response.resultData instanceof SecurityDetailInfo) {
                mInfo = ((SecurityDetailInfo) response.resultData).socials;
                if (mInfo.size() > 0) {
                    tishi.setVisibility(View.GONE);
                    pieChart.setVisibility(View.VISIBLE);
                    // Fresh lists and a zero total for each response, so sums and indexes don't
                    // carry over from the previous month.
                    personalBase = new ArrayList();
                    personalPay = new ArrayList();
                    totalCost = 0;

                    List typeList = new ArrayList<>();
                    List itemsList = new ArrayList<>();
                    for (int i = 0; i < mInfo.size(); i++) {
                        SecurityDetailInfo.SecurityItem item = mInfo.get(i);
                        // Blank amounts and amounts that are not above zero are skipped, so only
                        // real contributions become slices. Each kept item adds its label, amount,
                        // base and payment in the same order.
                        if (StringUtils.isNotBlank(item.perAmount)) {
                            if (Float.valueOf(item.perAmount) > 0) {
                                totalCost = Double.valueOf(item.perAmount) + totalCost;
                                typeList.add(item.prodName);
                                itemsList.add(Float.parseFloat(item.perAmount));
                                personalBase.add(item.perBase);
                                personalPay.add(item.perAmount);
                            }
                        }
                    }
                    if (itemsList.size() > 0) {
                        type = new String[typeList.size()];
                        items = new float[itemsList.size()];
                        type = (String[]) typeList.toArray(type);

                        for (int j = 0; j < itemsList.size(); j++) {

                            // Each amount as a percentage of totalCost, matching setTotal(100).
                            // For example, amounts 300 and 100 give a total of 400 and slices 75
                            // and 25.
                            items[j] = (float) (((Float) itemsList.get(j)).floatValue() / totalCost * 100);

                        }
                        intitPieChart();

                    } else {

                        // Every amount was blank or zero: one full 100% slice with an empty label,
                        // drawn grey because totalCost is 0.
                        items = new float[1];
                        items[0] = 100;
                        type = new String[1];
                        type[0] = "";
                        totalCost = 0;
                        tishi.setVisibility(View.GONE);
                        textLayout.setVisibility(View.VISIBLE);
                        infoLayout.setVisibility(View.GONE);
                        pieChart.setVisibility(View.VISIBLE);
                        textInfo.setVisibility(View.GONE);
                        intitPieChart();
                    }
                } else {
                    // Empty list: the same single grey 100% slice as when no amount is positive.
                    items = new float[1];
                    items[0] = 100;
                    type = new String[1];
                    type[0] = "";
                    totalCost = 0;
                    tishi.setVisibility(View.GONE);
                    textLayout.setVisibility(View.VISIBLE);
                    infoLayout.setVisibility(View.GONE);
                    pieChart.setVisibility(View.VISIBLE);
                    textInfo.setVisibility(View.GONE);
                    intitPieChart();

                }
            }
        }

        dismissProgress();
    }
    @Override
    public void onError(String funcName, IResponse response) {
        dismissProgress();
        super.onError(funcName, response);
    }

    /**
     * Listeners and the self-registered date listener are set up before initDate. initDate calls
     * freshDate, which writes to mCurrent and starts the first request; the chart is then drawn
     * once in its no-data state while the data loads.
     */
    private void initView() {
        setTrackByTitle(getResources().getString(R.string.track_screen_title_accumulation_fund));

        setRightImageTitle(getString(R.string.security), R.drawable.icon_security_right, this);
        tishi = (TextView) findViewById(R.id.text_tishi);
        mLast = (TextView) findViewById(R.id.socialSecurity_leftBtn);
        changeRecord = (TextView) findViewById(R.id.change_record);
        mCurrent = (TextView) findViewById(R.id.socialSecurity_date);
        mNext = (TextView) findViewById(R.id.socialSecurity_rightBtn);
        mLast.setOnClickListener(this);
        mCurrent.setOnClickListener(this);
        mNext.setOnClickListener(this);
        changeRecord.setOnClickListener(this);
        setDateChangedListener(this);
        initDate();
        intitPieChart();
    }

    /**
     * Runs at start and after each response, looking the views up again every time. It chooses the
     * animated total or the no-data text from totalCost, then configures the chart and preselects
     * slice 0.
     */
    private void intitPieChart() {
        textLayout = (LinearLayout) findViewById(R.id.text);
        infoLayout = (RelativeLayout) findViewById(R.id.layoutBaseInfo);
        hight = (LinearLayout) findViewById(R.id.heigt);
        ht = (RelativeLayout) findViewById(R.id.date);
        textInfo = (TextView) findViewById(R.id.txtView3);
        total = (CountView) findViewById(R.id.txtMonery);
        totaltex = (TextView) findViewById(R.id.texMonery);
        base = (TextView) findViewById(R.id.text_base);
        personal = (TextView) findViewById(R.id.text_personal);
        details = (TextView) findViewById(R.id.text_details);

        pieChart = (PieChartView) findViewById(R.id.parbar_view);
        if (totalCost == 0) {
            total.setVisibility(View.GONE);
            totaltex.setText(getString(R.string.security_nodata));
            totaltex.setVisibility(View.VISIBLE);
            details.setTextColor(getResources().getColor(R.color.blue_03));
            details.setOnClickListener(this);
            pieChart.setIsNotData(true);
        } else {
            total.setVisibility(View.VISIBLE);
            totaltex.setVisibility(View.GONE);
            details.setTextColor(getResources().getColor(R.color.blue_03));
            details.setOnClickListener(this);
            // CountView animates up to the new total instead of setting it directly.
            total.showNumberWithAnimation((float) totalCost);
            pieChart.setIsNotData(false);
        }

        pieChart.setAnimEnabled(true);
        pieChart.setItemsSizes(items);
        if (totalCost == 0) {
            pieChart.setItemsColors(mcolors);
        } else {
            pieChart.setItemsColors(colors);
        }
        pieChart.setRotateSpeed(animSpeed);
        // Slice sizes are percentages, so the chart's total is fixed at 100.
        pieChart.setTotal(100);
        pieChart.setExtraHeight(getExtraheight());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Radius follows the screen width; a 1080-pixel-wide screen gives 1080 / 2.75 = 392
        // pixels.
        pieChart.setRaduis((int) (dm.widthPixels / 2.75));

        pieChart.setOnItemSelectedListener(new OnPieChartItemSelectedLinstener() {

            @Override
            public void onPieChartItemSelected(PieChartView view, int pos, String text, float percent, float angle, boolean isTrigger, float radius) {

                {

                    // Any exception while filling the panel, such as an index beyond personalBase,
                    // is printed and the panel is left as it was.
                    try {

                        // The chart can report the same slice again; the guard keeps the panel and
                        // its bounce animation from restarting.
                        if (lastPosition != pos) {
                            lastPosition = pos;
                            textInfo.setText(type[pos]);
                            DecimalFormat df = new DecimalFormat(".00");
                            base.setText(ToolUtils.formatMoney(personalBase.get(pos).toString()) + getString(R.string.base_yuan));

                            personal.setText(ToolUtils.formatMoney(personalPay.get(pos).toString()) + getString(R.string.base_yuan));
                            // Without a positive total the detail panel stays hidden and only the
                            // text layout shows.
                            if (totalCost <= 0) {
                                textLayout.setVisibility(View.VISIBLE);
                                infoLayout.setVisibility(View.GONE);
                                textInfo.setVisibility(View.GONE);
                            } else {

                                textInfo.setVisibility(View.VISIBLE);
                                textLayout.setVisibility(View.VISIBLE);
                                infoLayout.setVisibility(View.VISIBLE);

                                // Scales the panel from zero to full size around its centre with a
                                // bounce, over 800 ms, and keeps the final state.
                                ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1,
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f);
                                animation.setDuration(800);
                                animation.setFillAfter(true);
                                animation.setInterpolator(new BounceInterpolator());
                                infoLayout.startAnimation(animation);

                                textInfo.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onTriggerClicked() {

            }
        });
        pieChart.setPieChartSlideLinstener(new OnPieChartSlideLinstener() {

            @Override
            public void OnPieChartSlide() {
                // Sliding the chart clears the selection and hides the panel, so the slice it
                // settles on is treated as new.
                lastPosition = -1;
                textInfo.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);

            }
        });
        // Preselects the first slice so the detail panel fills as soon as the chart is drawn.
        pieChart.setShowItem(0, true, true);
    }

    private void initDate() {
        // Calendar.MONTH counts from 0, hence the +1. For example, month 3 gives last 2 and next
        // 4. The current month is both the upper bound and the lower-bound month, and the
        // lower-bound year is one year earlier.
        Calendar c = Calendar.getInstance();
        mMaxYear = mYear = c.get(Calendar.YEAR);
        mMaxMonth = mMinMonth = mCurrDate = c.get(Calendar.MONTH) + 1;
        mLastDate = mCurrDate - 1;
        mNextDate = mCurrDate + 1;
        mDay = c.get(Calendar.DATE);
        mMinYear = mMaxYear - 1;

        // Starts the first data request for the current month.
        freshDate();
    }

    /**
     * Same setup as initDate for a given year and month, which also becomes the newest month the
     * right arrow allows. It triggers a reload.
     */
    public void setCurrDate(int year, int month) {
        mMaxYear = mYear = year;
        mMaxMonth = mMinMonth = mCurrDate = month;
        mNextDate = mCurrDate + 1;
        mLastDate = mCurrDate - 1;
        mMinYear = mYear - 1;

        freshDate();
    }

    /**
     * Only stores the bounds; no refresh or request follows.
     */
    public void setDateRange(int maxMonth, int maxYear,
                             int minMonth, int minYear) {
        mMaxMonth = maxMonth;
        mMaxYear = maxYear;
        mMinMonth = minMonth;
        mMinYear = minYear;
    }

    /**
     * Builds accYm as the year followed by a two-digit month: month 7 gives the year plus "07",
     * month 11 the year plus "11". It shows the same month in the header and then requests that
     * month's data.
     */
    public void freshDate() {

        String accYm;
        if (mCurrDate < 10) {
            mCurrent.setText(mYear + getString(R.string.security_year) + "0" + mCurrDate + getString(R.string.security_month));
            accYm = mYear + "0" + mCurrDate;
        } else {
            mCurrent.setText(mYear + getString(R.string.security_year) + mCurrDate + getString(R.string.security_month));

            accYm = mYear + "" + mCurrDate;
        }

        showProgress(getString(R.string.loading), false);
        UserCenter.shareInstance().getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        params.put("accYm", accYm);
        // Cleared before each load so the first selection on the new chart repaints the panel.
        lastPosition = -1;
        doTask2("getChangeSocial", params);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.socialSecurity_leftBtn:
                // Stepping back requires network access. With no network it only shows an error
                // toast.
                if (mDateChangedListener != null && isNetworkAvailable()) {
                // The current month is January, held as last 0 or last 12: step to December of the
                // previous year. For example, last 0, current 1, next 2 becomes last 11, current
                // 12, next 1.
                if (mLastDate == 0) {
                    mLastDate = 11;
                    mCurrDate = 12;
                    mNextDate = 1;
                    mYear -= 1;
                } else if (mLastDate == 12) {
                    mLastDate -= 1;
                    mCurrDate=12;
                    mNextDate -= 1;
                    mYear -= 1;
                } else if (mLastDate == 11) {
                    mLastDate -= 1;
                    mCurrDate -= 1;
                    mNextDate = 12;
                }else {
                    mLastDate -= 1;
                    mCurrDate -= 1;
                    mNextDate -= 1;
                }
                    freshDate();
                    String start = mYear + "-" + mCurrDate + "-" + 1 + " 00:00:00";
                    String end = mYear + "-" + (mCurrDate + 1) + "-" + 1 + " 00:00:00";
                    mDateChangedListener.onDateChanged(start, end);}else if (!isNetworkAvailable()){
                    Toast.makeText(getApplicationContext(), getString(R.string.dig_intnet_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.socialSecurity_rightBtn:
                if (mDateChangedListener != null && isNetworkAvailable()) {
                // The right arrow stops at the newest allowed month and returns before any request
                // is made.
                if (mMaxYear == mYear && mCurrDate >= mMaxMonth) {

                        Toast.makeText(getApplicationContext(), getString(R.string.security_thannowm), Toast.LENGTH_SHORT).show();
                        showToast(getString(R.string.security_thannowm));
                        return;

                } else {
                    // The current month is November: move to December, with next wrapping to 1.
                    if (mNextDate == 12) {
                        mLastDate += 1;
                        mCurrDate += 1;
                        mNextDate = 1;
                    } else if (mNextDate == 1) {
                        mLastDate += 1;
                        mCurrDate = 1;
                        mNextDate += 1;
                        mYear += 1;
                    } else if (mNextDate == 2) {
                        mLastDate = 1;
                        mCurrDate += 1;
                        mNextDate += 1;
                    }else{
                        mLastDate += 1;
                        mCurrDate += 1;
                        mNextDate += 1;

                    }
                    freshDate();
                    String start = mYear + "-" + mCurrDate + "-" + 1 + " 00:00:00";
                    String end = mYear + "-" + (mCurrDate + 1) + "-" + 1 + " 00:00:00";
                    mDateChangedListener.onDateChanged(start, end);
                }}else if (!isNetworkAvailable()){
                    Toast.makeText(getApplicationContext(), getString(R.string.dig_intnet_error), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_right:
            case R.id.icon_right:

                new TimesDialog().Show(SecurityActivity.this, new ResultHandlers() {

                    @Override
                    public void handle(List<TimeItem> ranges) {

                        // The dialog's first range is rejected when its start year is after the
                        // end year, or when the years match and the start month is later.
                        if (ranges.get(0).getStartYear() > ranges.get(0).getEndYear()) {

                            showToast(getString(R.string.security_beginthanend));
                        } else if (ranges.get(0).getStartYear() == (ranges.get(0).getEndYear()) && (ranges.get(0).getStartMonth() > (ranges.get(0).getEndMonth()))) {

                            showToast(getString(R.string.security_beginthanend));
                        } else {
                            Intent intent = new Intent();

                            intent.putExtra("StartYear", "" + ranges.get(0).getStartYear());
                            intent.putExtra("EndYear", "" + ranges.get(0).getEndYear());
                            // Months are zero-padded for the next screen, so month 3 becomes "03";
                            // years are passed as plain strings.
                            intent.putExtra("StartMonth", String.format("%02d", ranges.get(0).getStartMonth()));
                            intent.putExtra("EndMonth", String.format("%02d", ranges.get(0).getEndMonth()));
                            presentController(ScreeningResultsActivity.class, intent);
                        }
                    }
                });
                break;

            case R.id.text_details:
                String accYm;
                // The same year-month key as freshDate, for the month shown, passed under "list".
                if (mCurrDate < 10) {
                    accYm = mYear + "0" + mCurrDate;
                } else {
                    accYm = mYear + "" + mCurrDate;
                }


                Intent intent = new Intent();

                intent.putExtra("list", accYm);
                presentController(SecurityDetailActivity.class, intent);

                break;

            case R.id.change_record:
                // The change-record screen opens only with network access; otherwise the tap is
                // ignored.
                if(isNetworkAvailable()){

                String recordAccYm;
                if (mCurrDate < 10) {
                    recordAccYm = mYear + "0" + mCurrDate;
                } else {
                    recordAccYm = mYear + "" + mCurrDate;
                }
                Intent intents = new Intent();
                intents.putExtra("list", recordAccYm);
                presentController(SecurityChangeActivity.class, intents);
        }
                break;

            default:
                break;
        }
    }

    public float[] getItems() {
        return items;
    }

    /**
     * Replaces the slice sizes without redrawing; freshView reselects slice 0 and invalidates the
     * chart.
     */
    public void setItems(float[] newItems) {
        this.items = newItems;
        pieChart.setItemsSizes(newItems);
    }

    public void freshView() {
        pieChart.setShowItem(0, true, true);
        pieChart.invalidate();
    }

    public void relaseTotal() {
        pieChart.relaseTotal(0);
    }


    public OnDateChangedLinstener getDateChangedListener() {
        return mDateChangedListener;
    }

    public void setDateChangedListener(OnDateChangedLinstener listener) {
        mDateChangedListener = listener;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String Start) {

        this.startDate = Start;


    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String End) {

        this.endDate = End;

    }
    /**
     * The reflected field holds a resource id, which getDimensionPixelSize turns into pixels for
     * the current screen density.
     */
    public int getBarHeight() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        // status bar height read from the internal resources, 50 if that fails
        int x = 0, sbar = 50;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }
    /**
     * Status bar height plus the measured height of the top block. The measured height is 0 before
     * the first layout pass.
     */
    public int getExtraheight() {
        return getBarHeight()+hight.getMeasuredHeight();
    }
    public long lastClickTime;
    /**
     * Returns true for a click less than 3000 ms after the last accepted one. lastClickTime moves
     * only on accepted clicks: an accepted click at t blocks a click at t+1000 and accepts one at
     * t+3500, which becomes the new base.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 3000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

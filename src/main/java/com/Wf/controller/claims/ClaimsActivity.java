/*
 * Shows the signed-in user's claim records as a pull-to-refresh list that loads pages through the
 * newQueryMbpClaimList task, with a filter panel for a date range, status, applicant type and
 * claim type. Panel edits go only into the mTemp fields, through the checkbox listener and the
 * date dialogs. requestClaimsInfo then copies between the pending and committed fields before it
 * builds each request, so every request uses the same values the panel will show later. Replies
 * come back in onSuccess or onError, tagged with the requested page number: page 1 replaces the
 * list and later pages append to it. A ClaimsRefreshEvent posted on EventBus reloads from page 1.
 */
package com.Wf.controller.claims;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.common.timeselector.ResultHandler;
import com.Wf.controller.claims.apply.ApplyControlActivity;
import com.Wf.controller.claims.detail.ClaimsDetailActivity;
import com.Wf.controller.claims.offline.OfflineClaimsActivity;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.Wf.util.DialogUtils;
import com.solvotec.entity.claims.ClaimBean;
import com.solvotec.entity.event.ClaimsRefreshEvent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wf.ActivityClaimsBinding;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * All filter views and checkboxes share this activity as their listener, so onClick and
 * onCheckedChanged each dispatch on the view id.
 */
public class ClaimsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The binding gives access to the filter checkboxes, the date labels and the reset button; the
     * other views are looked up by id in initView.
     */
    ActivityClaimsBinding ui;
    private PullToRefreshListView mLvClaim;
    private ClaimsAdapter adapter;

    /**
     * The rows behind the adapter. It stays null until the first successful reply, is replaced
     * when page 1 arrives and grows as later pages are appended.
     */
    private List<ClaimBean.claimdataListEntity> data;
    /**
     * The 1-based page most recently requested. A footer pull raises it before the request, and
     * every full reload sets it back to 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Total row count reported by the server, refreshed on each successful reply; the footer pull
     * compares it with data.size() to decide whether more pages exist.
     */
    private int mTotal;
    /**
     * Committed filter values, sent with every request. An empty string means no filter, except
     * for the two dates, which fall back to defaults in requestClaimsInfo.
     */
    private String inputStartTime = "";
    private String inputEndTime = "";
    private String status = "";
    private String applyType = "";
    private String mMbpType = "";

    // 保存临时变量
    private String mTempInputStartTime = "";
    private String mTempInputEndTime = "";
    private String mTempStatus = "";
    private String mTempApplyType = "";
    private String mTempMbpType = "";

    private TextView tvTips;
    private View includeNoData;

    private View filterControlView;

    private TextView mStartTimeView;
    private TextView mEndTimeView;
    /**
     * True from a Reset tap until a filter value is picked again or Confirm runs. It decides which
     * way requestClaimsInfo copies between the pending and committed filter fields.
     */
    private boolean filterClear = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTrackByTitle(R.string.track_screen_title_apply_record);

        // onRefreshEvent only receives ClaimsRefreshEvent posts while the activity is registered;
        // onDestroy undoes this registration.
        EventBus.getDefault().register(this);

        ui = DataBindingUtil.setContentView(this, R.layout.activity_claims);

        initView();
        initEvent();
        // The first load asks for page 1 and shows the blocking progress dialog.
        requestClaimsInfo(pageNo, pageSize, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        findView(R.id.claims_filter_reset).setOnClickListener(this);
        findView(R.id.claims_filter_confirm).setOnClickListener(this);
        findViewById(R.id.claims_filter).setOnClickListener(this);

        // A tap on the panel's own view hides it without applying any pending edits.
        filterControlView = findViewById(R.id.claims_filter_control);
        filterControlView.setOnClickListener(this);
        mStartTimeView = (TextView) findViewById(R.id.claims_start_time);
        mStartTimeView.setOnClickListener(this);
        mEndTimeView = (TextView) findViewById(R.id.claims_end_time);
        mEndTimeView.setOnClickListener(this);


        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.claims_title);
        ImageView nextIcon = findViewById(R.id.icon_right);
        nextIcon.setImageResource(R.drawable.icon_add_white_border);


        includeNoData = findViewById(R.id.include_no_data);
        // The empty-state view stays hidden until showPage(false, ...) shows it.
        includeNoData.setVisibility(View.GONE);

        tvTips = (TextView) findViewById(R.id.tv_tips);

        mLvClaim = (PullToRefreshListView) findViewById(R.id.lv_exam_point);

        // BOTH turns on pull-down (header) and pull-up (footer) refresh; onRefresh tells them
        // apart with isHeaderShown.
        mLvClaim.setMode(PullToRefreshBase.Mode.BOTH);


    }

    /**
     * Unchecks the three applicant-type boxes. onCheckedChanged calls it to keep the group to a
     * single choice, and Reset calls it as well; unchecking a box that was checked runs
     * onCheckedChanged for that box with isChecked false.
     */
    private void clearCheckboxState() {
        ui.claimsInsurerRgChild.setChecked(false);
        ui.claimsInsurerRgMine.setChecked(false);
        ui.claimsInsurerRgPartner.setChecked(false);
    }

    /**
     * Same rule for the five status boxes.
     */
    private void clearOrderState() {
        ui.claimsOrderStatusRgCloseACase.setChecked(false);
        ui.claimsOrderStatusRgUnderReview.setChecked(false);
        ui.claimsOrderStatusRgCommitted.setChecked(false);
        ui.claimsOrderStatusRgWaitCloseACase.setChecked(false);
        ui.claimsOrderStatusRgSendInsuranceCompany.setChecked(false);
    }

    /**
     * Same rule for the eight claim-type boxes.
     */
    private void clearMbpState() {
        ui.claimsMbpTypeRgMajorDiseases.setChecked(false);
        ui.claimsMbpTypeRgHospAllowance.setChecked(false);
        ui.claimsMbpTypeRgClaims.setChecked(false);
        ui.claimsMbpTypeRgChild.setChecked(false);
        ui.claimsMbpTypeRgSubsidy.setChecked(false);
        ui.claimsMbpTypeRgOther.setChecked(false);
        ui.claimsMbpTypeRgTermLifeInsurance.setChecked(false);
        ui.claimsMbpTypeRgHospitalizationAllowance.setChecked(false);
    }

    private void initEvent() {
        // Every filter box shares onCheckedChanged, which changes only the pending mTemp values;
        // nothing is sent until Confirm.
        ui.claimsInsurerRgChild.setOnCheckedChangeListener(this);
        ui.claimsInsurerRgMine.setOnCheckedChangeListener(this);
        ui.claimsInsurerRgPartner.setOnCheckedChangeListener(this);


        ui.claimsOrderStatusRgUnderReview.setOnCheckedChangeListener(this);
        ui.claimsOrderStatusRgCommitted.setOnCheckedChangeListener(this);
        ui.claimsOrderStatusRgCloseACase.setOnCheckedChangeListener(this);
        ui.claimsOrderStatusRgWaitCloseACase.setOnCheckedChangeListener(this);
        ui.claimsOrderStatusRgSendInsuranceCompany.setOnCheckedChangeListener(this);

        ui.claimsMbpTypeRgClaims.setOnCheckedChangeListener(this);
        ui.claimsMbpTypeRgChild.setOnCheckedChangeListener(this);
        ui.claimsMbpTypeRgSubsidy.setOnCheckedChangeListener(this);
        ui.claimsMbpTypeRgOther.setOnCheckedChangeListener(this);
        ui.claimsMbpTypeRgMajorDiseases.setOnCheckedChangeListener(this);
        ui.claimsMbpTypeRgHospAllowance.setOnCheckedChangeListener(this);
        ui.claimsMbpTypeRgTermLifeInsurance.setOnCheckedChangeListener(this);
        ui.claimsMbpTypeRgHospitalizationAllowance.setOnCheckedChangeListener(this);

        findViewById(R.id.btn_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentController(OfflineClaimsActivity.class);
            }
        });
        // The adapter starts with no rows; onSuccess hands it the list through setData.
        adapter = new ClaimsAdapter(this, R.layout.item_claims, null);
        mLvClaim.setAdapter(adapter);
        mLvClaim.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The pull-to-refresh list counts its header as row 0, so list position 1 is the
                // adapter's first row.
                intent.putExtra(ClaimsDetailActivity.CLAIMS_DETAIL, (Serializable) adapter.getData().get(position - 1));
                presentResultController(ClaimsDetailActivity.class, intent, 110);
            }
        });
        mLvClaim.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull on the header restarts from page 1 without the progress dialog, since the
                // list's own refresh indicator is showing.
                if (refreshView.isHeaderShown()) { // Head
                    pageNo = 1;
                    requestClaimsInfo(1, pageSize, false);
                } else {
                    // Treats the list as complete when the loaded rows are fewer than one page or
                    // have reached the total. Example with pageSize 20 and mTotal 45: after two
                    // pages data holds 40, which is neither below 20 nor at 45, so page 3 is
                    // requested; the next pull finds 45 >= 45 and stops.
                    if (data != null && (data.size() < pageSize || data.size() >= mTotal)) { // reached the end
                        // No request will end this refresh, so onRefreshComplete is posted 200 ms
                        // later rather than called inside the refresh callback.
                        mLvClaim.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLvClaim.onRefreshComplete();
                            }
                        }, 200);
                        showToast(getString(R.string.nor_d3));
                        return;
                    }
                    // pageNo is advanced before the request and is rolled back in onError if the
                    // request fails.
                    requestClaimsInfo(++pageNo, pageSize, false);
                }
            }
        });
    }

    /**
     * The pageNo and pageSize parameters hide the fields of the same name; callers pass the page
     * they want. Before building the parameters it syncs the pending and committed filter values,
     * so the request and the panel agree.
     */
    private void requestClaimsInfo(int pageNo, int pageSize, boolean showLoading) {
        if (showLoading)
            showProgress(getString(R.string.nor_d2), false);
        // After a Reset that was never confirmed, the committed values are copied back into the
        // pending ones, so a reload keeps the old filters. Otherwise the pending edits become
        // committed.
        if (filterClear) {
            mTempInputEndTime = inputEndTime;
            mTempInputStartTime = inputStartTime;
            mTempStatus = status;
            mTempApplyType = applyType;
            mTempMbpType = mMbpType;
        } else {
            inputEndTime = mTempInputEndTime;
            inputStartTime = mTempInputStartTime;
            status = mTempStatus;
            applyType = mTempApplyType;
            mMbpType = mTempMbpType;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // humbasNo is sent only when UserCenter has user info; with none, the request goes without
        // it.
        if (UserCenter.shareInstance().getUserInfo() != null)
            paramsMap.put("humbasNo", UserCenter.shareInstance().getUserInfo().getHumbasNo());
        paramsMap.put("pageNo", pageNo + "");
        paramsMap.put("pageSize", pageSize + "");
        paramsMap.put("mbpType", mMbpType);
        // With no start date chosen, the start is two years before the current date, formatted as
        // yyyy-MM-dd.
        if (TextUtils.isEmpty(inputStartTime)) {
            Calendar start = Calendar.getInstance();
            start.add(Calendar.YEAR,-2);
            paramsMap.put("input_date_start", DateUtils.formatTime(start.getTimeInMillis(), "yyyy-MM-dd"));
        } else
            paramsMap.put("input_date_start", inputStartTime);
        paramsMap.put("show_status", status);
        // With no end date chosen, the end is the current date in the same format.
        paramsMap.put("input_date_end", TextUtils.isEmpty(inputEndTime) ? DateUtils.formatTime(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd") : inputEndTime);
        paramsMap.put("apply_type", applyType);

        // The page number goes along as the request tag, and onSuccess reads it back as reponseTag
        // to tell page 1 from later pages.
        doTask2("newQueryMbpClaimList", paramsMap, pageNo + "");


    }

    /**
     * Only opens ApplyControlActivity; no request is made.
     */
    private void requestBlackList() {
        presentController(ApplyControlActivity.class);
    }


    @Override
    public void nextOnClick(View v) {
        requestBlackList();
    }

    /**
     * With hasData, shows the list and hides the tip and the empty view. Without it, hides the
     * list and shows the empty view and the tip.
     */
    private void showPage(boolean hasData, String tips) {
        if (hasData) {
            mLvClaim.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
            includeNoData.setVisibility(View.GONE);
        } else {
            mLvClaim.setVisibility(View.GONE);
            includeNoData.setVisibility(View.VISIBLE);
            // Tapping the empty view retries the current pageNo with the progress dialog. The
            // listener is set again each time the empty state is shown.
            includeNoData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestClaimsInfo(pageNo, pageSize, true);
                }
            });
            tvTips.setVisibility(View.VISIBLE);
            // A null tips keeps whatever text the tip view already had.
            if (tips != null) {
                tvTips.setText(tips);
            }
        }
        mLvClaim.postInvalidate();
        tvTips.postInvalidate();
    }

    @Override
    public void onSuccess(String urlInterface, IResponse response) {
        super.onSuccess(urlInterface, response);
        dismissProgress();
        // Replies for other tasks pass through to BaseActivity and are not handled here.
        if (urlInterface.contentEquals("newQueryMbpClaimList")) {
            if (response.resultData instanceof ClaimBean) {
                // Only resultCode "1" counts as success. Any other code shows the error tip and
                // hides the list, even when rows had already loaded.
                if (response.resultCode.contentEquals("1")) {
                    ClaimBean claimBean = (ClaimBean) response.resultData;
                    mTotal = claimBean.total;
                    // Page 1 replaces the rows: the old list is emptied and data then points at
                    // the new page's list.
                    if (response.reponseTag.contentEquals("1")) {
                        if (data != null)
                            data.clear();
                        data = claimBean.queryMbpClaimList;
                    } else {
                        // A later page is appended to the current rows; an empty page only shows
                        // the no-more-data toast.
                        List<ClaimBean.claimdataListEntity> pageClaims = claimBean.queryMbpClaimList;
                        if (pageClaims == null || pageClaims.size() == 0)
                            showToast(getString(R.string.nor_d3));
                        // If the header indicator is showing, the current rows are cleared before
                        // the page is appended, with the claims_a3 toast.
                        if (mLvClaim.isHeaderShown()) {
                            showToast(getString(R.string.claims_a3));
                            data.clear();
                        }
                        if (pageClaims != null)
                            data.addAll(pageClaims);
                    }
                    // When no rows remain, only the empty state is shown. onRefreshComplete and
                    // setData run only when there are rows.
                    if (data == null || data.size() == 0)
                        showPage(false, null);
                    else {
                        showPage(true, null);
                        mLvClaim.onRefreshComplete();
                        adapter.setData(data);
                    }
                } else {
                    showPage(false, getString(R.string.claims_a2));
                }
            }
        }
    }

    @Override
    public void onError(String urlInterface, IResponse response) {
        super.onError(urlInterface, response);

        // When a request fails, the list refresh is ended. The error tip replaces the list only if
        // the adapter has no rows; otherwise the rows already loaded stay visible.
        if (urlInterface.contentEquals("newQueryMbpClaimList")) {
            if (pageNo > 1)
                pageNo--;
            mLvClaim.onRefreshComplete();
            if (adapter.getCount() == 0) {
                showPage(false, getString(R.string.claims_a2));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Two years before now is the earliest time offered by both date dialogs below.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -2);
        switch (v.getId()){
            case R.id.claims_filter:
                // Opening or closing the panel with its header tap.
                filterClear = false;
                // If the pending values differ from the committed ones, edits were left
                // unconfirmed. resetFilter then clears both sets, so the panel reopens empty.
                if (!inputStartTime.equals(mTempInputStartTime) ||
                        !status.equals(mTempStatus) ||
                        !applyType.equals(mTempApplyType) ||
                        !inputEndTime.equals(mTempInputEndTime) ||
                        !mMbpType.equals(mTempMbpType)) {
                    resetFilter();
                }
                // Sets the boxes from the committed values; each check also runs onCheckedChanged,
                // which refills the matching pending value.
                initFilterViewData();
                // Toggles the panel, then points the arrow down when it is hidden and up when it
                // is shown.
                filterControlView.setVisibility(filterControlView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ImageView img = (ImageView) findViewById(R.id.claims_filter_arrow);
                img.setImageResource(filterControlView.getVisibility() == View.GONE ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_top);

                break;
            case R.id.claims_filter_control:
                filterControlView.setVisibility(View.GONE);
                break;
            case R.id.claims_filter_reset:
                // Reset clears only the pending values and the boxes; the committed filters stay
                // as they are until Confirm.
                filterClear = true;
                clearInitFilterTempData();
                initFilterResetStatus();
                break;
            case R.id.claims_filter_confirm:
                // Confirm right after Reset also clears the committed values. Confirm then reloads
                // from page 1, and requestClaimsInfo copies the pending values into the committed
                // ones.
                if (filterClear) {
                    resetFilter();
                    filterClear = false;
                }
                pageNo = 1;
                requestClaimsInfo(pageNo, pageSize, true);
                filterControlView.setVisibility(View.GONE);
                break;
            case R.id.claims_start_time:
                // The dialog receives two years back and the pending end date at midnight (or now
                // if there is none), followed by the pending start date.
                DialogUtils.showDateDialog(ClaimsActivity.this, new ResultHandler() {
                    @Override
                    public void handle(String time) {
                        if (!TextUtils.isEmpty(time)) {
                            // Keeps only the text before the first space, the date part of the
                            // returned time.
                            String[] timeArrs = time.split(" ");
                            mTempInputStartTime = timeArrs[0];
                            mStartTimeView.setText(mTempInputStartTime);
                            initFilterResetStatus();
                        }
                    }
                }, DateUtils.formatTime(start.getTimeInMillis(), "yyyy-MM-dd HH:mm"), TextUtils.isEmpty(mTempInputEndTime) ? DateUtils.formatTime(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd HH:mm") : mTempInputEndTime + " 00:00", mTempInputStartTime).show();
                break;
            case R.id.claims_end_time:
                // The dialog receives the pending start date at midnight (or two years back if
                // there is none) and now, followed by the pending end date.
                DialogUtils.showDateDialog(ClaimsActivity.this, new ResultHandler() {
                    @Override
                    public void handle(String time) {
                        if (!TextUtils.isEmpty(time)) {
                            String[] timeArrs = time.split(" ");
                            mTempInputEndTime = timeArrs[0];
                            mEndTimeView.setText(mTempInputEndTime);
                            initFilterResetStatus();
                        }
                    }
                }, TextUtils.isEmpty(mTempInputStartTime) ? DateUtils.formatTime(start.getTimeInMillis(), "yyyy-MM-dd HH:mm") : mTempInputStartTime + " 00:00", DateUtils.formatTime(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd HH:mm"), mTempInputEndTime).show();
                break;
        }
    }

    /**
     * 清除筛选条件
     */
    private void clearInitFilterTempData() {
        // Unchecking a checked box runs onCheckedChanged for it, which blanks its pending value.
        // The assignments below also cover the two dates, which have no checkbox.
        clearCheckboxState();
        clearOrderState();
        clearMbpState();
        // The date labels go back to their prompt texts.
        mEndTimeView.setText(getString(R.string.claims_select_an_end_date));
        mStartTimeView.setText(getString(R.string.claims_select_a_start_date));
        mTempInputEndTime = "";
        mTempInputStartTime = "";
        mTempStatus = "";
        mTempApplyType = "";
        mTempMbpType = "";
    }

    /**
     * 筛选条件显示
     */
    private void initFilterViewData() {
        // Refreshes the reset button's style first. Example: a committed status of "5" checks
        // claimsOrderStatusRgWaitCloseACase, and its listener sets mTempStatus to "5".
        initFilterResetStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "1":
                    ui.claimsOrderStatusRgCommitted.setChecked(true);
                    break;
                case "2":
                    ui.claimsOrderStatusRgUnderReview.setChecked(true);
                    break;
                case "5":
                    ui.claimsOrderStatusRgWaitCloseACase.setChecked(true);
                    break;
                case "6":
                    ui.claimsOrderStatusRgCloseACase.setChecked(true);
                    break;
                case "7":
                    ui.claimsOrderStatusRgSendInsuranceCompany.setChecked(true);
                    break;
            }
        }
        if (!TextUtils.isEmpty(applyType)) {
            switch (applyType) {
                case "I":
                    ui.claimsInsurerRgMine.setChecked(true);
                    break;
                case "F":
                    ui.claimsInsurerRgPartner.setChecked(true);
                    break;
                case "C":
                    ui.claimsInsurerRgChild.setChecked(true);
                    break;
            }
        }
        if (!TextUtils.isEmpty(mMbpType)) {
            switch (mMbpType) {
                case "大病补贴":
                    ui.claimsMbpTypeRgSubsidy.setChecked(true);
                    break;
                case "其它补贴":
                    ui.claimsMbpTypeRgOther.setChecked(true);
                    break;
                case "医疗保障":
                    ui.claimsMbpTypeRgClaims.setChecked(true);
                    break;
                case "重大疾病":
                    ui.claimsMbpTypeRgMajorDiseases.setChecked(true);
                    break;
                case "新冠住院补贴":
                    // claimsMbpTypeRgHospAllowance and claimsMbpTypeRgTermLifeInsurance both set
                    // this value. On restore it keeps claimsMbpTypeRgHospAllowance if already
                    // checked, otherwise it checks claimsMbpTypeRgTermLifeInsurance.
                    if (!ui.claimsMbpTypeRgHospAllowance.isChecked())
                        ui.claimsMbpTypeRgTermLifeInsurance.setChecked(true);
                    break;
                case "意外身故与定期寿险":
                    ui.claimsMbpTypeRgHospitalizationAllowance.setChecked(true);
                    break;
                case "托费":
                    ui.claimsMbpTypeRgChild.setChecked(true);
                    break;
            }
        }

        // The date labels show the pending dates, not the committed ones.
        if (!TextUtils.isEmpty(mTempInputStartTime)) {
            ui.claimsStartTime.setText(mTempInputStartTime);
        }
        if (!TextUtils.isEmpty(mTempInputEndTime)) {
            ui.claimsEndTime.setText(mTempInputEndTime);
        }
    }

    /**
     * 判断筛选条件是否清空
     */
    private void initFilterResetStatus() {
        // With every pending value empty, the reset button gets the gray style; any non-empty
        // pending value gives it the highlighted style.
        if (TextUtils.isEmpty(mTempStatus) && TextUtils.isEmpty(mTempApplyType) && TextUtils.isEmpty(mTempInputStartTime) && TextUtils.isEmpty(mTempInputEndTime) && TextUtils.isEmpty(mTempMbpType)) {
            ui.claimsFilterReset.setBackgroundResource(R.drawable.btn_selector_white_gray);
            ui.claimsFilterReset.setTextColor(getResources().getColor(R.color.gray_21));
        } else {
            // Picking a value after Reset clears the flag, so Confirm applies the new choice
            // instead of clearing everything.
            filterClear = false;
            ui.claimsFilterReset.setBackgroundResource(R.drawable.btn_selector_06);
            ui.claimsFilterReset.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 筛选条件重置
     */
    private void resetFilter() {
        // Clears the pending values and the boxes first, then the committed values, leaving no
        // filter in either set.
        clearInitFilterTempData();
        inputStartTime = "";
        inputEndTime = "";
        status = "";
        applyType = "";
        mMbpType = "";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // In every case the group is cleared first, which also unchecks the box that fired, so
        // that box is checked again when isChecked is true. A previously checked box in the group
        // reports false and blanks the pending value before this case writes its own code.
        switch (buttonView.getId()) {
            case R.id.claims_insurer_rg_mine://投保人
                clearCheckboxState();
                if (isChecked) {
                    ui.claimsInsurerRgMine.setChecked(true);
                    mTempApplyType = "I";
                } else {
                    mTempApplyType = "";
                }
                break;
            case R.id.claims_insurer_rg_partner://换人
                clearCheckboxState();
                if (isChecked) {
                    ui.claimsInsurerRgPartner.setChecked(true);
                    mTempApplyType = "F";
                } else {
                    mTempApplyType = "";
                }
                break;
            case R.id.claims_insurer_rg_child://子女
                clearCheckboxState();
                if (isChecked) {
                    ui.claimsInsurerRgChild.setChecked(true);
                    mTempApplyType = "C";
                } else {
                    mTempApplyType = "";
                }
                break;

            case R.id.claims_order_status_rg_under_review://审核中
                clearOrderState();
                if (isChecked) {
                    ui.claimsOrderStatusRgUnderReview.setChecked(true);
                    mTempStatus = "2";
                } else {
                    mTempStatus = "";
                }
                break;

            case R.id.claims_order_status_rg_committed://已投保
                clearOrderState();
                if (isChecked) {
                    ui.claimsOrderStatusRgCommitted.setChecked(true);
                    mTempStatus = "1";
                } else {
                    mTempStatus = "";
                }
                break;

            case R.id.claims_order_status_rg_close_a_case://结案
                clearOrderState();
                if (isChecked) {
                    ui.claimsOrderStatusRgCloseACase.setChecked(true);
                    mTempStatus = "6";
                } else {
                    mTempStatus = "";
                }
                break;

            case R.id.claims_order_status_rg_wait_close_a_case://待结案
                clearOrderState();
                if (isChecked) {
                    ui.claimsOrderStatusRgWaitCloseACase.setChecked(true);
                    mTempStatus = "5";
                } else {
                    mTempStatus = "";
                }
                break;

            case R.id.claims_order_status_rg_send_insurance_company://送保司
                clearOrderState();
                if (isChecked) {
                    ui.claimsOrderStatusRgSendInsuranceCompany.setChecked(true);
                    mTempStatus = "7";
                } else {
                    mTempStatus = "";
                }
                break;

            case R.id.claims_mbp_type_rg_major_diseases://重大疾病
                clearMbpState();
                if (isChecked) {
                    ui.claimsMbpTypeRgMajorDiseases.setChecked(isChecked);
                    mTempMbpType = "重大疾病";
                } else {
                    mTempMbpType = "";
                }
                break;
            case R.id.claims_mbp_type_rg_hosp_allowance://新冠住院补贴
                clearMbpState();
                if (isChecked) {
                    ui.claimsMbpTypeRgHospAllowance.setChecked(isChecked);
                    mTempMbpType = "新冠住院补贴";
                } else {
                    mTempMbpType = "";
                }
                break;

            case R.id.claims_mbp_type_rg_claims://医疗保障
                clearMbpState();
                if (isChecked) {
                    ui.claimsMbpTypeRgClaims.setChecked(true);
                    mTempMbpType = "医疗保障";
                } else {
                    mTempMbpType = "";
                }
                break;

            case R.id.claims_mbp_type_rg_child://托费
                clearMbpState();
                if (isChecked) {
                    ui.claimsMbpTypeRgChild.setChecked(isChecked);
                    mTempMbpType = "托费";
                } else {
                    mTempMbpType = "";
                }
                break;
            case R.id.claims_mbp_type_rg_subsidy://大病补贴
                clearMbpState();
                if (isChecked) {
                    ui.claimsMbpTypeRgSubsidy.setChecked(isChecked);
                    mTempMbpType = "大病补贴";
                } else {
                    mTempMbpType = "";
                }
                break;
            case R.id.claims_mbp_type_rg_other://其它补贴
                clearMbpState();
                if (isChecked) {
                    ui.claimsMbpTypeRgOther.setChecked(isChecked);
                    mTempMbpType = "其它补贴";
                } else {
                    mTempMbpType = "";
                }
                break;
            case R.id.claims_mbp_type_rg_term_life_insurance://新冠住院补贴
                clearMbpState();
                if (isChecked) {
                    ui.claimsMbpTypeRgTermLifeInsurance.setChecked(true);
                    mTempMbpType = "新冠住院补贴";
                } else {
                    mTempMbpType = "";
                }
                break;
            case R.id.claims_mbp_type_rg_hospitalization_allowance://意外身故与定期寿险
                clearMbpState();
                if (isChecked) {
                    ui.claimsMbpTypeRgHospitalizationAllowance.setChecked(true);
                    mTempMbpType = "意外身故与定期寿险";
                } else {
                    mTempMbpType = "";
                }
                break;
            default:
                break;
        }
        // Every change updates the reset button's style and can clear filterClear.
        initFilterResetStatus();
    }

    @Subscribe
    public void onRefreshEvent(ClaimsRefreshEvent event) {
        // A posted ClaimsRefreshEvent reloads page 1 with the progress dialog, using the pending
        // and committed sync in requestClaimsInfo.
        pageNo = 1;
        requestClaimsInfo(pageNo, pageSize, true);
    }

}

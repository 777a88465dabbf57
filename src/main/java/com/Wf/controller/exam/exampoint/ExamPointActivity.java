/*
 * Lets the user pick an exam point, then a date and, for some points, a time period, and returns
 * the updated ReserveExamInfo with RESULT_OK. Each load of the point list first needs location
 * permission and a one-shot location fix, and the location listener then posts the search with the
 * current sort, area and company filters. The list fragment and a hidden sort panel share one
 * container. The panel reports filter choices, which trigger a new locate-and-load, and each
 * successful list response refreshes the panel's area and company options.
 */
package com.Wf.controller.exam.exampoint;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.OnRvItemClickListener;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.util.AppUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.PermissionsUtil;
import com.Wf.util.StatusBarUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solvotec.entity.exam.ExamPointDateItem;
import com.solvotec.entity.exam.ExamPointInfo;
import com.solvotec.entity.exam.ExamPointItem;
import com.solvotec.entity.exam.ExamPointTimeItem;
import com.solvotec.entity.exam.ReserveExamInfo;
import com.wf.ActivityExamPointBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description 体检预约-体检点列表页
 */
public class ExamPointActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, View.OnClickListener {

    /**
     * Booking state from the caller; the chosen point, date and period are written into it, and it
     * is returned as the result extra.
     */
    private ReserveExamInfo mReserveExamInfo;
    /**
     * The add-item codes and choose type come from the intent and are forwarded unchanged to the
     * list, date and time requests.
     */
    private String personAddItemCode;
    private String compAddItemCode;
    private String addItemCode;
    private String addItemChooseType;

    /**
     * Intent extra keys; RESERVEEXAMINFO is also the key of the result extra.
     */
    public static final String RESERVEEXAMINFO = "reserveExamInfo";
    public static final String PERSONADDITEMCODE = "personAddItemCode";

    public static final String COMPADDITEMCODE = "compAddItemCode";
    public static final String ADDITEMCHOOSETYPE = "addItemChooseType";

    public static final String ADDITEMCODE = "addItemCode";

    ActivityExamPointBinding ui;

    SortFragment mSortFragment;

    ExamPointListFragment mListFragment;

    /**
     * Sort type sent as "type"; the sort panel sets it, and values other than distance, score and
     * rate keep the generic header label.
     */
    private String mType = "default";

    private String mArea = "";

    private String mCompany = "";

    /**
     * Point number of the last tapped point; it is sent with the date and time requests and is
     * also the date request's tag.
     */
    private String mPointNo;

    /**
     * Holds whichever date or period dialog is showing, so the dialog's click handler can close
     * it.
     */
    Dialog mTimeDailog;

    /**
     * Set by the location listener just before each list request and sent as "latitude,longitude".
     */
    private double latitude = 0;

    private double longitude = 0;

    private LocationClient locationClient;

    private MyLocationListener myLocationListener;

    /**
     * Result of the last successful date request; showTimeDialog reads its parallel date and
     * weekday lists.
     */
    private ExamPointDateItem.ResultDataBean mDateList;

    public static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            mReserveExamInfo = (ReserveExamInfo) getIntent().getExtras().getSerializable(RESERVEEXAMINFO);
            addItemChooseType = getIntent().getExtras().getString(ADDITEMCHOOSETYPE);
            personAddItemCode = getIntent().getExtras().getString(PERSONADDITEMCODE);
            compAddItemCode = getIntent().getExtras().getString(COMPADDITEMCODE);
            addItemCode = getIntent().getExtras().getString(ADDITEMCODE);
        }

        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        ui = DataBindingUtil.setContentView(this, R.layout.activity_exam_point);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.pe_b10));
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        // On recreation the fragment manager has already restored both fragments, so they are
        // found by tag rather than added again, which would stack duplicates in the container;
        // either way the sort panel starts hidden.
        if (savedInstanceState != null) {
            mSortFragment = (SortFragment) getSupportFragmentManager().findFragmentByTag("sort");
            mListFragment = (ExamPointListFragment) getSupportFragmentManager().findFragmentByTag("list");
            getSupportFragmentManager().beginTransaction().show(mListFragment).hide(mSortFragment).commit();
        } else {
            mSortFragment = SortFragment.newInstance();
            mListFragment = ExamPointListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, mListFragment, "list")
                    .add(R.id.fl_fragment, mSortFragment, "sort").hide(mSortFragment).commit();
        }
        ui.tvSortType.setOnClickListener(this);
        ui.ivSortType.setOnClickListener(this);
        ui.tvSortArea.setOnClickListener(this);
        ui.ivSortType2.setOnClickListener(this);
        ui.tvSortCompany.setOnClickListener(this);
        ui.ivSortType3.setOnClickListener(this);
        // A filter choice from the panel closes it, stores the three filters and relabels the
        // headers, falling back to placeholder labels for an empty area or company. It then
        // reloads with a fresh location.
        mSortFragment.setSortTypeClickListener(new SortFragment.OnSortTypeClickListener() {
            @Override
            public void choiceSortType(String type, String area, String company) {
                ui.ivSortType.setImageResource(R.drawable.icon_arrow_down);
                getSupportFragmentManager().beginTransaction().hide(mSortFragment).commit();
                mType = type;
                mArea = area;
                mCompany = company;
                String sortType = getString(R.string.pe_b11);
                // For example, type "score" shows pe_highest_rated, and any unlisted type keeps
                // the pe_b11 label.
                switch (mType) {
                    case "distance":
                        sortType = getString(R.string.pe_nearest);
                        break;
                    case "score":
                        sortType = getString(R.string.pe_highest_rated);
                        break;
                    case "rate":
                        sortType = getString(R.string.pe_most_popular);
                        break;
                }
                ui.tvSortType.setText(sortType);
                ui.tvSortArea.setText(TextUtils.isEmpty(mArea) ? getString(R.string.pe_b12) : area);
                ui.tvSortCompany.setText(TextUtils.isEmpty(mCompany) ? getString(R.string.pe_b13) : company);
                showProgress();
                locationAndLoadData();
            }
        });
        // Tapping a point copies its details into the booking and asks for its dates; mPointNo is
        // set first because choicePointDate reads it.
        mListFragment.setOnExamPointItemClickListener(new ExamPointListFragment.OnExamPointItemClickListener() {
            @Override
            public void onExamPointItemClick(ExamPointInfo item) {
                mReserveExamInfo.pointName = item.getPointName();
                mReserveExamInfo.pointNo = item.getPointNo();
                mReserveExamInfo.address = item.getAddress();
                mReserveExamInfo.serviceTime = item.getServiceTime();
                mReserveExamInfo.mobile = item.getPhone();
                mReserveExamInfo.remark = item.getRemark();
                mPointNo = item.getPointNo();
                choicePointDate();
            }
        });
        // First load; the progress is dismissed by the list response, a failed location fix or a
        // permission denial.
        showProgress();
        locationAndLoadData();
    }

    /**
     * With fine location granted it starts a one-shot fix. Otherwise it asks for the permission
     * with request code 1000, and EasyPermissions later calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    public void locationAndLoadData() {
        if (PermissionsUtil.checkPermissions(ExamPointActivity.this, PERMISSIONS_LOCATION)) {
            initLocationOption();
        } else {
            PermissionsUtil.requestPermissionWithAlert(ExamPointActivity.this, getString(R.string.location_permission_alert_tip),
                    getString(R.string.refuse_location_permission_tip), 1000, PERMISSIONS_LOCATION);
        }
    }

    /**
     * Opens or closes the shared filter panel for the sort, area or company header.
     * Clicking the header that already owns the open panel closes it and resets all arrows. Any
     * other click leaves the panel open and switches it to that header, with only that header's
     * arrow pointing up.
     */
    private void showSortDialog(int type) {
        // Read before any transaction, so the branches below act on the panel state at click time.
        final boolean isVisible = mSortFragment.isVisible();
        ui.ivSortType.setImageResource(type == SortFragment.SORT_TYPE_DEFAULT ? R.drawable.icon_arrow_top : R.drawable.icon_arrow_down);
        ui.ivSortType2.setImageResource(type == SortFragment.SORT_TYPE_AREA ? R.drawable.icon_arrow_top : R.drawable.icon_arrow_down);
        ui.ivSortType3.setImageResource(type == SortFragment.SORT_TYPE_COMPANY ? R.drawable.icon_arrow_top : R.drawable.icon_arrow_down);
        // The header that owns the open panel closes it; any other header opens the panel if it is
        // closed and switches it to that header.
        if (type == mSortFragment.getmSelectSortType() && mSortFragment.isVisible()) {
            if (isVisible) {
                ui.ivSortType.setImageResource(R.drawable.icon_arrow_down);
                ui.ivSortType2.setImageResource(R.drawable.icon_arrow_down);
                ui.ivSortType3.setImageResource(R.drawable.icon_arrow_down);
                getSupportFragmentManager().beginTransaction().hide(mSortFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().show(mSortFragment).commit();
            }
        } else {
            if (!isVisible) {
                getSupportFragmentManager().beginTransaction().show(mSortFragment).commit();
            }
        }
        // Recorded so the next click can tell whether it hit the header that owns the panel.
        mSortFragment.setmSelectSortType(type);
    }


    /**
     * Posts the point search with the intent codes, filters and coordinates. Result code "1" fills
     * the list and refreshes the panel's area and unit options from the same response. Any other
     * code shows the server message and clears the list, and a null body also clears it. A network
     * error only dismisses the progress, so the old list stays.
     */
    private void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticketCode", mReserveExamInfo.ticketCode);
        params.put("addItemChooseType", addItemChooseType);
        params.put("compAddItemCode", compAddItemCode);
        params.put("addItemCode", addItemCode);
        params.put("personAddItemCode", personAddItemCode);
        params.put("batchNo", mReserveExamInfo.batchNo);
        params.put("cityCode", mReserveExamInfo.cityNo);
        params.put("unitName", mCompany);
        params.put("pointArea", mArea);
        params.put("type", mType);
        // For example, latitude 31.2 and longitude 121.5 are sent as "31.2,121.5".
        params.put("from", latitude+","+longitude);
        RequestManager.postJson("https://mp.portal.example/wechatO2O/agency/agencyPhyscialExamController.do?getNewExamPoint",
                params, "EXAM_POINT",
                new EntityCallback<ExamPointItem>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(ExamPointItem item, int id) {
                        dismissProgress();
                        if (item != null) {
                            if ("1".equals(item.getResultCode())) {
                                mListFragment.setData(item.getResultData().getPointList());
                                mSortFragment.setAreaSorts(item.getResultData().getAreaList());
                                mSortFragment.setCompanySorts(item.getResultData().getUnitList());
                            } else {
                                showLongToast(item.getResultMsg());
                                mListFragment.setData(null);
                            }
                        } else {
                            mListFragment.setData(null);
                        }
                    }
                });
    }

    /**
     * 获取可预约的日期数据
     */
    public void choicePointDate() {
        // Relies on the booking and mPointNo set by the item click. On result code "1" the dates
        // go into mDateList and the date dialog opens with the point's isStructured flag. Other
        // codes show the server message, and errors only dismiss the progress.
        showProgress();
        HashMap<String, Object> ps = new HashMap<>(6);
        ps.put("ticketCode", mReserveExamInfo.ticketCode);
        ps.put("personAddItemCode", personAddItemCode);
        ps.put("compAddItemCode", compAddItemCode);
        ps.put("addItemChooseType", addItemChooseType);
        ps.put("sex", mReserveExamInfo.sex);
        ps.put("marry", mReserveExamInfo.marry);
        ps.put("pointNo", mPointNo);
        ps.put("addItem", mReserveExamInfo.addItemCode);
        RequestManager.postJson(
                "https://mp.portal.example/wechatO2O/agency/agencyPhyscialExamController.do?getAvailableDate", ps, mPointNo,
                new EntityCallback<ExamPointDateItem>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(ExamPointDateItem item, int id) {
                        dismissProgress();
                        if (item != null) {
                            if ("1".equals(item.getResultCode())) {
                                mDateList = item.getResultData();
                                showTimeDialog(mDateList.getIsStructured());
                            } else {
                                showLongToast(item.getResultMsg());
                            }
                        }
                    }
                });
    }

    /***
     * 选择时间段
     * @param dateday
     */
    public void choicePointTime(String dateday) {
        // Date labels are built as the date followed by the weekday in full-width brackets. The
        // part before the first "（" is therefore sent as regdate, and a label without the bracket
        // is sent whole.
        String[] date = dateday.split("（");
        if (date == null || date.length == 0) {
            showLongToast("预约时间选择错误");
            return;
        }

        String regdate = date[0];
        HashMap<String, Object> ps = new HashMap<>(6);
        ps.put("ticketCode", mReserveExamInfo.ticketCode);
        ps.put("personAddItemCode", personAddItemCode);
        ps.put("compAddItemCode", compAddItemCode);
        ps.put("addItemChooseType", addItemChooseType);
        ps.put("sex", mReserveExamInfo.sex);
        ps.put("marry", mReserveExamInfo.marry);
        ps.put("pointNo", mPointNo);
        ps.put("addItem", mReserveExamInfo.addItemCode);
        ps.put("regdate", regdate);
        RequestManager.postJson(
                "https://mp.portal.example/wechatO2O/agency/agencyPhyscialExamController.do?getAvailableTime", ps, "POINTTIME",
                new EntityCallback<ExamPointTimeItem>() {

                    // The progress is shown in onBefore and dismissed in onAfter, so it closes
                    // after both success and error.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showProgress(false);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgress();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(ExamPointTimeItem item, int id) {
                        super.onResponse(item, id);
                        if (item != null) {
                            // Only result code "1" opens the period dialog; a null body or any
                            // other code shows nothing.
                            if (item.getResultCode().equals("1")) {
                                showPeriodDialog(item.getResultData().getList());
                            }
                        }
                    }
                });


    }

    /***
     * 显示日期选择Dailog
     */
    public void showTimeDialog(String isStructured) {
        // Needs mDateList from a successful choicePointDate. An empty date list shows a tip and
        // opens no dialog.
        List<String> data = new ArrayList<>();
        if (mDateList.getAvailableDateList().size() == 0) {
            showBaseTips("对不起，您选择的门店暂无可约时间，您可以选择其他门店。");
            return;
        }
        // Weekday i labels date i, so the week list must be at least as long as the date list; a
        // date d with weekday w becomes "d（w）".
        for (int i = 0; i < mDateList.getAvailableDateList().size(); i++)
            data.add(mDateList.getAvailableDateList().get(i) + "（" + mDateList.getWeekList().get(i) + "）");
        mTimeDailog = new ExamPointDateDialog.Builder(this).setData(data).setTitle(getString(R.string.select_a_date))
                .setOnTvItemClickListener((OnRvItemClickListener<String>) regdate -> {
                    mReserveExamInfo.regdate = regdate;
                    mReserveExamInfo.period = "";
                    if ("1".equals(isStructured)) {
                        choicePointTime(regdate);
                    } else {
                        Intent in = new Intent();
                        in.putExtra(RESERVEEXAMINFO, mReserveExamInfo);
                        setResult(RESULT_OK, in);
                        finish();
                    }
                    // This runs right after choicePointTime starts its asynchronous request, so it
                    // closes the date dialog before the period dialog replaces the field.
                    mTimeDailog.cancel();
                }).show();
    }

    /***
     * 显示时间段选择Dailog
     */
    public void showPeriodDialog(List<String> data) {
        // The chosen period completes the booking, which is returned with RESULT_OK.
        mTimeDailog = new ExamPointDateDialog.Builder(this).setData(data).setTitle(getString(R.string.select_a_period))
                .setOnTvItemClickListener((OnRvItemClickListener<String>) period -> {
                    mReserveExamInfo.period = period;
                    Intent in = new Intent();
                    in.putExtra(RESERVEEXAMINFO, mReserveExamInfo);
                    setResult(RESULT_OK, in);
                    finish();
                    mTimeDailog.cancel();
                }).show();
    }

    /**
     * 定位初始化设置
     */
    private void initLocationOption() {
        //初始化locationClient对象
        locationClient = new LocationClient(getApplicationContext());
        // Each call builds a new client and listener. The listener unregisters and stops the
        // client after its first result, so one call yields one location.
        LocationClientOption option = new LocationClientOption();
        myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //设置定位模式： 高精度(混合定位)／GPS模式／网络模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置坐标系，目前百度自己的百度坐标系bd09ll、国测局坐标系gcj02,wgs84坐标系
        option.setCoorType("gcj02");
        //一次定位
        option.setScanSpan(0);
        //获取逆地址编码
        option.setIsNeedAddress(false);
        //获取地址描述
        option.setIsNeedLocationDescribe(false);
        // 设置是否需要方向结果
        option.setNeedDeviceDirect(false);
        // 设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setLocationNotify(false);
        // 设置在停止定位后是否杀死定位进程
        option.setIgnoreKillProcess(true);
        // 获取地址描述
        option.setIsNeedLocationDescribe(true);
        // 是否需要POI的电话和地址等详细信息
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        // 打开Gps
        option.setOpenGps(true);
        // 是否需要海拔高度信息
        option.setIsNeedAltitude(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions routes the result to onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ExamPointActivity.this);
    }

    /**
     * 权限被拒绝执行的回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial shows a dialog pointing to settings, and a plain denial shows a
        // toast. Both end loading with an empty list, since no location can be had.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppUtils.showPermissionDialog(ExamPointActivity.this, "您拒绝了系统定位权限，将不能正常使用相关功能。您可以通过设置开启权限恢复功能", true);
        } else {
            showToast("未获取到权限，请开启后重试");
        }
        dismissProgress();
        mListFragment.setData(null);
    }

    /**
     * 权限被接受执行的回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Locate now; the fix then triggers loadData.
        initLocationOption();
    }

    /**
     * 定位结果回调
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLatitude() == 0) {
                // A null location or a latitude of 0 or Double.MIN_VALUE counts as no fix. Loading
                // ends with an error toast and no request, and the list is left as it was.
                dismissProgress();
                showLongToast(getString(R.string.location_msg_error));
                locationClient.unRegisterLocationListener(myLocationListener);
                locationClient.stop();
            } else {
                LogUtil.i("HTTP_CONNECT", "point:latitude、" + latitude + "；latitude、" + longitude);

                // The coordinates must be stored before loadData reads them into "from". The
                // client is then stopped, since one fix is enough.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                loadData();
                //当不需要定位的时候将其停止
                locationClient.unRegisterLocationListener(myLocationListener);
                locationClient.stop();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each header's label and arrow open the panel for the same sort type.
        switch (v.getId()) {
            case R.id.tv_sort_type:
            case R.id.iv_sort_type:
                showSortDialog(SortFragment.SORT_TYPE_DEFAULT);
                break;
            case R.id.tv_sort_area:
            case R.id.iv_sort_type2:
                showSortDialog(SortFragment.SORT_TYPE_AREA);
                break;
            case R.id.tv_sort_company:
            case R.id.iv_sort_type3:
                showSortDialog(SortFragment.SORT_TYPE_COMPANY);
                break;
        }
    }

}

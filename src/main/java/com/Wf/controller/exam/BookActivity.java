/*
 * Collects the booking choices for an exam ticket (city, exam point, date and, for structured
 * points, a time period), plus phone and email, then submits them. The ticket detail and a
 * ReserveExamInfo arrive as intent extras, and reserveExamInfo is the shared record that every
 * picker writes into and every request reads from. The pickers are gated in order: a city unlocks
 * the point, a point unlocks the date lookup, and a date unlocks the period lookup. Changing the
 * city resets the date and period, and also the point when the city differs. On next, checkInfo
 * validates the form and checkNeedPay is sent; onSuccess then opens the payment screen or sends
 * reserveExam directly.
 */
package com.Wf.controller.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.UserCenter;
import com.Wf.common.adapter.OnRvItemClickListener;
import com.Wf.common.popup.SingleSelectPopup;
import com.Wf.controller.exam.bind.BindFailuredActivity;
import com.Wf.controller.exam.exampoint.ExamPointActivity;
import com.Wf.controller.exam.exampoint.ExamPointDateDialog;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;
import com.Wf.util.SharedPreferenceUtil;
import com.solvotec.entity.exam.AvailableDateInfo;
import com.solvotec.entity.exam.ExamPointTimeItem;
import com.solvotec.entity.exam.PayItem;
import com.solvotec.entity.exam.PointItem;
import com.solvotec.entity.exam.ReserveExamInfo;
import com.solvotec.entity.exam.TicketDetailInfo;
import com.solvotec.entity.login.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;

/**
 * 预约信息填写
 */
public class BookActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Ticket detail from the intent. It supplies the ticket code, name, id number, city list and
     * the add-item codes sent with every request.
     */
    private TicketDetailInfo mInfo;
    /**
     * Index into list_city of the chosen city, also used as the popups' initial selection; -1
     * means no city yet, which blocks the point and date pickers.
     */
    private int cityPosition = -1;
    private List<TicketDetailInfo.CityListItem> list_city;
    /**
     * Shared booking record. The pickers and onActivityResult fill cityNo, pointNo, regdate and
     * period, and checkInfo adds mobile and mail before it is sent.
     */
    private ReserveExamInfo reserveExamInfo;
    /**
     * Holds the dialog most recently opened by showDatePopup or showPeriodDialog, so the item
     * click lambda can dismiss it.
     */
    private ExamPointDateDialog mDateDialog;
    /**
     * "1" marks a point that uses time periods. It is set from getAvailableDate or inferred in
     * onActivityResult and cleared on city change; checkInfo demands a period only when it is "1".
     */
    private String isStruct;
    private LinearLayout mLlPeriod;
    private View mLinePeriod;
    /**
     * mTicketName through mCityCode are snapshots forwarded to BookPayActivity; mDate and mRPlace
     * are read from the labels at submit time.
     */
    private String mTicketName;
    private String mTicketCode;
    private String mName;
    private String mDate;
    private String mRPlace;
    private String mIdNum;
    private String mCityNo;
    private String mPointNo;
    private String mCityCode;

    private Map<String, List<PointItem>> mapPoint;
    private Map<String, List<String>> mapDate;
    private String pointNo;
    private String regDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_book);
        // getIntentData runs before the listeners are attached, so mInfo and reserveExamInfo are
        // set before any click handler can read them.
        getIntentData();
        initView();
        initEvent();
    }

    private void getIntentData() {

        // Both extras are required: mInfo is dereferenced immediately below, and reserveExamInfo
        // is written by every picker without a null check.
        mInfo = (TicketDetailInfo) getIntent().getSerializableExtra("TicketDetailInfo");
        reserveExamInfo = (ReserveExamInfo) getIntent().getSerializableExtra("ReserveExamInfo");
        // A separate list is built so the city popup and clickConfirm index the same list by
        // position.
        list_city = new ArrayList<>();
        list_city.addAll(mInfo.returnDataList.cityList);
        mTicketName = mInfo.returnDataList.ticketName;
        mTicketCode = mInfo.returnDataList.ticketCode;
        mName = mInfo.returnDataList.name;
        mIdNum = mInfo.returnDataList.idNumber;
    }

    private void initEvent() {
        mapPoint = new HashMap<>();
        mapDate = new HashMap<>();
    }


    private void initView() {
        mLlPeriod = findViewById(R.id.ll_period);
        mLlPeriod.setOnClickListener(this);
        mLinePeriod = findViewById(R.id.line_period);

        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_make_an_appointment));
        setBackTitle(getString(R.string.pe_exam));

        findViewById(R.id.tv_next).setOnClickListener(this);

        findViewById(R.id.ll_position).setOnClickListener(this);
        findViewById(R.id.ll_agency).setOnClickListener(this);
        findViewById(R.id.ll_date).setOnClickListener(this);
        // Hides the point detail block until a point has been chosen.
        updatePointView(null);

        // Prefills phone and email from the logged-in user. Any exception, such as a null user
        // info, is only printed, and the fields keep their layout text.
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        //手机号码，邮箱
        try {
            ((TextView) findViewById(R.id.tv_phone)).setText(userInfo.getMobile());
            ((TextView) findViewById(R.id.tv_email)).setText(userInfo.getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null hides the detail block; otherwise it shows the point's name, phone, service hours and
     * address.
     */
    private void updatePointView(PointItem pointItem) {
        if (pointItem == null) {
            findViewById(R.id.layout_point_detail).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.layout_point_detail).setVisibility(View.VISIBLE);
        //机构名字
        ((TextView) findViewById(R.id.tv_exam_org)).setText(pointItem.pointName);
        //机构电话
        ((TextView) findViewById(R.id.tv_exam_contact)).setText(pointItem.phone);
        //机构营业时间
        ((TextView) findViewById(R.id.tv_exam_time)).setText(pointItem.serviceTime);
        //机构地址
        ((TextView) findViewById(R.id.tv_exam_address)).setText(pointItem.address);
    }

    /**
     * Fetches the bookable dates for a point. The reply comes back in onSuccess under the tag
     * "getAvailableDate", where the date dialog is built.
     */
    private void requestGetAvailableDate(String pointNo) {
        showProgress();

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("ticketCode", mInfo.returnDataList.ticketCode);
        dataMap.put("sex", reserveExamInfo.sex);
        dataMap.put("marry", reserveExamInfo.marry);
        dataMap.put("pointNo", pointNo);
        dataMap.put("addItem", reserveExamInfo.addItemCode);
        dataMap.put("personAddItemCode", mInfo.returnDataList.addItemPerson);
        dataMap.put("compAddItemCode", mInfo.returnDataList.addItemCompany);
        dataMap.put("addItemChooseType", mInfo.returnDataList.addItemChooseType);
        // doTask2 is called with the point number as its third argument here; the other calls pass
        // only the tag and the map.
        doTask2("getAvailableDate", dataMap, pointNo);
    }

    /**
     * Asks for the time periods of one date at the point stored in reserveExamInfo, then shows
     * them in a dialog.
     */
    public void choicePointTime(String regdate) {
        HashMap<String, Object> dataMap = new HashMap<>(6);
        dataMap.put("ticketCode", mInfo.returnDataList.ticketCode);
        dataMap.put("sex", reserveExamInfo.sex);
        dataMap.put("marry", reserveExamInfo.marry);
        dataMap.put("pointNo", reserveExamInfo.pointNo);
        dataMap.put("addItem", reserveExamInfo.addItemCode);
        dataMap.put("personAddItemCode", mInfo.returnDataList.addItemPerson);
        dataMap.put("compAddItemCode", mInfo.returnDataList.addItemCompany);
        dataMap.put("addItemChooseType", mInfo.returnDataList.addItemChooseType);
        // Dates are shown as "D（W）" with a full-width parenthesis, built in onSuccess. Splitting
        // on "（" and keeping index 0 recovers "D"; a string without "（" is sent unchanged.
        String strings[] = regdate.split("（");
        String s = strings[0];
        dataMap.put("regdate", s);
        String URL = "https://mp.example/wechatO2O/exam/physcialExamController.do?getAvailableTime";
        // Progress is shown in onBefore and closed in onAfter, so it disappears on both success
        // and error.
        RequestManager.postJson(URL, dataMap, "POINTTIME",
                new EntityCallback<ExamPointTimeItem>() {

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
                    public void onResponse(ExamPointTimeItem response, int id) {
                        super.onResponse(response, id);
                        // The period dialog opens only when resultCode is "1"; any other reply
                        // shows nothing.
                        if (response != null && (response.getResultCode().equals("1"))) {
                            showPeriodDialog(response.getResultData().getList());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * 选择体检时段
     */
    public void showPeriodDialog(final List<String> list) {
        // The chosen period is stored in reserveExamInfo.period, which checkInfo requires for
        // structured points and requestReserveExam sends as checkTime.
        mDateDialog = new ExamPointDateDialog.Builder(this)
                .setData(list)
                .setTitle(getString(R.string.select_a_period))
                .setOnTvItemClickListener((OnRvItemClickListener<String>) period -> {
                    reserveExamInfo.period = period;
                    ((TextView) findViewById(R.id.tv_period)).setText(period);
                    mDateDialog.dismiss();
                })
                .show();
    }

    /**
     * Sends the booking itself. Compared with checkNeedPay it adds checkTime from the chosen
     * period and takes addItemCode from the booking record. Success opens BookSuccessActivity and
     * failure opens BindFailuredActivity.
     */
    private void requestReserveExam(ReserveExamInfo reserveExamInfo) {
        showProgress();

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("ticketCode", reserveExamInfo.ticketCode);
        dataMap.put("batchNo", reserveExamInfo.batchNo);
        dataMap.put("name", reserveExamInfo.name);
        dataMap.put("idNumber", reserveExamInfo.idNumber);
        dataMap.put("mobile", reserveExamInfo.mobile);
        dataMap.put("mail", reserveExamInfo.mail);
        dataMap.put("sex", reserveExamInfo.sex);
        dataMap.put("marry", reserveExamInfo.marry);
        dataMap.put("cityNo", reserveExamInfo.cityNo);
        dataMap.put("pointNo", reserveExamInfo.pointNo);
        // Strips the "（weekday）" suffix the same way as choicePointTime.
        String regdate = reserveExamInfo.regdate;
        String[] splitDate = regdate.split("（");
        dataMap.put("regdate", splitDate[0]);
        dataMap.put("addItemCode", this.reserveExamInfo.addItemCode);
        dataMap.put("addItemChooseType", mInfo.returnDataList.addItemChooseType);
        dataMap.put("personAddItemCode", mInfo.returnDataList.addItemPerson);
        dataMap.put("compAddItemCode", mInfo.returnDataList.addItemCompany);
        dataMap.put("checkTime", reserveExamInfo.period);
        doTask2("reserveExam", dataMap);
    }

    //判断是否需要支付
    private void requestCheckNeedPay(ReserveExamInfo reserveExamInfo) {
        // A visible progress dialog means a request is in flight, so repeated taps on next are
        // ignored until it closes.
        if (progressDialog != null && progressDialog.isShowing()) {
            Log.d("BookActivity", "requestCheckNeedPay: inProgress ");
            return;
        }
        showProgress(false);
        // The date and point labels are captured now, because onSuccess forwards them to the
        // payment screen after the reply arrives.
        mDate = ((TextView) findViewById(R.id.tv_date)).getText().toString();
        mRPlace = ((TextView) findViewById(R.id.tv_org)).getText().toString();
        mCityNo = reserveExamInfo.cityNo;
        mPointNo = reserveExamInfo.pointNo;
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("ticketCode", reserveExamInfo.ticketCode);
        dataMap.put("batchNo", reserveExamInfo.batchNo);
        dataMap.put("name", reserveExamInfo.name);
        dataMap.put("idNumber", reserveExamInfo.idNumber);
        dataMap.put("mobile", reserveExamInfo.mobile);
        dataMap.put("mail", reserveExamInfo.mail);
        dataMap.put("sex", reserveExamInfo.sex);
        dataMap.put("marry", reserveExamInfo.marry);
        dataMap.put("cityNo", reserveExamInfo.cityNo);
        dataMap.put("pointNo", reserveExamInfo.pointNo);
        String regdate = reserveExamInfo.regdate;
        String[] splitDate = regdate.split("（");
        dataMap.put("regdate", splitDate[0]);
        dataMap.put("addItemCode", mInfo.returnDataList.addItem);
        dataMap.put("addItemChooseType", mInfo.returnDataList.addItemChooseType);
        dataMap.put("personAddItemCode", mInfo.returnDataList.addItemPerson);
        dataMap.put("compAddItemCode", mInfo.returnDataList.addItemCompany);
        // The reply is handled in onSuccess under "checkNeedPay", which chooses between payment
        // and direct reservation.
        doTask2("checkNeedPay", dataMap);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_next://下一步

                // Nothing is sent unless checkInfo passes. The btn_change view is disabled only if
                // the layout contains it.
                if (checkInfo(reserveExamInfo)) {
                    requestCheckNeedPay(reserveExamInfo);
                    View btnChange = findViewById(R.id.btn_change);
                    if (btnChange != null) {
                        btnChange.setEnabled(false);
                    }
                }
                break;
            case R.id.ll_position://所在地
                showCityPopup();
                break;
            case R.id.ll_agency://选择体检机构
                // A point can only be chosen after a city, since the point screen uses the cityNo
                // in reserveExamInfo.
                if (cityPosition == -1) {
                    showToast(getString(R.string.pe_f1));
                    return;
                }
                intent = new Intent();
                intent.putExtra("reserveExamInfo", reserveExamInfo);
                intent.putExtra("addItemChooseType", mInfo.returnDataList.addItemChooseType);
                intent.putExtra("addItemCode", mInfo.returnDataList.addItem);
                intent.putExtra("compAddItemCode", mInfo.returnDataList.addItemCompany);
                intent.putExtra("personAddItemCode", mInfo.returnDataList.addItemPerson);
                // The result returns through onActivityResult with REQUESTCODE_POINT.
                presentResultController(ExamPointActivity.class, intent, REQUESTCODE_POINT);
                break;
            case R.id.ll_date://选择体检日期
                // The date lookup needs both a city and a point; every missing case shows the same
                // pe_f1 toast.
                if (StringUtils.isEmpty(reserveExamInfo.cityNo) || cityPosition == -1) {
                    showToast(getString(R.string.pe_f1));
                    return;
                }
                if (StringUtils.isEmpty(reserveExamInfo.pointNo)) {
                    showToast(getString(R.string.pe_f1));
                    return;
                }
                requestGetAvailableDate(reserveExamInfo.pointNo);
                break;
            case R.id.ll_period://选择体检时段
                // The period lookup checks city, point and date in that order and names the first
                // one that is missing.
                if (StringUtils.isEmpty(reserveExamInfo.cityNo)) {
                    showToast("请选择所在地");
                } else if (StringUtils.isEmpty(reserveExamInfo.pointNo)) {
                    showToast("请选择体检机构");
                } else if (TextUtils.isEmpty(reserveExamInfo.regdate)) {
                    showToast("请选择预约时间");
                } else {
                    choicePointTime(reserveExamInfo.regdate);
                }
                break;
        }
    }

    /**
     * Request code that pairs the point screen launch with its result in onActivityResult.
     */
    private final static int REQUESTCODE_POINT = 1000;

    /**
     * Point picker over the given list, opened with cityPosition as its initial selection. A
     * confirmed point stores pointNo, resets the date and shows the point details.
     */
    private void showPointPopup(final List<PointItem> list) {
        new SingleSelectPopup<PointItem>(this, list, cityPosition) {

            @Override
            public String showField(PointItem mPointItem) {
                return mPointItem.pointName;
            }

            @Override
            public void clickConfirm(CityPickerView v) {
                int selected = v.getSelected();
                PointItem mPoint = list.get(selected);
                reserveExamInfo.pointNo = mPoint.pointNo;
                ((TextView) findViewById(R.id.tv_org)).setText(mPoint.pointName);
                //请选择预约时间
                reserveExamInfo.regdate = "";
                ((TextView) findViewById(R.id.tv_date)).setText(getString(R.string.pe_choice));

                updatePointView(mPoint);
            }
        }.show();
    }

    /**
     * An empty or null list shows the exam_f4 toast instead of a dialog.
     */
    private void showDatePopup(final List<String> list) {
        if (list == null || list.size() == 0) {
            showToast(getString(R.string.exam_f4));
            return;
        }
        mDateDialog = new ExamPointDateDialog.Builder(this)
                .setData(list)
                .setTitle(getString(R.string.select_a_date))
                .setOnTvItemClickListener((OnRvItemClickListener<String>) date -> {
                    // A new date clears any earlier period, so a structured point must have its
                    // period picked again.
                    reserveExamInfo.regdate = date;
                    reserveExamInfo.period = "";
                    ((TextView) findViewById(R.id.tv_date)).setText(reserveExamInfo.regdate.replace("|", ""));
                    ((TextView) findViewById(R.id.tv_period)).setText(getString(R.string.pe_choice_required));
                    mDateDialog.dismiss();
                })
                .show();
    }

    /**
     * City picker. A confirmed city always resets the date and period, and resets the point only
     * when the selected index differs from cityPosition.
     */
    private void showCityPopup() {
        new SingleSelectPopup<TicketDetailInfo.CityListItem>(this, list_city, cityPosition) {

            @Override
            public String showField(TicketDetailInfo.CityListItem mCityItem) {
                return mCityItem.cityName;
            }

            @Override
            public void clickConfirm(CityPickerView v) {
                int selected = v.getSelected();
                TicketDetailInfo.CityListItem mCity = list_city.get(selected);
                mCityCode = mCity.cityCode;
                // Reselecting the same city keeps the chosen point but still clears the date
                // below.
                if (cityPosition != selected) {
                    reserveExamInfo.pointNo = "";
                    ((TextView) findViewById(R.id.tv_org)).setText(getString(R.string.pe_choice));
                }
                cityPosition = selected;
                reserveExamInfo.cityNo = mCity.cityCode;
                ((TextView) findViewById(R.id.tv_position)).setText(mCity.cityName);
                reserveExamInfo.regdate = "";
                ((TextView) findViewById(R.id.tv_date)).setText(getString(R.string.pe_choice));
                // The period row stays hidden until the next date lookup or point result decides
                // whether the point is structured.
                isStruct = "";
                reserveExamInfo.period = "";
                mLlPeriod.setVisibility(View.GONE);
                mLinePeriod.setVisibility(View.GONE);
            }
        }.show();
    }


    /**
     * Checks are done on the visible labels. A field still showing the pe_choice placeholder
     * counts as unselected, so every reset must put that exact string back.
     */
    private boolean checkInfo(ReserveExamInfo reserveExamInfo) {
        String cityName = ((TextView) findViewById(R.id.tv_position)).getText().toString().trim();
        String pointName = ((TextView) findViewById(R.id.tv_org)).getText().toString().trim();
        String regdate = ((TextView) findViewById(R.id.tv_date)).getText().toString().trim();

        if (cityName.equals(getString(R.string.pe_choice))) {
            showToast(getString(R.string.pe_f1));
            return false;
        }
        if (pointName.equals(getString(R.string.pe_choice))) {
            showToast(getString(R.string.pe_f1));
            return false;
        }
        if (regdate.equals(getString(R.string.pe_choice))) {
            showToast(getString(R.string.pe_f1));
            return false;
        }
        // A period is required only for structured points; otherwise an empty period passes.
        if ("1".equals(isStruct) && TextUtils.isEmpty(reserveExamInfo.period)) {
            showToast(getString(R.string.pe_f1));
            return false;
        }
        String phone = ((TextView) findViewById(R.id.tv_phone)).getText().toString().trim();
        String eMail = ((TextView) findViewById(R.id.tv_email)).getText().toString().trim();

        // The phone is mandatory and must pass checkMobile; the email is optional but must pass
        // checkEmail when given.
        if (phone.length() == 0) {
            showToast(getString(R.string.pe_f1));
            return false;
        } else if (!RegexUtils.checkMobile(phone)) {
            showToast(getString(R.string.pe_f2));
            return false;
        } else if (eMail.length() != 0 && !RegexUtils.checkEmail(eMail)) {
            showToast(getString(R.string.pe_f3));
            return false;
        }

        // Runs only after every check passes: the phone is saved under "examPhone" and both
        // contacts go into the record sent by the later requests.
        SharedPreferenceUtil.setString("examPhone", phone);
        reserveExamInfo.mobile = phone;
        reserveExamInfo.mail = eMail;

        return true;
    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        super.onSuccess(tag, response);
        // A successful reservation opens the success screen.
        if (tag.contentEquals("reserveExam")) {
            presentController(BookSuccessActivity.class);
            dismissProgress();
        } else if (tag.contentEquals("getAvailableDate")) {
            dismissProgress();
            // isStructured from this reply decides whether the period row is shown and whether
            // checkInfo needs a period.
            AvailableDateInfo availableDateInfo = (AvailableDateInfo) response.resultData;
            List<String> availableDateList = availableDateInfo.availableDateList;
            List<String> dateList = new ArrayList<>();
            isStruct = availableDateInfo.isStructured;
            // An empty date list shows a tip and leaves the earlier date and period state
            // unchanged.
            if (availableDateList.size() == 0) {
                showBaseTips("对不起，您选择的门店暂无可约时间，您可以选择其他门店。");
            } else {
                for (int i = 0; i < availableDateList.size(); i++) {
                    // weekList is read by the same index, so it must hold at least as many
                    // entries. For example, date "D" with weekday "W" becomes "D（W）", which later
                    // splits back to "D".
                    dateList.add(availableDateList.get(i) + "（" + availableDateInfo.weekList.get(i) + "）");
                }
                // The period row is shown only for a structured point. Only the non-structured
                // branch resets the period label.
                if ("1".equals(isStruct)) {
                    mLlPeriod.setVisibility(View.VISIBLE);
                    mLinePeriod.setVisibility(View.VISIBLE);
                } else {
                    mLlPeriod.setVisibility(View.GONE);
                    mLinePeriod.setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_period)).setText(getString(R.string.pe_choice_required));
                }
                showDatePopup(dateList);
            }
        } else if (tag.contentEquals("checkNeedPay")) {
            PayItem payItem = (PayItem) response.resultData;
            // needPay "1" hands the snapshot fields and both info objects to BookPayActivity. Any
            // other value reserves at once, and the progress dialog stays up into that request.
            if (payItem.needPay.contentEquals("1")) {
                dismissProgress();
                String phone = ((TextView) findViewById(R.id.tv_phone)).getText().toString();
                ((TextView) findViewById(R.id.tv_phone)).getText().toString();
                Intent intent = new Intent();
                intent.putExtra("Name", mName);
                intent.putExtra("TicketName", mTicketName);
                intent.putExtra("TicketCode", mTicketCode);
                intent.putExtra("Date", mDate);
                intent.putExtra("RPlace", mRPlace);
                intent.putExtra("IdNum", mIdNum);
                intent.putExtra("mobile", phone);
                intent.putExtra("needPay", payItem.needPay);
                intent.putExtra("payMoney", payItem.payMoney);
                intent.putExtra("primaryMoney", payItem.primaryMoney);
                intent.putExtra("pointNo", mPointNo);
                intent.putExtra("cityNo", mCityNo);
                intent.putExtra("TicketDetailInfo", mInfo);
                intent.putExtra("ReserveExamInfo", reserveExamInfo);
                presentController(BookPayActivity.class, intent);
            } else {
                // The same reserveExamInfo is passed on, so the field and the parameter in
                // requestReserveExam refer to one object.
                requestReserveExam(reserveExamInfo);
            }
        }
    }

    @Override
    public void onError(String tag, IResponse response) {
        // Only a failed reservation opens BindFailuredActivity; other tags get only the base class
        // handling.
        super.onError(tag, response);
        if (tag.contentEquals("reserveExam")) {
            presentController(BindFailuredActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The point screen returns a ReserveExamInfo carrying the point, its date and, when the
        // point is structured, a period.
        if (requestCode == REQUESTCODE_POINT && resultCode == RESULT_OK) {
            ReserveExamInfo OKInfo = (ReserveExamInfo) data.getSerializableExtra("reserveExamInfo");
            reserveExamInfo.pointNo = OKInfo.pointNo;
            reserveExamInfo.regdate = OKInfo.regdate;
            // No isStructured flag comes back here, so a non-empty period is taken to mean a
            // structured point and a missing one a plain point.
            if (TextUtils.isEmpty(OKInfo.period)) {
                isStruct = "";
                reserveExamInfo.period = "";
                mLlPeriod.setVisibility(View.GONE);
                mLinePeriod.setVisibility(View.GONE);
            } else {
                isStruct = "1";
                mLlPeriod.setVisibility(View.VISIBLE);
                mLinePeriod.setVisibility(View.VISIBLE);
                reserveExamInfo.period = OKInfo.period;
                ((TextView) (findViewById(R.id.tv_period))).setText(OKInfo.period);
            }
            ((TextView) findViewById(R.id.tv_org)).setText(OKInfo.pointName);
            ((TextView) findViewById(R.id.tv_date)).setText(reserveExamInfo.regdate);
        }
    }
}

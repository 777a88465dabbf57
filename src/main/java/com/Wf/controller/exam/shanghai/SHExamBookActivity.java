/*
 * Runs one screen in three modes chosen by the intent's type extra: "0" books an exam appointment,
 * "1" rebooks it and "2" shows its details. onCreate reads the extras and sets up the views for
 * that mode. It fills the screen and orderInfo from any ticket info passed in, then requests fresh
 * ticket info through doTask2. The answer arrives in onSuccess, which replaces shInfo and
 * refreshes orderInfo and the views. Picking a date stores a days value in orderInfo.change_date.
 * Submitting sends the order, matching that value against the ticket's daysList to get the change
 * date and check number, and success opens BookSuccessActivity.
 */
package com.Wf.controller.exam.shanghai;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.UserCenter;
import com.Wf.common.popup.SingleSelectPopup;
import com.Wf.controller.exam.BookSuccessActivity;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.solvotec.entity.exam.OrderInfo;
import com.solvotec.entity.exam.ShExamTicketItemInfo2;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 改约预订
 */
public class SHExamBookActivity extends BaseActivity implements View.OnClickListener {
    private String ticketCode; //票码
    private String checkDate; //预约日期
    /**
     * Collects the request values; change_date starts as the intent date and is replaced by a pick
     * from the date popup.
     */
    private OrderInfo orderInfo;
    /**
     * Screen mode from the intent, "0", "1" or "2"; both initView and showView switch on it.
     */
    private String type;
    private UserInfo userInfo;
    /**
     * Ticket data from the intent, later replaced by the getShTicketInfo response; its daysList
     * supplies the selectable dates and their check numbers.
     */
    private ShExamTicketItemInfo2 shInfo;
    private String name;
    /**
     * Intent value, overwritten in updateView when the ticket code's kind characters match a known
     * case.
     */
    private String ticketName;

    /**
     * 设置预约界面 ，预约详情界面 改约预订界面 view 和数据相关
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initData and onClick read or write its fields.
        orderInfo = new OrderInfo();
        userInfo = UserCenter.shareInstance().getUserInfo();
        // Must run before initView, which switches on type and reads checkDate and shInfo.
        getIntentData();
        setContentView(R.layout.activity_sh_exam_book);

        initView();
        initData();

        // Fresh ticket info is requested here even when shInfo came with the intent.
        requestShTicketInfo();
    }

    //获取intent 数据
    private void getIntentData() {
        shInfo = (ShExamTicketItemInfo2) getIntent().getSerializableExtra("ShExamTicketItemInfo2");
        ticketCode = getIntent().getStringExtra("ticketCode");   //票码
        checkDate = getIntent().getStringExtra("checkDate");  //预约日期
        ticketName = getIntent().getStringExtra("ticketName"); //票的名字
        name = getIntent().getStringExtra("name"); //名字
        type = getIntent().getStringExtra("type");   //区分，预约界面，预约详情界面 还是改约预定界面 ---> 0：预订 1：改约预定 2 预定详情
    }

    //设置预约界面 ，预约详情界面 改约预订界面 view显示
    private void initView() {
        //设置标题
        switch (type) {
            // Modes "0" and "1" both wire the next, date and change clicks; mode "2" hides those
            // controls and wires no clicks at all.
            case "0":
                setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_make_an_appointment));
                setBackTitle(getString(R.string.pe_exam)); //设置返回标题
                findViewById(R.id.tv_next).setOnClickListener(this);   //下一步
                findViewById(R.id.ll_date).setOnClickListener(this);   //选择预约时间
                findViewById(R.id.btn_change).setOnClickListener(this); //改约
                break;
            case "1":
                setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_change));
                setBackTitle(getString(R.string.pe_j14)); //设置返回标题
                findViewById(R.id.tv_next).setOnClickListener(this);   //下一步
                findViewById(R.id.ll_date).setOnClickListener(this);   //选择预约时间
                findViewById(R.id.btn_change).setOnClickListener(this); //改约
                break;
            case "2":
                setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_make_an_appointment_detail));
                setBackTitle(getString(R.string.pe_detail_appointment)); //设置返回标题
                findViewById(R.id.tv_date_arrow).setVisibility(View.GONE);  //箭头不显示
                findViewById(R.id.btn_change).setVisibility(View.GONE);  //改约下一栏不显示
                findViewById(R.id.tv_next).setVisibility(View.GONE);
                break;
        }

        // The intent date is shown until a pick from the popup replaces it.
        if (checkDate != null) {
            ((TextView) findViewById(R.id.tv_date)).setText(checkDate); //设置 日期
        }

        if (shInfo != null) {
            updateView(shInfo);
        }
        // showView only handles "0" and "1", so in mode "2" the visibility set above is left as it
        // is.
        showView(type);
    }

    //设置数据
    private void initData() {
        if (shInfo != null) {
            setOrderInfo(shInfo);
        }
    }


    /**
     * 根据type 来操作那些按钮展示
     */
    private void showView(String type) {
        switch (type) {
            // In mode "0" the change row is hidden and tv_next submits; in mode "1" the change row
            // shows and tv_next is disabled and invisible, leaving btn_change to submit.
            case "0":
                //预约隐藏
                findViewById(R.id.rl_change).setVisibility(View.GONE);
                findViewById(R.id.tv_next).setEnabled(true);
                findViewById(R.id.tv_next).setVisibility(View.VISIBLE);
                break;
            case "1":
                //改约显示
                findViewById(R.id.rl_change).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_next).setEnabled(false);
                findViewById(R.id.tv_next).setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 根据票券数据刷新界面
     */
    private void updateView(ShExamTicketItemInfo2 shInfo) {
        // Characters at indexes 8 and 9 of the ticket code pick the display name, so the code must
        // be at least 10 characters long. For example, "24" in those positions shows
        // ticket_name_E. An unmatched code keeps the intent's ticketName, and defaultString falls
        // back to bind_ticket when that is null.
        String ticketKind = ticketCode.substring(8, 10);
        switch (ticketKind) {
            case "01":
                ticketName = getString(R.string.ticket_name_ET);
                break;
            case "24":
                ticketName = getString(R.string.ticket_name_E);
                break;
            case "25":
                ticketName = getString(R.string.ticket_name_A_upgrade);
                break;
            case "26":
                ticketName = getString(R.string.ticket_name_A);
                break;
            case "27":
                ticketName = getString(R.string.ticket_name_C);
                break;
            case "28":
                ticketName = getString(R.string.ticket_name_B);
                break;
            case "29":
                ticketName = getString(R.string.ticket_name_D);
                break;
        }
        //体检名称
        ((TextView) findViewById(R.id.tv_ticketName)).setText(StringUtils.defaultString(ticketName, getString(R.string.bind_ticket)));
        //有效期
        ((TextView) findViewById(R.id.tv_during)).setText(shInfo.resultMap.validEndDate);
        //对象
        ((TextView) findViewById(R.id.tv_object)).setText(userInfo.getName());
        //身份证号
        ((TextView) findViewById(R.id.tv_id)).setText(userInfo.getId());
        //手机号
        ((TextView) findViewById(R.id.tv_mobile)).setText(userInfo.getMobile());
        //邮箱
        ((TextView) findViewById(R.id.tv_email)).setText(userInfo.getEmail());
        //体检单位
        ((TextView) findViewById(R.id.tv_tjd)).setText(shInfo.resultMap.piontModel.checkPointName);
        //体检地址
        ((TextView) findViewById(R.id.tv_tjadress)).setText(shInfo.resultMap.piontModel.checkPointAddr);
        //预约时间
        ((TextView) findViewById(R.id.tv_yytime)).setText(shInfo.resultMap.piontModel.checkPointTime);
    }

    /**
     * 预约时候保存的数据
     */
    private void setOrderInfo(ShExamTicketItemInfo2 shInfo) {
        // original_date comes from the ticket info and change_date from the intent date; each call
        // resets change_date this way.
        orderInfo.check_no = ticketCode;
        orderInfo.original_date = shInfo.resultMap.checkDate; //原始预约日期
        orderInfo.id = userInfo.getId();
        orderInfo.mobile = userInfo.getMobile();
        orderInfo.change_date = checkDate; //新预约日期

    }


    private void showDatePopup(final List<ShExamTicketItemInfo2.resultMapItem.daysListItem> list) {
        // With no dates, a toast is shown and no popup opens.
        if (list == null || list.size() == 0) {
            showToast("暂未提供预约时间");
            return;
        }
        new SingleSelectPopup<ShExamTicketItemInfo2.resultMapItem.daysListItem>(this, list, 0) {
            @Override
            public String showField(ShExamTicketItemInfo2.resultMapItem.daysListItem item) {
                // Each row shows the days value, two spaces, then the weekday that DateUtils works
                // out from it.
                return item.days + "  " + DateUtils.getWeek(item.days);
            }

            @Override
            public void clickConfirm(CityPickerView picker) {
                // The picker index addresses the same list that was passed in, so
                // list.get(selected) is the chosen entry.
                int selected = picker.getSelected();
                String days = list.get(selected).days;
                // Keeps the whole days value. The stored value must equal a days entry exactly
                // for the lookups in requestOrder.
                orderInfo.change_date = days;  //保留完整的日期值
                ((TextView) SHExamBookActivity.this.findViewById(R.id.tv_date)).setText(orderInfo.change_date);
            }
        }.show();
    }

    private void requestOrder(OrderInfo orderInfo) {
        // The progress shown here is dismissed in onSuccess.
        showProgress();
        // The person fields come from shInfo.resultMap.message; of orderInfo only original_date
        // and change_date feed the request.
        HashMap<String, Object> params = new HashMap<>();
        //得到号码
        params.put("ticketCode", shInfo.resultMap.ticketCode);
        //得到名字
        params.put("name", shInfo.resultMap.message.name);
        //得到身份证号
        params.put("socialid", shInfo.resultMap.message.id);
        //得到手机号
        params.put("mobile", shInfo.resultMap.message.mobile);
        //得到原始要预约的时间
        params.put("originalDate", orderInfo.original_date);

        //得到要改约的时间
        String changeDate = findChangeDate(shInfo.resultMap.daysList, orderInfo.change_date);
        // findChangeDate returns the matching days entry itself, so changeDate equals change_date
        // when that date is in daysList and is null otherwise.
        params.put("changeDate", changeDate);
        // Check number of the same days entry, found by the same exact content match.
        String changeCheckNo = findCheckNo(shInfo.resultMap.daysList, orderInfo.change_date);
        params.put("changeCheckNo", changeCheckNo);
        params.put("inputPerson", shInfo.resultMap.message.name);
        doTask2("order", params);
    }

    /**
     * Scans in order and returns the checkNo of the first entry whose days equals change_date, or
     * null when none does.
     */
    private String findCheckNo(List<ShExamTicketItemInfo2.resultMapItem.daysListItem> daysList, String change_date) {
        String ret = null;
        for (ShExamTicketItemInfo2.resultMapItem.daysListItem item : daysList) {
            if (item.days.contentEquals(change_date)) {
                ret = item.checkNo;
                break;
            }
        }
        return ret;
    }

    /**
     * Same scan as findCheckNo, but returns the days value of the matching entry.
     */
    private String findChangeDate(List<ShExamTicketItemInfo2.resultMapItem.daysListItem> daysList, String change_date) {
        String ret = null;
        for (ShExamTicketItemInfo2.resultMapItem.daysListItem item : daysList) {
            if (item.days.contentEquals(change_date)) {
                ret = item.days;
                break;
            }
        }
        return ret;
    }

    private void requestShTicketInfo() {
        HashMap<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // A missing user sends a null socialid rather than stopping the request.
        String socialId = userInfo != null ? userInfo.getId() : null;
        params.put("ticketCode", ticketCode);
        params.put("socialid", socialId);
        showProgress();
        doTask2("getShTicketInfo", params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                // If no dates are loaded yet, the click requests ticket info again instead of
                // opening the popup; onSuccess does not open it afterwards, so another tap is
                // needed.
                if (shInfo != null && shInfo.resultMap.daysList != null) {
                    showDatePopup(shInfo.resultMap.daysList);
                } else {
                    requestShTicketInfo();
                }
                break;
            // Both buttons submit, and both require a change date first.
            case R.id.btn_change:
            case R.id.tv_next://提交改约
                if (StringUtils.isEmpty(orderInfo.change_date)) {
                    showToast("请选择改约日期");
                    return;
                }
                // The mobile number shown on screen, which updateView set from userInfo, is copied
                // into orderInfo before sending.
                String mobileTv = ((TextView) findViewById(R.id.tv_mobile)).getText().toString();//取界面上的手机号
                orderInfo.mobile = mobileTv;
                requestOrder(orderInfo);
                break;
        }
    }


    @Override
    public void onSuccess(String action, IResponse response) {
        super.onSuccess(action, response);
        dismissProgress();
        // action names which doTask2 request answered: "order" or "getShTicketInfo".
        if (action.contentEquals("order")) {
            // Result code "1" opens the success screen; any other code shows exam_b7.
            if (response.resultCode.contentEquals("1")) {
                presentController(BookSuccessActivity.class);
            } else {
                showToast(getString(R.string.exam_b7));
            }
        } else if (action.contentEquals("getShTicketInfo")) {
            // The response replaces any shInfo from the intent. setOrderInfo then resets
            // change_date to the intent's checkDate, which drops any earlier pick from the popup.
            shInfo = (ShExamTicketItemInfo2) response.resultData;
            setOrderInfo(shInfo);
            updateView(shInfo);
        }
    }
}

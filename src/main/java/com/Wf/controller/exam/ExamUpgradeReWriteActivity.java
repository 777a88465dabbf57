/*
 * Shows the action screen for one exam ticket. onCreate reads the ticket's fields and its order
 * list from intent extras, and initView then decides which action buttons are visible from person
 * type, change flags, operation status, order types and statuses, and the end date. Each visible
 * button goes through onClick to another screen, a confirmation dialog, or a server call made with
 * doTask2; the result comes back to onSuccess or onError under the same tag. For booking and
 * upgrade, initView stores one order's number, type and status, and WhichBtn records the clicked
 * button, so a payment-status query can fall back to the matching detail screen when payment is
 * not reported as SUCCESS or the call fails. An EventBus subscription, registered in onCreate and
 * released in onDestroy, closes the screen when an invoice event of type 1 arrives.
 */
package com.Wf.controller.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.dialog.DateOutDialog;
import com.Wf.controller.exam.invoice.ApplyInvoiceActivity;
import com.Wf.controller.exam.invoice.InvoiceDetailActivity;
import com.Wf.service.IResponse;
import com.Wf.util.DateUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.event.InvoiceEditEvent;
import com.solvotec.entity.exam.TicketInfo;
import com.solvotec.entity.exam.WxRespInfo;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*体检卷套餐升级，重写逻辑*/
public class ExamUpgradeReWriteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each of these except WhichBtn is copied in onCreate from the intent extra of the same name.
     * onClick sets WhichBtn to "1" for the booking button and "2" for the upgrade button before a
     * payment query, so that onSuccess and onError pick the matching fallback screen. Flags are
     * compared as strings such as "0" and "1", so a missing extra (null) fails every equals test
     * against them.
     */
    private String ticketCode, batchNo, personType, showDetail, ticketName, name, operationStatus, canChangeType, familyOptFlag, familyChangeType, endDate, checkDate, ticketType,
            invoiceStatus, WhichBtn;
    /**
     * Orders for this ticket, from the "TicketDetailInfo" extra. initView calls size() on it with
     * no null check, so the extra must be present. The list is passed on unchanged to the upgrade
     * detail screen.
     */
    private ArrayList<TicketInfo.TicketItem.OrderInfoItem> orderInfo;
    private List<TicketInfo.TicketItem.OrderInfoItem> info;
    private String idNumber, canApplyInvoice;
    /**
     * Full ticket from the "ticket" extra. Only the reschedule branch of onClick reads it, for its
     * canChangeDate, offlineCanChangeDate and offlineDate fields.
     */
    private TicketInfo.TicketItem mTicket;
    /**
     * Number, type and status of the order that initView kept from the last order that made the
     * booking button visible. When no order does so they stay "", which matches none of the
     * payment-query branches in onClick, so booking and upgrade clicks then open their detail
     * screens directly.
     */
    private String orderNumber = "";
    private String orderType = "";
    private String orderStatus = "";
    private String TAG = "ExamUpgradeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_upgrade_rewrite);

        // Registration relies on the @Subscribe method below. It is paired with unregister in
        // onDestroy, because EventBus holds a reference to a registered subscriber and rejects
        // registering the same object twice.
        EventBus.getDefault().register(this);

        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_make_an_appointment));

        Intent intent = getIntent();
        ticketCode = intent.getStringExtra("ticketCode");
        batchNo = intent.getStringExtra("batchNo");
        personType = intent.getStringExtra("personType");
        showDetail = intent.getStringExtra("showDetail");
        ticketName = intent.getStringExtra("ticketName");
        name = intent.getStringExtra("name");
        operationStatus = intent.getStringExtra("operationStatus");
        canChangeType = intent.getStringExtra("canChangeType");
        familyOptFlag = intent.getStringExtra("familyOptFlag");
        familyChangeType = intent.getStringExtra("familyChangeType");
        endDate = intent.getStringExtra("endDate");
        checkDate = intent.getStringExtra("checkDate");
        ticketType = intent.getStringExtra("ticketType");
        idNumber = intent.getStringExtra("idNumber");
        canApplyInvoice = intent.getStringExtra("canApplyInvoice");
        invoiceStatus = intent.getStringExtra("invoiceStatus");
        // mTicket and orderInfo arrive as Serializable extras, so these casts throw
        // ClassCastException if the sender stored another type under those keys.
        mTicket = (TicketInfo.TicketItem) intent.getSerializableExtra("ticket");

        orderInfo = (ArrayList<TicketInfo.TicketItem.OrderInfoItem>) intent.getSerializableExtra("TicketDetailInfo");

        // Must run after the extras are read, because every visibility rule in initView reads
        // these fields.
        initView();

    }

    /**
     * Wires the click listeners, then sets visibility. A button not made VISIBLE here keeps the
     * visibility the layout gives it. Later rules can override earlier ones, as the end-date check
     * does for the upgrade button.
     */
    private void initView() {

        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.pe_exam_3));
        final View btn_right = findViewById(R.id.btn_right);

        btn_right.setVisibility(View.INVISIBLE);

        final TextView ll_order = (TextView) findViewById(R.id.ll_order);
        ll_order.setOnClickListener(this);
        final TextView ll_upgrade = (TextView) findViewById(R.id.ll_upgrade);
        ll_upgrade.setOnClickListener(this);
        TextView ll_upgrade_system_xi = (TextView) findViewById(R.id.ll_upgrade_system_xi);
        ll_upgrade_system_xi.setOnClickListener(this);
        final TextView ll_change_system_xi = (TextView) findViewById(R.id.ll_change_system_xi);
        ll_change_system_xi.setOnClickListener(this);
        final TextView ll_delete = (TextView) findViewById(R.id.ll_delete);
        ll_delete.setOnClickListener(this);
        final TextView ll_change_physical_examination = (TextView) findViewById(R.id.ll_change_physical_examination);
        ll_change_physical_examination.setOnClickListener(this);
        final TextView ll_refund_application_upgrade = (TextView) findViewById(R.id.ll_refund_application_upgrade);
        ll_refund_application_upgrade.setOnClickListener(this);
        final TextView ll_refund_application = (TextView) findViewById(R.id.ll_refund_application);
        ll_refund_application.setOnClickListener(this);
        final TextView ll_detail_of_refuse = (TextView) findViewById(R.id.ll_detail_of_refuse);
        ll_detail_of_refuse.setOnClickListener(this);
        final TextView ll_detail = (TextView) findViewById(R.id.ll_detail);
        final TextView ll_detail_of_apply_invoice = findViewById(R.id.ll_detail_of_apply_invoice);
        ll_detail_of_apply_invoice.setOnClickListener(this);

        // The invoice button is touched only when canApplyInvoice is non-empty. "1" shows it,
        // labelled apply when there is no invoiceStatus and view otherwise, which matches the
        // branch onClick takes; any other non-empty value hides it.
        if (!TextUtils.isEmpty(canApplyInvoice)) {
            if ("1".equals(canApplyInvoice)) {
                ll_detail_of_apply_invoice.setVisibility(View.VISIBLE);
                ll_detail_of_apply_invoice.setText(getString(TextUtils.isEmpty(invoiceStatus) ? R.string.pe_apply_for_an_invoice : R.string.pe_string_view_invoice));
            } else {
                ll_detail_of_apply_invoice.setVisibility(View.GONE);
            }
        }

        // The refund-detail button shows when any order has status 3, 4, 5 or 8. Once shown,
        // nothing later in this method hides it again.
        if (orderInfo.size() > 0) {
            for (int i = 0; i < orderInfo.size(); i++) {
                if ("3".equals(orderInfo.get(i).orderStatus) || "4".equals(orderInfo.get(i).orderStatus) || "5".equals(orderInfo.get(i).orderStatus)
                        || "8".equals(orderInfo.get(i).orderStatus)) {
                    ll_detail_of_refuse.setVisibility(View.VISIBLE);
                }
            }
        }

        // All remaining rules apply only to person types 0 to 3. For any other value, including
        // null, only the invoice and refund-detail rules above take effect.
        if (("1".equals(personType)) || ("2".equals(personType)) || ("3".equals(personType)) || ("0".equals(personType))) {
            try {
                if ((ticketCode != null) && !"".equals(ticketCode)) {
                    if ("437".equals(batchNo) && ("0".equals(personType) || "2".equals(personType))) {
                        if (("56".equals(ticketCode.substring(8, 10)) || "57".equals(ticketCode.substring(8, 10)))) {
                            Integer.parseInt(operationStatus);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Upgrade rule: canChangeType must be "1", and operationStatus must be "" or a number
            // other than 1 to 4. A null or other non-numeric operationStatus makes parseInt throw
            // here, outside the try block above.
            if ("1".equals(canChangeType)) {
                if (("".equals(operationStatus) || (1 != Integer.parseInt(operationStatus) && 2 != Integer.parseInt(operationStatus)
                        && 4 != Integer.parseInt(operationStatus) && 3 != Integer.parseInt(operationStatus)))) {
                    // Only the first order decides. Type "1" needs status 0, 1, 4, 6 or 7. Type
                    // "2" needs a status other than 2, 3 or 8, and that status must itself parse
                    // as an integer. With no orders the button shows.
                    if (orderInfo.size() > 0) {
                        if ("1".equals(orderInfo.get(0).orderType) && ("0".equals(orderInfo.get(0).orderStatus) || "1".equals(orderInfo.get(0).orderStatus) || "4"
                                .equals(orderInfo.get(0).orderStatus) || "6".equals(orderInfo.get(0).orderStatus) || "7".equals(orderInfo.get(0).orderStatus))) {
                            ll_upgrade.setVisibility(View.VISIBLE);
                        } else if ("2".equals(orderInfo.get(0).orderType)) {
                            if (2 != Integer.parseInt(orderInfo.get(0).orderStatus) && 3 != Integer.parseInt(orderInfo.get(0).orderStatus) && 8 != Integer.parseInt(
                                    orderInfo.get(0).orderStatus)) {
                                ll_upgrade.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ll_upgrade.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Runs after the rule above, so an end date that DateUtils.checkDateNotExpired reports
            // as expired hides the upgrade button whatever that rule decided.
            if (!DateUtils.checkDateNotExpired(endDate)) {
                ll_upgrade.setVisibility(View.GONE);
            }

            // With operationStatus "3" the rule above never shows the upgrade button; here it is
            // shown when any type "1" order was created more than ten minutes ago. Example:
            // created at 10:00:00 and now 10:10:01 gives createMillis below nowMillis minus 600000
            // ms, so it shows; at 10:09:59 it does not. Because this runs after the end-date
            // check, it can show the button again for an expired ticket.
            if (("1".equals(canChangeType))) {
                if ("3".equals(operationStatus)) {

                    if (orderInfo.size() > 0) {
                        for (int i = 0; i < orderInfo.size(); i++) {

                            Date date = new Date();
                            long nowMillis = date.getTime();

                            // orderCreateTime must be in "yyyy-MM-dd HH:mm:ss" form. The
                            // ParsePosition form of parse throws no ParseException and returns
                            // null on a mismatch, so getTime then throws.
                            String time = orderInfo.get(i).orderCreateTime;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            ParsePosition pos = new ParsePosition(0);
                            Date strtodate = format.parse(time, pos);
                            long createMillis = strtodate.getTime();

                            if ("1".equals(orderInfo.get(i).orderType)) {
                                if (createMillis < nowMillis - 10 * 60 * 1000) {
                                    ll_upgrade.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }


                }
            }

            Date date0 = new Date();
            long nowMillis = date0.getTime();
            // endDate parses to 00:00 local time of that day. So endMillis >= nowMillis holds only
            // before the end date begins; on the end date itself the ticket already counts as out of
            // range. endDate must be "yyyy-MM-dd", because a null result from parse fails at
            // getTime().
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos2 = new ParsePosition(0);
            Date strtodate2 = format2.parse(endDate, pos2);
            long endMillis = strtodate2.getTime();

            LogUtil.d("familyChangeType", familyChangeType);
            // 如果后台判断可以进行 更改家属以及删除家属操作，点击才显示信息
            // 有效期内
            if (("1".equals(familyOptFlag))) {
                // 本人
                if ("1".equals(personType)) {
                    // The delete and change-family buttons need familyOptFlag "1", personType "1"
                    // and the end-date test below to pass. The change button also needs
                    // familyChangeType "1".
                    if ((endMillis >= nowMillis)) {
                        if ("1".equals(familyChangeType)) {
                            ll_change_system_xi.setVisibility(View.VISIBLE);
                        }
                        ll_delete.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The refund button depends only on the first order: it must be type "1" with status
            // 2, 5 or 8.
            if (orderInfo.size() > 0) {
                if ("1".equals(orderInfo.get(0).orderType)) {
                    if (("2".equals(orderInfo.get(0).orderStatus)) || ("5".equals(orderInfo.get(0).orderStatus)) || ("8"
                            .equals(orderInfo.get(0).orderStatus))) {
                        ll_refund_application.setVisibility(View.VISIBLE);
                    }
                }

                // The upgrade refund button looks at every order instead: any type "2" order with
                // status 2, 5 or 8 shows it.
                for (int i = 0; i < orderInfo.size(); i++) {
                    if ("1".equals(orderInfo.get(i).orderStatus) && "3".equals(orderInfo.get(i).orderStatus)) {

                    } else {
                        if ("2".equals(orderInfo.get(i).orderType)) {
                            if (("2".equals(orderInfo.get(i).orderStatus)) || ("5".equals(orderInfo.get(i).orderStatus)) || ("8"
                                    .equals(orderInfo.get(i).orderStatus))) {
                                ll_refund_application_upgrade.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }


            }

            // Booking and reschedule buttons need the end-date test to pass, and with orders
            // present only orders whose status is neither 3 nor 5 count. For ticketType "1",
            // operationStatus "4" shows reschedule and anything else shows booking. ticketType "0"
            // shows reschedule. Other ticket types show neither.
            if (endMillis >= nowMillis) {
                if (orderInfo.size() > 0) {
                    for (int i = 0; i < orderInfo.size(); i++) {
                        if ("3".equals(orderInfo.get(i).orderStatus) || "5".equals(orderInfo.get(i).orderStatus)) {

                        } else {
                            if ("1".equals(ticketType)) {
                                if ("4".equals(operationStatus)) {
                                    ll_change_physical_examination.setVisibility(View.VISIBLE);
                                } else {
                                    ll_order.setVisibility(View.VISIBLE);
                                    // Each qualifying order overwrites these three fields, so the
                                    // last one in list order is what onClick's payment query uses.
                                    // Example: orders [type 1 status 1, type 2 status 1] leave
                                    // type "2" and status "1", so a booking click sends
                                    // orderqueryUpgrade.
                                    orderNumber = orderInfo.get(i).orderNumber;
                                    orderType = orderInfo.get(i).orderType;
                                    orderStatus = orderInfo.get(i).orderStatus;
                                }
                            } else if ("0".equals(ticketType)) {
                                ll_change_physical_examination.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // With no orders the same ticket-type rule applies, but the order fields stay
                    // "", so a booking click opens the ticket detail screen.
                    if ("1".equals(ticketType)) {
                        if ("4".equals(operationStatus)) {
                            ll_change_physical_examination.setVisibility(View.VISIBLE);
                        } else {
                            ll_order.setVisibility(View.VISIBLE);
                        }
                    } else if ("0".equals(ticketType)) {
                        ll_change_physical_examination.setVisibility(View.VISIBLE);
                    }
                }
            }

        }

    }

    /**
     * Dispatches on the clicked view's id. Each case opens another screen with presentController,
     * shows a dialog, or starts a doTask2 call whose outcome arrives in onSuccess or onError under
     * the tag passed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 申请改约
            case R.id.ll_change_physical_examination: {
                Date date0 = new Date();
                long nowMillis = date0.getTime();
                // checkDate parses to 00:00 local time of that day, so checkMillis <= nowMillis
                // holds from the start of the check date onwards. checkDate must be in
                // "yyyy-MM-dd" form, or getTime fails on a null Date.
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                ParsePosition pos2 = new ParsePosition(0);
                Date strtodate2 = format2.parse(checkDate, pos2);
                long checkMillis = strtodate2.getTime();

                // 已过期，且不可申请改约、不可自行改约
                if (checkMillis <= nowMillis && !mTicket.canChangeDate.equals("1") && !mTicket.offlineCanChangeDate.equals("1")) {
                    // The outer test already requires checkMillis <= nowMillis and offlineCanChangeDate
                    // not "1". Only the value "2" reaches the dialog that gives mTicket.offlineDate,
                    // and every other value gets the plain dialog. mTicket and both flags must be
                    // non-null because equals is called on them.
                    if (checkMillis <= nowMillis && mTicket.offlineCanChangeDate.equals("2")) {
                        String tip = "您可于" + mTicket.offlineDate + "起自行改约";
                        new DateOutDialog(this).show(getString(R.string.pe_note), tip);
                    } else {
                        new DateOutDialog(this).show();
                    }
                } else if (isShangHaiTicket(ticketCode)) {
                    // 上海体检卷
                    Intent intent = new Intent();
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("batchNo", batchNo);
                    intent.putExtra("ticketType", ticketType);
                    intent.putExtra("personType", personType);
                    intent.putExtra("showDetail", showDetail);
                    presentController(BookDetailActivity.class, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("batchNo", batchNo);
                    intent.putExtra("ticketType", ticketType);
                    intent.putExtra("personType", personType);
                    intent.putExtra("showDetail", showDetail);
                    presentController(BookDetailActivity.class, intent);
                }
            }
            break;
            // 家属删除接口
            case R.id.ll_delete:
                // The confirming action is on the negative button, labelled pe_yes; the positive
                // button, labelled pe_no, only closes the dialog. Confirming shows progress and
                // sends delFamilyTicket with the ticket code, and onSuccess then returns to
                // ExamActivity.
                new AlertDialog.Builder(ExamUpgradeReWriteActivity.this).setTitle(getString(R.string.pe_b8)).setMessage(getString(R.string.pe_c4))
                        .setPositiveButton(getString(R.string.pe_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton(getString(R.string.pe_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 请求数据
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("ticketCode", ticketCode);
                        showProgress();
                        doTask2("delFamilyTicket", map);
                    }
                }).show();
                break;
            // 更换家属
            case R.id.ll_change_system_xi: {
                Intent intent = new Intent();
                intent.putExtra("ticketCode", ticketCode);
                intent.putExtra("personType", personType);
                intent.putExtra("showDetail", showDetail);
                presentController(FamilyChangeDetailActivity.class, intent);
            }
            break;
            // 技术暂时没用
            case R.id.ll_detail:
                ToastUtil.showShortToast("无当前功能");
                break;
            // Follows the label chosen in initView. With no invoiceStatus it opens the apply form
            // with modifyType 1; otherwise it opens the invoice detail screen.
            case R.id.ll_detail_of_apply_invoice: {
                Intent intent = new Intent();
                if (TextUtils.isEmpty(invoiceStatus)) {
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("modifyType", 1);
                    presentController(ApplyInvoiceActivity.class, intent);
                } else {
                    intent.putExtra("ticketCode", ticketCode);
                    presentController(InvoiceDetailActivity.class, intent);
                }
            }
            break;
            case R.id.ll_detail_of_refuse: {
                Intent intent = new Intent();
                intent.putExtra("ticketCode", ticketCode);
                presentController(RefundDetailActivity.class, intent);
            }
            break;
            // When the stored order has status "1" and a non-empty number, its payment state is
            // queried first, with the number sent as out_trade_no. Type "2" uses orderqueryUpgrade
            // and type "1" uses orderquery. Every other case, and any exception, opens
            // TicketDetailActivity directly.
            case R.id.ll_order: // 预约
                // Set before any query so that the result handlers fall back to
                // TicketDetailActivity.
                WhichBtn = "1";
                try {
                    if (orderType == null || orderStatus == null || orderNumber == null) {
                        Log.d(TAG, "点击体检预约，不满足查询支付状态的按钮");
                        Intent intent = new Intent();
                        intent.putExtra("ticketCode", ticketCode);
                        intent.putExtra("personType", personType);
                        intent.putExtra("showDetail", showDetail);
                        presentController(TicketDetailActivity.class, intent);

                    } else if ("2".equals(orderType) && "1".equals(orderStatus) && orderNumber != null && !"".equals(orderNumber)) {
                        // 满足查询支付状态的按钮
                        Log.d(TAG, "点击体检预约，满足查询支付状态的按钮");
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("out_trade_no", orderNumber);
                        doTask2("orderqueryUpgrade", map);
                    } else if ("1".equals(orderType) && "1".equals(orderStatus) && orderNumber != null && !"".equals(orderNumber)) {
                        // 满足查询支付状态的按钮
                        Log.d(TAG, "点击体检预约，满足查询支付状态的按钮");
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("out_trade_no", orderNumber);
                        doTask2("orderquery", map);
                    } else {
                        Log.d(TAG, "点击体检预约，不满足查询支付状态的按钮");
                        Intent intent = new Intent();
                        intent.putExtra("ticketCode", ticketCode);
                        intent.putExtra("personType", personType);
                        intent.putExtra("showDetail", showDetail);
                        presentController(TicketDetailActivity.class, intent);
                    }

                } catch (Exception e) {
                    Log.d(TAG, "点击体检预约，不满足查询支付状态的按钮");
                    Intent intent = new Intent();
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("personType", personType);
                    intent.putExtra("showDetail", showDetail);
                    presentController(TicketDetailActivity.class, intent);
                    e.printStackTrace();
                }

                break;
            // 申请退款
            case R.id.ll_refund_application:
                // Uses the same dialog layout as delete, with confirmation on the negative button.
                // applyRefund sends ticketCode, and idNumber as operatorId. The upgrade refund
                // below sends the same data under applyRefundForUpgrade.
                new AlertDialog.Builder(ExamUpgradeReWriteActivity.this).setTitle(getString(R.string.pe_b8)).setMessage(getString(R.string.pe_c1))
                        .setPositiveButton(getString(R.string.pe_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton(getString(R.string.pe_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 请求数据
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("ticketCode", ticketCode);
                        map.put("operatorId", idNumber);
                        showProgress();
                        doTask2("applyRefund", map);
                    }
                }).show();

                break;
            // 套餐升级申请退款
            case R.id.ll_refund_application_upgrade:
                new AlertDialog.Builder(ExamUpgradeReWriteActivity.this).setTitle(getString(R.string.pe_b8)).setMessage(getString(R.string.pe_c1))
                        .setPositiveButton(getString(R.string.pe_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton(getString(R.string.pe_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 请求数据
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("ticketCode", ticketCode);
                        map.put("operatorId", idNumber);
                        showProgress();
                        doTask2("applyRefundForUpgrade", map);
                    }
                }).show();
                break;
            // Same payment-query logic as the booking button, with the upgrade detail screen as
            // the fallback. It reads the order fields stored by the booking rule in initView,
            // which stay "" if that rule stored none.
            case R.id.ll_upgrade: // 升级
                // Set before any query so that the result handlers fall back to
                // ExamUpgradeDetailActivity with the order list.
                WhichBtn = "2";
                try {
                    if (orderType == null || orderStatus == null || orderNumber == null) {
                        Log.d(TAG, "点击套餐升级，不满足查询支付状态的按钮，按照原来的状态走");
                        Intent intent = new Intent();
                        intent.putExtra("ticketCode", ticketCode);
                        intent.putExtra("batchNo", batchNo);
                        intent.putExtra("name", name);
                        intent.putExtra("TicketDetailInfo", orderInfo);
                        presentController(ExamUpgradeDetailActivity.class, intent);
                    } else if ("2".equals(orderType) && "1".equals(orderStatus) && orderNumber != null && !"".equals(orderNumber)) {
                        // 满足查询支付状态的按钮
                        Log.d(TAG, "点击套餐升级，满足查询支付状态的按钮");
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("out_trade_no", orderNumber);
                        doTask2("orderqueryUpgrade", map);
                    } else if ("1".equals(orderType) && "1".equals(orderStatus) && orderNumber != null && !"".equals(orderNumber)) {
                        // 满足查询支付状态的按钮
                        Log.d(TAG, "点击套餐升级，满足查询支付状态的按钮");
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("out_trade_no", orderNumber);
                        doTask2("orderquery", map);
                    } else {
                        Log.d(TAG, "点击套餐升级，不满足查询支付状态的按钮，按照原来的状态走");
                        Intent intent = new Intent();
                        intent.putExtra("ticketCode", ticketCode);
                        intent.putExtra("batchNo", batchNo);
                        intent.putExtra("name", name);
                        intent.putExtra("TicketDetailInfo", orderInfo);
                        presentController(ExamUpgradeDetailActivity.class, intent);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "点击套餐升级，不满足查询支付状态的按钮，按照原来的状态走");
                    Intent intent = new Intent();
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("batchNo", batchNo);
                    intent.putExtra("name", name);
                    intent.putExtra("TicketDetailInfo", orderInfo);
                    presentController(ExamUpgradeDetailActivity.class, intent);
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }

    }

    /**
     * @param ticketCode
     *
     * @return true 为上海体检卷
     */
    private boolean isShangHaiTicket(String ticketCode) {
        //判断是否为上海体检卷
        String centreTicketCode = ticketCode.substring(8, 9);
        // Only the ninth character of ticketCode is read, so ticketCode needs at least nine
        // characters or substring throws. "2" returns true; "5" and "9" return false with no
        // message; any other character shows the pe_b1 toast and also returns false.
        switch (centreTicketCode) {
            case "2":
                // 上海体检卷
                return true;
            case "5":

                break;
            case "9":
                break;
            default:
                showToast(getString(R.string.pe_b1));
                break;
        }
        return false;
    }

    /**
     * Each tag matches a doTask2 call from onClick. Every branch dismisses progress, and finished
     * actions reopen ExamActivity.
     */
    @Override
    public void onSuccess(String invkTag, IResponse response) {

        if (invkTag.contentEquals("getVersion"))
        {
            dismissProgress();
            presentController(ExamActivity.class);

        } else if (invkTag.contentEquals("delFamilyTicket"))// 家属删除接口
        {
            dismissProgress();
            presentController(ExamActivity.class);
        } else if (invkTag.contentEquals("orderqueryUpgrade")) {
            // 再次请求查询接口成功后重新加载界面
            Log.d(TAG, "查询支付状态返回成功，重新返回体检券列表界面");
            dismissProgress();
            // resultData is cast to WxRespInfo, and returnData must be non-null. A trade_state of
            // "SUCCESS" reopens the ticket list. Any other value, including null, opens the screen
            // for the button recorded in WhichBtn.
            WxRespInfo respInfo = (WxRespInfo) response.resultData;
            String trade_state = respInfo.returnData.trade_state;
            String trade_state2 = respInfo.returnData.trade_state;
            String trade_state3 = respInfo.returnData.trade_state;
            if ("SUCCESS".equals(trade_state) && "SUCCESS".equals(trade_state2) && "SUCCESS".equals(trade_state3)) {
                // 刷新体检券列表
                presentController(ExamActivity.class);
            } else {
                // A WhichBtn value other than "1" or "2" matches no case and leaves the user on
                // this screen.
                switch (WhichBtn) {
                    case "1":
                        Intent intent1 = new Intent();
                        intent1.putExtra("ticketCode", ticketCode);
                        intent1.putExtra("personType", personType);
                        intent1.putExtra("showDetail", showDetail);
                        presentController(TicketDetailActivity.class, intent1);
                        break;

                    case "2":
                        Intent intent2 = new Intent();
                        intent2.putExtra("ticketCode", ticketCode);
                        intent2.putExtra("batchNo", batchNo);
                        intent2.putExtra("name", name);
                        intent2.putExtra("TicketDetailInfo", orderInfo);
                        presentController(ExamUpgradeDetailActivity.class, intent2);
                        break;
                }

            }
        } else if (invkTag.contentEquals("orderquery")) {
            // 再次请求查询接口成功后重新加载界面
            Log.d(TAG, "查询支付状态返回成功，重新返回体检券列表界面");
            dismissProgress();
            // Handled the same way as orderqueryUpgrade; only the request tag differs.
            WxRespInfo respInfo = (WxRespInfo) response.resultData;
            String trade_state = respInfo.returnData.trade_state;
            String trade_state2 = respInfo.returnData.trade_state;
            String trade_state3 = respInfo.returnData.trade_state;
            if ("SUCCESS".equals(trade_state) && "SUCCESS".equals(trade_state2) && "SUCCESS".equals(trade_state3)) {
                // 刷新体检券列表
                presentController(ExamActivity.class);
            } else {
                switch (WhichBtn) {
                    case "1":
                        Intent intent1 = new Intent();
                        intent1.putExtra("ticketCode", ticketCode);
                        intent1.putExtra("personType", personType);
                        intent1.putExtra("showDetail", showDetail);
                        presentController(TicketDetailActivity.class, intent1);
                        break;

                    case "2":
                        Intent intent2 = new Intent();
                        intent2.putExtra("ticketCode", ticketCode);
                        intent2.putExtra("batchNo", batchNo);
                        intent2.putExtra("name", name);
                        intent2.putExtra("TicketDetailInfo", orderInfo);
                        presentController(ExamUpgradeDetailActivity.class, intent2);
                        break;
                }

            }
        } else if (invkTag.contentEquals("applyRefund")) { // 本人申请退款接口
            dismissProgress();
            WxRespInfo respInfo = (WxRespInfo) response.resultData;
            // A flag of "-1" keeps the user here and shows the pe_invoice_refund_tips dialog. Any
            // other flag, including null, is treated as accepted and reopens ExamActivity.
            if ("-1".equals(respInfo.flag)) {
                showTipsDialog(null, getString(R.string.pe_note), getString(R.string.pe_invoice_refund_tips));
            } else {
                presentController(ExamActivity.class);
            }


        } else if (invkTag.contentEquals("applyRefundForUpgrade")) { // 套餐升级申请退款接口
            dismissProgress();
            WxRespInfo respInfo = (WxRespInfo) response.resultData;
            // Same flag handling as applyRefund.
            if ("-1".equals(respInfo.flag)) {
                showTipsDialog(null, getString(R.string.pe_note), getString(R.string.pe_invoice_refund_tips));
            } else {
                presentController(ExamActivity.class);
            }

        }
    }

    @Override
    public void onError(String invkTag, IResponse response) {
        // Base error handling runs first, then progress is dismissed. A failed payment query is
        // treated like a non-SUCCESS result and opens the fallback screen chosen by WhichBtn, so
        // the user can still go on. Failures of other tags leave the user on this screen.
        super.onError(invkTag, response);
        dismissProgress();
        Log.d(TAG, "请求查询支付接口失败，方法名：" + invkTag);
        if (invkTag.contentEquals("orderqueryUpgrade")) {
            switch (WhichBtn) {
                case "1":
                    Intent intent1 = new Intent();
                    intent1.putExtra("ticketCode", ticketCode);
                    intent1.putExtra("personType", personType);
                    intent1.putExtra("showDetail", showDetail);
                    presentController(TicketDetailActivity.class, intent1);
                    break;

                case "2":
                    Intent intent2 = new Intent();
                    intent2.putExtra("ticketCode", ticketCode);
                    intent2.putExtra("batchNo", batchNo);
                    intent2.putExtra("name", name);
                    intent2.putExtra("TicketDetailInfo", orderInfo);
                    presentController(ExamUpgradeDetailActivity.class, intent2);
                    break;
            }
        }
        if (invkTag.contentEquals("orderquery")) {
            switch (WhichBtn) {
                case "1":
                    Intent intent1 = new Intent();
                    intent1.putExtra("ticketCode", ticketCode);
                    intent1.putExtra("personType", personType);
                    intent1.putExtra("showDetail", showDetail);
                    presentController(TicketDetailActivity.class, intent1);
                    break;

                case "2":
                    Intent intent2 = new Intent();
                    intent2.putExtra("ticketCode", ticketCode);
                    intent2.putExtra("batchNo", batchNo);
                    intent2.putExtra("name", name);
                    intent2.putExtra("TicketDetailInfo", orderInfo);
                    presentController(ExamUpgradeDetailActivity.class, intent2);
                    break;
            }
        }


    }

    /**
     * 体检卷申请或查看发票，审核结果返回
     *
     * @param invoiceEditEvent
     */
    @Subscribe
    public void onInvoiceResultEvent(InvoiceEditEvent invoiceEditEvent) {
        // Only events of type 1 close the screen; other types are ignored.
        if (invoiceEditEvent.type == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

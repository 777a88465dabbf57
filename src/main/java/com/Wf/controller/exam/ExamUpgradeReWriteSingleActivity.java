/*
 * Builds the management screen for one exam ticket. onCreate reads the ticket fields and a
 * serialized order list from the launching Intent, and initView uses them, the order statuses and
 * the validity dates to decide which action entries are visible. onClick either opens another
 * screen with the ticket's extras or sends a named request through doTask2. The replies come back
 * to onSuccess and onError, which branch on the method name. The whichBtn field is set by the
 * booking and upgrade clicks, so that a payment-query reply can reopen the screen the user chose,
 * and the activity stays registered with EventBus from onCreate until onDestroy so that an invoice
 * event of type 1 can close it.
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

/**
 * 单个体检人体检管理页界面
 */

public class ExamUpgradeReWriteSingleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled from the "TicketDetailInfo" extra. initView calls size() on it with no null check, so
     * the caller must always pass a list, even an empty one when there are no orders.
     */
    private ArrayList<TicketInfo.TicketItem.OrderInfoItem> orderInfo;//订单信息集合
    private String ticketCode, name, batchNo, personType, canChangeType,
            familyChangeType, endDate, checkDate, ticketType, idNumber,
            checkMobile, nowDateTime, showDetail, operationStatus;
    /**
     * Written only by the booking and upgrade click branches, just before they may send orderquery
     * or orderqueryUpgrade. The switch statements in onSuccess and onError read it to choose the
     * screen to reopen, and a switch on a null string throws.
     */
    private String whichBtn;//记录点击了哪个按钮判断是体检预约还是套餐升级  1=体检预约 2=体检升级
    /**
     * These three start empty and are overwritten only by initView's booking loop, from the last
     * order that passes its test. While they stay empty, the booking and upgrade clicks skip the
     * payment query and navigate directly.
     */
    private String orderNumber = "";//订单编号
    private String orderType = "";//订单类型
    private String orderStatus = "";//订单状态
    private String familyOptFlag;//1:成人家属档案，并且是成人新签，可做家属档案操作
    private String canApplyInvoice;//是否支持开发票标识，1：支持，0：不支持
    private String invoiceStatus;//否申请发票标识，1：已申请发票，否则：未申请发票
    private String hasPdf;//是否生成批量报告	是否生成批量报告标志；1.是；0.否
    private String ticketCode_F;//家属档案返回的体检编号
    private List<TicketInfo.TicketItem.OrderInfoItem> info;//订单信息
    /**
     * Holds the creation time, in epoch milliseconds, of the last order parsed by the
     * operation-status-3 block in initView. That block compares it against nowDateTime.
     */
    private long time;
    private String TAG = "ExamUpgradeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Without the pair, EventBus would keep delivering
        // events to this instance after it is destroyed.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_exam_upgrade_rewrite_single);
        setTrackByTitle(getString(R.string.track_screen_title_exam_card_make_an_appointment));
        // Every extra is read as a string, and a missing one gives null. Later steps need some of
        // them non-null: ticketCode for substring, endDate and checkDate for date parsing, and
        // operationStatus for the parseInt test when canChangeType is "1".
        ticketCode = getIntent().getStringExtra("ticketCode");
        batchNo = getIntent().getStringExtra("batchNo");
        personType = getIntent().getStringExtra("personType");
        showDetail = getIntent().getStringExtra("showDetail");
        name = getIntent().getStringExtra("name");
        operationStatus = getIntent().getStringExtra("operationStatus");//操作状态（4：体检已过期(状态为“体检完/重体检/未体检”)&&且体检类型为查询单位(预约界面直接进入体检完成界面)
        canChangeType = getIntent().getStringExtra("canChangeType");//是否运行变更操作(如套餐升级)，0：不允许变更，1：允许变更
        familyOptFlag = getIntent().getStringExtra("familyOptFlag");//是否可以做家属档案的标记 1:成人家属档案，并且是成人新签，可做家属档案操作
        familyChangeType = getIntent().getStringExtra("familyChangeType");//允许变更目标标志（familyOptFlag为1时，此标志生效） 0:直接永远不显示选择项目入口 1:类型为“核保件、退保件，注销件永远不显示选择项目入口”，类型为“退工件、正常件显示选择项目入口”
        endDate = getIntent().getStringExtra("endDate");
        checkDate = getIntent().getStringExtra("checkDate");
        ticketType = getIntent().getStringExtra("ticketType");
        idNumber = getIntent().getStringExtra("idNumber");
        hasPdf = getIntent().getStringExtra("hasPdf");
        checkMobile = getIntent().getStringExtra("checkMobile");
        nowDateTime = getIntent().getStringExtra("nowDateTime");
        canApplyInvoice = getIntent().getStringExtra("canApplyInvoice");
        invoiceStatus = getIntent().getStringExtra("invoiceStatus");
        ticketCode_F = getIntent().getStringExtra("ticketCode_F");
        // The cast is unchecked, so the extra must be the ArrayList of order items that the caller
        // stored under this key. The same list object is later put back under the same key when
        // the upgrade detail screen is opened.
        orderInfo = (ArrayList<TicketInfo.TicketItem.OrderInfoItem>) getIntent().getSerializableExtra("TicketDetailInfo");

        // Runs last because initView only reads the fields assigned above and never fetches
        // anything itself.
        initView();
    }

    /**
     * Attaches every entry to this activity's onClick, then decides visibility in a fixed order.
     * Entries that no branch touches keep whatever visibility the layout gives them. Later blocks
     * mostly only switch entries on; ll_upgrade is the exception, since it can be set GONE by the
     * change-type block and turned back on by the status-3 block.
     */
    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.pe_exam_3));
        View view = findViewById(R.id.btn_right);
        // INVISIBLE keeps the title button's space in the layout, unlike GONE.
        view.setVisibility(View.INVISIBLE);
        TextView ll_order = (TextView) findViewById(R.id.ll_order);
        ll_order.setOnClickListener(this);
        TextView ll_upgrade = (TextView) findViewById(R.id.ll_upgrade);
        ll_upgrade.setOnClickListener(this);
        TextView ll_upgrade_system_xi = (TextView) findViewById(R.id.ll_upgrade_system_xi);//新增的体系项目升级
        ll_upgrade_system_xi.setOnClickListener(this);
        TextView ll_change_system_xi = (TextView) findViewById(R.id.ll_change_system_xi);//新增的体系项目选项
        ll_change_system_xi.setOnClickListener(this);
        TextView ll_delete = (TextView) findViewById(R.id.ll_delete);//新增的删除选项
        ll_delete.setOnClickListener(this);
        TextView ll_change_case = (TextView) findViewById(R.id.ll_change_physical_examination);
        ll_change_case.setOnClickListener(this);
        TextView ll_refund_application_upgrade = (TextView) findViewById(R.id.ll_refund_application_upgrade);//新增的升级申请退款
        ll_refund_application_upgrade.setOnClickListener(this);
        TextView ll_refund_application = (TextView) findViewById(R.id.ll_refund_application);//新增的申请退款
        ll_refund_application.setOnClickListener(this);
        TextView ll_detail_of_refuse = (TextView) findViewById(R.id.ll_detail_of_refuse);//新增的退款详情
        ll_detail_of_refuse.setOnClickListener(this);
        TextView ll_jiankang = (TextView) findViewById(R.id.ll_detail);
        ll_jiankang.setOnClickListener(this);
        TextView ll_find_medical_examination_report = (TextView) findViewById(R.id.ll_find_medical_examination_report);//找回体检报告
        ll_find_medical_examination_report.setOnClickListener(this);
        //发票详情
        TextView ll_detail_of_apply_invoice = (TextView) findViewById(R.id.ll_detail_of_apply_invoice);
        ll_detail_of_apply_invoice.setOnClickListener(this);
        // A null or empty canApplyInvoice leaves the invoice entry as the layout has it. A value
        // of "1" shows it, with the apply label when invoiceStatus is empty and the view label
        // otherwise, and any other value removes it.
        if (!TextUtils.isEmpty(canApplyInvoice)) {
            if ("1".equals(canApplyInvoice)) {
                ll_detail_of_apply_invoice.setVisibility(View.VISIBLE);
                // This uses the same invoiceStatus emptiness test as the invoice branch of
                // onClick, which opens ApplyInvoiceActivity or InvoiceDetailActivity, so the label
                // and the target always agree.
                ll_detail_of_apply_invoice.setText(getString(TextUtils.isEmpty(invoiceStatus) ? R.string.pe_apply_for_an_invoice : R.string.pe_view_invoice));
            } else {
                ll_detail_of_apply_invoice.setVisibility(View.GONE);
            }
        }
        //是否生成批量报告标志；1.是；0.否
        if (hasPdf != null) {
            // Only "1" switches report recovery on. Null, "0" or any other value leave the
            // layout's visibility.
            if ("1".equals(hasPdf)) {
                ll_find_medical_examination_report.setVisibility(View.VISIBLE);
            }
        }
        if ("4".equals(operationStatus)) {
        }
        // The loop does not stop at the first match. A single order with status 3, 4, 5 or 8
        // anywhere in the list is enough to show the refund-detail entry.
        if (orderInfo.size() > 0) {
            for (int i = 0; i < orderInfo.size(); i++) {
                if ("3".equals(orderInfo.get(i).orderStatus) || "4".equals(orderInfo.get(i).orderStatus) || "5".equals(orderInfo.get(i).orderStatus) || "8".equals(orderInfo.get(i).orderStatus)) {
                    ll_detail_of_refuse.setVisibility(View.VISIBLE);
                }
            }
        }

        //查询单位和单位体检可做操作
        if ("1".equals(personType) || "2".equals(personType) || "3".equals(personType) || "0".equals(personType)) {
            //批次437且体检号第9、10位为56或57时检查操作状态
            if (("437".equals(batchNo) && ("0".equals(personType) || "2".equals(personType)) && ("56".equals(ticketCode.substring(8, 10)) || "57".equals(ticketCode.substring(8, 10))))) {
                if ("2".equals(operationStatus) || "3".equals(operationStatus) || "4".equals(operationStatus) || "7".equals(operationStatus)) {
                }
            }
            //判断操作限制状态如果是允许套餐变更
            if ("1".equals(canChangeType)) {
                //判断操作状态（operationStatus）如果不是体检完/重体检/未体检，表示可操作，允许实现套餐变更入口
                if ("".equals(operationStatus) || Integer.parseInt(operationStatus) != 1 && Integer.parseInt(operationStatus) != 2 && Integer.parseInt(operationStatus) != 4 && Integer.parseInt(operationStatus) != 3) {
                    // This block is reached only when canChangeType is "1" and operationStatus is
                    // empty or an integer other than 1 to 4. A null or non-numeric operationStatus
                    // makes parseInt throw in the enclosing test. From here on, only the first
                    // order in the list decides the upgrade entry.
                    if (orderInfo.size() > 0) {//有订单信息，但不同订单状态，展示不同页面
                        // For order type "1", statuses 0, 1, 4, 6 and 7 show the upgrade entry and
                        // all others hide it. For type "2", statuses 2, 3 and 8 hide it and all
                        // others show it, so type "2" with status "5" shows it; parseInt needs a
                        // numeric status here. Any other type hides it.
                        if ("1".equals(orderInfo.get(0).orderType)) {
                            if ("0".equals(orderInfo.get(0).orderStatus) || "1".equals(orderInfo.get(0).orderStatus) || "4".equals(orderInfo.get(0).orderStatus) || "6".equals(orderInfo.get(0).orderStatus) || "7".equals(orderInfo.get(0).orderStatus)) {
                                ll_upgrade.setVisibility(View.VISIBLE);
                            } else {
                                ll_upgrade.setVisibility(View.GONE);
                            }
                        } else if ("2".equals(orderInfo.get(0).orderType)) {//订单状态为2，3，8，不显示升级
                            if (Integer.parseInt(orderInfo.get(0).orderStatus) == 2 || Integer.parseInt(orderInfo.get(0).orderStatus) == 3 || Integer.parseInt(orderInfo.get(0).orderStatus) == 8) {
                                ll_upgrade.setVisibility(View.GONE);
                            } else {
                                ll_upgrade.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ll_upgrade.setVisibility(View.GONE);
                        }
                    } else {//如果数据为空，没有订单信息，显示升级入口
                        // With an empty order list and the change checks passed, the upgrade entry
                        // is always shown.
                        ll_upgrade.setVisibility(View.VISIBLE);
                    }
                }
            }

            //判断操作状态为3：订单创建时间早于当前时间减600时，可以进行升级，不判断体检时间是否到期
            if ("1".equals(canChangeType) && "3".equals(operationStatus)) {
                // The block above never handles operationStatus "3", so this is the only path for
                // that status. It can only switch the upgrade entry on, whatever the expiry date
                // is.
                if (orderInfo.size() > 0) {
                    for (int i = 0; i < orderInfo.size(); i++) {
                        long nowTime = new Date().getTime();
                        String orderCreateTime = orderInfo.get(i).orderCreateTime;
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // A new ParsePosition is created on each pass because parse advances its
                        // index. A reused position would start the next parse past the end of the
                        // string and return null.
                        ParsePosition pos = new ParsePosition(0);
                        // A missing nowDateTime is replaced by the device clock in milliseconds as
                        // a decimal string. The replacement stays in the field, so the later
                        // family test reads the same value.
                        if (nowDateTime == null) {
                            nowDateTime = nowTime + "";
                        }
                        // orderCreateTime must match "yyyy-MM-dd HH:mm:ss". This form of parse
                        // returns null on failure instead of throwing, and calling getTime on null
                        // then throws outside the try block, which aborts initView.
                        time = sd.parse(orderCreateTime, pos).getTime();
                        try {
                            // The try block guards only the comparison, where Double.parseDouble
                            // rejects a non-numeric nowDateTime. Such a failure is printed and the
                            // loop goes on to the next order. A creation time exactly 600000 ms
                            // before nowDateTime is not strictly less, so it stays hidden; one
                            // millisecond earlier shows the entry.
                            if ("1".equals(orderInfo.get(i).orderType)) {
                                // Both sides are epoch milliseconds; the margin is 600 s (10
                                // minutes). Any single type-1 order that passes shows the
                                // upgrade entry, and no later order hides it again.
                                if (time < (Double.parseDouble(nowDateTime) - 600 * 1000)) {
                                    ll_upgrade.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


            //当前时间与体检有效截止日期
            long nowMillis = new Date().getTime();
            // If the status-3 block did not already fill nowDateTime, it is filled here from the
            // same device reading as nowMillis. nowMillis itself is read once and reused by the
            // booking test further down.
            if (nowDateTime == null) {
                nowDateTime = nowMillis + "";
            }
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            // endDate must be "yyyy-MM-dd", or endDay is null and getTime throws. It parses to
            // midnight at the start of that day in the device time zone, so on the end date itself
            // both the family check and the booking check below already fail.
            Date endDay = sd.parse(endDate, pos);
            long endMillis = endDay.getTime();
            LogUtil.d("familyChangeType", familyChangeType);

            // This test uses nowDateTime, the passed-in value or the device-clock fallback. The
            // booking test below uses the device clock nowMillis. If the two clocks differ, family
            // entries and booking entries can disagree about expiry.
            if ("1".equals(familyOptFlag) && "1".equals(personType) && endMillis >= Double.parseDouble(nowDateTime)) {
                // Family entries need familyOptFlag "1", personType "1" and an end date not
                // earlier than nowDateTime. Inside that, the item-selection entry also needs
                // familyChangeType "1", while the delete entry is shown in every case.
                if ("1".equals(familyChangeType)) {
                    //familyChangeType==1  类型为“退工件、正常件”的时显示入口
                    ll_change_system_xi.setVisibility(View.VISIBLE);
                }
                //显示删除按钮
                ll_delete.setVisibility(View.VISIBLE);
            }
            if (orderInfo.size() > 0) {

                // Only the first order decides the package-refund entry. It needs type "1" with
                // status 2, 5 or 8.
                if ("1".equals(orderInfo.get(0).orderType) && ("2".equals(orderInfo.get(0).orderStatus) || "5".equals(orderInfo.get(0).orderStatus) || "8".equals(orderInfo.get(0).orderStatus))) {
                    //套餐退款
                    ll_refund_application.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < orderInfo.size(); i++) {
                    if ("1".equals(orderInfo.get(i).orderStatus) && "3".equals(orderInfo.get(i).orderStatus)) {

                    } else {
                        // Every order is checked for the upgrade-refund entry. Any type "2" order
                        // with status 2, 5 or 8 shows it, and later orders never hide it.
                        if ("2".equals(orderInfo.get(i).orderType) && ("2".equals(orderInfo.get(i).orderStatus) || "5".equals(orderInfo.get(i).orderStatus) || "8".equals(orderInfo.get(i).orderStatus))) {
                            //升级退款
                            ll_refund_application_upgrade.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
            //体检有效期未到时显示预约入口
            if (endDay.getTime() >= nowMillis) {
                // Each order whose status is not 3 or 5 is examined. With ticketType "1",
                // operationStatus "4" shows the change entry and any other value shows booking and
                // copies that order's number, type and status; since the loop does not stop, the
                // last qualifying order wins. ticketType "0" shows the change entry, and other
                // ticket types show nothing. For example, orders with statuses "1" then "2" both
                // qualify, so the fields end with the second order's values.
                if (orderInfo.size() > 0) {
                    for (int i = 0; i < orderInfo.size(); i++) {
                        if (!("3".equals(orderInfo.get(i).orderStatus) || "5".equals(orderInfo.get(i).orderStatus))) {
                            if ("1".equals(ticketType)) {
                                if ("4".equals(operationStatus)) {
                                    ll_change_case.setVisibility(View.VISIBLE);
                                } else {
                                    ll_order.setVisibility(View.VISIBLE);
                                    orderNumber = orderInfo.get(i).orderNumber;
                                    orderType = orderInfo.get(i).orderType;
                                    orderStatus = orderInfo.get(i).orderStatus;
                                }
                            } else if ("0".equals(ticketType)) {
                                ll_change_case.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                } else {
                    // Same ticketType and operationStatus choice as in the loop above. With no
                    // orders, orderNumber, orderType and orderStatus keep their empty starting
                    // values, so a booking click goes straight to TicketDetailActivity.
                    if ("1".equals(ticketType)) {
                        if ("4".equals(operationStatus)) {
                            ll_change_case.setVisibility(View.VISIBLE);
                        } else {
                            ll_order.setVisibility(View.VISIBLE);
                        }
                    } else if ("0".equals(ticketType)) {
                        ll_change_case.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(String methodName, IResponse response) {
        // onSuccess checks each method name with its own if statement, and each matching branch
        // dismisses the progress indicator itself. Deleting a family ticket returns to
        // ExamSingleActivity keyed by ticketCode_F, the code returned from the family record,
        // rather than ticketCode.
        if (methodName.contentEquals("delFamilyTicket")) {
            dismissProgress();
            //删除成功,或者有订单不允许删除
            Intent intent = new Intent(this, ExamSingleActivity.class);
            intent.putExtra("ticketCode", ticketCode_F);
            intent.putExtra("idNumber", idNumber);
            startActivity(intent);
        }

        if (methodName.contentEquals("orderqueryUpgrade")) {//升级
            Log.d(TAG, "查询支付状态返回成功，重新返回体检券列表界面");
            dismissProgress();
            // resultData must be a WxRespInfo with a non-null returnData, or the cast or the field
            // read throws.
            WxRespInfo info = (WxRespInfo) response.resultData;
            String trade_state = info.returnData.trade_state;
            String trade_state2 = info.returnData.trade_state;
            String trade_state3 = info.returnData.trade_state;
            // A "SUCCESS" trade state returns to ExamSingleActivity. Any other state, including
            // null, reopens the screen the user tapped, chosen by whichBtn: "1" opens the booking
            // detail and "2" opens the upgrade detail, with the same extras onClick would send. A
            // whichBtn value outside these two opens nothing.
            if ("SUCCESS".equals(trade_state) && "SUCCESS".equals(trade_state2) && "SUCCESS".equals(trade_state3)) {
                Intent intent = new Intent(this, ExamSingleActivity.class);
                intent.putExtra("idNumber", idNumber);
                intent.putExtra("ticketCode", ticketCode_F);
                startActivity(intent);
            } else {
                //跳转到预约界面,跳转到升级界面
                switch (whichBtn) {
                    case "1":
                        Intent intent = new Intent();
                        intent.putExtra("ticketCode", ticketCode);
                        intent.putExtra("personType", personType);
                        intent.putExtra("showDetail", showDetail);
                        presentController(TicketDetailActivity.class, intent);
                        break;
                    case "2":
                        Intent intent1 = new Intent();
                        intent1.putExtra("ticketCode", ticketCode);
                        intent1.putExtra("batchNo", batchNo);
                        intent1.putExtra("name", name);
                        intent1.putExtra("idNumber", idNumber);
                        intent1.putExtra("ticketCode_F", ticketCode_F);
                        intent1.putExtra("TicketDetailInfo", orderInfo);
                        presentController(ExamUpgradeDetailSingleActivity.class, intent1);
                        break;
                }

            }
        }
        // Handled exactly like orderqueryUpgrade above. Only the request name differs, and it
        // depends on the order type that was queried.
        if (methodName.contentEquals("orderquery")) {//体检预约
            Log.d(TAG, "查询支付状态返回成功，重新返回体检券列表界面");

            dismissProgress();
            WxRespInfo info = (WxRespInfo) response.resultData;
            String trade_state = info.returnData.trade_state;
            String trade_state2 = info.returnData.trade_state;
            String trade_state3 = info.returnData.trade_state;
            if ("SUCCESS".equals(trade_state) && "SUCCESS".equals(trade_state2) && "SUCCESS".equals(trade_state3)) {
                Intent intent = new Intent(this, ExamSingleActivity.class);
                intent.putExtra("idNumber", idNumber);
                intent.putExtra("ticketCode", ticketCode_F);
                startActivity(intent);
            } else {
                //跳转到预约界面,跳转到升级界面
                switch (whichBtn) {
                    case "1":
                        Intent intent = new Intent();
                        intent.putExtra("ticketCode", ticketCode);
                        intent.putExtra("personType", personType);
                        intent.putExtra("showDetail", showDetail);
                        presentController(TicketDetailActivity.class, intent);
                        break;
                    case "2":
                        Intent intent1 = new Intent();
                        intent1.putExtra("ticketCode", ticketCode);
                        intent1.putExtra("batchNo", batchNo);
                        intent1.putExtra("name", name);
                        intent1.putExtra("idNumber", idNumber);
                        intent1.putExtra("ticketCode_F", ticketCode_F);
                        intent1.putExtra("TicketDetailInfo", orderInfo);
                        presentController(ExamUpgradeDetailSingleActivity.class, intent1);
                        break;
                }

            }
        }

        if (methodName.contentEquals("applyRefund")) {//申请退款key

            dismissProgress();
            WxRespInfo infoReFund = (WxRespInfo) response.resultData;
            // A flag of "-1" shows the tips dialog and returns without navigating. Any other flag,
            // null included, shows the success toast and returns to ExamSingleActivity.
            if ("-1".equals(infoReFund.flag)) {
                showTipsDialog(null, getString(R.string.pe_note), getString(R.string.pe_invoice_refund_tips));
                return;
            }
            ToastUtil.showShortToast("申请退款成功~");
            Intent intent = new Intent(this, ExamSingleActivity.class);
            intent.putExtra("idNumber", idNumber);
            intent.putExtra("ticketCode", ticketCode_F);
            startActivity(intent);
        }

        if (methodName.contentEquals("applyRefundForUpgrade")) {//升级退款key

            dismissProgress();
            WxRespInfo infoReFundUpgrade = (WxRespInfo) response.resultData;
            // Same flag handling as applyRefund, with a different toast text.
            if ("-1".equals(infoReFundUpgrade.flag)) {
                showTipsDialog(null, getString(R.string.pe_note), getString(R.string.pe_invoice_refund_tips));
                return;
            }
            ToastUtil.showShortToast("申请成功~~");
            Intent intent = new Intent(this, ExamSingleActivity.class);
            intent.putExtra("idNumber", idNumber);
            intent.putExtra("ticketCode", ticketCode_F);
            startActivity(intent);

        }
    }

    @Override
    public void onError(String methodName, IResponse response) {
        // The base class is called first, then progress is dismissed. In this method, only failed
        // payment queries navigate; they fall back to the screen named by whichBtn, as a
        // non-success state does. Failed delete or refund requests only dismiss progress and log.
        super.onError(methodName, response);
        dismissProgress();
        Log.d(TAG, "请求查询支付接口失败，方法名：" + methodName);

        if (methodName.contentEquals("orderqueryUpgrade")) {//升级
            //跳转到预约界面,跳转到升级界面并刷新界面
            switch (whichBtn) {
                case "1":
                    Intent intent = new Intent();
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("personType", personType);
                    intent.putExtra("showDetail", showDetail);
                    presentController(TicketDetailActivity.class, intent);
                    break;
                case "2":
                    Intent intent1 = new Intent();
                    intent1.putExtra("ticketCode", ticketCode);
                    intent1.putExtra("batchNo", batchNo);
                    intent1.putExtra("name", name);
                    intent1.putExtra("idNumber", idNumber);
                    intent1.putExtra("ticketCode_F", ticketCode_F);
                    intent1.putExtra("TicketDetailInfo", orderInfo);
                    presentController(ExamUpgradeDetailSingleActivity.class, intent1);
                    break;
            }

        }
        if (methodName.contentEquals("orderquery")) {//体检预约
            //跳转到预约界面,跳转到升级界面并刷新界面
            switch (whichBtn) {
                case "1":
                    Intent intent = new Intent();
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("personType", personType);
                    intent.putExtra("showDetail", showDetail);
                    presentController(TicketDetailActivity.class, intent);
                    break;
                case "2":
                    Intent intent1 = new Intent();
                    intent1.putExtra("ticketCode", ticketCode);
                    intent1.putExtra("batchNo", batchNo);
                    intent1.putExtra("name", name);
                    intent1.putExtra("idNumber", idNumber);
                    intent1.putExtra("ticketCode_F", ticketCode_F);
                    intent1.putExtra("TicketDetailInfo", orderInfo);
                    presentController(ExamUpgradeDetailSingleActivity.class, intent1);
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Created once so that the branches which only add extras can use it directly. Some
        // branches replace it with a new Intent, and others build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_detail_of_apply_invoice:
                //申请发票
                intent = new Intent();
                if (TextUtils.isEmpty(invoiceStatus)) {
                    //申请
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("modifyType", 1);
                    presentController(ApplyInvoiceActivity.class, intent);
                } else {
                    //查看详情
                    intent.putExtra("ticketCode", ticketCode);
                    presentController(InvoiceDetailActivity.class, intent);
                }
                break;
            case R.id.ll_order:
                whichBtn = "1";
                // A payment query is sent only for an unpaid order, meaning status "1" with a
                // non-empty number. Type "2" uses orderqueryUpgrade and type "1" uses orderquery.
                // The inner break ends the switch so that navigation waits for onSuccess or
                // onError. Both outer branches fall back to the same TicketDetailActivity extras.
                if (orderType != null && orderStatus != null && orderNumber != null) {
                    // An unpaid order (status "1") with a non-empty number sends a payment query
                    // first. Type 2 uses orderqueryUpgrade and type 1 uses orderquery. The break
                    // below leaves the switch, so navigation happens only in onSuccess or
                    // onError.
                    if ("2".equals(orderType) && "1".equals(orderStatus)) {
                        if (orderNumber != null && !"".equals(orderNumber)) {
                            Log.d(TAG, "点击体检预约，满足查询支付状态的按钮");
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("out_trade_no", orderNumber);
                            doTask2("orderqueryUpgrade", map);

                            break;
                        }
                    }
                    if ("1".equals(orderType) && "1".equals(orderStatus)) {
                        if (orderNumber != null && !"".equals(orderNumber)) {
                            Log.d(TAG, "点击体检预约，满足查询支付状态的按钮");
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("out_trade_no", orderNumber);
                            doTask2("orderquery", map);

                            break;
                        }
                    }
                    Log.d(TAG, "点击体检预约，不满足查询支付状态的按钮");
                    intent = new Intent();
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("personType", personType);
                    intent.putExtra("showDetail", showDetail);
                    presentController(TicketDetailActivity.class, intent);
                } else {
                    Log.d(TAG, "点击体检预约，不满足查询支付状态的按钮");
                    intent.putExtra("ticketCode", ticketCode);
                    intent.putExtra("personType", personType);
                    intent.putExtra("showDetail", showDetail);
                    presentController(TicketDetailActivity.class, intent);
                }

                break;
            case R.id.ll_upgrade:
                // Mirrors the booking branch, including which query goes with which order type.
                // The fallback opens ExamUpgradeDetailSingleActivity and passes the full order
                // list back under "TicketDetailInfo".
                whichBtn = "2";
                if (orderType != null && orderStatus != null && orderNumber != null) {
                    if ("2".equals(orderType) && "1".equals(orderStatus)) {
                        if (orderNumber != null && !"".equals(orderNumber)) {
                            Log.d(TAG, "点击套餐升级，满足查询支付状态的按钮");
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("out_trade_no", orderNumber);
                            doTask2("orderqueryUpgrade", map);

                            break;
                        }
                    }
                    if ("1".equals(orderType) && "1".equals(orderStatus)) {
                        if (orderNumber != null && !"".equals(orderNumber)) {
                            Log.d(TAG, "点击套餐升级，满足查询支付状态的按钮");
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("out_trade_no", orderNumber);
                            doTask2("orderquery", map);

                            break;
                        }
                    }
                    Log.d(TAG, "点击套餐升级，不满足查询支付状态的按钮，按照原来的状态走");
                    Intent intent1 = new Intent();
                    intent1.putExtra("ticketCode", ticketCode);
                    intent1.putExtra("batchNo", batchNo);
                    intent1.putExtra("name", name);
                    intent1.putExtra("idNumber", idNumber);
                    intent1.putExtra("ticketCode_F", ticketCode_F);
                    intent1.putExtra("TicketDetailInfo", orderInfo);
                    presentController(ExamUpgradeDetailSingleActivity.class, intent1);
                } else {
                    Log.d(TAG, "点击套餐升级，不满足查询支付状态的按钮，按照原来的状态走");
                    Intent intent1 = new Intent();
                    intent1.putExtra("ticketCode", ticketCode);
                    intent1.putExtra("batchNo", batchNo);
                    intent1.putExtra("name", name);
                    intent1.putExtra("idNumber", idNumber);
                    intent1.putExtra("ticketCode_F", ticketCode_F);
                    intent1.putExtra("TicketDetailInfo", orderInfo);
                    presentController(ExamUpgradeDetailSingleActivity.class, intent1);
                }
                break;
            case R.id.ll_detail:
                //暂无此功能
                ToastUtil.showShortToast("无当前功能");
                break;
            case R.id.ll_change_system_xi:
                //新增系统项目选择
                Intent intent2 = new Intent();
                intent2.putExtra("ticketCode", ticketCode);
                intent2.putExtra("personType", personType);
                intent2.putExtra("showDetail", showDetail);
                presentController(FamilyChangeDetailActivity.class, intent2);
                break;
            case R.id.ll_delete:
                //删除
                new AlertDialog.Builder(this).setTitle(getString(R.string.pe_b8))
                        .setMessage(getString(R.string.pe_c4))
                        .setPositiveButton(getString(R.string.pe_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton(getString(R.string.pe_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("ticketCode", ticketCode);
                        showProgress();
                        doTask2("delFamilyTicket", params);
                    }
                }).show();
                break;
            case R.id.ll_change_physical_examination:
                // checkDate must be "yyyy-MM-dd", or parse returns null and getTime throws. The
                // date parses to the start of that day in the device time zone, and booking needs
                // that moment to be strictly later than now, so on the check date itself
                // DateOutDialog is shown instead. Both isShangHaiTicket branches send the same
                // extras to BookDetailActivity, so the result only matters for the toast it shows
                // on an unrecognized character.
                long nowMillis = new Date().getTime();
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                ParsePosition pos = new ParsePosition(0);
                Date date = sd.parse(checkDate, pos);
                //在体检日期范围内才可预约
                if (date.getTime() > nowMillis) {
                    if (isShangHaiTicket(ticketCode)) {
                        intent.putExtra("ticketCode", ticketCode);
                        intent.putExtra("batchNo", batchNo);
                        intent.putExtra("ticketType", ticketType);
                        intent.putExtra("personType", personType);
                        intent.putExtra("showDetail", showDetail);
                        intent.putExtra("idNumber", idNumber);
                        //跳转到预约页面
                        presentController(BookDetailActivity.class, intent);
                    } else {
                        intent.putExtra("ticketCode", ticketCode);
                        intent.putExtra("batchNo", batchNo);
                        intent.putExtra("ticketType", ticketType);
                        intent.putExtra("personType", personType);
                        intent.putExtra("showDetail", showDetail);
                        intent.putExtra("idNumber", idNumber);
                        //跳转到预约页面
                        presentController(BookDetailActivity.class, intent);
                    }
                } else {

                    new DateOutDialog(this).show();
                }
                break;
            case R.id.ll_refund_application_upgrade:
                //升级申请退款
                new AlertDialog.Builder(this).setTitle(getString(R.string.pe_b8))
                        .setMessage(getString(R.string.pe_c1))
                        .setPositiveButton(getString(R.string.pe_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton(getString(R.string.pe_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("ticketCode", ticketCode);
                        params.put("operatorId", idNumber);
                        showProgress();
                        doTask2("applyRefundForUpgrade", params);
                    }
                }).show();
                break;
            case R.id.ll_refund_application:
                //申请退款
                new AlertDialog.Builder(this).setTitle(getString(R.string.pe_b8))
                        .setMessage(getString(R.string.pe_c1))
                        .setPositiveButton(getString(R.string.pe_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton(getString(R.string.pe_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("ticketCode", ticketCode);
                        params.put("operatorId", idNumber);
                        showProgress();
                        doTask2("applyRefund", params);
                    }
                }).show();
                break;
            case R.id.ll_detail_of_refuse:
                //退款详情
                intent.putExtra("ticketCode", ticketCode);
                presentController(RefundDetailActivity.class, intent);
                break;
            case R.id.ll_find_medical_examination_report:
                //找回体检报告
                Intent reportIntent = new Intent(this, ExamMobileFamilySendSingle.class);
                reportIntent.putExtra("mobile", checkMobile);
                reportIntent.putExtra("ticketcode", ticketCode);
                reportIntent.putExtra("id", idNumber);
                startActivity(reportIntent);
                break;
        }
    }

    /**
     * Reads only the ninth character of the ticket code, so the code must have at least nine
     * characters or substring throws. "2" gives true, while "5" and "9" give false silently. Any
     * other character also gives false but shows the pe_b1 toast first.
     */
    private boolean isShangHaiTicket(String ticketCode) {
        String centreCode = ticketCode.substring(8, 9);
        boolean isShangHai;
        switch (centreCode) {
            case "2":
                isShangHai = true;
                break;
            case "5":
                isShangHai = false;
                break;
            case "9":
                isShangHai = false;
                break;
            default:
                showToast(getString(R.string.pe_b1));
                isShangHai = false;
                break;
        }
        return isShangHai;

    }

    //体检单申请开发票后返回
    @Subscribe
    public void onInvoiceResultEvent(InvoiceEditEvent event) {
        // Only type 1 closes this screen, and events of any other type are ignored. EventBus calls
        // this method because of the registration made in onCreate.
        if (event.type == 1) {
            finish();
        }
    }
}

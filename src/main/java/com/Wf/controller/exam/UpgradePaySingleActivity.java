/*
 * Pays for a single-card upgrade by first settling the existing orders passed in the intent, then
 * creating a fresh order and paying it through WeChat. The enter button starts a walk over
 * orderInfoList at index isToVoidNum. Each entry with an order number and status "0" or "1" is
 * either queried (status "1" with orderPayType "2") or resent with status "7"; other entries are
 * skipped. Each reply moves the walk on from onSuccess, and past the last entry a creation request
 * follows. isToVoid tells onSuccess whether a creation-request reply belongs to the walk or to a
 * new order, which leads to "unifiedorderUpgrade" and then WeChat Pay.
 */
package com.Wf.controller.exam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.exam.bind.BindFailuredActivity;
import com.Wf.service.IResponse;
import com.Wf.util.PhoneIpUtil;
import com.solvotec.entity.exam.ReserveExamInfo;
import com.solvotec.entity.exam.TicketDetailInfo;
import com.solvotec.entity.exam.TicketInfo;
import com.solvotec.entity.exam.WxPayInfo;
import com.solvotec.entity.exam.WxRespInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * desc   : 单张卡升级---支付界面
 */
public class UpgradePaySingleActivity extends BaseActivity implements View.OnClickListener {
    private String mCityNo, TAG="UpgradePayActivity";
    /**
     * mTicketCode, from "TicketCode", goes into every order request. ticketCode_F, from
     * "ticketCode", is passed only to ExamSingleActivity after a successful query.
     */
    private String mTicketCode, ticketCode_F, ticketName;
    private String mTicketName;
    private String mPointNo;
    private String mbatchNo;
    private String mIdNum;
    private String mName;
    private TicketDetailInfo info;
    private ReserveExamInfo reserveExamInfo;

    /**
     * App ID for the WeChat API instance and for each PayReq.
     */
    private String WX_APP_ID = "YOUR_WX_APP_ID";
    private WxPayInfo Pinfo;
    /**
     * IP is sent as spbill_create_ip in the unified order request.
     */
    private String payMoney, IP;
    private String toUpgradeType;
    private String nowDate;
    /**
     * NewOrd is the freshly created order that gets paid. newOrderNum is the existing order
     * currently being walked; the query reply resends that same number with status "7" when
     * payment is not confirmed.
     */
    private String NewOrd, newOrderNum;
    private String orderStatus, orderPayType;
    private TicketInfo.TicketItem.OrderInfoItem orderInfoItem;
    /**
     * True while replies to "payOrderCreateOrUpdateUpgrade" count as steps of the walk, false
     * while one is awaited as a creation reply. The walk clears it just before sending a creation
     * request, and the creation reply sets it again.
     */
    private boolean isToVoid = true;
    /**
     * Index of the next entry to check in orderInfoList. It is reset to 0 when the walk reaches
     * the end, but keeps its value when a query reports success.
     */
    private int isToVoidNum = 0;

    /**
     * Existing orders from the "TicketDetailInfo" extra. The click handler calls size() on it, so
     * the extra must be present.
     */
    private ArrayList<TicketInfo.TicketItem.OrderInfoItem> orderInfoList;
    private String orderNumber;
    private String orderNum;
    private String orderSta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_pay_single);
        setTrackByTitle(getString(R.string.track_screen_title_exam_card_upgrade_pay));
        getIntentData();
        initView();
        // IP is first needed only when a creation reply leads to the unified order request, so
        // reading it after initView is early enough.
        IP = PhoneIpUtil.getIPAddress(this);

    }

    private String intToIp(int i) {

        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    private void getIntentData() {
        mTicketCode = getIntent().getStringExtra("TicketCode");
        ticketCode_F = getIntent().getStringExtra("ticketCode");
        ticketName = getIntent().getStringExtra("ticketName");
        mIdNum = getIntent().getStringExtra("IdNum");
        mbatchNo = getIntent().getStringExtra("batchNo");
        mName = getIntent().getStringExtra("name");
        payMoney = getIntent().getStringExtra("payMoney");
        toUpgradeType = getIntent().getStringExtra("toUpgradeType");
        orderInfoList = (ArrayList<TicketInfo.TicketItem.OrderInfoItem>) getIntent().getSerializableExtra("TicketDetailInfo");


        // Pads the unpadded time fields by parsing and reformatting, so minute 7 becomes "07". A
        // parse failure leaves nowDate null and prints the exception.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDate1 = String.format("%d", cal.get(Calendar.YEAR)) + "-"
                + String.format("%d", cal.get(Calendar.MONTH) + 1) + "-"
                + String.format("%d", cal.get(Calendar.DAY_OF_MONTH)) + " "
                + String.format("%d", cal.get(Calendar.HOUR_OF_DAY)) + ":"
                + String.format("%d", cal.get(Calendar.MINUTE)) + ":"
                + String.format("%d", cal.get(Calendar.SECOND));
        try {
            Date date = sdf.parse(nowDate1);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            nowDate = sdf1.format(date) + "";


        } catch (Exception e) {
            System.out.println(e);
        }


    }

    private void initView() {
        setBackTitle(getString(R.string.pe_g1));
        findViewById(R.id.btn_enter).setOnClickListener(this);
        ((TextView) findViewById(R.id.tjtc)).setText(ticketName.toUpperCase() + "\nNo." + mTicketCode);
        ((TextView) findViewById(R.id.tv_claim_name)).setText(mName);
        ((TextView) findViewById(R.id.payvalue)).setText(String.format(getString(R.string.pe_string_cny), payMoney));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_enter) {
            //没有订单信息,新建一份
            if (orderInfoList.size() > 0) {
                orderInfoItem = orderInfoList.get(isToVoidNum);
                newOrderNum = orderInfoItem.orderNumber;
                orderStatus = orderInfoItem.orderStatus;
                orderPayType = orderInfoItem.orderPayType;
                //如果是个空订单的话就直接再往下走一单
                if (!"".equals(newOrderNum) && ("0".equals(orderStatus) || "1".equals(orderStatus))) {
                    // For this case the payment query is sent instead of a resend; its reply
                    // decides between opening the exam screen and resending with status "7".
                    if ("1".equals(orderStatus)&&"2".equals(orderPayType)) {
                        //需要调用查询接口
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("out_trade_no", newOrderNum);
                        doTask2("orderqueryUpgrade", map);
                    } else {
                        //微信未支付,作废
                        zuofeidingdan(newOrderNum);
                    }
                } else {
                    //空订单走下一单
                    handleNextOrder();
                }
            } else {
                //最里层循环结束,开始生成订单
                isToVoid = false;
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("isPay", "1");
                map.put("payOrg", "微支付");
                map.put("payOrgId", "2");
                map.put("operatorId", mIdNum);
                map.put("orderStatus", "0");
                map.put("orderType", "2");
                map.put("createTime", nowDate);
                map.put("orderPrice", payMoney);
                map.put("ticketCode", mTicketCode);
                map.put("orderNumber", "");
                map.put("toUpgradeType", toUpgradeType);

                doTask2("payOrderCreateOrUpdateUpgrade", map);
            }
        }
    }

    /**
     * Advances to the next entry and applies the same checks as the click handler. A skipped entry
     * calls this method again directly, so a run of skipped entries recurses once per entry with
     * no server request in between.
     */
    public void handleNextOrder() {
        isToVoidNum++;
        // Once every entry has been visited, the walk resets to 0 and creates a new order.
        if (isToVoidNum >= orderInfoList.size()) {
            isToVoidNum = 0;
            isToVoid = false;
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("isPay", "1");
            map.put("payOrg", "微支付");
            map.put("payOrgId", "2");
            map.put("operatorId", mIdNum);
            map.put("orderStatus", "0");
            map.put("orderType", "2");
            map.put("createTime", nowDate);
            map.put("orderPrice", payMoney);
            map.put("ticketCode", mTicketCode);
            map.put("orderNumber", "");
            map.put("toUpgradeType", toUpgradeType);

            doTask2("payOrderCreateOrUpdateUpgrade", map);

        } else {
            orderInfoItem = orderInfoList.get(isToVoidNum);
            newOrderNum = orderInfoItem.orderNumber;
            orderStatus = orderInfoItem.orderStatus;
            orderPayType = orderInfoItem.orderPayType;
            //如果是个空订单的话就直接再往下走一单
            if (!"".equals(newOrderNum) && ("0".equals(orderStatus) || "1".equals(orderStatus))) {
                if ("1".equals(orderStatus) && "2".equals(orderPayType)) {
                    //需要调用查询接口
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("out_trade_no", newOrderNum);
                    doTask2("orderqueryUpgrade", map);
                } else {
                    //微信未支付,作废
                    zuofeidingdan(newOrderNum);
                }
            } else {
                //空订单走下一单
                handleNextOrder();
            }
        }
    }

    /**
     * Resends an existing order number with orderStatus "7" and the current creation time. Because
     * isToVoid is true during the walk, the reply advances the walk to the next entry.
     */
    private void zuofeidingdan(String newOrderNum) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("isPay", "1");
        map.put("payOrg", "微支付");
        map.put("payOrgId", "2");
        map.put("operatorId", mIdNum);
        map.put("orderStatus", "7");
        map.put("orderType", "2");
        map.put("createTime", nowDate);
        map.put("orderPrice", payMoney);
        map.put("ticketCode", mTicketCode);
        map.put("orderNumber", newOrderNum);
        map.put("toUpgradeType", toUpgradeType);

        doTask2("payOrderCreateOrUpdateUpgrade", map);
    }

    @Override
    public void onSuccess(String requestName, IResponse response) {
        super.onSuccess(requestName, response);
        // These request-name checks are separate ifs, not else-ifs, and the dismissProgress at the
        // end runs after every reply whatever its name.
        if (requestName.contentEquals("unifiedorderUpgrade")) {
            dismissProgress();
            Pinfo = (WxPayInfo) response.resultData;
            // Stores the created order number, backType "4" and isUpgrade "1" in the "SP"
            // preferences with a synchronous commit before WeChat Pay starts.
            SharedPreferences preferences = getSharedPreferences("SP", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            editor.putString("orderNum", NewOrd);
            editor.putString("backType", "4");
            editor.putString("isUpgrade", "1");//是否是升级
            editor.commit();
            weChatPay(Pinfo.resultData);
        }
        if (requestName.contentEquals("payOrderCreateOrUpdateUpgrade")) {
            dismissProgress();
            WxPayInfo model = (WxPayInfo) response.resultData;
            // model is read only in the creation branches; during the walk the reply body is
            // ignored and only the next entry matters.
            if (orderInfoList.size() > 0) {
                if (isToVoid) {
                    //第一次后面的循环部分
                    isToVoidNum++;
                    if (isToVoidNum >= orderInfoList.size()) {
                        isToVoidNum = 0;
                        isToVoid = false;
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("isPay", "1");
                        map.put("payOrg", "微支付");
                        map.put("payOrgId", "2");
                        map.put("operatorId", mIdNum);
                        map.put("orderStatus", "0");
                        map.put("orderType", "2");
                        map.put("createTime", nowDate);
                        map.put("orderPrice", payMoney);
                        map.put("ticketCode", mTicketCode);
                        map.put("orderNumber", "");
                        map.put("toUpgradeType", toUpgradeType);

                        doTask2("payOrderCreateOrUpdateUpgrade", map);

                    } else {
                        // The local orderStatus and orderPayType shadow the fields, so the fields
                        // keep the previous entry's values. newOrderNum is still updated, and the
                        // query reply below depends on it.
                        TicketInfo.TicketItem.OrderInfoItem item = orderInfoList.get(isToVoidNum);
                        newOrderNum = item.orderNumber;
                        String orderStatus = item.orderStatus;
                        String orderPayType = item.orderPayType;
                        //如果是个空订单的话就直接再往下走一单
                        if (!"".equals(newOrderNum) && ("0".equals(orderStatus) || "1".equals(orderStatus))) {
                            if ("1".equals(orderStatus) && "2".equals(orderPayType)) {
                                //需要调用查询接口
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("out_trade_no", newOrderNum);
                                doTask2("orderqueryUpgrade", map);
                            } else {
                                //微信未支付,作废
                                zuofeidingdan(newOrderNum);
                            }
                        } else {
                            //空订单走下一单
                            handleNextOrder();
                        }
                    }

                } else {
                    isToVoid = true;
                    // A reply without an order number sends another creation request with no retry
                    // limit. isToVoid is set back to false so that reply is read as a creation.
                    if (model.orderNumber == null) {//有可能空订单,这样就需要从新生成一单
                        isToVoid = false;
                        careatOrder();
                    } else {
                        //订单生成成功
                        NewOrd = model.orderNumber;
                        // Whole cents, rounded: "12.5" gives 1250.
                        int money = (int) Math.round(Double.parseDouble(payMoney) * 100);
                        //请求支付接口
                        showProgress(false);
                        // Unified order request for the new order, with orderPrice in whole cents,
                        // batchNo and name from the intent, and IP as the client address. Its
                        // reply starts WeChat Pay.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("orderNumber", NewOrd);
                        map.put("ticketCode", mTicketCode);
                        map.put("orderPrice", money);
                        map.put("orderType", "2");
                        map.put("orderStatus", "0");
                        map.put("operatorId", mIdNum);
                        map.put("batchNo", mbatchNo);
                        map.put("name", mName);
                        map.put("spbill_create_ip", IP);

                        doTask2("unifiedorderUpgrade", map);
                    }
                }

            } else {
                //空订单,直接生成订单请求微信
                isToVoid = true;
                if (model.orderNumber == null) {//有可能空订单,这样就需要从新生成一单
                    careatOrder();
                } else {
                    //订单生成成功
                    NewOrd = model.orderNumber;
                    int money = (int) Math.round(Double.parseDouble(payMoney) * 100);
                    //请求支付接口
                    showProgress(false);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("orderNumber", NewOrd);
                    map.put("ticketCode", mTicketCode);
                    map.put("orderPrice", money);
                    map.put("orderType", "2");
                    map.put("orderStatus", "0");
                    map.put("operatorId", mIdNum);
                    map.put("batchNo", mbatchNo);
                    map.put("name", mName);
                    map.put("spbill_create_ip", IP);

                    doTask2("unifiedorderUpgrade", map);
                }
            }

        }




        /*
        查询订单
         */
        if (requestName.contentEquals("orderqueryUpgrade")) {
            dismissProgress();
            WxRespInfo info = (WxRespInfo) response.resultData;
            String trade_state, result_code, return_code;
            trade_state = info.returnData.trade_state;
            result_code = info.returnData.result_code;
            return_code = info.returnData.return_code;
            // All three codes must equal "SUCCESS" for the order to count as paid. The exam screen
            // then opens with ticketCode_F, and the walk stops without creating a new order.
            if ("SUCCESS".equals(trade_state) && "SUCCESS".equals(result_code) && "SUCCESS".equals(return_code)) {
                //订单实际支付成功,不需要重新生成 ,直接跳转到考试就可以了
                isToVoid = true;
                Intent intent = new Intent(this, ExamSingleActivity.class);
                intent.putExtra("ticketCode", ticketCode_F);
                intent.putExtra("idNumber", mIdNum);
                startActivity(intent);
            } else {
                //需要作废当前点击的订单
                zuofeidingdan(newOrderNum);
            }
        }



        dismissProgress();
    }

    /**
     * Same creation request the click handler sends, with an empty orderNumber; callers set
     * isToVoid beforehand.
     */
    private void careatOrder() {
        //接着生成一单继续支付
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("isPay", "1");
        map.put("payOrg", "微支付");
        map.put("payOrgId", "2");
        map.put("operatorId", mIdNum);
        map.put("orderStatus", "0");
        map.put("orderType", "2");
        map.put("createTime", nowDate);
        map.put("orderPrice", payMoney);
        map.put("ticketCode", mTicketCode);
        map.put("orderNumber", "");
        map.put("toUpgradeType", toUpgradeType);

        doTask2("payOrderCreateOrUpdateUpgrade", map);
    }

    @Override
    public void onError(String requestName, IResponse response) {
        super.onError(requestName, response);
        // Only a failed "reserveExam" opens the failure screen. A failed walk, creation or payment
        // request goes only to the base class, and the walk does not continue.
        if (requestName.contentEquals("reserveExam")) {
            presentController(BindFailuredActivity.class);
        }
    }

    private void weChatPay(WxPayInfo.resultDataItem info) {
        // Builds the WeChat PayReq from the prepay data in the unified order reply. packageValue
        // is a fixed string and timeStamp is turned into a String by concatenation.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = WX_APP_ID;
        request.partnerId = info.mch_id;
        request.prepayId = info.prepay_id;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = info.v_nonceStr;
        request.timeStamp = info.v_timeStamp + "";
        request.sign = info.sign;
        api.sendReq(request);
    }
}

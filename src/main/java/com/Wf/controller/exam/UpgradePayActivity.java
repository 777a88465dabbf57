/*
 * Shows the pay screen for an exam ticket upgrade: it opens a pending order with the server on
 * start and, once the user confirms, asks the server for a payment request and hands it to WeChat
 * Pay or the Alipay helper. onCreate reads the intent and a formatted creation time before
 * initView sends the order-creation request. The reply to that request fills NewOrd, which the
 * later payment request and the stored preferences carry. The pay rows set payType, which both the
 * outgoing request and the reply branch in onSuccess read. Results arrive through the base class's
 * onSuccess and onError callbacks, keyed by request name.
 */
package com.Wf.controller.exam;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.exam.bind.BindFailuredActivity;
import com.Wf.controller.exam.wnpay.AliPayCallBackBean;
import com.Wf.service.IResponse;
import com.Wf.util.JsonUtils;
import com.solvotec.entity.exam.ReserveExamInfo;
import com.solvotec.entity.exam.TicketDetailInfo;
import com.solvotec.entity.exam.WxPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * desc   : 升级---支付界面
 */
public class UpgradePayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Ticket code from the "TicketCode" extra; it is shown on screen and sent as ticketCode in
     * both order requests.
     */
    private String mTicketCode;
    private String mIdNum;
    private String mName;
    private TicketDetailInfo info;
    private ReserveExamInfo reserveExamInfo;

    /**
     * Used as the app ID when creating and registering the WeChat API, and as the appId of each
     * PayReq.
     */
    private String WX_APP_ID = "YOUR_WX_APP_ID";
    private WxPayInfo Pinfo;
    private String payMoney, IP;
    private String toUpgradeType;
    private String nowDate;
    /**
     * Order number taken from the creation reply. It is null until that reply arrives, so a
     * payment request sent earlier carries a null orderNumber.
     */
    private String NewOrd;

    /**
     * Built at field initialisation with this activity; onSuccess passes it the raw Alipay request
     * string.
     */
    private AliPayCallBackBean alipayBean = new AliPayCallBackBean(this);

    /**
     * Selected pay channel: "02" leads to WeChat and "03" to Alipay in onSuccess. It starts as
     * "02" and is changed only by the two pay rows.
     */
    private String payType = "02";
    private ImageView icon_phone2, icon_phone3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_pay);
        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_package_upgrade_pay));
        // getIntentData must run first, because initView shows mTicketCode, mName and payMoney and
        // sends nowDate in the creation request.
        getIntentData();
        initView();

        // Turns Wi-Fi on if it is off, then reads the IPv4 address of the current Wi-Fi connection
        // into IP.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }

        WifiInfo wifiinfo = wifiManager.getConnectionInfo();
        IP = intToIp(wifiinfo.getIpAddress());
    }

    private void getIntentData() {
        mTicketCode = getIntent().getStringExtra("TicketCode");
        mIdNum = getIntent().getStringExtra("IdNum");
        mName = getIntent().getStringExtra("name");
        payMoney = getIntent().getStringExtra("payMoney");
        toUpgradeType = getIntent().getStringExtra("toUpgradeType");


        // Builds the current local time without zero padding (month 3 comes out as "3"). It then
        // parses and reformats the string with the same pattern so nowDate gets two-digit fields
        // such as "03". On a parse failure the exception is printed and nowDate stays null.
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
        findViewById(R.id.phonec).setOnClickListener(this);
        findViewById(R.id.phonealipay).setOnClickListener(this);
        icon_phone2 = findViewById(R.id.icon_phone2);
        icon_phone3 = findViewById(R.id.icon_phone3);
        icon_phone2.setOnClickListener(this);
        icon_phone3.setOnClickListener(this);
        findViewById(R.id.btn_enter).setOnClickListener(this);
        ((TextView) findViewById(R.id.tjtc)).setText("No." + mTicketCode);
        ((TextView) findViewById(R.id.tv_claim_name)).setText(mName);
        ((TextView) findViewById(R.id.payvalue)).setText(String.format(getString(R.string.pe_string_cny), payMoney));
        // Creates the order on the server with orderStatus "0", an empty orderNumber and payMoney
        // as the yuan string. The reply, handled in onSuccess, supplies NewOrd.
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

    /**
     * Renders an int IPv4 address lowest byte first; for example 0x0100A8C0 gives 192.168.0.1.
     * Each shifted part is masked with 0xFF, so sign bits carried in by >> do not show up in the
     * last part.
     */
    private String intToIp(int i) {

        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    @Override
    public void onSuccess(String requestName, IResponse response) {
        super.onSuccess(requestName, response);
        dismissProgress();
        if (requestName.contentEquals("unifiedorderUpgrade")) {
            Pinfo = (WxPayInfo) response.resultData;
            // Saves the order number and backType "2" to the "SP" preferences with commit, which
            // writes synchronously, before the WeChat payment starts.
            SharedPreferences preferences = getSharedPreferences("SP", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            editor.putString("orderNum", NewOrd);
            editor.putString("backType", "2");
            editor.commit();
            weChatPay(Pinfo.resultData);
        } else if (requestName.contentEquals("payOrderCreateOrUpdateUpgrade")) {
            // Reply to the creation request sent from initView; only its orderNumber is kept.
            WxPayInfo model = (WxPayInfo) response.resultData;
            NewOrd = model.orderNumber;
        }else if(requestName.equals("payOrderCreateOrUpdateThird")){
            SharedPreferences preferences = getSharedPreferences("SP", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            editor.putString("orderNum", NewOrd);
            editor.putString("backType", "2");
            editor.commit();
            // payType is read when the reply arrives, so the branch follows the selection at that
            // moment. A value other than "02" or "03" does nothing.
            switch (payType) {
                case "02":
                    Pinfo = (WxPayInfo) response.resultData;
                    // requestParams holds a JSON string that is parsed into the WeChat pay fields.
                    // If parsing yields null, no payment is started.
                    WxPayInfo.resultDataItem item = JsonUtils.paresStringToBean(Pinfo.requestParams, WxPayInfo.resultDataItem.class);
                    if (item != null) {
                        weChatPay(item);
                    }
                    break;
                case "03":
                    Pinfo = (WxPayInfo) response.resultData;
                    String alipayInfo = Pinfo.requestParams;
                    alipayBean.AliPay(alipayInfo);
                    break;
            }
        }
    }

    @Override
    public void onError(String requestName, IResponse response) {
        super.onError(requestName, response);
        // Only a failed "reserveExam" opens the failure screen; any other error goes to the base
        // class alone.
        if (requestName.contentEquals("reserveExam")) {
            presentController(BindFailuredActivity.class);
        }
    }

    private void weChatPay(WxPayInfo.resultDataItem info) {
        // Builds a WeChat PayReq from the prepay data and sends it through a newly created and
        // registered API instance. The packageValue is fixed, and timeStamp is turned into a
        // String by concatenation.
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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_enter) {
            // payMoney is a decimal string in yuan, converted to whole cents by rounding, e.g.
            // "12.5" gives 1250 and "19.99" gives 1999. A null payMoney throws
            // NullPointerException and non-numeric text throws NumberFormatException.
            int money = (int) Math.round(Double.parseDouble(payMoney) * 100);
            requestPayType(money);
        } else if (view.getId() == R.id.phonec) {
            payType = "02";
            icon_phone2.setImageResource(R.drawable.clickon);
            icon_phone3.setImageResource(R.drawable.icon_unchoose_circle);
        } else if (view.getId() == R.id.phonealipay) {
            payType = "03";
            icon_phone2.setImageResource(R.drawable.icon_unchoose_circle);
            icon_phone3.setImageResource(R.drawable.clickon);
        }
    }

    /**
     * 选择支付
     *
     * @param money
     */
    private void requestPayType(int money) {
        // Asks the server for a payment request for NewOrd. Here orderPrice is whole cents, while
        // the creation request sends the yuan string, and payType tells the server which channel
        // to prepare. The reply is handled under "payOrderCreateOrUpdateThird".
        showProgress();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("isPay", "1");
        map.put("operatorId", mIdNum);
        map.put("orderStatus", "1");
        map.put("orderType", "2");
        map.put("createTime", nowDate);
        map.put("orderPrice", money);
        map.put("ticketCode", mTicketCode);
        map.put("orderNumber", NewOrd);
        map.put("payOrg", "卫宁付");
        map.put("payOrgId", "WN");
        map.put("fromSourceType", "04");
        map.put("payType", payType);
        doTask2("payOrderCreateOrUpdateThird", map);
    }
}

/*
 * Pays for an exam booking whose details arrive through the intent, including a TicketDetailInfo
 * and a ReserveExamInfo. The latest order number and status are read from the ticket, and the
 * confirm button picks a request chain from them. Voiding the old order ("payOrderCreateOrUpdate"
 * with status "7") leads either to the reservation step or straight to payment. The reservation
 * step ("reserveExamBeforePay") leads to a new order ("payOrderCreateOrUpdate" with status "0"),
 * whose number is then paid. The final "payOrderCreateOrUpdateThird" reply saves the order number
 * and back type in the "SP" preferences, then opens WeChat or Alipay payment according to payType.
 */
package com.Wf.controller.exam;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.exam.bind.BindFailuredActivity;
import com.Wf.controller.exam.wnpay.AliPayCallBackBean;
import com.Wf.service.IResponse;
import com.Wf.util.JsonUtils;
import com.Wf.util.PhoneIpUtil;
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
import java.util.Map;

public class BookPayActivity extends BaseActivity implements View.OnClickListener {

	private ImageView icon_phone2,icon_phone3;
	private String mTicketCode;
	private String mDate;
	private String mPointNo;
	private String mRPlace;
	private String mName;
	private String mTicketName;
	private String mIdNum;
	private String mMobile;
	private String mCityNo;
	private TicketDetailInfo info;
	private ReserveExamInfo reserveExamInfo;
	/**
	 * payType is "02" (WeChat) or "03" (Alipay). NewOrd is the order number the payment request
	 * uses, taken from the latest create/update reply or, as a fallback, from orderNum.
	 */
	private String payType,IP,NewOrd,payMoney,orderSta,orderNum;

	private String  WX_APP_ID = "YOUR_WX_APP_ID";
    private AliPayCallBackBean alipayBean =new AliPayCallBackBean(this);
	private WxPayInfo Pinfo;
    private  String nowDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// WeChat is the default until the Alipay row is tapped.
		payType = "02";
		setContentView(R.layout.activity_book_pay);
		getIntentData();
		initView();
		IP= PhoneIpUtil.getIPAddress(this);
	}

	/**
	 * 获取上页面传值
	 */
	private void getIntentData() {
		mDate = getIntent().getStringExtra("Date");
		if(!TextUtils.isEmpty(mDate)){
			// Cuts at the first full-width "（", so "D（X）" becomes "D"; a string without it is kept
			// whole.
			mDate = mDate.split("（")[0];
		}
		mName = getIntent().getStringExtra("Name");
		mRPlace = getIntent().getStringExtra("RPlace");
		mTicketCode = getIntent().getStringExtra("TicketCode");
		mTicketName = getIntent().getStringExtra("TicketName");
		mIdNum = getIntent().getStringExtra("IdNum");
		mMobile = getIntent().getStringExtra("mobile");
		mCityNo = getIntent().getStringExtra("cityNo");
		mPointNo = getIntent().getStringExtra("pointNo");
		info = (TicketDetailInfo) getIntent().getSerializableExtra("TicketDetailInfo");
		reserveExamInfo = (ReserveExamInfo) getIntent().getSerializableExtra("ReserveExamInfo");

		// Only an empty string falls back to the ticket's mobile; a missing extra leaves mMobile
		// null.
		if("".equals(mMobile)){
            mMobile = info.returnDataList.mobile;
        }

		// orderNum comes from the first order entry. orderSta comes from the first entry whose
		// orderType is "1"; if there is none it stays null, and onClick then takes its void-first
		// branch. An empty list sets both to "".
		if(info.returnDataList.orderInfo.size()>0){
			orderNum = info.returnDataList.orderInfo.get(0).orderNumber;

			for (int x=0;x<info.returnDataList.orderInfo.size();x++){
				TicketDetailInfo.OrderInfoItem itemSta = info.returnDataList.orderInfo.get(x);
				String type = itemSta.orderType;
				if("1".equals(type)){
					orderSta = itemSta.orderStatus;
					break;
				}
			}
		}else{
			orderNum = "";
			orderSta = "";
		}

		payMoney = getIntent().getStringExtra("payMoney");

	}

	private void initView() {
		setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_make_an_appointment_pay));
		setBackTitle(getString(R.string.pe_g1));
		findViewById(R.id.btn_enter).setOnClickListener(this);
		findViewById(R.id.phonec).setOnClickListener(this);
		findViewById(R.id.phonealipay).setOnClickListener(this);
		icon_phone2 = (ImageView) findViewById(R.id.icon_phone2);
		icon_phone3 = (ImageView) findViewById(R.id.icon_phone3);

		((TextView) findViewById(R.id.tjtc)).setText(mTicketName+"\nNo."+mTicketCode);
		((TextView) findViewById(R.id.tv_claim_name)).setText(mName);
		((TextView) findViewById(R.id.tv_place)).setText(mRPlace);
		((TextView) findViewById(R.id.tv_document_numbers)).setText(mDate);
		((TextView) findViewById(R.id.payvalue)).setText(String.format(getString(R.string.pe_string_cny),payMoney));


        Calendar c = Calendar.getInstance();
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Calendar fields are joined without zero padding, so month 3 and day 5 become "-3-5".
        // Parsing with the lenient default and formatting again yields "-03-05" in the full
        // "yyyy-MM-dd HH:mm:ss" form. If parsing fails, nowDate stays null and createTime is sent
        // as null.
        String time=String.format("%d", c.get(Calendar.YEAR))+"-"+String.format("%d", c.get(Calendar.MONTH)+1)+"-"+
                String.format("%d", c.get(Calendar.DAY_OF_MONTH))+" "+  String.format("%d", c.get(Calendar.HOUR_OF_DAY))+
        ":"+String.format("%d", c.get(Calendar.MINUTE))+":"+String.format("%d", c.get(Calendar.SECOND)) ;
        try {
            Date date=df.parse(time);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            nowDate = simpleDateFormat.format(date);
        }catch (Exception e) {
            System.out.println(e);
        }


	}


	@Override
	public void onSuccess(String apiFun, IResponse iResp){
		super.onSuccess(apiFun, iResp);
		if(apiFun.contentEquals("payOrderCreateOrUpdateThird")){
			//增单，进第三方支付
			SharedPreferences sharedPreferences = getSharedPreferences("SP",
					Context.MODE_PRIVATE);
			String backSta = sharedPreferences.getString("backType",
					"none");
			android.content.SharedPreferences.Editor editor = sharedPreferences
					.edit();
			editor.putString("orderNum", NewOrd);
			// A back type of "4" is kept; anything else becomes "1". BookSuccessActivity reads
			// this value to choose where its back buttons lead.
			if("4".equals(backSta)){
				editor.putString("backType", "4");
			}else{
				editor.putString("backType", "1");
			}

			// commit writes synchronously, so the values are stored before the payment app is
			// launched.
			editor.commit();
			switch (payType) {
				case "03": // 支付类型, 支付宝
					Pinfo = ((WxPayInfo)iResp.resultData);
					String payInfo = Pinfo.requestParams; // 支付宝用的 支付信息
					alipayBean.AliPay(payInfo);

					break;
				case "02": // 支付类型, 微信
					Pinfo = ((WxPayInfo)iResp.resultData);
					// For WeChat, requestParams is JSON parsed into resultDataItem, and a null
					// parse result skips payment silently; for Alipay the same string is passed on
					// unparsed.
					WxPayInfo.resultDataItem wxpayinfoS = JsonUtils.paresStringToBean(Pinfo.requestParams, WxPayInfo.resultDataItem.class);
					if (wxpayinfoS != null) weChatPay(wxpayinfoS); // 微信支付
					break;
			}
		}else if (apiFun.contentEquals("reserveExamBeforePay")) {
				//付费操作
				payOrderCreateOrUpdate(info);

		}else if(apiFun.contentEquals("payOrderCreateOrUpdate")){
			//增单
			dismissProgress();
			WxPayInfo orderResult = ((WxPayInfo)iResp.resultData);
			// A reply without an order number falls back to the intent's order number and runs the
			// reservation step; otherwise the new number is paid at once.
			if(orderResult.orderNumber == null){
				//作废失败走预约逻辑
				NewOrd = orderNum;
				reserveExamBeforePay(info);
			}else{
				//预约  作废
				NewOrd = orderResult.orderNumber;
				requestPayType(info);
			}

		}
        // The reservation step's success immediately starts another request that shows progress,
        // and the create/update branch already dismissed progress above, so both are excluded
        // here.
        if (!apiFun.contentEquals("reserveExamBeforePay") && !apiFun.contentEquals("payOrderCreateOrUpdate")) {
            dismissProgress();
        }
	}

	@Override
	public void onError(String apiFun, IResponse iResp) {
		super.onError(apiFun, iResp);
		// Only a failed reservation step opens BindFailuredActivity; other errors get the base
		// handling alone.
		if (apiFun.contentEquals("reserveExamBeforePay")) {
			presentController(BindFailuredActivity.class);
		}
	}

	//微信调起支付
	private void weChatPay(WxPayInfo.resultDataItem wxpayinfo) {

		// The app id comes from the server reply, not from WX_APP_ID.
		IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wxpayinfo.appid);

		// 将该app注册到微信
		msgApi.registerApp(wxpayinfo.appid);

		PayReq request = new PayReq();

		request.appId = wxpayinfo.appid;
		request.partnerId = wxpayinfo.mch_id;
		request.prepayId = wxpayinfo.prepay_id ;  		// 预支付交易会话ID

		request.packageValue = "Sign=WXPay"; 			// 扩展字段,这里固定填写Sign=WXPay
		request.nonceStr     = wxpayinfo.v_nonceStr; 	// 随机字符串
		request.timeStamp    = wxpayinfo.v_timeStamp+""; // 时间戳
		request.sign         = wxpayinfo.sign; 			// 签名

		msgApi.sendReq(request);
	}


	private void payOrderCreateOrUpdate(TicketDetailInfo info) {
		showProgress();
		Map<String, Object> params=new HashMap<String, Object>();
		// Creates a new order: status "0" with an empty orderNumber, the same price and the same
		// ticket.
		params.put("isPay", "1");
		params.put("payOrg", "微支付");  //支付渠道
		params.put("payOrgId", "2");
		params.put("operatorId", info.returnDataList.idNumber); //证件号码
		params.put("orderStatus", "0"); //订单状态
		params.put("orderType", "1"); //订单类型
		
		
		params.put("createTime", nowDate); //订单日期，格式yyyy-MM-dd HH:mm:ss
		params.put("orderPrice", payMoney); //订单金额
		params.put("ticketCode", info.returnDataList.ticketCode); //体检卡号
		params.put("orderNumber", ""); //订单号
		doTask2("payOrderCreateOrUpdate",params);
	}

	/**
	 * 体检卡支付--预约前信息补齐
	 * @param info
	 */
	private void reserveExamBeforePay(TicketDetailInfo info) {

		showProgress();
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("ticketCode", info.returnDataList.ticketCode);
		params.put("batchNo", info.returnDataList.batchNo);
		params.put("name", info.returnDataList.name);
		params.put("idNumber", info.returnDataList.idNumber);
		params.put("mobile", mMobile);
		params.put("mail", info.returnDataList.mail);
		params.put("sex", info.returnDataList.sex);
		params.put("marry", info.returnDataList.marry);
		params.put("cityNo", mCityNo);
		params.put("pointNo", mPointNo);
		params.put("regdate", mDate);
		params.put("addItemCode", info.returnDataList.addItem);
		params.put("personAddItemCode", info.returnDataList.addItemPerson);
		params.put("compAddItemCode", info.returnDataList.addItemCompany);

		params.put("addItemChooseType", info.returnDataList.addItemChooseType);
		params.put("source", "5"); // 入口来源
		// reserveExamInfo comes from the intent and must be non-null, since its period is read
		// here.
		params.put("checkTime", reserveExamInfo.period);  //时间段
		doTask2("reserveExamBeforePay",params);
	}

	/**
	 * 付款 && 微信、支付宝
	 * @param info
	 */
	private void requestPayType(TicketDetailInfo info) {
		showProgress();
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("isPay", "1");
		params.put("operatorId", info.returnDataList.idNumber); //证件号码
		params.put("orderStatus", "1"); //订单状态
		params.put("orderType", "1"); //订单类型
		params.put("createTime", nowDate); //订单时间
		params.put("orderPrice", payMoney); //订单金额
		params.put("ticketCode",info.returnDataList.ticketCode); //体检卡号
		// NewOrd must already be set, either by the create/update reply or by the fallback to
		// orderNum.
		params.put("orderNumber",NewOrd); //订单号
		params.put("payOrg","卫宁付");
		params.put("payOrgId","WN");
		params.put("fromSourceType","04");
		params.put("payType", payType);// 支付方式 02为微信，03为支付宝

		doTask2("payOrderCreateOrUpdateThird",params);

	}

	// int 转 String 的ip
	private String intToIp(int i) {
		return (i & 0xFF) + "."+(((i >> 8) & 0xFF))+"."+((i >> 16) & 0xFF)+"."+((i >> 24) & 0xFF);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_enter){
			// An empty orderNum or status "4" reserves directly. A non-empty number with status
			// "0" or "1" voids the old order first. Status "7" reserves. Any other status does
			// nothing. For example, a first order of type "1" with status "1" leads to
			// payOrderZuoFei.
			if(orderSta != null && orderNum != null){
				if("".equals(orderNum)||"4".equals(orderSta)){
					//直接预约
					reserveExamBeforePay(info);
				}else if(!"".equals(orderNum)&&("0".equals(orderSta)||"1".equals(orderSta))){
						//作废，新单
						payOrderZuoFei(info);
				}else if("7".equals(orderSta)){
					//作废，预约
					reserveExamBeforePay(info);
				}
			}else{
				//增单,作废,预约
				payOrderZuoFei(info);
			}
		}else if(v.getId() == R.id.phonec){
			payType = "02";
			icon_phone2.setImageResource(R.drawable.clickon);
			icon_phone3.setImageResource(R.drawable.icon_unchoose_circle);
		}else if(v.getId() == R.id.phonealipay){
			payType = "03";
			icon_phone2.setImageResource(R.drawable.icon_unchoose_circle);
			icon_phone3.setImageResource(R.drawable.clickon);
		}
	}

	/**
	 * 作废订单
	 * @param info
	 */
	private void payOrderZuoFei(TicketDetailInfo info) {
		// Sends the existing orderNum with status "7"; the shared "payOrderCreateOrUpdate" reply
		// then decides between the reservation step and payment.
		showProgress();
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("isPay", "1");
		params.put("payOrg", "微支付");  //支付渠道
		params.put("payOrgId", "2");

		params.put("operatorId", info.returnDataList.idNumber); //证件号码
		params.put("orderStatus", "7"); //订单状态
		params.put("orderType", "1"); //订单类型

		params.put("createTime", nowDate); //订单日期，格式yyyy-MM-dd HH:mm:ss
		params.put("orderPrice", payMoney); //订单金额
		params.put("ticketCode", info.returnDataList.ticketCode); //体检卡号
		params.put("orderNumber", orderNum); //订单号

		doTask2("payOrderCreateOrUpdate",params);

	}

}

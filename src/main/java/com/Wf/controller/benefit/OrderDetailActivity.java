/*
 * Shows one order's detail: onCreate binds the views, shows progress and sends "viewDetail" with
 * the order id, and onSuccess hides progress and stores the OrderDetailInfo result.
 */
package com.Wf.controller.benefit;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.widget.URLImageView;
import com.Wf.service.IResponse;
import com.Wf.service.IServiceRequestType;
import com.solvotec.entity.benefit.OrderDetailInfo;

import java.util.HashMap;

public class OrderDetailActivity extends BaseActivity implements IServiceRequestType{

    private URLImageView mIvPic;
    private TextView mTvDesc;
    private TextView mTvContent;
    private TextView mTvArea;
    private TextView mTvRule;
    private WebView mWebView;

    /**
     * Holds the last viewDetail result, and stays null until that response arrives.
     */
    private OrderDetailInfo orderDetailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initView();
        showProgress();
        // The order id is read from the extra named "productId". When that extra is absent it is
        // null and is sent as is.
        String orderId = getIntent().getStringExtra("productId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("exchangeChannel", "3");
        doTask2("viewDetail", params);
    }

    private void initView() {
        setBackTitle(getString(R.string.gift_detail));
        mIvPic = (URLImageView) findViewById(R.id.gift_detail_iv_pic);
        mTvDesc = (TextView) findViewById(R.id.gift_detail_tv_desc);
        mTvContent = (TextView) findViewById(R.id.gift_detail_tv_content);
        mTvArea = (TextView) findViewById(R.id.gift_detail_tv_area);
        mTvRule = (TextView) findViewById(R.id.gift_detail_tv_rule);
        mWebView = (WebView) findViewById(R.id.gift_detail_webView);
    }

    @Override
    public void onSuccess(String requestType, IResponse response) {
        // Other request types are ignored, and for them the progress indicator stays shown.
        if (requestType.contentEquals("viewDetail")){
            dismissProgress();
            orderDetailInfo = (OrderDetailInfo) response.resultData;
        }
    }
}

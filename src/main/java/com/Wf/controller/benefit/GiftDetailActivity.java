/*
 * Shows one gift's details: onCreate sends viewGiftDetail with the productId extra under a
 * progress indicator, and onSuccess fills the picture, name and HTML description from the reply.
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
import com.solvotec.entity.benefit.GiftDetailInfo;

import java.util.HashMap;

public class GiftDetailActivity extends BaseActivity implements
		IServiceRequestType {

	private GiftDetailInfo mGiftDetailInfo;
	//图片
	private URLImageView mIvPic;
	//福利名称
	private TextView mTvDesc;
	//简介
	private TextView mTvContent;
	//适用区域
	private TextView mTvArea;
	//使用规则
	private TextView mTvRule;
	//产品详情
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTrackByTitle(getString(R.string.track_screen_title_welfare_detail));
		setContentView(R.layout.activity_gift_detail);
		initView();

		showProgress();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("productId", getIntent().getStringExtra("productId"));
		doTask2("viewGiftDetail", params);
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
	public void onSuccess(String type, IResponse response) {
		if (type.contentEquals("viewGiftDetail")) {
			dismissProgress();

			try {
				// Any exception while filling the view is printed and swallowed, so fields set
				// before it keep their new values and later ones are left unchanged.
				mGiftDetailInfo = (GiftDetailInfo) response.resultData;
				// The picture address is a fixed base path followed by picBig.
				mIvPic.loadURL("http://benefits.example/biz/TrueCourtesyGoods/" + mGiftDetailInfo.picBig);
				mTvDesc.setText(mGiftDetailInfo.productName);

				// Both ASCII and full-width semicolons are removed from the description, which is
				// then rendered as UTF-8 text/html with a null base URL.
				mGiftDetailInfo.dec = mGiftDetailInfo.dec.replaceAll(";", "").replaceAll("；", "");

				mWebView.loadDataWithBaseURL(null, mGiftDetailInfo.dec, "text/html",
						"utf-8", null);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}

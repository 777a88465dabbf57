/*
 * Shows a gift's details through the viewProDetail request, which carries a shortened activeId,
 * the productId extra and source "3". Once the request succeeds, the reply's product data supplies
 * the picture, the name and the HTML description.
 */
package com.Wf.controller.benefit;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.widget.URLImageView;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.service.IResponse;
import com.Wf.service.IServiceRequestType;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.benefit.GiftDetailNewInfo;

import java.util.HashMap;

public class GiftDetailNewActivity extends BaseActivity implements
		IServiceRequestType {

	private GiftDetailNewInfo mGiftDetailInfo;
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
	private String activeId;
	private String shortActiveId;

	@Override
	protected void onCreate(Bundle savedInstanceState)  throws NullPointerException{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        StatusBarUtil.setStatusBarMode(this, false, R.color.benefit_title_color);
		initView();
		// Only the first five characters of activeId are sent. An activeId shorter than five makes
		// substring throw StringIndexOutOfBoundsException, which the generic catch prints before
		// returning without any request. With no activeId extra, shortActiveId stays null and is
		// sent as null.
		activeId = getIntent().getStringExtra("activeId");
		if (null != activeId){
			try {
				 shortActiveId = activeId.substring(0, 5);
			} catch (NullPointerException e){
				e.printStackTrace();
				throw e;
			} catch (Exception e){
				e.printStackTrace();
				return;
			}
		}
		showProgress();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("activeId",shortActiveId );
		params.put("productId", getIntent().getStringExtra("productId"));
		params.put("source", "3");
		doTask2("viewProDetail", params);
	}

	private void initView() {
		setBackTitle(getString(R.string.gift_detail));
		TextView toolbarEn = (TextView) findViewById(R.id.title_en_text);
		toolbarEn.setText(getString(R.string.employee_benefits_gift_detail_en));
		mIvPic = (URLImageView) findViewById(R.id.gift_detail_iv_pic);
		mTvDesc = (TextView) findViewById(R.id.gift_detail_tv_desc);
		mTvContent = (TextView) findViewById(R.id.gift_detail_tv_content);
		mTvArea = (TextView) findViewById(R.id.gift_detail_tv_area);
		mTvRule = (TextView) findViewById(R.id.gift_detail_tv_rule);
		mWebView = (WebView) findViewById(R.id.gift_detail_webView);

	}

	@Override
	public void onSuccess(String type, IResponse response) {
		if (type.contentEquals("viewProDetail")) {
			dismissProgress();

			mGiftDetailInfo = (GiftDetailNewInfo) response.resultData;
			// The picture is loaded through ImageLoader from a fixed base path plus the product
			// data's picBig.
			ImageLoader.with(this).url("http://benefits.example/biz/TrueCourtesyGoods/" + mGiftDetailInfo.getProData().getPicBig()).into(mIvPic);
			mTvDesc.setText(mGiftDetailInfo.getProData().getProductName());

			// ASCII and full-width semicolons are stripped from the description, and the result is
			// stored back into the product data before the WebView renders it as UTF-8 text/html.
			mGiftDetailInfo.getProData().setDec(mGiftDetailInfo.getProData().getDec().replaceAll(";", "").replaceAll("；", ""));

			mWebView.loadDataWithBaseURL(null, mGiftDetailInfo.getProData().getDec(), "text/html",
					"utf-8", null);
		}
	}

}

/*
 * Shows the gifts a ticket can be redeemed for and lets the user pick quantities up to the
 * ticket's allowance. onCreate reads the intent extras, builds the views and requests the gift
 * list. onSuccess stores the reply, applies any quantities from an earlier order and fills the
 * screen. The adapter's plus and minus buttons change each gift's prodNum, mGiftSet and
 * mOptionalNumber together. The redeem button checks those counts before passing the selection to
 * the confirm screen.
 */
package com.Wf.controller.benefit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.widget.URLImageView;
import com.Wf.service.IResponse;
import com.Wf.service.IServiceRequestType;
import com.Wf.util.DialogUtils;
import com.solvotec.entity.benefit.GetBenefitOrdersInfo;
import com.solvotec.entity.benefit.GiftByListTicketInfo;
import com.solvotec.entity.benefit.LogisticsDetailInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class GiftListActivity extends BaseActivity implements View.OnClickListener, IServiceRequestType {

	/**
	 * Ticket code from the "qno" extra; it is sent as ticketCode in the request and forwarded to
	 * the confirm screen.
	 */
	private String mQno;
	/**
	 * Items from an earlier order, if any; onSuccess uses them to preset gift quantities.
	 */
	private List<LogisticsDetailInfo.ModelListItem> list;
	private WebView mWebView;
	private TextView mTvContent;
	private URLImageView mIvLogo;
	private GridView mGridView;
	private TextView mTvNumber;
	private String mLogoUrl;
	private GiftByListTicketInfo mListTicketInfo;
	/**
	 * Gifts whose prodNum is above zero; the confirm screen receives this set, with each entity's
	 * prodNum as its chosen quantity.
	 */
	private HashSet<GiftByListTicketInfo.ViewGiftListEntity> mGiftSet = new HashSet<>();
	/**
	 * Picks still allowed: the ticket's prodNum minus all chosen quantities, e.g. an allowance of
	 * 3 with 1 preset leaves 2.
	 */
	private int mOptionalNumber;
	/**
	 * 福利订单实体类
	 */
	private GetBenefitOrdersInfo.BenefitOrderListItem mBenefitOrderListItem;
	private String cityAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTrackByTitle(getString(R.string.track_screen_title_welfare_list));
		setContentView(R.layout.activity_gift_list);
		mQno = getIntent().getStringExtra("qno");
		list = (List<LogisticsDetailInfo.ModelListItem>) getIntent().getSerializableExtra("list");
		mBenefitOrderListItem = (GetBenefitOrdersInfo.BenefitOrderListItem) getIntent().getSerializableExtra("BenefitOrderListItem");
		cityAds = getIntent().getStringExtra("cityAds");
		initView();
		showProgress();
		HashMap<String, Object> map = new HashMap<>();
		map.put("ticketCode", mQno);
		// The service name passed here is the one onSuccess matches before it reads the reply.
		doTask2("viewGiftByListTicket", map, "viewGiftByListTicket");
	}

	private void initView() {
		setBackTitle(getString(R.string.gift_list));
		findViewById(R.id.gift_list_blessing).setOnClickListener(this);
		mWebView = (WebView) findViewById(R.id.gift_list_webView);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		// Returning true keeps every touch from the WebView, so it cannot scroll; a finger lift
		// opens the blessing screen like a tap on its button.
		mWebView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					onClick(findViewById(R.id.gift_list_blessing));
				}
				return true;
			}
		});

		mTvContent = (TextView) findViewById(R.id.gift_list_tv_content);
		mIvLogo = (URLImageView) findViewById(R.id.gift_list_iv_logo);
		mGridView = (GridView) findViewById(R.id.gift_list_gridView);
		mTvNumber = (TextView) findViewById(R.id.gift_list_tv_number);
		findViewById(R.id.gift_list_btn_redeem).setOnClickListener(this);
	}

	/**
	 * Runs only from onSuccess, after mOptionalNumber has been worked out, so the counter shows
	 * the remaining picks.
	 */
	private void initData() {
		mTvNumber.setText("" + mOptionalNumber);
		if (mListTicketInfo != null) {
			if (mListTicketInfo.activeModel != null) {
				if (!TextUtils.isEmpty(mListTicketInfo.activeModel.activeDec)) {
					mWebView.loadDataWithBaseURL(null, mListTicketInfo.activeModel.activeDec, "text/html", "utf-8", null);
				}
				// The reply's logo is a relative name, so it is joined to a fixed image host; the
				// result is kept for the blessing screen.
				mLogoUrl = "http://goods.example/biz/TrueCourtesyGoods/" + mListTicketInfo.activeModel.logo;
				mIvLogo.loadURL(mLogoUrl);
			}
			// The adapter gets the reply's own entities, so count changes in its rows update the
			// gifts in mGiftSet too.
			GiftListAdapter mAdapter = new GiftListAdapter(this, R.layout.item_gift_list, mListTicketInfo.viewGiftList);
			mGridView.setAdapter(mAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.gift_list_blessing:
				// Nothing to show until onSuccess has set activeModel and activeDec.
				if (mListTicketInfo == null || mListTicketInfo.activeModel == null || mListTicketInfo.activeModel.activeDec == null) {
					break;
				}
				Intent intent1 = new Intent();
				// Semicolons are removed from the HTML before it is handed to the blessing screen.
				intent1.putExtra("activeDec", mListTicketInfo.activeModel.activeDec.replaceAll(";", ""));
				intent1.putExtra("logo", mLogoUrl);
				presentController(BlessingActivity.class, intent1);
				break;
			case R.id.gift_list_btn_redeem:
				// Adds up the quantities of all selected gifts to compare with the ticket's
				// allowance.
				int prodNums = 0;
				for (GiftByListTicketInfo.ViewGiftListEntity gift : mGiftSet) {
					prodNums = prodNums + gift.prodNum;
				}
				log("Set集合中商品总数量 = " + prodNums);
				// Blocks when picks remaining are negative or the total is above the allowance,
				// e.g. allowance 3 with a total of 4.
				if (mOptionalNumber < 0 || prodNums > mListTicketInfo.activeModel.prodNum) {
					DialogUtils.showNoticeEnterDailog(this, getString(R.string.base_prompt), "您选择商品最多" + mListTicketInfo.activeModel.prodNum + "件。");
					return;
				}
				// Going on needs exactly zero picks left and a total at least the allowance; with
				// allowance 3 and total 2 this shows that 1 more is needed.
				if (mOptionalNumber != 0 || prodNums < mListTicketInfo.activeModel.prodNum) {
					DialogUtils.showNoticeEnterDailog(this, getString(R.string.base_prompt), "您还需要选择" + mOptionalNumber + "件商品。");
					return;
				}
				Intent intent2 = new Intent();
				intent2.putExtra("qno", mQno);
				intent2.putExtra("giftSet", mGiftSet);
				intent2.putExtra("prodNum", mListTicketInfo.activeModel.prodNum);
				intent2.putExtra("BenefitOrderListItem", mBenefitOrderListItem);
				intent2.putExtra("cityAds", cityAds);
				presentController(GiftConfirmActivity.class, intent2);
				break;
		}
	}

	@Override
	public void onSuccess(String serviceName, IResponse response) {
		dismissProgress();
		// Every other service name is ignored, and so is a reply with no activeModel, which leaves
		// the screen empty.
		if (serviceName.contentEquals("viewGiftByListTicket")) {
			mListTicketInfo = (GiftByListTicketInfo) response.resultData;
			if (mListTicketInfo != null && mListTicketInfo.activeModel != null) {
				mOptionalNumber = mListTicketInfo.activeModel.prodNum;
				if (list != null && list.size() != 0) {
					for (LogisticsDetailInfo.ModelListItem orderedItem : list) {
						// Each earlier item is matched to the first gift with the same productId;
						// its prodNum text is parsed, taken from the allowance, and the gift is
						// marked selected.
						for (GiftByListTicketInfo.ViewGiftListEntity gift : mListTicketInfo.viewGiftList) {
							if (gift.productId.contentEquals(orderedItem.productId)) {
								gift.prodNum = Integer.valueOf(orderedItem.prodNum);
								mOptionalNumber = mOptionalNumber - gift.prodNum;
								mGiftSet.add(gift);
								break;
							}
						}
					}
				}
				initData();
			}
		}
	}

	public class GiftListAdapter extends CommenAdapter<GiftByListTicketInfo.ViewGiftListEntity> {
		public GiftListAdapter(Context context, int layoutId, List<GiftByListTicketInfo.ViewGiftListEntity> list) {
			super(context, layoutId, list);
		}

		@Override
		public void convert(final ViewHolder holder, final GiftByListTicketInfo.ViewGiftListEntity model) {
			final String picSmall = "http://goods.example/biz/TrueCourtesyGoods/" + model.picSmall;
			holder.setFrescoImageURI(R.id.item_gift_list_pic, picSmall);
			holder.setOnClickListener(R.id.item_gift_list_pic, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("productId", model.productId);
					presentController(GiftDetailActivity.class, intent);
				}
			});
			holder.setText(R.id.item_gift_list_desc, model.productName);
			// The number label always shows model.prodNum; grey means zero and orange means
			// selected.
			holder.setText(R.id.item_gift_list_number, "" + model.prodNum);
			holder.setTextColor(R.id.item_gift_list_number, model.prodNum == 0 ? R.color.gray_01 : R.color.orange_02);
			/**
			 * 点击“+”选择商品
			 */
			holder.setOnClickListener(R.id.item_gift_list_plus, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no picks left, a tap only shows the maximum-quantity notice.
					if (mOptionalNumber == 0) {
						DialogUtils.showNoticeEnterDailog(GiftListActivity.this, getString(R.string.base_prompt), "您选择商品最多" + mListTicketInfo.activeModel.prodNum + "件。");
						return;
					}
					// The count comes from the row's label, and the tap stops once it equals the
					// whole allowance.
					Integer prodNum = Integer.valueOf(((TextView) holder.getView(R.id.item_gift_list_number)).getText().toString());
					if (prodNum == mListTicketInfo.activeModel.prodNum) return;
					prodNum = prodNum + 1;
					holder.setText(R.id.item_gift_list_number, "" + prodNum);
					holder.setTextColor(R.id.item_gift_list_number, R.color.orange_02);
					// The model, the set, the remaining-picks counter and its label all change
					// together, so the redeem check sees the same state.
					model.prodNum = model.prodNum + 1;
					mGiftSet.add(model);
					--mOptionalNumber;
					mTvNumber.setText("" + mOptionalNumber);
				}
			});
			/**
			 * 点击“-”减少商品
			 */
			holder.setOnClickListener(R.id.item_gift_list_reduce, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the label's count, and does nothing at zero, so a count never goes
					// below zero.
					Integer prodNum = Integer.valueOf(((TextView) holder.getView(R.id.item_gift_list_number)).getText().toString());
					if (prodNum == 0) return;
					prodNum = prodNum - 1;
					holder.setText(R.id.item_gift_list_number, "" + prodNum);
					if (prodNum == 0) {
						holder.setTextColor(R.id.item_gift_list_number, R.color.gray_01);
					}
					model.prodNum = model.prodNum - 1;
					// A gift leaves the selection only once its quantity reaches zero.
					if (model.prodNum == 0) {
						mGiftSet.remove(model);
					}
					// Each removal gives back one pick and updates the counter shown above the
					// grid.
					++mOptionalNumber;
					mTvNumber.setText("" + mOptionalNumber);
				}
			});
		}
	}
}

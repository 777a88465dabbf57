/*
 * Lists the products of a gift activity for one ticket code and lets the user choose quantities
 * before moving to a confirmation screen. onCreate reads the ticket code and the pass-through
 * extras, then requests "proList". onSuccess stores the response and seeds the remaining-pick
 * counter from the activity's product limit, and initData fills the description, logo and grid.
 * The adapter's plus and minus handlers change each DataBean's productNum, add it to or remove it
 * from mGiftSet, and adjust the counter, so these three must stay in step. Redeem checks the
 * selection and opens the confirm screen for a result, and the list is reloaded when it returns.
 */
package com.Wf.controller.benefit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.WebViewActivity;
import com.Wf.base.WebViewBenefitActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.widget.MyGridView;
import com.Wf.common.widget.URLImageView;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.service.HttpUtils;
import com.Wf.service.IResponse;
import com.Wf.service.IServiceRequestType;
import com.Wf.util.DialogUtilsBenefit;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.benefit.GetBenefitOrdersInfo;
import com.solvotec.entity.benefit.GiftByListTicketNewInfo;
import com.solvotec.entity.benefit.LogisticsDetailInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 选品系统选择商品
 */
public class GiftListNewActivity extends BaseActivity implements View.OnClickListener, IServiceRequestType{

    private URLImageView mIvLogo;
    private TextView mTvContent;
    private MyGridView mGridView;
    private WebView mWebView;

    /**
     * Response from the latest proList request. It stays null until onSuccess succeeds, so the
     * redeem and plus handlers assume loading has finished.
     */
    private GiftByListTicketNewInfo mListTicketInfo;

    /**
     * Picks still left. Plus lowers it by one, and minus raises it by one up to
     * mLocolOptionalNumber. onSuccess resets it on every reload.
     */
    private int mOptionalNumber; //可选个数
    /**
     * The limit as loaded, kept as the ceiling when minus gives picks back.
     */
    private int mLocolOptionalNumber;
    private TextView mTvNumber;

    private String mLogoUrl;
    private String mQno;
    /**
     * The first five characters of mQno, sent with every proList request.
     */
    private String activeId;


    private Intent intent;


    private String cityAds;
    private String type;
    private List<LogisticsDetailInfo.ModelListItem> list;
    private GetBenefitOrdersInfo.BenefitOrderListItem mBenefitOrderListItem;
    /**
     * Beans the user has picked. The chosen quantity lives in each bean's productNum, not in the
     * set, and the whole set is passed to the confirm screen.
     */
    private HashSet<GiftByListTicketNewInfo.DataBean> mGiftSet = new HashSet<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_list);
        StatusBarUtil.setStatusBarMode(this, false, R.color.benefit_title_color);

        try {
            mQno = getIntent().getStringExtra("qno");
            type = getIntent().getStringExtra("type");

        }catch (Exception e){
            e.printStackTrace();
        }
        // These unchecked casts give null when the extra is absent. The values are not used here
        // and are only forwarded to GiftConfirmNewActivity.
        list = (List<LogisticsDetailInfo.ModelListItem>) getIntent().getSerializableExtra("list");
        mBenefitOrderListItem = (GetBenefitOrdersInfo.BenefitOrderListItem) getIntent().getSerializableExtra("BenefitOrderListItem");
        cityAds = getIntent().getStringExtra("cityAds");

        findViewById(R.id.benefit_ai_service).setOnClickListener(this);
        initView();
        showProgress();

        // substring needs mQno to have at least five characters, otherwise it throws. When mQno is
        // null, activeId stays null and the request still goes out with null values.
        if (mQno != null) {
            activeId = mQno.substring(0, 5);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("activeId", activeId);
        params.put("qno", mQno);
        params.put("source","3");
        doTask2("proList", params);
    }

    private void initView() {
        setBackTitle(getString(R.string.employee_benefits_choice_product));
        TextView title_en_text = (TextView) findViewById(R.id.title_en_text);
        title_en_text.setText(getString(R.string.employee_benefits_choice_gift_en));
        findViewById(R.id.gift_list_blessing).setOnClickListener(this);

        mWebView = (WebView) findViewById(R.id.gift_list_webView);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // The listener returns true for every event, so the WebView never scrolls or reacts to
        // touches itself. A finger lift is forwarded to onClick with the blessing view, which has
        // no case in the switch, so the switch takes no action.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_UP){
                    onClick(findViewById(R.id.gift_list_blessing));
                }
                return true;
            }
        });
        mTvContent = (TextView) findViewById(R.id.gift_list_tv_content);
        mIvLogo = (URLImageView) findViewById(R.id.gift_list_iv_logo);
        mGridView = (MyGridView) findViewById(R.id.gift_list_gridView);
        mTvNumber = (TextView) findViewById(R.id.gift_list_tv_number);

        findViewById(R.id.gift_list_btn_redeem).setOnClickListener(this);
    }

    /**
     * Runs only after onSuccess has stored mListTicketInfo. It builds a new adapter on each load,
     * so reloaded beans replace the old rows.
     */
    private void initData() {
        mTvNumber.setText(mOptionalNumber+"");
        mWebView.loadDataWithBaseURL(null, mListTicketInfo.getActiveInfo().getActiveDec(), "text/html", "utf-8", null);
        mLogoUrl = "http://benefits-test.example/biz/TrueCourtesyGoods/" + mListTicketInfo.getActiveInfo().getLogo();
        ImageLoader.with(this).url(mLogoUrl).into(mIvLogo);
        mGridView.setAdapter(new GiftListAdapter(GiftListNewActivity.this, R.layout.item_gift_list, mListTicketInfo.getData()));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.benefit_ai_service: //智能客服
                setTrackByTitle(getResources().getString(R.string.employee_benefits_online_custormer));
                Intent intent1 = new Intent();
                intent1.putExtra("Title", getString(R.string.employee_benefits_online_custormer));
                intent1.putExtra("Type", WebViewActivity.PAGE_TYPE);
                intent1.putExtra("isShow",false);
                intent1.putExtra("token", TextUtils.isEmpty(HttpUtils.TOKEN) ? "" : HttpUtils.TOKEN);
                intent1.putExtra("URL", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID");
                presentController(WebViewBenefitActivity.class, intent1);

                break;
            case R.id.gift_list_btn_redeem://立即兑换

                // Sums the quantities across the chosen beans. For example, beans with productNum
                // "2" and "1", one of them an e-card, give totalnum 3 and ecardnum 1. A null or
                // non-numeric productNum throws NumberFormatException.
                int totalnum = 0; //商品总数量
                int ecardnum = 0; //电子劵个数
                for (GiftByListTicketNewInfo.DataBean m : mGiftSet) {
                    totalnum += Integer.parseInt(m.getProductNum());
                    if ("1".contentEquals(m.getIsEcard())){
                        ecardnum++;
                    }
                }
                // Counts distinct e-card beans, so two different e-card products block redeem even
                // when each has quantity 1.
                if (ecardnum >= 2){
                    DialogUtilsBenefit.showNoticeEnterDailog(this,getString(R.string.base_prompt), "电子券商品个数只能选一个");
                    return;
                }
                log("Set集合中商品总数量 = " + totalnum);
                // The limit is parsed as a double here. With prodNum "3", a totalnum of 4 shows
                // the maximum dialog, and 3 passes on to the next check.
                if (mOptionalNumber < 0 || totalnum > Double.parseDouble(mListTicketInfo.getActiveInfo().getProdNum())) {
                    DialogUtilsBenefit.showNoticeEnterDailog(this, getString(R.string.base_prompt), "您选择商品最多" + mListTicketInfo.getActiveInfo().getProdNum() + "件。");
                } else if (totalnum <= 0) {
                    DialogUtilsBenefit.showNoticeEnterDailog(this, getString(R.string.base_prompt), "请至少选择一样商品");
                } else {
                    // The set of mutated beans is sent as a Serializable extra. The extras other
                    // than prodNum and deliveryType are the ones received in onCreate.
                    intent = new Intent(this, GiftConfirmNewActivity.class);
                    intent.putExtra("qno", mQno);
                    intent.putExtra("giftSet", mGiftSet);
                    intent.putExtra("prodNum", mListTicketInfo.getActiveInfo().getProdNum()); //可选商品总数量
                    intent.putExtra("BenefitOrderListItem",mBenefitOrderListItem);
                    intent.putExtra("cityAds",cityAds);
                    intent.putExtra("type",type);
                    intent.putExtra("deliveryType",mListTicketInfo.getActiveInfo().getDeliveryType());

                    // Request code 1 is the one onActivityResult matches.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including a cancel. The set is cleared because the fresh
        // response brings new bean objects, and onSuccess resets the counter.
        if (requestCode == 1) {
            mGiftSet.clear();
            showProgress();

            HashMap<String, Object> params = new HashMap<>();
            params.put("activeId", activeId);
            params.put("qno", mQno);
            params.put("source","3");
            doTask2("proList", params);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(String requestType, IResponse response) {
        // Only proList is handled, and progress is dismissed only there. A parse failure is
        // printed and skips initData, so the counter text and grid are not refreshed.
        if (requestType.contentEquals("proList")) {
            dismissProgress();
            try {
                mListTicketInfo = (GiftByListTicketNewInfo) response.resultData;
                // An integer parse. A limit such as "2.0" throws here and leaves the screen
                // unfilled.
                mOptionalNumber = Integer.parseInt(mListTicketInfo.getActiveInfo().getProdNum());
                mLocolOptionalNumber = mOptionalNumber;
                initData();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Binds one row per DataBean. Its click handlers write straight into the outer activity's
     * mGiftSet and mOptionalNumber.
     */
    public class GiftListAdapter extends CommenAdapter<GiftByListTicketNewInfo.DataBean> {
        public GiftListAdapter(Context context, int layoutId, List<GiftByListTicketNewInfo.DataBean> mDatas) {
            super(context, layoutId, mDatas);

        }

        @Override
        public void convert(final ViewHolder holder, final GiftByListTicketNewInfo.DataBean model) {
            holder.setFrescoImageURI(R.id.item_gift_list_pic, "http://benefits-test.example/biz/TrueCourtesyGoods/" + model.getPicBig());

            holder.setOnClickListener(R.id.item_gift_list_pic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("productId", model.getProductId());
                    intent.putExtra("activeId", mQno);
                    presentController(GiftDetailNewActivity.class, intent);
                }
            });
            holder.setText(R.id.item_gift_list_desc, model.getProductName());


            try {
                // Shows the bean's current productNum, in gray when zero and orange otherwise. A
                // null or empty value shows "0".
                if (model.getProductNum() != null && !"".equals(model.getProductNum())) {
                    holder.setText(R.id.item_gift_list_number, "" + model.getProductNum());
                    holder.setTextColor(R.id.item_gift_list_number, Double.parseDouble(model.getProductNum()) == 0 ? R.color.gray_01 : R.color.orange_02);

                } else {
                    holder.setText(R.id.item_gift_list_number, "0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            holder.setOnClickListener(R.id.item_gift_list_plus, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // E-card products add one more rule: once the bean's productNum is already 1
                    // or more, another unit is refused.
                    if(model.getIsEcard().equals("1")){

                        //电子劵
                        if (mOptionalNumber <= 0) {
                            DialogUtilsBenefit.showNoticeEnterDailog(GiftListNewActivity.this, getString(R.string.base_prompt), "您选择商品最多" + mListTicketInfo.getActiveInfo().getProdNum() + "件。");
                            return;
                        }
                        if (model.getProductNum() != null && Double.parseDouble(model.getProductNum())>=1) {
                            DialogUtilsBenefit.showNoticeEnterDailog(GiftListNewActivity.this, getString(R.string.base_prompt), "电子券商品个数只能选一个");
                            return;
                        }

                        // Reads the count shown in the row rather than productNum. The handlers
                        // keep the two equal. When the row alone has reached the whole limit, the
                        // click does nothing.
                        Integer number = Integer.valueOf(((TextView) holder.getView(R.id.item_gift_list_number)).getText().toString());
                        if (number == Double.parseDouble(mListTicketInfo.getActiveInfo().getProdNum())) return;

                        holder.setText(R.id.item_gift_list_number, "" + (number + 1));

                        holder.setTextColor(R.id.item_gift_list_number, R.color.orange_02);
                        //选中本条  点击加就给productNum值+1
                        try {
                            if (model.getProductNum() != null) {
                                // Increments the bean's own quantity, so the same object carries
                                // the count into mGiftSet and the confirm screen.
                                int i = Integer.parseInt(model.getProductNum()) + 1;
                                model.setProductNum(i + "");
                            } else {
                                model.setProductNum(1 + "");
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        mGiftSet.add(model);
                        // For example, with a limit of 3 and two plus clicks the label reads 1,
                        // and a third click brings it to 0, after which the guard above shows the
                        // maximum dialog.
                        mTvNumber.setText((--mOptionalNumber) + "");
                    }else {
                        if (mOptionalNumber <= 0) {
                            DialogUtilsBenefit.showNoticeEnterDailog(GiftListNewActivity.this, getString(R.string.base_prompt), "您选择商品最多" + mListTicketInfo.getActiveInfo().getProdNum() + "件。");
                            return;
                        }

                        Integer number = Integer.valueOf(((TextView) holder.getView(R.id.item_gift_list_number)).getText().toString());
                        if (number == Double.parseDouble(mListTicketInfo.getActiveInfo().getProdNum())) return;

                        holder.setText(R.id.item_gift_list_number, "" + (number + 1));

                        holder.setTextColor(R.id.item_gift_list_number, R.color.orange_02);
                        //选中本条  点击加就给productNum值+1
                        try {
                            if (model.getProductNum() != null) {
                                int i = Integer.parseInt(model.getProductNum()) + 1;
                                model.setProductNum(i + "");
                            } else {
                                model.setProductNum(1 + "");
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        mGiftSet.add(model);
                        mTvNumber.setText((--mOptionalNumber) + "");

                    }




                }
            });
            holder.setOnClickListener(R.id.item_gift_list_reduce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row already at 0 returns early, so the counter is not given back a pick it
                    // never took.
                    Integer number = Integer.valueOf(((TextView) holder.getView(R.id.item_gift_list_number)).getText().toString());
                    if (number == 0) return;
                    holder.setText(R.id.item_gift_list_number, "" + (--number));

                    if (number == 0) {
                        holder.setTextColor(R.id.item_gift_list_number, R.color.gray_01);
                    }
                    //移除本条  点击减就给productNum值-1
                    if (model.getProductNum() != null) {
                        // Lowers productNum by one but not below zero. Reaching zero resets it to
                        // "0" and drops the bean from the set, so redeem no longer counts it.
                        int i = Integer.parseInt(model.getProductNum());

                        if (i <= 0) {
                            i = 0;
                        } else {
                            i = i - 1;
                        }
                        if (i == 0) {
                            model.setProductNum("0");
                            mGiftSet.remove(model);
                        } else {
                            model.setProductNum(i + "");
                        }
                    } else {
                        model.setProductNum("0");
                        mGiftSet.remove(model);
                    }


                    // Gives the pick back, capped at the loaded limit. For example, with a limit
                    // of 3 and 1 remaining, a minus click shows 2.
                    mOptionalNumber++;
                    if (mOptionalNumber >= mLocolOptionalNumber) {
                        mOptionalNumber = mLocolOptionalNumber;
                    }
                    mTvNumber.setText(mOptionalNumber + "");
                }
            });
        }
    }
}

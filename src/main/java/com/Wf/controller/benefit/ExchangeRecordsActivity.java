/*
 * Shows one benefit exchange order: its gifts and their shipping, the recipient details, a
 * four-stage progress bar and the buyer's review. Loading is a chain of server calls driven by
 * onSuccess. The logistics detail fills the gift list, each gift then triggers a gift detail
 * request, and every gift detail reply in turn requests the order summary and the feedback state.
 * The first summary reply starts a three-step area lookup, sequenced by mStep, that builds the
 * province, city and district text in cityAds. The status extra decides which progress stages are
 * lit, whether courier rows show and whether the right button edits the order or opens the review
 * screen, whose result is applied in onActivityResult.
 */
package com.Wf.controller.benefit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.AreaGbPicker.AreaGbinfo;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.solvotec.entity.benefit.GetBenefitOrdersInfo;
import com.solvotec.entity.benefit.GiftDetailInfo;
import com.solvotec.entity.benefit.LogisticsDetailInfo;
import com.solvotec.entity.benefit.QueryOrderFeedbackInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 福利兑换记录详情界面
 */
public class ExchangeRecordsActivity extends BaseActivity {
    /**
     * 评价的requestCode
     */
    public static int REQUEST_EVALUATE_SUCCESS = 100;
    /**
     * Names found by the area lookup are appended here, one per step, so it holds only the names
     * matched so far; it is also passed on to GiftListActivity.
     */
    private String cityAds = "";   //用于城市名拼接
    /**
     * Two-character slices of the first order item's six-character cityCode; provinceCode stays
     * null until the first summary reply, which is how later replies know the lookup already
     * began.
     */
    private String provinceCode, cityCode, districtCode; //省、市、区  市编码
    /**
     * Set to true when any gift detail reply marks its gift as an electronic card, and never
     * reset; updateBasicInfo then hides the delivery rows.
     */
    public boolean EvCard = false; // 是否是电子卡
    private CommenAdapter<LogisticsDetailInfo.ModelListItem> mAdapter;

    private ListView mListView;

    /**
     * 物流单号
     */
    private String mQno;
    /**
     * The order number shown to the user, kept apart from mQno, which is what the requests send.
     */
    private String mQnoShow;
    /**
     * 状态： 5 正在备货 6 配送中 8 已送达 9 为评价
     */
    private int status;
    /**
     * 0,1,2,请求城市信息步骤标记
     */
    private int mStep;
    /**
     * 评价布局
     */
    private LinearLayout mReviewContainer;
    /**
     * 评价内容、地址
     */
    private TextView mTvContent, mTvAddress;
    /**
     * Gift rows from the logistics reply, shared by the adapter, row clicks, gift detail updates
     * and the extras sent to the next screens; null until that reply arrives.
     */
    private List<LogisticsDetailInfo.ModelListItem> list;
    /**
     * Latest order summary; null until a getBenefitOrders reply, which nextOnClick checks before
     * opening the edit screen.
     */
    private GetBenefitOrdersInfo mBenefitOrdersInfo;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        mQnoShow = getIntent().getStringExtra("qnoShow");
        mQno = getIntent().getStringExtra("qno");
        // A missing status extra defaults to 5, so the page acts as stock being prepared and
        // offers editing.
        status = getIntent().getIntExtra("status", 5);
        initView();
        initEvent();
        // mStep must be 0 before any area reply arrives, because the first findVdrAreaGb reply is
        // read as the province level.
        mStep = 0;
        // Only the logistics request starts here; every other request follows from replies handled
        // in onSuccess.
        requestGetLogisticsDetail();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.exchange_records));
        // Only while stock is being prepared does the right button keep its place, labelled for
        // editing; for other statuses it is hidden, though a feedback reply may show it again for
        // status 8.
        if (status == 5) {
            ((TextView) findViewById(R.id.icon_right)).setText(getString(R.string.wage_d3));
        } else {
            findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        }
        mListView = (ListView) findView(R.id.lv);
        mReviewContainer = (LinearLayout) findViewById(R.id.layout_evaluate);
        mReviewContainer.setVisibility(View.GONE);
        mTvContent = (TextView) findViewById(R.id.benefit_tv_content);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        // The adapter starts with no data; updateBillInfo hands it the list later, and convert
        // fills one gift row per item.
        mAdapter = new CommenAdapter<LogisticsDetailInfo.ModelListItem>(this, R.layout.item_banefit_bill_info, null) {
            @Override
            public void convert(ViewHolder helper, LogisticsDetailInfo.ModelListItem item) {
                // 显示礼品照片
                if (item.picSmall != null) {
                    // The picture is set only once a gift detail reply has filled picSmall, so
                    // rows first appear without one and are redrawn after notifyDataSetChanged.
                    helper.setFrescoImageURI(R.id.iv, "http://images.example/biz/TrueCourtesyGoods/" + item.picSmall);
                }
                helper.setText(R.id.tv_content, item.productName);
                helper.setText(R.id.tv_num, item.prodNum);

                // Item status "2" shows the confirm date and "3" the delivery date, each with its
                // own label and a no-data text when empty; any other value hides both date views.
                switch (item.status) {
                    case "2":
                        //在这里给不一样的时间设定不同的文字
                        helper.setText(R.id.tv_date, StringUtils.defaultIfEmpty(item.confirmDate, getString(R.string.security_nodata)));
                        helper.setText(R.id.tv_date_desc, getString(R.string.benefit_a2));
                        helper.setVisibility(R.id.tv_date, View.VISIBLE);
                        helper.setVisibility(R.id.tv_date_desc, View.VISIBLE);
                        break;
                    case "3":
                        helper.setText(R.id.tv_date, StringUtils.defaultIfEmpty(item.deliveryDate, getString(R.string.security_nodata)));
                        helper.setText(R.id.tv_date_desc, getString(R.string.benefit_a3));
                        helper.setVisibility(R.id.tv_date, View.VISIBLE);
                        helper.setVisibility(R.id.tv_date_desc, View.VISIBLE);
                        break;
                    default:
                        helper.setVisibility(R.id.tv_date, View.INVISIBLE);
                        helper.setVisibility(R.id.tv_date_desc, View.INVISIBLE);
                        break;
                }

                helper.setText(R.id.tv_express, StringUtils.defaultIfEmpty(item.transComp, getString(R.string.security_nodata)));
                helper.setText(R.id.tv_awb, StringUtils.defaultIfEmpty(item.transNo, getString(R.string.security_nodata)));
                // Courier rows appear only when the whole order is at status 8 or 9.
                if (status == 8 || status == 9) {
                    helper.setVisibility(R.id.layout_logistic, true);
                } else {
                    helper.setVisibility(R.id.layout_logistic, false);
                }
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Clicking a row opens the gift page for that row's selection value, the same key
                // sent as productId in gift detail requests.
                intent.putExtra("productId", list.get(position).selection);
                presentController(GiftDetailActivity.class, intent);
            }
        });
        // Lights the progress stages for the status the page was opened with.
        updateProgress(status);
    }

    /**
     * 获取兑换记录概要信息
     */
    private void requestGetBenefitOrders() {
        // The third doTask2 argument is the tag that onSuccess compares with reponseTag to
        // recognise this reply.
        showProgress();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("qno", mQno);
        doTask2("getBenefitOrders", params, "getBenefitOrders");
    }

    /**
     * 获取兑换记录条目
     */
    private void requestGetLogisticsDetail() {
        // Its reply goes to updateBillInfo, which starts all further loading.
        showProgress();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("qno", mQno);
        doTask2("getLogisticsDetail", params, "getLogisticsDetail");
    }

    /**
     * 礼品详情
     *
     * @param selection
     */
    private void requestViewGiftDetail(String selection) {
        // One of these is sent per gift row; each reply also triggers a summary and a feedback
        // request.
        showProgress();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("productId", selection);
        doTask2("viewGiftDetail", params, "viewGiftDetail");
    }

    /**
     * 是否评价
     */
    private void requestQueryOrderFeedback() {
        // Its reply decides whether to offer the review button or show the saved review.
        showProgress();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("qno", mQno);
        doTask2("queryOrderFeedback", params, "queryOrderFeedback");
    }

    /**
     * 状态： 5 正在备货 6 配送中 8 已送达 9 为评价
     */
    private void updateProgress(int status) {
        switch (status) {
            case 8:
                //进度
                findViewById(R.id.tv_04).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_join_round_blue));
                ((TextView) findView(R.id.tv_14)).setTextColor(getResources().getColor(R.color.blue_05));
                findViewById(R.id.line_3).setBackgroundColor(getResources().getColor(R.color.blue_05));
                // fall through
            case 9:
                //进度
                findViewById(R.id.tv_03).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_join_round_blue));
                ((TextView) findView(R.id.tv_13)).setTextColor(getResources().getColor(R.color.blue_05));
                findViewById(R.id.line_2).setBackgroundColor(getResources().getColor(R.color.blue_05));
                // fall through
            case 6:
                //进度
                findViewById(R.id.tv_02).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_join_round_blue));
                ((TextView) findView(R.id.tv_12)).setTextColor(getResources().getColor(R.color.blue_05));
                findViewById(R.id.line_1).setBackgroundColor(getResources().getColor(R.color.blue_05));
                // fall through
            case 5:
                break;
            default:
                // Any other status returns here, leaving every stage unlit, the first one
                // included.
                return;
        }
        //最初的进度
        findViewById(R.id.tv_01).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_join_round_blue));
        ((TextView) findView(R.id.tv_11)).setTextColor(getResources().getColor(R.color.blue_05));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply from PostReviewsActivity, which nextOnClick opens for status 8.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EVALUATE_SUCCESS) {
            showToast(getString(R.string.benefit_a6));
            // marking must parse as a whole number, since Integer.valueOf throws
            // NumberFormatException otherwise; it becomes the rating bar's progress.
            String marking = data.getStringExtra("marking");
            String feedbackContent = data.getStringExtra("feedbackContent");
            // 更新用户评价内容
            findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
            findViewById(R.id.btn_right).setEnabled(false);
            mReviewContainer.setVisibility(View.VISIBLE);
            RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
            ratingBar.setProgress(Integer.valueOf(marking));
            mTvContent.setText(feedbackContent);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String action, IResponse response) {
        // This branch matches on the response tag, while the others match on the action name.
        if (response.reponseTag.contentEquals("getBenefitOrders")) {
            dismissProgress();
            // 兑换记录概要信息
            mBenefitOrdersInfo = (GetBenefitOrdersInfo) response.resultData;
            // 兑换记录概要信息 省市区、街道
            // One getBenefitOrders reply comes per gift; only the first starts the area lookup,
            // whose steps share mStep and cityAds.
            if (provinceCode == null && mBenefitOrdersInfo.benefitOrderList != null && !mBenefitOrdersInfo.benefitOrderList.isEmpty()
                    && !mBenefitOrdersInfo.benefitOrderList.get(0).cityCode.isEmpty()) {
                // Example: cityCode "123456" gives province "12", city "34" and district "56"; the
                // code needs at least six characters or substring throws.
                provinceCode = mBenefitOrdersInfo.benefitOrderList.get(0).cityCode.substring(0, 2);
                cityCode = mBenefitOrdersInfo.benefitOrderList.get(0).cityCode.substring(2, 4);
                districtCode = mBenefitOrdersInfo.benefitOrderList.get(0).cityCode.substring(4, 6);
                // 获取城市详细信息
                HashMap<String, Object> params1 = new HashMap<String, Object>();
                // "00" at all three levels asks for the top-level list, which step 0 searches for
                // provinceCode.
                params1.put("catg1St", "00");
                params1.put("catg2Nd", "00");
                params1.put("catg3Rd", "00");
                // 先查询第一级
                doTask2("findVdrAreaGb", params1);
            }
            // The summary fields are refreshed on every reply, whether or not the lookup starts.
            updateBasicInfo(mBenefitOrdersInfo);
        } else if (action.contentEquals("findVdrAreaGb")) {
            dismissProgress();
            if (response.resultData instanceof AreaGbinfo) {
                AreaGbinfo areaGbinfo = (AreaGbinfo) response.resultData;
                if (areaGbinfo != null && areaGbinfo.reuslt != null) {
                    // Each step finds the entry whose value equals that level's code, appends its
                    // name and asks for the next level with the codes known so far; step 2 sends
                    // no request, ending the chain.
                    if (mStep == 0) {
                        for (int i = 0; i < areaGbinfo.reuslt.toArray().length; i++) {
                            if (areaGbinfo.reuslt.get(i).getValue().equals(provinceCode)) {
                                cityAds = cityAds + areaGbinfo.reuslt.get(i).getDecName();
                                break;
                            }
                        }
                        // 获取城市详细信息
                        HashMap<String, Object> params1 = new HashMap<String, Object>();
                        params1.put("catg1St", provinceCode);
                        params1.put("catg2Nd", "00");
                        params1.put("catg3Rd", "00");
                        // 查询第二级
                        doTask2("findVdrAreaGb", params1);
                    } else if (mStep == 1) {
                        for (int i = 0; i < areaGbinfo.reuslt.toArray().length; i++) {
                            if (areaGbinfo.reuslt.get(i).getValue().equals(cityCode)) {
                                cityAds = cityAds + areaGbinfo.reuslt.get(i).getDecName();
                                break;
                            }
                        }
                        // 获取城市详细信息
                        HashMap<String, Object> params1 = new HashMap<String, Object>();
                        params1.put("catg1St", provinceCode);
                        params1.put("catg2Nd", cityCode);
                        params1.put("catg3Rd", "00");
                        // 查询第三级
                        doTask2("findVdrAreaGb", params1);
                    } else if (mStep == 2) {
                        for (int i = 0; i < areaGbinfo.reuslt.toArray().length; i++) {
                            if (areaGbinfo.reuslt.get(i).getValue().equals(districtCode)) {
                                cityAds = cityAds + areaGbinfo.reuslt.get(i).getDecName();
                                break;
                            }
                        }
                    }
                }
            }
            // mStep advances on every findVdrAreaGb reply, matched or not, and the address shows
            // whatever names have been joined so far.
            mStep++;
            mTvAddress.setText(cityAds);
        }
        // This chain is separate from the one above, so each reply is checked against both.
        if (action.contentEquals("getLogisticsDetail")) {
            // 兑换记录条目
            dismissProgress();
            updateBillInfo((LogisticsDetailInfo) response.resultData);
        } else if (action.contentEquals("viewGiftDetail")) {
            dismissProgress();
            GiftDetailInfo giftDetailInfo = (GiftDetailInfo) response.resultData;
            // A single electronic card gift is enough to set EvCard for the whole page.
            if ("1".equals(giftDetailInfo.isEcard)) {
                EvCard = true;
            }
            // Every row whose selection equals the returned productId gets the pictures, so
            // repeated gifts are all updated and the list redrawn.
            for (int i = 0; i < list.size(); i++) {
                LogisticsDetailInfo.ModelListItem model = list.get(i);
                if (model.selection.contentEquals(giftDetailInfo.productId)) {
                    model.picSmall = giftDetailInfo.picSmall;
                    model.picBig = giftDetailInfo.picBig;
                    model.productId = giftDetailInfo.productId;
                    list.set(i, model);
                    CommenAdapter adapter = (CommenAdapter) mListView.getAdapter();
                    adapter.notifyDataSetChanged();
                }
            }
            // These run once per gift detail reply, so an order with three gifts sends three
            // summary and three feedback requests; the provinceCode check keeps the area lookup to
            // one run.
            requestGetBenefitOrders();
            requestQueryOrderFeedback();
        } else if (action.contentEquals("queryOrderFeedback")) {
            dismissProgress();
            QueryOrderFeedbackInfo result = (QueryOrderFeedbackInfo) response.resultData;
            // For status 8 with no saved rating, the right button is shown, enabled and relabelled
            // for writing a review, which nextOnClick then opens.
            if (status == 8 && StringUtils.isEmpty(result.marking)) {
                findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_right).setEnabled(true);
                ((TextView) findViewById(R.id.icon_right)).setText(getString(R.string.benefit_a5));
            }
            // A saved rating must be integer text for Integer.valueOf; it and the feedback text
            // fill the review block.
            if (status == 8 && StringUtils.isNotEmpty(result.marking)) {
                mReviewContainer.setVisibility(View.VISIBLE);
                RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
                ratingBar.setProgress(Integer.valueOf(result.marking));
                mTvContent.setText(result.feedbackContent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Instead of the default back action, the benefit list screen is opened with a slide-back
        // animation.
        presentController(BenefitActivity.class);
        overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
    }

    @Override
    public void nextOnClick(View v) {
        // Both order numbers are put for every status, but only statuses 5 and 8 open a screen;
        // any other status does nothing.
        Intent intent = new Intent();
        intent.putExtra("qno", mQno);
        intent.putExtra("Mqno", mQnoShow);
        switch (status) {
            case 5:
                //正在备货，修改地址 下一页
                if (mBenefitOrdersInfo == null) {
                    break;
                }
                // The cast needs the reply's list to be a Serializable List, otherwise it throws
                // ClassCastException.
                intent.putExtra("list", (Serializable) list);
                intent.putExtra("BenefitOrderListItem", mBenefitOrdersInfo.benefitOrderList.get(0));
                intent.putExtra("cityAds", cityAds);
                presentController(GiftListActivity.class, intent);
                break;
            case 8:
                //去评价
                intent.putExtra("list", (Serializable) list);
                // The result comes back to onActivityResult under REQUEST_EVALUATE_SUCCESS.
                presentResultController(PostReviewsActivity.class, intent, REQUEST_EVALUATE_SUCCESS);
                break;
        }
    }

    /**
     * 更新物流信息
     *
     * @param info
     */
    private void updateBillInfo(LogisticsDetailInfo info) {
        // The reply's list replaces the field and the adapter data, then one gift detail request
        // goes out per row to fetch its pictures and card type.
        list = info.modelList;
        mAdapter.setData(list);
        for (int i = 0; i < list.size(); i++) {
            requestViewGiftDetail(list.get(i).selection);
        }
    }

    /**
     * 概要信息
     *
     * @param info
     */
    private void updateBasicInfo(GetBenefitOrdersInfo info) {
        // A missing or empty order list leaves every summary view untouched.
        if (info.benefitOrderList == null || info.benefitOrderList.size() == 0) {
            return;
        }

        // EvCard is already set when it applies, because the summary request is sent only from a
        // gift detail reply, after the flag is updated.
        if (EvCard) {
            if (status == 5) {
                // 电子卡 隐藏编辑按钮
                findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
            }
            findViewById(R.id.evc_adr1).setVisibility(View.GONE);
            findViewById(R.id.evc_adr2).setVisibility(View.GONE);
            findViewById(R.id.evc_time).setVisibility(View.GONE);
            findViewById(R.id.evc_post).setVisibility(View.GONE);
            findViewById(R.id.evc_remark).setVisibility(View.GONE);
            findViewById(R.id.evc_ordname).setVisibility(View.VISIBLE);
            findViewById(R.id.evc_ordphone).setVisibility(View.VISIBLE);
        }

        // Only the first order item is shown; any further items are ignored.
        GetBenefitOrdersInfo.BenefitOrderListItem item = info.benefitOrderList.get(0);
        ((TextView) findView(R.id.tv_no)).setText(StringUtils.defaultIfEmpty(mQnoShow, null));
        ((TextView) findView(R.id.tv_name)).setText(StringUtils.defaultIfEmpty(item.name, null));
        ((TextView) findView(R.id.tv_mobile)).setText(StringUtils.defaultIfEmpty(item.mp, null));
        ((TextView) findView(R.id.tv_address2)).setText(StringUtils.defaultIfEmpty(item.address, null));
        ((TextView) findView(R.id.tv_sendtime)).setText(StringUtils.defaultIfEmpty(item.distributeDate + "  " + item.distributeTimes + getString(R.string.benefit_a4), null));
        ((TextView) findView(R.id.tv_zip_code)).setText(StringUtils.defaultIfEmpty(item.mailCode, null));
        ((TextView) findView(R.id.tv_mark)).setText(StringUtils.defaultIfEmpty(item.empRemark, getString(R.string.base_null)));
        ((TextView) findView(R.id.tv_name1)).setText(StringUtils.defaultIfEmpty(item.purchaserName, null));
        ((TextView) findView(R.id.tv_mobile1)).setText(StringUtils.defaultIfEmpty(item.purchaserTel, null));
    }

    /**
     * 初始化监听器
     */
    private void initEvent() {
    }
}

/*
 * Shows one order's details: order number, receiver and delivery data, the product row with its
 * logistics, a four-step progress bar and any review. onCreate reads the ids and status from the
 * intent and requests viewDetail. onSuccess then fills the header and the one-row list, and shows
 * either the stored review or a review button. When the order has a six-character city code, the
 * region name is built by three chained findVdrAreaGb requests (province, city, district), each
 * appending a name to mCityName. Returning from the review screen with RESULT_OK shows the new
 * review and lights the final step.
 */
package com.Wf.controller.benefit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.benefit.ViewDetailInfo;

import java.util.Collections;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 选品系统订单详情（由兑换明细的“查看详情”打开）：进度、收货信息、所兑商品与物流、评价。
 * 状态：0 用户取消 1 用户下单 2 供应商确认 3 供应商发货 4 供应商取消；已发货且未评价时可去评价。
 */
public class ExchangeRecordsNewActivity extends BaseActivity {
    /**
     * 评价的requestCode
     */
    public static final int REQUEST_EVALUATE_SUCCESS = 100;
    /**
     * The base URL placed before the small picture file name of the gift.
     */
    private static final String PIC_URL = "http://benefits-test.example/biz/TrueCourtesyGoods/";

    /**
     * Sent as activeId to gift detail and as qno to the review screen.
     */
    private String mQno;
    /**
     * Displayed as the order number and sent to the review screen as Mqno.
     */
    private String mQnoShow;
    /**
     * The status code string from the caller; it drives the progress bar, the date label, the
     * logistics row and the review button.
     */
    private String status;
    /**
     * 订单号（调用方以 productId 传入）
     */
    private String orderId;
    /**
     * Null until viewDetail succeeds; the item click handler checks for that.
     */
    private ViewDetailInfo mDetailInfo;
    private CommenAdapter<ViewDetailInfo> mAdapter;
    /**
     * 收货地区：cityCode 按省、市、区逐级查得的名称
     */
    private String mCityCode;
    /**
     * Grows by one region name per lookup step; it starts empty, so the first append yields just
     * the province.
     */
    private String mCityName = "";
    /**
     * The level being looked up: 0 is province, 1 is city, 2 is district. It also selects which
     * two digits of mCityCode to match.
     */
    private int mAreaStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, false, R.color.benefit_title_color);
        setContentView(R.layout.activity_exchange_record);
        mQnoShow = getIntent().getStringExtra("qnoShow");
        mQno = getIntent().getStringExtra("qno");
        status = getIntent().getStringExtra("status");
        orderId = getIntent().getStringExtra("productId");
        initView();

        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // The same channel value that GiftConfirmNewActivity sends with confirmPro.
        params.put("exchangeChannel", "3");
        doTask2("viewDetail", params);
    }

    private void initView() {
        setBackTitle(getString(R.string.exchange_records));
        ((TextView) findViewById(R.id.title_en_text)).setText(getString(R.string.benefit_order_detail_en));
        ((TextView) findViewById(R.id.tv_11)).setText(R.string.benefit_new_step_1);
        ((TextView) findViewById(R.id.tv_12)).setText(R.string.benefit_new_step_2);
        ((TextView) findViewById(R.id.tv_13)).setText(R.string.benefit_new_step_3);
        ((TextView) findViewById(R.id.tv_14)).setText(R.string.benefit_new_step_4);

        ListView listView = (ListView) findViewById(R.id.lv);
        // Starts with no data; onSuccess supplies a single-item list.
        mAdapter = new CommenAdapter<ViewDetailInfo>(this, R.layout.item_banefit_bill_info, null) {
            @Override
            public void convert(ViewHolder helper, ViewDetailInfo item) {
                ViewDetailInfo.GiftListBean gift = item.getGiftList();
                ViewDetailInfo.LogisticsDataBean logistics = item.getLogisticsData();
                if (gift != null) {
                    helper.setFrescoImageURI(R.id.iv, PIC_URL + gift.getPicSmall());
                    helper.setText(R.id.tv_content, gift.getProductName());
                }
                if (item.getBasicData() != null) {
                    helper.setText(R.id.tv_num, item.getBasicData().getProdNum());
                }
                String nodata = getString(R.string.security_nodata);
                // Status 2 labels the row with the confirm date and status 3 with the delivery
                // date; for any other status, the date views keep their layout text, and missing
                // dates show the no-data string.
                if (logistics != null && "2".equals(status)) {
                    helper.setText(R.id.tv_date, StringUtils.defaultIfEmpty(logistics.getConfirmDate(), nodata));
                    helper.setText(R.id.tv_date_desc, getString(R.string.benefit_a2));
                } else if (logistics != null && "3".equals(status)) {
                    helper.setText(R.id.tv_date, StringUtils.defaultIfEmpty(logistics.getDeliveryDate(), nodata));
                    helper.setText(R.id.tv_date_desc, getString(R.string.benefit_a3));
                }
                // 已发货时显示快递公司和运单号
                if (logistics != null && "3".equals(status)) {
                    // The courier row is shown only for shipped orders that have logistics data,
                    // and hidden otherwise.
                    helper.setVisibility(R.id.layout_logistic, true);
                    helper.setText(R.id.tv_express, StringUtils.defaultIfEmpty(logistics.getTransComp(), nodata));
                    helper.setText(R.id.tv_awb, StringUtils.defaultIfEmpty(logistics.getTransNo(), nodata));
                } else {
                    helper.setVisibility(R.id.layout_logistic, false);
                }
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps that arrive before the data loads or when the order has no gift.
                if (mDetailInfo == null || mDetailInfo.getGiftList() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("productId", mDetailInfo.getGiftList().getProductId());
                intent.putExtra("activeId", mQno);
                presentController(GiftDetailNewActivity.class, intent);
            }
        });
        // Draws progress from the status alone; it is drawn again with the review step once a
        // review is known.
        updateProgress(false);
    }

    /**
     * 点亮进度：下单 1 步，确认 2 步，发货 3 步，已评价 4 步；取消的订单只显示取消说明
     */
    private void updateProgress(boolean reviewed) {
        int steps;
        // Cancelled statuses 0 and 4 reuse the first label as a red cancel message and light no
        // dots.
        if ("0".equals(status) || "4".equals(status)) {
            TextView tv = (TextView) findViewById(R.id.tv_11);
            tv.setText("0".equals(status) ? R.string.benefit_canceled_user : R.string.benefit_canceled_supplier);
            tv.setTextColor(getResources().getColor(R.color.benefit_statues_red_color));
            return;
        } else if ("1".equals(status)) {
            steps = 1;
        } else if ("2".equals(status)) {
            steps = 2;
        } else if ("3".equals(status)) {
            // For example, status 3 with a review lights all four dots, all four labels and the
            // three lines between them.
            steps = reviewed ? 4 : 3;
        } else {
            // An unknown or null status leaves the progress views as laid out.
            return;
        }
        int[] dots = {R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04};
        int[] labels = {R.id.tv_11, R.id.tv_12, R.id.tv_13, R.id.tv_14};
        int[] lines = {R.id.line_1, R.id.line_2, R.id.line_3};
        int blue = getResources().getColor(R.color.blue_05);
        // Step i lights dot i and label i, and from i=1 also the line before it; steps=2 lights
        // two dots, two labels and line_1.
        for (int i = 0; i < steps; i++) {
            findViewById(dots[i]).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_join_round_blue));
            ((TextView) findViewById(labels[i])).setTextColor(blue);
            if (i > 0) {
                findViewById(lines[i - 1]).setBackgroundColor(blue);
            }
        }
    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        if (tag.contentEquals("viewDetail")) {
            dismissProgress();
            // A result of another type leaves the screen unchanged apart from hiding the progress
            // indicator.
            if (!(response.resultData instanceof ViewDetailInfo)) {
                return;
            }
            mDetailInfo = (ViewDetailInfo) response.resultData;
            updateBasicInfo(mDetailInfo.getBasicData());
            // The one detail object becomes the list's only row.
            mAdapter.setData(Collections.singletonList(mDetailInfo));

            ViewDetailInfo.LogisticsDataBean logistics = mDetailInfo.getLogisticsData();
            // A non-empty marking means the order has already been reviewed.
            String marking = logistics == null ? null : logistics.getMarking();
            if (StringUtils.isNotEmpty(marking)) {
                showReview(marking, logistics.getFeedbackContent());
            } else if ("3".equals(status)) {
                // 已发货且未评价：右上角“评价”
                ((TextView) findViewById(R.id.icon_right)).setText(getString(R.string.benefit_a5));
                findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_right).setEnabled(true);
            }
        } else if (tag.contentEquals("findVdrAreaGb") && response.resultData instanceof AreaGbinfo) {
            // Picks the two digits for the current level; for cityCode "110105", step 0 matches
            // "11", step 1 matches "01" and step 2 matches "05".
            String value = mCityCode.substring(mAreaStep * 2, mAreaStep * 2 + 2);
            for (AreaGbinfo.GbInfoReuslt gb : ((AreaGbinfo) response.resultData).reuslt) {
                if (value.equals(gb.getValue())) {
                    // Matching names are appended with no separator, so the text reads province,
                    // city, district run together.
                    mCityName += gb.getDecName();
                }
            }
            ((TextView) findViewById(R.id.tv_address)).setText(mCityName);
            // Advances the level and chains the next request; after the district step (step 2),
            // the chain stops.
            if (++mAreaStep < 3) {
                requestArea();
            }
        }
    }

    /**
     * 查询收货地区的一级：省（00 00 00）、市（省 00 00）、区（省 市 00），同兑换记录详情
     */
    private void requestArea() {
        HashMap<String, Object> params = new HashMap<>();
        // Parent codes per step: step 0 sends 00/00/00, step 1 sends province/00/00, and step 2
        // sends province/city/00.
        params.put("catg1St", mAreaStep > 0 ? mCityCode.substring(0, 2) : "00");
        params.put("catg2Nd", mAreaStep > 1 ? mCityCode.substring(2, 4) : "00");
        params.put("catg3Rd", "00");
        doTask2("findVdrAreaGb", params);
    }

    private void updateBasicInfo(ViewDetailInfo.BasicDataBean item) {
        ((TextView) findViewById(R.id.tv_no)).setText(mQnoShow);
        if (item == null) {
            return;
        }
        // 电子卡券：不显示收货地址、配送时间、邮编、备注，改为显示购买人
        if ("1".equals(item.getIsEcard())) {
            // Rows hidden for electronic-card orders.
            int[] rows = {R.id.evc_adr1, R.id.evc_adr2, R.id.evc_time, R.id.evc_post, R.id.evc_remark};
            for (int id : rows) {
                findViewById(id).setVisibility(View.GONE);
            }
            findViewById(R.id.evc_ordname).setVisibility(View.VISIBLE);
            findViewById(R.id.evc_ordphone).setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) findViewById(R.id.tv_mobile)).setText(item.getMp());
        ((TextView) findViewById(R.id.tv_address2)).setText(item.getAddress());
        // The region lookup runs only for exactly six characters; a null code has length 0 and is
        // skipped.
        if (StringUtils.length(item.getCityCode()) == 6) {
            mCityCode = item.getCityCode();
            // Starts the chain from the current mAreaStep, which is 0 on first load.
            requestArea();
        }
        // Shown as the date, two spaces, the time slot and a suffix; a null slot becomes empty
        // through defaultString.
        if (StringUtils.isNotEmpty(item.getDistributeDate())) {
            ((TextView) findViewById(R.id.tv_sendtime)).setText(item.getDistributeDate() + "  "
                    + StringUtils.defaultString(item.getDistributeTimes()) + getString(R.string.benefit_a4));
        } else {
            findViewById(R.id.evc_time).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_zip_code)).setText(item.getMailCode());
        ((TextView) findViewById(R.id.tv_mark)).setText(StringUtils.defaultIfEmpty(item.getEmpRemark(), getString(R.string.base_null)));
        ((TextView) findViewById(R.id.tv_name1)).setText(item.getPurchaserName());
        ((TextView) findViewById(R.id.tv_mobile1)).setText(item.getPurchaserTel());
    }

    private void showReview(String marking, String feedbackContent) {
        // Replaces the review button with the stored review; the marking must parse as a float for
        // the rating bar.
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_right).setEnabled(false);
        findViewById(R.id.layout_evaluate).setVisibility(View.VISIBLE);
        ((RatingBar) findViewById(R.id.ratingBar)).setRating(Float.parseFloat(marking));
        ((TextView) findViewById(R.id.benefit_tv_content)).setText(feedbackContent);
        // Redraws progress with the review step included.
        updateProgress(true);
    }

    @Override
    public void nextOnClick(View v) {
        // Reads mDetailInfo, which onSuccess sets before it shows the review button.
        Intent intent = new Intent();
        intent.putExtra("qno", mQno);
        intent.putExtra("Mqno", mQnoShow);
        intent.putExtra("productId", orderId);
        intent.putExtra("list", mDetailInfo.getGiftList());
        presentResultController(PostReviewsNewActivity.class, intent, REQUEST_EVALUATE_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The review screen must return the marking and feedbackContent extras for the review
        // block to fill.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EVALUATE_SUCCESS && data != null) {
            showToast(getString(R.string.benefit_a6));
            showReview(data.getStringExtra("marking"), data.getStringExtra("feedbackContent"));
        }
    }
}

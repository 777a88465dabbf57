/*
 * Shows the refund history for one exam ticket, identified by the ticketCode intent extra. Startup
 * reads the extra, shows progress and sends a "refundInfo" request. That request's success stores
 * its results in list and chains a "refundInfoForUpgrade" request with the same code. The second
 * success appends its results, hides progress and calls update. update switches between the list
 * and the no-data view, then binds each result (an order with up to six refund attempts) into
 * numbered slots of its row layout, so nothing is drawn until the second response arrives.
 */
package com.Wf.controller.exam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.solvotec.entity.exam.RefundDetailInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen that merges the two refund responses into one ListView, reacting to them through the
 * onSuccess and onError callbacks it overrides from BaseActivity.
 */
public class RefundDetailActivity extends BaseActivity {

    private ListView mLv;
    /**
     * Ticket code from the launching intent, sent as the only parameter of both requests; if the
     * extra is absent it stays null and is still put into the request map.
     */
    private String ticketCode;
    /**
     * Rows shown by update: first set to the "refundInfo" results, then extended with the
     * "refundInfoForUpgrade" results, so its order is first-response rows followed by
     * second-response rows.
     */
    private List<RefundDetailInfo.resultsList> list;
    private RefundAdaper mAdapter;
    private ListView mLv2;
    private List<RefundDetailInfo.resultsList.detailsList> list2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);

        setTrackByTitle(getString(R.string.track_screen_title_exam_coupon_refund_detail));

        // Read before initView runs, because initView copies ticketCode into the first request's
        // parameters.
        ticketCode = getIntent().getStringExtra("ticketCode");

        initView();

    }

    /**
     * Sets the back title, binds mLv and starts the first request; the progress shown here stays
     * up until the second request succeeds, since only that branch of onSuccess dismisses it.
     */
    private void initView() {
        setBackTitle(getString(R.string.pe_j18));
        mLv = (ListView) findViewById(R.id.refundlv);
        HashMap<String, Object> map = new HashMap<>();
        map.put("ticketCode", ticketCode);
        showProgress();
        // The tag "refundInfo" is what onSuccess matches to store the first results and chain the
        // second request.
        doTask2("refundInfo", map);

    }

    /**
     * Rebuilds the list from the current contents of list; callers must have filled list first,
     * which onSuccess does just before calling this.
     */
    private void update() {
        // A null list counts as empty, so the no-data view is shown instead of an empty ListView.
        if (list == null || list.size() == 0) {
            showTipsView(true);
        } else {
            showTipsView(false);
        }
        // A fresh adapter is set on every call rather than updating an existing one, so each call
        // redraws all rows from list.
        mLv.setAdapter(new CommenAdapter<RefundDetailInfo.resultsList>(this, R.layout.item_exam_refund, list) {
            @Override
            public void convert(ViewHolder holder, RefundDetailInfo.resultsList s) {
                holder.setText(R.id.tkord, s.orderNumber);
                holder.setText(R.id.tkprice, s.orderPrice);
                // One refund attempt: only slot 1 is filled and no refund_dismiss view is touched.
                if (s.details.size() == 1) {
                    holder.setText(R.id.refundtime1, s.details.get(0).applyTime);
                    // Status mapping used for every slot: "3" shows the pe_apply_for_a_refund
                    // string, "4" the literal text for a completed refund, "5" the literal text
                    // for a failed refund, "8" the pe_refund_refused string. Any other value
                    // leaves that status view unchanged by this call.
                    if ("3".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款完成");
                    } else if ("5".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款失败");
                    } else if ("8".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_refund_refused));
                    }

                    // The remark block rf1 is switched to VISIBLE only when a remark is present;
                    // an empty or null remark leaves rf1 and rfyy1 untouched by this call.
                    if (!TextUtils.isEmpty(s.details.get(0).refundRemark)) {
                        holder.setVisibility(R.id.rf1, View.VISIBLE);
                        holder.setText(R.id.rfyy1, s.details.get(0).refundRemark);
                    }
                } else if (s.details.size() == 2) {
                    holder.setVisibility(R.id.refund_dismiss, View.VISIBLE);
                    holder.setText(R.id.refundtime1, s.details.get(0).applyTime);
                    holder.setText(R.id.refundtime2, s.details.get(1).applyTime);
                    if ("3".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款完成");
                    } else if ("5".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款失败");
                    } else if ("8".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, "退款完成");
                    } else if ("5".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, "退款失败");
                    } else if ("8".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, getString(R.string.pe_refund_refused));
                    }
                    // Each remark is checked on its own, so detail 0 may show a remark while
                    // detail 1 does not.
                    if (!TextUtils.isEmpty(s.details.get(0).refundRemark)) {
                        holder.setVisibility(R.id.rf1, View.VISIBLE);
                        holder.setText(R.id.rfyy1, s.details.get(0).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(1).refundRemark)) {
                        holder.setVisibility(R.id.rf2, View.VISIBLE);
                        holder.setText(R.id.rfyy2, s.details.get(1).refundRemark);
                    }
                } else if (s.details.size() == 3) {
                    holder.setVisibility(R.id.refund_dismiss, View.VISIBLE);
                    holder.setVisibility(R.id.refund_dismiss1, View.VISIBLE);
                    holder.setText(R.id.refundtime1, s.details.get(0).applyTime);
                    holder.setText(R.id.refundtime2, s.details.get(1).applyTime);
                    holder.setText(R.id.refundtime3, s.details.get(2).applyTime);
                    if ("3".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款完成");
                    } else if ("5".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款失败");
                    } else if ("8".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, "退款完成");
                    } else if ("5".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, "退款失败");
                    } else if ("8".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, "退款完成");
                    } else if ("5".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, "退款失败");
                    } else if ("8".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, getString(R.string.pe_refund_refused));
                    }

                    if (!TextUtils.isEmpty(s.details.get(0).refundRemark)) {
                        holder.setVisibility(R.id.rf1, View.VISIBLE);
                        holder.setText(R.id.rfyy1, s.details.get(0).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(1).refundRemark)) {
                        holder.setVisibility(R.id.rf2, View.VISIBLE);
                        holder.setText(R.id.rfyy2, s.details.get(1).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(2).refundRemark)) {
                        holder.setVisibility(R.id.rf3, View.VISIBLE);
                        holder.setText(R.id.rfyy3, s.details.get(2).refundRemark);
                    }
                } else if (s.details.size() == 4) {
                    holder.setVisibility(R.id.refund_dismiss, View.VISIBLE);
                    holder.setVisibility(R.id.refund_dismiss1, View.VISIBLE);
                    holder.setVisibility(R.id.refund_dismiss2, View.VISIBLE);
                    holder.setText(R.id.refundtime1, s.details.get(0).applyTime);
                    holder.setText(R.id.refundtime2, s.details.get(1).applyTime);
                    holder.setText(R.id.refundtime3, s.details.get(2).applyTime);
                    holder.setText(R.id.refundtime4, s.details.get(3).applyTime);
                    if ("3".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款完成");
                    } else if ("5".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款失败");
                    } else if ("8".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, "退款完成");
                    } else if ("5".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, "退款失败");
                    } else if ("8".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, "退款完成");
                    } else if ("5".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, "退款失败");
                    } else if ("8".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, "退款完成");
                    } else if ("5".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, "退款失败");
                    } else if ("8".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, getString(R.string.pe_refund_refused));
                    }

                    if (!TextUtils.isEmpty(s.details.get(0).refundRemark)) {
                        holder.setVisibility(R.id.rf1, View.VISIBLE);
                        holder.setText(R.id.rfyy1, s.details.get(0).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(1).refundRemark)) {
                        holder.setVisibility(R.id.rf2, View.VISIBLE);
                        holder.setText(R.id.rfyy2, s.details.get(1).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(2).refundRemark)) {
                        holder.setVisibility(R.id.rf3, View.VISIBLE);
                        holder.setText(R.id.rfyy3, s.details.get(2).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(3).refundRemark)) {
                        holder.setVisibility(R.id.rf4, View.VISIBLE);
                        holder.setText(R.id.rfyy4, s.details.get(3).refundRemark);
                    }
                } else if (s.details.size() == 5) {
                    holder.setVisibility(R.id.refund_dismiss, View.VISIBLE);
                    holder.setVisibility(R.id.refund_dismiss1, View.VISIBLE);
                    holder.setVisibility(R.id.refund_dismiss2, View.VISIBLE);
                    holder.setVisibility(R.id.refund_dismiss3, View.VISIBLE);
                    holder.setText(R.id.refundtime1, s.details.get(0).applyTime);
                    holder.setText(R.id.refundtime2, s.details.get(1).applyTime);
                    holder.setText(R.id.refundtime3, s.details.get(2).applyTime);
                    holder.setText(R.id.refundtime4, s.details.get(3).applyTime);
                    holder.setText(R.id.refundtime5, s.details.get(4).applyTime);
                    if ("3".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款完成");
                    } else if ("5".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款失败");
                    } else if ("8".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, "退款完成");
                    } else if ("5".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, "退款失败");
                    } else if ("8".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, "退款完成");
                    } else if ("5".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, "退款失败");
                    } else if ("8".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, "退款完成");
                    } else if ("5".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, "退款失败");
                    } else if ("8".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(4).orderStatus)) {
                        holder.setText(R.id.refundSt5, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(4).orderStatus)) {
                        holder.setText(R.id.refundSt5, "退款完成");
                    } else if ("5".equals(s.details.get(4).orderStatus)) {
                        holder.setText(R.id.refundSt5, "退款失败");
                    } else if ("8".equals(s.details.get(4).orderStatus)) {
                        holder.setText(R.id.refundSt5, getString(R.string.pe_refund_refused));
                    }
                    if (!TextUtils.isEmpty(s.details.get(0).refundRemark)) {
                        holder.setVisibility(R.id.rf1, View.VISIBLE);
                        holder.setText(R.id.rfyy1, s.details.get(0).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(1).refundRemark)) {
                        holder.setVisibility(R.id.rf2, View.VISIBLE);
                        holder.setText(R.id.rfyy2, s.details.get(1).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(2).refundRemark)) {
                        holder.setVisibility(R.id.rf3, View.VISIBLE);
                        holder.setText(R.id.rfyy3, s.details.get(2).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(3).refundRemark)) {
                        holder.setVisibility(R.id.rf4, View.VISIBLE);
                        holder.setText(R.id.rfyy4, s.details.get(3).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(4).refundRemark)) {
                        holder.setVisibility(R.id.rf5, View.VISIBLE);
                        holder.setText(R.id.rfyy5, s.details.get(4).refundRemark);
                    }

                    //六条退款信息
                } else if (s.details.size() == 6) {
                    holder.setVisibility(R.id.refund_dismiss, View.VISIBLE);
                    holder.setVisibility(R.id.refund_dismiss1, View.VISIBLE);
                    holder.setVisibility(R.id.refund_dismiss2, View.VISIBLE);
                    holder.setVisibility(R.id.refund_dismiss3, View.VISIBLE);
                    holder.setVisibility(R.id.refund_dismiss4, View.VISIBLE);
                    holder.setText(R.id.refundtime1, s.details.get(0).applyTime);
                    holder.setText(R.id.refundtime2, s.details.get(1).applyTime);
                    holder.setText(R.id.refundtime3, s.details.get(2).applyTime);
                    holder.setText(R.id.refundtime4, s.details.get(3).applyTime);
                    holder.setText(R.id.refundtime5, s.details.get(4).applyTime);
                    holder.setText(R.id.refundtime6, s.details.get(5).applyTime);
                    if ("3".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款完成");
                    } else if ("5".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, "退款失败");
                    } else if ("8".equals(s.details.get(0).orderStatus)) {
                        holder.setText(R.id.refundSt1, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, "退款完成");
                    } else if ("5".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, "退款失败");
                    } else if ("8".equals(s.details.get(1).orderStatus)) {
                        holder.setText(R.id.refundSt2, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, "退款完成");
                    } else if ("5".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, "退款失败");
                    } else if ("8".equals(s.details.get(2).orderStatus)) {
                        holder.setText(R.id.refundSt3, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, "退款完成");
                    } else if ("5".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, "退款失败");
                    } else if ("8".equals(s.details.get(3).orderStatus)) {
                        holder.setText(R.id.refundSt4, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(4).orderStatus)) {
                        holder.setText(R.id.refundSt5, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(4).orderStatus)) {
                        holder.setText(R.id.refundSt5, "退款完成");
                    } else if ("5".equals(s.details.get(4).orderStatus)) {
                        holder.setText(R.id.refundSt5, "退款失败");
                    } else if ("8".equals(s.details.get(4).orderStatus)) {
                        holder.setText(R.id.refundSt5, getString(R.string.pe_refund_refused));
                    }
                    if ("3".equals(s.details.get(5).orderStatus)) {
                        holder.setText(R.id.refundSt6, getString(R.string.pe_apply_for_a_refund));
                    } else if ("4".equals(s.details.get(5).orderStatus)) {
                        holder.setText(R.id.refundSt6, "退款完成");
                    } else if ("5".equals(s.details.get(5).orderStatus)) {
                        holder.setText(R.id.refundSt6, "退款失败");
                    } else if ("8".equals(s.details.get(5).orderStatus)) {
                        holder.setText(R.id.refundSt6, getString(R.string.pe_refund_refused));
                    }

                    if (!TextUtils.isEmpty(s.details.get(0).refundRemark)) {
                        holder.setVisibility(R.id.rf1, View.VISIBLE);
                        holder.setText(R.id.rfyy1, s.details.get(0).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(1).refundRemark)) {
                        holder.setVisibility(R.id.rf2, View.VISIBLE);
                        holder.setText(R.id.rfyy2, s.details.get(1).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(2).refundRemark)) {
                        holder.setVisibility(R.id.rf3, View.VISIBLE);
                        holder.setText(R.id.rfyy3, s.details.get(2).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(3).refundRemark)) {
                        holder.setVisibility(R.id.rf4, View.VISIBLE);
                        holder.setText(R.id.rfyy4, s.details.get(3).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(4).refundRemark)) {
                        holder.setVisibility(R.id.rf5, View.VISIBLE);
                        holder.setText(R.id.rfyy5, s.details.get(4).refundRemark);
                    }
                    if (!TextUtils.isEmpty(s.details.get(5).refundRemark)) {
                        holder.setVisibility(R.id.rf6, View.VISIBLE);
                        holder.setText(R.id.rfyy6, s.details.get(5).refundRemark);
                    }
                }
            }
        });
    }
    /**
     * Binds the flat detail layout with one row per detail from list2, using the same status
     * mapping as the grouped rows.
     */
    private void showLv2() {
        mLv2.setAdapter(new CommenAdapter<RefundDetailInfo.resultsList.detailsList>(this, R.layout.item_exam_refund2, list2) {

            @Override
            public void convert(ViewHolder holder, RefundDetailInfo.resultsList.detailsList s) {
                // Only time and status are set here; refundRemark is not shown in this layout.
                holder.setText(R.id.refundtime, s.applyTime);
                if ("3".equals(s.orderStatus)) {
                    holder.setText(R.id.refundSt, getString(R.string.pe_apply_for_a_refund));
                } else if ("4".equals(s.orderStatus)) {
                    holder.setText(R.id.refundSt, "退款完成");
                } else if ("5".equals(s.orderStatus)) {
                    holder.setText(R.id.refundSt, "退款失败");
                } else if ("8".equals(s.orderStatus)) {
                    holder.setText(R.id.refundSt, getString(R.string.pe_refund_refused));
                }
            }
        });
    }
    /**
     * Exactly one of the list and the no-data view is visible after this call; true hides the list
     * and shows the no-data view.
     */
    private void showTipsView(boolean isEmpley) {
        if (isEmpley) {
            findViewById(R.id.refundlv).setVisibility(View.GONE);
            findViewById(R.id.include_no_data).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.refundlv).setVisibility(View.VISIBLE);
            findViewById(R.id.include_no_data).setVisibility(View.GONE);
        }
    }

    /**
     * Handles both chained responses by tag. "refundInfo" only stores its results and fires the
     * second request. "refundInfoForUpgrade" appends, dismisses progress and draws. For example,
     * two first results followed by one second result give three rows in that order.
     */
    @Override
    public void onSuccess(String tag, IResponse response) {
        // Checked first, but the tags are distinct, so at most one branch runs for a given
        // response.
        if (tag.contentEquals("refundInfoForUpgrade")) {
            dismissProgress();
            RefundDetailInfo r = (RefundDetailInfo) response.resultData;
            // Creates an empty list when the first response produced none, so the append loop
            // below has a target.
            if (list == null) {
                list = new ArrayList<>();
            }
            // Adds the second response's results one by one after the first response's rows rather
            // than replacing them.
            for (int i = 0; i < r.results.size(); i++) {
                list.add(r.results.get(i));
            }
            // Drawing happens only here, after both responses have been merged.
            update();
        }
        if (tag.contentEquals("refundInfo")) {
            // Replaces whatever list held, so any earlier rows are discarded before the second
            // response is appended.
            list = ((RefundDetailInfo) response.resultData).results;
            HashMap<String, Object> map = new HashMap<>();
            map.put("ticketCode", ticketCode);
            // Sends the same ticketCode under the second tag; its success is handled by the first
            // branch above.
            doTask2("refundInfoForUpgrade", map);
        }

    }

    /**
     * Delegates entirely to BaseActivity's error handling; no request or list state is changed
     * here for either tag.
     */
    @Override
    public void onError(String tag, IResponse response) {
        super.onError(tag, response);
    }
}

/*
 * Binds refund detail entries to list rows through CommenAdapter, showing each entry's apply time.
 */
package com.Wf.controller.exam;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.exam.RefundDetailInfo;

import java.util.List;

/**
 * 退款申请信息Adapter
 *
 */
public class RefundAdaper extends CommenAdapter<RefundDetailInfo.resultsList.detailsList> {

    public RefundAdaper(Context context, int layoutId, List<RefundDetailInfo.resultsList.detailsList> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(ViewHolder holder, RefundDetailInfo.resultsList.detailsList detailsList) {
        // Only the apply time is bound, so the layout passed to the constructor must contain a
        // refundtime view.
        holder.setText(R.id.refundtime,detailsList.applyTime);
    }
}

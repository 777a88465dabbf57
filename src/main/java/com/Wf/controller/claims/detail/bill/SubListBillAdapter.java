/*
 * Fills each row of a group's nested list with one bill image and tags the image with its group
 * and row index, so the shared click listener can tell which picture was tapped. Images whose
 * status is "0" are marked for re-upload.
 */
package com.Wf.controller.claims.detail.bill;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.claims.common.ItemPosition;
import com.solvotec.entity.claims.BillBean;

import java.util.List;

public class SubListBillAdapter extends CommenAdapter<BillBean> {

    private View.OnClickListener listener;
    private int groupPosition;

    public SubListBillAdapter(Context context, List<BillBean> mDatas, View.OnClickListener listener, int groupPosition) {
        super(context, R.layout.item_claims_add_bill_child, mDatas);
        this.listener = listener;
        this.groupPosition = groupPosition;
    }

    @Override
    public void convert(ViewHolder holder, BillBean bean) {
        holder.setFrescoImageURI(R.id.iv_bill, bean.pic_url);
        // BillActivity.onClick reads this ItemPosition back to choose the URL array and the start
        // index.
        holder.setTag(R.id.iv_bill, new ItemPosition(groupPosition, holder.getPosition()));
        holder.setOnClickListener(R.id.iv_bill, listener);
        holder.setVisibility(R.id.ibtn_delete, View.GONE);

        // Both branches set all three views, so a reused row does not keep the previous bill's
        // markers; a null status counts as not "0".
        if (bean.pic_status != null && bean.pic_status.contentEquals("0")) {
            holder.setVisibility(R.id.tv_repeat_upload, View.VISIBLE);
            holder.setVisibility(R.id.view_redline_top, View.VISIBLE);
            holder.setVisibility(R.id.view_redline_bottom, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_repeat_upload, View.GONE);
            holder.setVisibility(R.id.view_redline_top, View.GONE);
            holder.setVisibility(R.id.view_redline_bottom, View.GONE);
        }

    }

}

/*
 * Binds invoice rows showing the visit date, the formatted fee and the invoice image, with a
 * re-upload marker for images whose status is "0". Tapping an image opens ImagePagerActivity over
 * all invoice images.
 */
package com.Wf.controller.claims.detail.invoice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.claims.image.ImagePagerActivity;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.BillBean;

import java.util.List;

public class InvoiceAdapter extends CommenAdapter<BillBean> {


    public InvoiceAdapter(Context mContext, int layoutId, List<BillBean> mDatas) {
        super(mContext, layoutId, mDatas);
        // The URL array is built once from the list as passed in and lines up with the rows by
        // index, so a tap on row i opens the viewer at image i; later changes to the list are not
        // reflected here.
        imageUrls = new String[mDatas.size()];
        for (int i = 0; i < mDatas.size(); i++) {
            imageUrls[i] = mDatas.get(i).pic_url;
        }
    }

    @Override
    public void convert(final ViewHolder holder, BillBean item) {
        holder.setText(R.id.tv_date, item.see_doctordate);
        holder.setText(R.id.tv_money, ToolUtils.formatMoney(item.apply_fee));
        holder.setFrescoImageURI(R.id.iv_invoice, item.pic_url);
        holder.setVisibility(R.id.ibtn_delete, View.GONE);
        // Both branches set the marker views, so a recycled row never keeps another item's state.
        if (item.pic_status != null && item.pic_status.contentEquals("0")) {
            holder.setVisibility(R.id.tv_repeat_upload, View.VISIBLE);
            holder.setVisibility(R.id.view_redline_top, View.VISIBLE);
            holder.setVisibility(R.id.view_redline_bottom, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_repeat_upload, View.GONE);
            holder.setVisibility(R.id.view_redline_top, View.GONE);
            holder.setVisibility(R.id.view_redline_bottom, View.GONE);
        }
        holder.setOnClickListener(R.id.iv_invoice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time, not captured when the row is
                // bound.
                imageBrower(holder.getPosition(), imageUrls);
            }
        });
    }

    private String[] imageUrls;

    private void imageBrower(int position, String[] imageUrls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }
}

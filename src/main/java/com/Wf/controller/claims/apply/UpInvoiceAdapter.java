/*
 * Fills invoice rows with visit date, formatted fee and image, and tags the image and delete
 * button with the row position so one shared click listener can find the invoice in its list.
 */
package com.Wf.controller.claims.apply;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.PicTemp;

import java.util.List;

public class UpInvoiceAdapter extends CommenAdapter<PicTemp>{


    private View.OnClickListener listener;

    public UpInvoiceAdapter(Context context, int layoutId, List<PicTemp> datas,View.OnClickListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, PicTemp item) {
        holder.setText(R.id.tv_date,item.see_doctordate);
        holder.setText(R.id.tv_money, ToolUtils.formatMoney(item.apply_fee));
        holder.setFrescoImageURI(R.id.iv_invoice,item.uriStr);
        // Tags here are plain Integer positions, unlike the ItemPosition tags on bill rows, so the
        // listener casts them straight to int.
        holder.setTag(R.id.iv_invoice,holder.getPosition());
        holder.setTag(R.id.ibtn_delete,holder.getPosition());
        holder.setOnClickListener(R.id.iv_invoice,listener);
        holder.setOnClickListener(R.id.ibtn_delete,listener);

    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}

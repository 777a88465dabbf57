/*
 * Binds a TicketExamItemInfoAdd row by showing or hiding three marker views, nan, nvwei and nvyi,
 * from the codes in checkM and checkF. It reuses the item_exam_content_list layout shared with
 * ExamContentItemDetail.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.exam.TicketExamItemInfoAdd;

public class ExamContentItemAdd extends TreeItem<TicketExamItemInfoAdd> {

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // All three markers are hidden first because a recycled holder may still show markers from
        // an earlier row, and the checks below only ever turn them back on.
        holder.setVisible(R.id.nan,false);
        holder.setVisible(R.id.nvwei,false);
        holder.setVisible(R.id.nvyi,false);
        if ("1".equals(data.getCheckM())){
            holder.setVisible(R.id.nan,true);
        }
        // checkF "3" shows both nvwei and nvyi, "2" only nvyi and "1" only nvwei; any other value,
        // or null, leaves both hidden.
        if ("3".equals(data.getCheckF())){
            holder.setVisible(R.id.nvwei,true);
            holder.setVisible(R.id.nvyi,true);
        }else if("2".equals(data.getCheckF())){
            holder.setVisible(R.id.nvyi,true);
        }else if("1".equals(data.getCheckF())){
            holder.setVisible(R.id.nvwei,true);
        }
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_exam_content_list;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public void onClick(ViewHolder holder) {
        super.onClick(holder);
    }
}

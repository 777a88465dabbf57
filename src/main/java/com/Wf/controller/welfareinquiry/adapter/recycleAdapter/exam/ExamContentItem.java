/*
 * Binds one price row of a tree list: the check-type title and three price strings from a
 * TicketExamItemInfoPrice go into four text views of the item_exam_content_list_price layout. Each
 * row spans one column.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.exam.TicketExamItemInfoPrice;

public class ExamContentItem extends TreeItem<TicketExamItemInfoPrice> {

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Each text is set straight from its getter with no formatting, so the entity must already
        // hold display-ready strings.
        holder.setText(R.id.tv_price_title,data.getCheckType());
        holder.setText(R.id.tv_exam_price_item_num_man,data.getPriceM());
        holder.setText(R.id.tv_exam_price_item_num_women_no,data.getPriceF1());
        holder.setText(R.id.tv_exam_price_item_num_women_have,data.getPriceF2());
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_exam_content_list_price;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public void onClick(ViewHolder holder) {
        // Clicks go unchanged to the base tree item.
        super.onClick(holder);
    }
}

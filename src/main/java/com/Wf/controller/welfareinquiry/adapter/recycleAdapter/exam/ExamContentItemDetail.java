/*
 * Binds a TicketExamItemInfoMeal row: it sets the item name, shows the three price texts and
 * tv_price only on one chosen row, and toggles the nan, nvwei and nvyi markers from checkM and
 * checkF. Each branch sets every view it touches both ways, so a recycled holder keeps no
 * visibility from its previous row.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.exam;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.exam.TicketExamItemInfoMeal;

public class ExamContentItemDetail extends TreeItem<TicketExamItemInfoMeal> {

    @Override
    public void onBindViewHolder(ViewHolder holder) {

        String showPrice = data.getShowPrice();
        // Java binds && tighter than ||, so the prices hide when showPrice is neither "1" nor "3",
        // or when this holder's adapter position differs from lastPosition. Example: showPrice
        // "1", lastPosition "4" and position 4 shows the prices, while the same data at position 3
        // hides them. lastPosition must parse as an int, or parseInt throws NumberFormatException
        // during binding.
        if (!"1".equals(showPrice)&&!"3".equals(showPrice)||holder.getAdapterPosition()!= Integer.parseInt(data.getLastPosition())) {
            holder.getView(R.id.tv_price_m).setVisibility(View.GONE);
            holder.getView(R.id.tv_price_fw).setVisibility(View.GONE);
            holder.getView(R.id.tv_price_fy).setVisibility(View.GONE);
            holder.getView(R.id.tv_price).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_price_m).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_price_fw).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_price_fy).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_price).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_price_m,data.getPriceM());
            holder.setText(R.id.tv_price_fw,data.getPriceF1());
            holder.setText(R.id.tv_price_fy,data.getPriceF2());
        }
        holder.setText(R.id.tv_sub_content,data.getItemName());
        // Only checkM "1" shows nan; any other value or null hides it.
        if ("1".equals(data.getCheckM())){
            holder.setVisible(R.id.nan,true);
        }else {
            holder.setVisible(R.id.nan,false);
        }
        if ("3".equals(data.getCheckF())){
            holder.setVisible(R.id.nvwei,true);
            holder.setVisible(R.id.nvyi,true);
        }else if("2".equals(data.getCheckF())){
            holder.setVisible(R.id.nvyi,true);
            holder.setVisible(R.id.nvwei,false);
        }else if("1".equals(data.getCheckF())){
            holder.setVisible(R.id.nvwei,true);
            holder.setVisible(R.id.nvyi,false);
        }else {
            holder.setVisible(R.id.nvwei,false);
            holder.setVisible(R.id.nvyi,false);
            holder.setVisible(R.id.nvyi,false);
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

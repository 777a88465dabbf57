/*
 * Leaf row that writes an Inquiryietmitembase choice's name, content and point text into three
 * text views of the item_activity_introduce_base layout, spanning one column.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.Inquiryietmitembase;

public class BaseMealItemItem extends TreeItem<Inquiryietmitembase> {

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // An IndexOutOfBoundsException raised while setting the texts is printed and swallowed, so
        // the row may be left partly filled; other exceptions still propagate.
        try {
            holder.setText(R.id.tv_title, data.getChoiceName());
            holder.setText(R.id.tv_introduce, data.getChoiceContent());
            holder.setText(R.id.tv_Inergral, data.getChoicePoint());
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_introduce_base;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

}

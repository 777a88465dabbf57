/*
 * Binds one choice row, filling the title, description and point text of
 * `item_activity_introduce_base` from an `Inquiryietmitem`.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.Inquiryietmitem;

public class ChoiceItemItem extends TreeItem<Inquiryietmitem> {
    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // An `IndexOutOfBoundsException` while setting the three texts is printed and swallowed,
        // so any later texts stay unset for that bind.
        try {
            holder.setText(R.id.tv_title, data.getChoiceName());
            holder.setText(R.id.tv_introduce, data.getChoiceContent());
            holder.setText(R.id.tv_Inergral, data.getChoicePoint());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId(Context mContext) {
        return R.layout.item_activity_introduce_base;
    }

    /**
     * Each choice row takes a single grid span.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }
}

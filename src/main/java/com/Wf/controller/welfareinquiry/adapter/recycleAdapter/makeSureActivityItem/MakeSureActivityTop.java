package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.makeSureActivityItem;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.MakeSureActivityietmitem;

/**
 * Read-only form of ChoiceActivityTop for the confirmation screen: one choice of a multi-choice
 * item, ticked when its HasChose is "1". Taps change nothing.
 */
public class MakeSureActivityTop extends TreeItem<MakeSureActivityietmitem> {

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.tv_title, data.getChoiceName());
        holder.setText(R.id.tv_introduce, data.getChoiceContent());
        holder.setText(R.id.tv_Inergral, data.getChoicePoint());
        holder.setChecked(R.id.check_right, "1".equals(data.getHasChose()));
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_rv_top;
    }
}

/*
 * Shows one family member per row by writing getFamilyName into tv_people_name of the row layout
 * given as layoutId.
 */
package com.Wf.controller.welfareinquiry.adapter;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.welfareinquiry.FamilyItem_choice_no_add;

import java.util.List;

/**
 * Same as JionPeopleNameAdapter, for items whose member list cannot be added to.
 */
public class JionPeopleNameAdapterNoAdd extends CommenAdapter<FamilyItem_choice_no_add.PeopleBean> {

    /**
     * The layout passed as layoutId must contain a view with id tv_people_name, since convert
     * writes there.
     */
    public JionPeopleNameAdapterNoAdd(Context context, int layoutId, List<FamilyItem_choice_no_add.PeopleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, FamilyItem_choice_no_add.PeopleBean item) {
        holder.setText(R.id.tv_people_name, item.getFamilyName());
    }
}

package com.Wf.controller.welfareinquiry.adapter;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.welfareinquiry.FamilyItem_choice;

import java.util.List;

/**
 * Names of the family members who may join an item, one per row (popup list).
 */
public class JionPeopleNameAdapter extends CommenAdapter<FamilyItem_choice.PeopleBean> {

    public JionPeopleNameAdapter(Context context, int layoutId, List<FamilyItem_choice.PeopleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, FamilyItem_choice.PeopleBean item) {
        holder.setText(R.id.tv_people_name, item.getFamilyName());
    }
}

/*
 * Binds each type-B service entry of PersonnelInfo to one list row, putting its service name in
 * text_type and showing exactly one of two icons. The base adapter calls convert once for each row
 * it displays.
 */
package com.Wf.controller.hrservice;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.hrservice.PersonnelInfo;

import java.util.List;

/**
 * Service items of type B in ATypeActivity. isCompanyLetter "10" marks the chosen row, which
 * shows icon_phone2 instead of icon_phone1.
 */
public class bTypeAdaper extends CommenAdapter<PersonnelInfo.bTypeList> {

    public bTypeAdaper(Context context, int mLayoutId, List<PersonnelInfo.bTypeList> datas) {
        super(context, mLayoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, PersonnelInfo.bTypeList item) {
        holder.setText(R.id.text_type, item.serviceName);

        // Calling equals on the literal means a null isCompanyLetter goes to the else branch
        // instead of throwing. Both branches set both icons, because a reused row view would
        // otherwise keep the previous item's icon state.
        if ("10".equals(item.isCompanyLetter)) { // 已选
            holder.setVisibility(R.id.icon_phone1, View.GONE);
            holder.setVisibility(R.id.icon_phone2, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.icon_phone1, View.VISIBLE);
            holder.setVisibility(R.id.icon_phone2, View.GONE);
        }
    }

}

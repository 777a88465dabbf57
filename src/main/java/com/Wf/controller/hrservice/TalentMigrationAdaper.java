/*
 * Binds one talent migration application per row: a fixed title, the sync date, the status text
 * and the type badge. color_status picks one colour that is used for both the status text and the
 * badge background.
 */
package com.Wf.controller.hrservice;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.hrservice.ServiceAndWorkInfo;

import java.util.List;

/**
 * Row adapter for the talent migration (hukou) applications in ServiceAndWorkActivity, like ShResidentAdapter.
 */
public class TalentMigrationAdaper extends CommenAdapter<ServiceAndWorkInfo.talentMigrationModelsList> {

    public TalentMigrationAdaper(Context context, int layoutId, List<ServiceAndWorkInfo.talentMigrationModelsList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ServiceAndWorkInfo.talentMigrationModelsList item) {
        holder.setText(R.id.tv_content,"人才引进落户申请");
        holder.setText(R.id.tv_bgdate,item.sync_date);
        holder.setText(R.id.tv_status,item.deal_status_name);
        // show_huji is made visible on every row because this row type always carries a type
        // badge.
        holder.setVisibility(R.id.show_huji, View.VISIBLE);
        holder.setText(R.id.tv_huji,item.deal_type_name);

        // color_status must not be null, since contentEquals is called on it; values other than
        // "1" to "4" leave both colours untouched.
        if (item.color_status.contentEquals("1")){
            holder.setTextColor(R.id.tv_status, R.color.resident_1);
            holder.setBackground(R.id.tv_huji, R.color.resident_1);
        }else if (item.color_status.contentEquals("2")){
            holder.setTextColor(R.id.tv_status, R.color.resident_2);
            holder.setBackground(R.id.tv_huji, R.color.resident_2);
        }else if (item.color_status.contentEquals("3")){
            holder.setTextColor(R.id.tv_status, R.color.resident_3);
            holder.setBackground(R.id.tv_huji, R.color.resident_3);
        } else if (item.color_status.contentEquals("4")){
            holder.setTextColor(R.id.tv_status, R.color.resident_4);
            holder.setBackground(R.id.tv_huji, R.color.resident_4);
        }
    }

}

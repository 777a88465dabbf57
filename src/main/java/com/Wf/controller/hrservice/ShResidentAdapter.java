/*
 * Fills one item_sqjl_list row per residence-certificate points record: a fixed label, the sync
 * date, the status name, and the deal type name in tv_huji, whose container convert makes visible.
 * The record's color_status, "1" to "4", picks a matching status text color and tv_huji background
 * from the resident_1 to resident_4 colors.
 */
package com.Wf.controller.hrservice;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.hrservice.ServiceAndWorkInfo;

import java.util.List;

public class ShResidentAdapter extends CommenAdapter<ServiceAndWorkInfo.shResidentModelsList> {

    public ShResidentAdapter(Context context, int layoutId, List<ServiceAndWorkInfo.shResidentModelsList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ServiceAndWorkInfo.shResidentModelsList item) {
        holder.setText(R.id.tv_content,"居住证积分");
        holder.setText(R.id.tv_bgdate,item.sync_date);
        holder.setText(R.id.tv_status,item.deal_status_name);
        holder.setVisibility(R.id.show_huji, View.VISIBLE);
        holder.setText(R.id.tv_huji,item.deal_type_name);

        // Any other color_status sets no color, so the row keeps the colors its views already had.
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

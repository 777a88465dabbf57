/*
 * Shows logistics tracking entries one per row, with each entry's description and scan time. Every
 * row after the first gets a gray background on tv_01 and tv_02, while the first row keeps the
 * layout's own styling.
 */
package com.Wf.controller.benefit.adapter;

import android.content.Context;
import android.content.Intent;

import com.Wf.R;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.welfareinquiry.adapter.WelfareInquriAdapterTests;
import com.solvotec.entity.benefit.LogisticsInfo;

import java.util.List;

/**
 * 物流   服务记录
 */

public class LogisticsAdapter extends WelfareInquriAdapterTests<LogisticsInfo.RetObjBean> {

    private Intent intent;


    public LogisticsAdapter(Context context, int layoutId, List<LogisticsInfo.RetObjBean> maps) {
        super(context, layoutId, maps);
    }


    @Override
    public void setData(List<LogisticsInfo.RetObjBean> dataCount) {
        super.setData(dataCount);

    }

    @Override
    public void convert(ViewHolder holder, final LogisticsInfo.RetObjBean model) {

        // Index 0 is the top entry and is left as the layout draws it; from index 1 on, the dot
        // and its companion view are grayed.
        if (holder.getPosition() != 0) {

            holder.setBackground(R.id.tv_01, R.drawable.shape_join_round_gray);//点
            holder.setBackground(R.id.tv_02, R.color.gray_08);
        }
        holder.setText(R.id.tv_arrived_place, model.getDesc());
        holder.setText(R.id.tv_arrived_time, model.getScanDate());
    }


}

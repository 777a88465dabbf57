/*
 * Fills one item_sqjl_list row per application record with its service item, start date and a
 * status line. procStatusCode "1" to "4" selects the status text and its color; code "1" takes its
 * text from a string resource, while the other codes use fixed text.
 */
package com.Wf.controller.hrservice;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.hrservice.ArchListInfo;

import java.util.List;

public class SqjlAdaper extends CommenAdapter<ArchListInfo.resultList> {

    public SqjlAdaper(Context context, int layoutId, List<ArchListInfo.resultList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ArchListInfo.resultList item) {
        holder.setText(R.id.tv_content,item.serviceItem);
        holder.setText(R.id.tv_bgdate,item.serviceBeginDate);
        // Any other code sets neither text nor color, leaving the status view as it already was.
        if (item.procStatusCode.contentEquals("1")){
            holder.setTextColor(R.id.tv_status, R.color.blue_05);
            holder.setText(R.id.tv_status,mContext.getString(R.string.string_service_apply));
        }else if (item.procStatusCode.contentEquals("2")){
            holder.setTextColor(R.id.tv_status, R.color.gray_01);
            holder.setText(R.id.tv_status,"服务已受理");
        }else if (item.procStatusCode.contentEquals("3")){
            holder.setTextColor(R.id.tv_status, R.color.green_01);
            holder.setText(R.id.tv_status,"服务已完成");
        } else if (item.procStatusCode.contentEquals("4")){
            holder.setTextColor(R.id.tv_status, R.color.red_01);
            holder.setText(R.id.tv_status,"服务已撤销");
        }

    }

}

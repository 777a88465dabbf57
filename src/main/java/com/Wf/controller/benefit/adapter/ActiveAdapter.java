/*
 * Turns activity-list entries into rows of a list adapter built on WelfareInquriAdapterTests.
 * convert fills in each row's name, product number, valid date and a status label. It also wires
 * two tap areas that pass the row's qno, plus its validity flag and product number on the right
 * side, to an OnActiveItemClickLister. That listener has to be set through setOnActiveClickLister
 * before any row is tapped, because both handlers call it directly.
 */
package com.Wf.controller.benefit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.welfareinquiry.adapter.WelfareInquriAdapterTests;
import com.solvotec.entity.benefit.ActiveListInfo;

import java.util.List;

public class ActiveAdapter extends WelfareInquriAdapterTests<ActiveListInfo.DataBean> {
    private Intent intent;
    private OnActiveItemClickLister onActiveItemClickLister;


    public ActiveAdapter(Context context, int layoutId, List<ActiveListInfo.DataBean> maps) {
        super(context, layoutId, maps);
    }


    @Override
    public void setData(List<ActiveListInfo.DataBean> dataCount) {
        super.setData(dataCount);
    }

    @Override
    public void convert(ViewHolder holder, final ActiveListInfo.DataBean model) {
        holder.setText(R.id.tv_title, model.getActiveName());
        holder.setText(R.id.tv_Number, model.getProdNum() + "");
        holder.setText(R.id.tv_date, model.getValidDate());

        // Codes 1, 3, 4 and 5 each get their own label; code 7 and every code not listed here
        // share the same void label.
        switch (model.getStatus()) {
            case "1":
                holder.setText(R.id.tv_state, "已生成");
                break;
            case "3":
                holder.setText(R.id.tv_state, "未使用");
                break;
            case "4":
                holder.setText(R.id.tv_state, "部分使用");
                break;
            case "5":
                holder.setText(R.id.tv_state, "全部使用");
                break;
            case "7":
                holder.setText(R.id.tv_state, "作废");
                break;
            default:
                holder.setText(R.id.tv_state, "作废");
                break;
        }

        holder.setOnClickListener(R.id.ll_left_father, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left area only forwards the qno; what happens next is up to the listener.
                onActiveItemClickLister.onLeftClick(model.getQno());
            }
        });

        holder.setOnClickListener(R.id.ll_right_father, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the product number into a String, so a null value would
                // arrive as the text "null".
                onActiveItemClickLister.onRightClick(model.getIsValid(), model.getQno(), model.getProdNum() + "");

            }
        });
    }

    /**
     * This is the only place the listener is set; the click handlers created in convert read it
     * when they fire.
     */
    public void setOnActiveClickLister(OnActiveItemClickLister onActiveItemClickLister) {
        this.onActiveItemClickLister = onActiveItemClickLister;
    }

    public interface OnActiveItemClickLister {
        void onLeftClick(String qno);

        void onRightClick(String isValid, String qno, String prodNum);
    }
}

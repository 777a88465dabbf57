/*
 * Builds order-list rows: the points as a whole number, product name, address, remark, a status
 * label with its icon and color, and the first part of the order date. It also decides which
 * action buttons are visible. The cancel and logistics buttons pass order fields to an
 * OnCancleOrderClickLister, which must be set through setOnCaccleClickLister before either is
 * tapped. The detail button opens ExchangeRecordsNewActivity with the order's qno, a shortened
 * qno, its status and its order id.
 */
package com.Wf.controller.benefit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.benefit.ExchangeRecordsNewActivity;
import com.Wf.controller.welfareinquiry.adapter.WelfareInquriAdapterTests;
import com.solvotec.entity.benefit.OrderListInfo;

import java.util.List;

public class OrderAdapter extends WelfareInquriAdapterTests<OrderListInfo.DataBean> {
    private Intent intent;
    private OnCancleOrderClickLister onCaccleClickLister;


    public OrderAdapter(Context context, int layoutId, List<OrderListInfo.DataBean> maps) {
        super(context, layoutId, maps);
    }


    @Override
    public void setData(List<OrderListInfo.DataBean> dataCount) {
        super.setData(dataCount);
    }

    @Override
    public void convert(ViewHolder holder, final OrderListInfo.DataBean model) {

        try {
            // prodNum is parsed as a double and cut to an int, so "120.75" shows as "120"; if the
            // value is not numeric, the exception is caught and the text is not set for this row.
            holder.setText(R.id.tv_Inergral, ((int) Double.parseDouble(model.getProdNum())) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_activeName, model.getProductName());

        holder.setText(R.id.tv_place, model.getDetailAddress());

        holder.setText(R.id.tv_UserReMark, model.getUserRemark());

        // Statuses 0 and 4 are cancellations and use the red color, while 1 to 3 use the normal
        // status color; any other code leaves the label, icon and color as they were.
        switch (model.getStatus()) {
            case "0":
                holder.setText(R.id.tv_activity_state, "用户取消");
                holder.setImageResource(R.id.im_order_list, R.drawable.c_cancel);
                holder.setTextColor(R.id.tv_activity_state, R.color.benefit_statues_red_color);
                break;
            case "1":
                holder.setText(R.id.tv_activity_state, "用户下单");
                holder.setImageResource(R.id.im_order_list, R.drawable.c_order);
                holder.setTextColor(R.id.tv_activity_state, R.color.benefit_statues_color);
                break;
            case "2":
                holder.setText(R.id.tv_activity_state, "供应商确认");
                holder.setImageResource(R.id.im_order_list, R.drawable.s_confirm);
                holder.setTextColor(R.id.tv_activity_state, R.color.benefit_statues_color);
                break;
            case "3":
                holder.setText(R.id.tv_activity_state, "供应商发货");
                holder.setImageResource(R.id.im_order_list, R.drawable.s_send);
                holder.setTextColor(R.id.tv_activity_state, R.color.benefit_statues_color);
                break;
            case "4":
                holder.setText(R.id.tv_activity_state, "供应商取消");
                holder.setImageResource(R.id.im_order_list, R.drawable.s_cancel);
                holder.setTextColor(R.id.tv_activity_state, R.color.benefit_statues_red_color);
                break;
        }

        if (model.getUserOrderDate() != null) {

            // Only the first ten characters of the order date are shown.
            holder.setText(R.id.tv_end_time, model.getUserOrderDate().substring(0, 10));
        }

        try{
            // The cancel button shows only for status 1. Status 3 hides it and shows the logistics
            // button only when transComp is "102". Any other status hides the cancel button and
            // leaves the logistics button as it was.
            if(model.getStatus()!=null&&"1".equals(model.getStatus())){
                holder.setVisibility(R.id.tv_bottom_showOrChoice,true);

            }else if(model.getStatus()!=null&&"3".equals(model.getStatus())){

                holder.setVisibility(R.id.tv_bottom_showOrChoice,false);
                // If transComp is null, this call throws; the catch below absorbs it, so the
                // logistics button keeps its earlier visibility.
                if("102".contentEquals(model.getTransComp())){
                    holder.setVisibility(R.id.tv_bottom_see_io,true);
                }else{
                    holder.setVisibility(R.id.tv_bottom_see_io,false);
                }
            }else{
                holder.setVisibility(R.id.tv_bottom_showOrChoice,false);
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        holder.setOnClickListener(R.id.tv_bottom_showOrChoice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product number is turned into a String by appending "", so the listener
                // always gets text.
                onCaccleClickLister.onCancleClick(model.getOrderId(), model.getStatus(), model.getActiveId(),model.getProdNum()+"");
            }
        });
        holder.setOnClickListener(R.id.tv_bottom_see_io, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // transComp and transNo also have "" appended, so a null value reaches the
                // listener as "null".
                onCaccleClickLister.onSeeIoClick(model.getOrderId(), model.getStatus(), model.getActiveId(),model.getProdNum()+"",model.getTransComp()+"",model.getTransNo()+"");
            }
        });

        holder.setOnClickListener(R.id.tv_bottom_view_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    String qno = model.getQno();
                    String qnoShow;
                    // Either branch gives the first eleven characters of qno, built from its first
                    // five and the next six. A qno shorter than eleven characters throws, the
                    // exception is caught, and no screen opens.
                    if (qno.startsWith("1")) {
                        qnoShow = (qno.substring(0, 5) + qno.substring(5, 11));
                    } else {
                        qnoShow = (qno.substring(0, 5) + qno.substring(5, 11));
                    }

                    // The intent is kept in the field; each tap replaces it with a new one for the
                    // tapped row.
                    intent = new Intent(mContext, ExchangeRecordsNewActivity.class);
                    intent.putExtra("qnoShow", qnoShow);
                    intent.putExtra("qno", qno);
                    intent.putExtra("status", model.getStatus());
                    intent.putExtra("productId", model.getOrderId());
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Registers the receiver for the cancel and logistics taps that convert wires up on each row.
     */
    public void setOnCaccleClickLister(OnCancleOrderClickLister onCaccleClickLister) {
        this.onCaccleClickLister = onCaccleClickLister;
    }

    /**
     * The cancel and logistics callbacks share their first four arguments; the logistics one adds
     * the carrier code and tracking number.
     */
    public interface OnCancleOrderClickLister {
        void onCancleClick(String orderId, String status, String activeId,String prodNum);
        void onSeeIoClick(String orderId, String status, String activeId,String prodNum,String transComp,String transNo);
    }
}

/*
 * Binds each exam ticket into a list row and forwards taps on the row's left and right areas to a
 * ClickLister set by the owner. convert chooses the labels and the date line by the item's flag,
 * shows or hides the VIP, expiry and family marks, and wires the two click areas. The three
 * setters only store a value and call notifyDataSetChanged, so every row is bound again.
 * setClickLister must be called before any row is tapped, because both click handlers call the
 * listener directly.
 */
package com.Wf.controller.exam;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.clipview.utils.UIUtils;
import com.Wf.util.DateUtils;
import com.solvotec.entity.exam.TicketInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExamAdapter extends CommenAdapter<TicketInfo.TicketItem> {


    private boolean isSingle;
    private boolean isShowBtn;
    /**
     * Starts at 1; setCurrentType replaces it and rebinds every row.
     */
    private int currentType = 1;
    private ExamAdapter.ClickLister clickLister;

    public ExamAdapter(Context context, int layoutId, List<TicketInfo.TicketItem> datas) {
        super(context, layoutId, datas);
    }


    public void setCurrentType(int currentType) {
        this.currentType = currentType;
        notifyDataSetChanged();
    }

    public void setSingle(boolean single) {
        isSingle = single;
        notifyDataSetChanged();
    }

    //是否显示按钮
    public void setIsShowBtn(boolean isShowBtn) {
        this.isShowBtn = isShowBtn;
        notifyDataSetChanged();
    }

    @Override
    public void convert(final ViewHolder holder, TicketInfo.TicketItem ticketItem) {

        // isVip must be non-null. Only the exact value "0" hides the VIP badge; any other value
        // shows it, and the expiry check below may hide it again.
        if(ticketItem.isVip.equals("0")){
            holder.setVisibility(R.id.iv_vip,View.GONE);
        }else{
            holder.setVisibility(R.id.iv_vip,View.VISIBLE);
        }


        String dateContent;
        // flag "1" gives the appointment layout: the person block is shown, and the date line is
        // checkDate, with checkTime added on a second line when checkTime is not empty.
        if (ticketItem.flag.contentEquals("1")) {
            holder.setText(R.id.tv_right_content, UIUtils.getString(R.string.pe_j17));
            dateContent = UIUtils.getString(R.string.pe_a3);
            holder.setText(R.id.tv_name, ticketItem.name);
            holder.setVisibility(R.id.ll_object, true);
            if (StringUtils.isEmpty(ticketItem.checkTime)) {
                holder.setText(R.id.tv_date, ticketItem.checkDate);
            } else {
                holder.setText(R.id.tv_date, ticketItem.checkDate + "\n" + ticketItem.checkTime);
            }

            holder.setVisibility(R.id.iv_status,View.GONE);
        } else {
            holder.setText(R.id.tv_right_content, UIUtils.getString(R.string.pe_card_select));
            dateContent = UIUtils.getString(R.string.pe_expiry_date);

            holder.setVisibility(R.id.ll_object, false);
            holder.setText(R.id.tv_date, UIUtils.getString(R.string.pe_wage_zhi) + ticketItem.endDate);

            // For any other flag the date line is a prefix string followed by endDate. When
            // endDate has expired, the VIP badge is hidden whatever isVip holds and the status
            // icon is shown, which is why this step runs after the VIP step.
            boolean isNotExpired  = DateUtils.checkDateNotExpired(ticketItem.endDate);
            if (isNotExpired){
                holder.setVisibility(R.id.iv_status,View.GONE);

            }else {
                holder.setVisibility(R.id.iv_vip,View.GONE);
                holder.setVisibility(R.id.iv_status,View.VISIBLE);

            }
        }

        holder.setText(R.id.tv_ticketNo, ticketItem.ticketCode);
        holder.setText(R.id.tv_date_content, dateContent);
        holder.setText(R.id.tv_content, ticketItem.ticketName);


        String personType = ticketItem.personType;
        // personType must be non-null for the switch. "1" and "3" show the family icon; "2" and
        // any other value hide it.
        switch (personType) {
            case "1":
                holder.setVisibility(R.id.iv_family, View.VISIBLE);
                break;
            case "2":
                holder.setVisibility(R.id.iv_family, View.GONE);
                break;
            case "3":
                holder.setVisibility(R.id.iv_family, View.VISIBLE);
                break;
            default:
                holder.setVisibility(R.id.iv_family, View.GONE);
                break;
        }


        // The position is read from the holder at tap time, not captured at bind time, so a
        // recycled or moved row reports its current position.
        holder.setOnClickListener(R.id.rv_right, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLister.rightClick(holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.rv_left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLister.leftClick(holder.getPosition());
            }
        });
    }

    public void setClickLister(ClickLister clickLister) {
        this.clickLister = clickLister;
    }

    interface ClickLister {
        void rightClick(int position);

        void leftClick(int position);
    }
}

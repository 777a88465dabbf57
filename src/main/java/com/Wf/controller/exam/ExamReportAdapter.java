/*
 * Binds each exam ticket to one list row, showing its code, ticket name, holder name and, when
 * present, the appointment date and time. A tap on the row's query-report button is passed to the
 * listener that the owning activity registers.
 */
package com.Wf.controller.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.exam.TicketInfo;

import java.util.List;

public class ExamReportAdapter extends CommenAdapter<TicketInfo.TicketItem> {

    private OnItemButtonOnclickListener onItemButtonOnclickListener;

    public void setOnItemButtonOnclickListener(OnItemButtonOnclickListener onItemButtonOnclickListener) {
        this.onItemButtonOnclickListener = onItemButtonOnclickListener;
    }

    public ExamReportAdapter(Context context, int layoutId, List<TicketInfo.TicketItem> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, TicketInfo.TicketItem model) {
        holder.setText(R.id.tv_ticketNo, model.ticketCode);
        holder.setText(R.id.tv_date, model.ticketName);
        holder.setText(R.id.tv_content, model.name);

        // An empty checkDate hides the appointment block; otherwise it shows the date, followed by
        // the time on a second line when checkTime is set.
        if (TextUtils.isEmpty(model.checkDate)) {
            holder.getView(R.id.ll_make_an_appointment).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_make_an_appointment).setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(model.checkTime)){
                holder.setText(R.id.ll_make_an_appointment_date, model.checkDate);
            }else {
                holder.setText(R.id.ll_make_an_appointment_date, model.checkDate + "\n"+ model.checkTime);
            }
        }

        // A listener must be registered before any row is tapped, because the click calls it
        // without a null check.
        holder.getView(R.id.examreport_list_query_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemButtonOnclickListener.onQueryReportClick(model);
            }
        });
    }

    public interface OnItemButtonOnclickListener {
        void onQueryReportClick(TicketInfo.TicketItem item);

    }
}

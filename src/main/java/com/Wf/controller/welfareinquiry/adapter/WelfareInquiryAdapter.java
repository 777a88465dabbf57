package com.Wf.controller.welfareinquiry.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.welfareinquiry.ActivityIntroduceActivity;
import com.solvotec.entity.welfareinquiry.InquiryList;

import java.util.List;

/**
 * Rows of InquiryListActivity: one welfare activity of the user with its points and state. A tap
 * opens the activity's detail (ActivityIntroduceActivity) with its sno and states.
 */
public class WelfareInquiryAdapter extends WelfareInquriAdapterTests<InquiryList.ResultDataBean> {

    public WelfareInquiryAdapter(Context context, int layoutId, List<InquiryList.ResultDataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final InquiryList.ResultDataBean item) {
        holder.setText(R.id.tv_activity_name, item.getName());
        holder.setText(R.id.tv_activity_point, item.getPoint());
        // "3": chosen and waiting for payment; "5": submitted (what SubmissionSuccessActivity passes).
        if ("3".equals(item.getStates())) {
            holder.setText(R.id.tv_activity_state, R.string.welfare_state_to_pay);
        } else if ("5".equals(item.getStates())) {
            holder.setText(R.id.tv_activity_state, R.string.welfare_state_submitted);
        } else {
            holder.setText(R.id.tv_activity_state, "");
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityIntroduceActivity.class);
                intent.putExtra("sno", item.getSno());
                intent.putExtra("states", item.getStates());
                mContext.startActivity(intent);
            }
        });
    }
}

/*
 * Binds each meeting record to a row, putting mrTitle into tv_content and mrBegindate,
 * unformatted, into tv_ticketNo.
 */
package com.Wf.controller.news.adpter;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.news.PartyMeetingInfo;

import java.util.List;

public class PatyMeetingAdpter extends CommenAdapter<PartyMeetingInfo.resultDataList> {

    public PatyMeetingAdpter(Context context, int layoutId, List<PartyMeetingInfo.resultDataList> mDatas) {
        super(context, layoutId, mDatas);
    }


    @Override
    public void convert(ViewHolder holder, PartyMeetingInfo.resultDataList resultDataList) {
        holder.setText(R.id.tv_content,resultDataList.mrTitle);
        holder.setText(R.id.tv_ticketNo,resultDataList.mrBegindate);
    }
}

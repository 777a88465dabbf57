/*
 * Binds each topic to a row showing its title and its inputDate cut to at most the first ten
 * characters.
 */
package com.Wf.controller.news.adpter;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.party.PubInfo;

import java.util.List;

/**
 *  党建园地的listView的Adapter
 */
public class PartyListAdapter extends CommenAdapter<PubInfo.TopicItem>{



    public PartyListAdapter(Context mContext, int layoutId, List<PubInfo.TopicItem> pDatas) {
        super(mContext, layoutId, pDatas);
    }

    @Override
    public void convert(ViewHolder pHolder, PubInfo.TopicItem topicItem) {
        int maxLen = 10;
        // end is capped at the string's length, so a 19-character value keeps characters 0 to 9
        // and a shorter value is kept whole without substring going out of range.
        int end = topicItem.inputDate.length()<=maxLen? topicItem.inputDate.length():maxLen;
        pHolder.setText(R.id.tv_title,topicItem.topicTittle);
        pHolder.setText(R.id.tv_date,topicItem.inputDate.substring(0,end));
    }
}

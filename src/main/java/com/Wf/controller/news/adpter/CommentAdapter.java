/*
 * Shows a list of comments with nickname, time and text in one item_comment row each. The adapter
 * reads the list given at construction and has no method to replace it.
 */
package com.Wf.controller.news.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Wf.R;
import com.solvotec.entity.party.PartyLifeInfo;

import java.util.List;

/**
 * 新闻评论列表的Adapter：昵称、时间、评论内容
 */
public class CommentAdapter extends BaseAdapter {

    private List<PartyLifeInfo.ReturnDataList> mList;

    public CommentAdapter(List<PartyLifeInfo.ReturnDataList> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PartyLifeInfo.ReturnDataList getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when there is no recycled view; otherwise the old view is
            // refilled. Using the parent's context avoids keeping a Context in the adapter.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        }
        // All three fields are set on every call, with the views found again each time, so a
        // reused row never keeps text from an earlier item.
        PartyLifeInfo.ReturnDataList item = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_comment_name)).setText(item.nickName);
        ((TextView) convertView.findViewById(R.id.item_comment_time)).setText(item.inputTime);
        ((TextView) convertView.findViewById(R.id.item_comment_content)).setText(item.content);
        return convertView;
    }
}

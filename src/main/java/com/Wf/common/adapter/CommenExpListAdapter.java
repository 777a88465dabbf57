/*
 * Feeds an ExpandableListView from a group list and a parallel list of child lists, where
 * mChilds.get(i) holds the children of mGroups.get(i). Group and child rows get holders from
 * ViewHolderM.getViewHolder, using groupLayoutId or childLayoutId. The holders then go to
 * convertGroup or convertChild.
 */
package com.Wf.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * 通用 ExpandableListView 适配器。convertChild 收到的是整组的子项列表，holder.getPosition() 为组下标。
 */
public abstract class CommenExpListAdapter<G, C> extends BaseExpandableListAdapter {

    protected Context mContext;
    protected LayoutInflater inflater;
    /**
     * Indexed like mGroups; the outer list must be non-null for any group, while a null inner list
     * counts as no children.
     */
    protected List<List<C>> mChilds;
    protected List<G> mGroups;
    protected int groupLayoutId;
    protected int childLayoutId;

    public CommenExpListAdapter(Context context, List<List<C>> childs, List<G> groups, int groupLayoutId, int childLayoutId) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mChilds = childs;
        this.mGroups = groups;
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<C> list = mChilds.get(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return mChilds.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so rows are not matched by id
        // across changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups pass -1 as the child position and isExpanded as the flag; children pass their
        // child index and isLastChild.
        ViewHolderM holder = ViewHolderM.getViewHolder(mContext, convertView, parent, groupLayoutId, groupPosition, -1, isExpanded);
        convertGroup(holder, getGroup(groupPosition));
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderM holder = ViewHolderM.getViewHolder(mContext, convertView, parent, childLayoutId, groupPosition, childPosition, isLastChild);
        // Set again so a reused holder reports the current child index; convertChild uses that
        // index to pick its item from the whole list.
        holder.setChildPosition(childPosition);
        convertChild(holder, mChilds.get(groupPosition));
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach an OnChildClickListener.
        return true;
    }

    public abstract void convertGroup(ViewHolderM holder, G group);

    public abstract void convertChild(ViewHolderM holder, List<C> childs);
}

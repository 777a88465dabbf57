/*
 * Binds rows that use several layouts. convertType maps each item to an index into layouts. The
 * list recycles rows per that index. getView then obtains a holder for the layout at that index
 * and calls convert.
 */
package com.Wf.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 多布局通用适配器：convertType 返回的类型是 layouts 中的下标。
 */
public abstract class CommenDiffAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected List<Integer> layouts;

    public CommenDiffAdapter(Context context, List<Integer> layouts, List<T> datas) {
        this.mContext = context;
        this.layouts = layouts;
        this.mDatas = datas;
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setData(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView reads this when the adapter is set, so layouts must be filled by then, and
        // convertType must return 0 to layouts.size() - 1.
        return layouts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return convertType(position, getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With layouts [A, B] and convertType returning 1, the row is bound with layout B.
        int layoutId = layouts.get(getItemViewType(position));
        ViewHolder holder = ViewHolder.getViewHolder(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);

    /**
     * @return 该行所用布局在 layouts 中的下标
     */
    public abstract int convertType(int position, T item);
}

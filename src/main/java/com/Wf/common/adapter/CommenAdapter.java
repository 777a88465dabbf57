/*
 * Supplies ListView or GridView rows from a List using one row layout. getView fetches a holder
 * from ViewHolder.getViewHolder for that layout and position, then passes it with the item to the
 * subclass's convert.
 */
package com.Wf.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用 ListView/GridView 适配器：每行用 layoutId 布局，子类在 convert 里绑定数据。
 */
public abstract class CommenAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int layoutId;

    /**
     * 供自行给 mContext、layoutId、mDatas 赋值的子类使用。
     */
    public CommenAdapter() {
    }

    /**
     * @param datas 可为 null，之后再通过 setData 给数据
     */
    public CommenAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mDatas = datas;
    }

    public List<T> getData() {
        return mDatas;
    }

    /**
     * 替换数据并刷新列表
     */
    public void setData(List<T> datas) {
        // The list is held by reference; later changes to it appear only after
        // notifyDataSetChanged.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks for items from it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow items across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getViewHolder(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);
}

package com.Wf.common.adapter;

/**
 * RecyclerView的Item点击监听
 */
public interface OnRvItemClickListener<T> {
    /**
     * RecyclerView的Item点击监听
     * @param item item实体
     */
    void onItemClick(T item);

}

/*
 * Turns off vertical scrolling for the RecyclerView that uses this manager, leaving it to an
 * enclosing scroll container. No other LinearLayoutManager behaviour is changed.
 */
package com.Wf.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView 里的 RecyclerView 用：自身不滚动，由外层滚动，高度按全部子项测量。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

package com.Wf.controller.welfareinquiry.adapter.recycleAdapter;

import android.content.Context;

import com.baozi.treerecyclerview.adpater.TreeRecyclerType;

/**
 * The app's tree adapter: the library adapter, made with the show type and, if given, the
 * Context that the rows' getLayoutId gets (otherwise the RecyclerView's).
 */
public class TreeRecyclerAdapter extends com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter {

    public TreeRecyclerAdapter(TreeRecyclerType type) {
        super(type);
    }

    public TreeRecyclerAdapter(TreeRecyclerType type, Context context) {
        super(type, context);
    }
}

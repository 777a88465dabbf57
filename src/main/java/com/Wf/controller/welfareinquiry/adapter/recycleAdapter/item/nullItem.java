/*
 * Placeholder tree row that inflates item_null_bean, takes one span, and binds no data.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.NullBean;

public class nullItem extends TreeItem<NullBean> {

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_null_bean;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    /**
     * Nothing to bind; the layout shows as inflated.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder) {

    }
}

/*
 * Leaf row that shows the name from an Inquiryietm FamilyBean in the tv_title view of the
 * item_activity_introduce_base_fam layout, spanning one column.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.Inquiryietm;

public class BaseItemItem1 extends TreeItem<Inquiryietm.BaseProductsBean.ItemBean.FamilyBean> {

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.tv_title,data.getFamilyName());
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_activity_introduce_base_fam;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

}

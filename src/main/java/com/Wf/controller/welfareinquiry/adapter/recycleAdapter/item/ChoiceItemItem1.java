/*
 * Shows one family member's name as a one-span row, using the `item_activity_introduce_base_fam`
 * layout.
 */
package com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item;

import android.content.Context;

import com.Wf.R;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solvotec.entity.welfareinquiry.FamilyItem;

public class ChoiceItemItem1 extends TreeItem<FamilyItem> {
    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.tv_people, data.getFamilyName());
    }

    @Override
    public int getLayoutId(Context mContext) {
        return R.layout.item_activity_introduce_base_fam;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }
}

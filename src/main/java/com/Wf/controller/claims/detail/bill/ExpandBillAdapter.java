/*
 * Binds the two-level claim document list. Each group row shows its category and item count. Its
 * single child row holds a SubListView filled by a new SubListBillAdapter with that group's bills
 * and the click listener passed in from the activity.
 */
package com.Wf.controller.claims.detail.bill;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenExpListAdapter;
import com.Wf.common.adapter.ViewHolderM;
import com.Wf.controller.claims.common.BillGroup;
import com.Wf.controller.claims.common.SubListView;
import com.solvotec.entity.claims.BillBean;

import java.util.List;

public class ExpandBillAdapter extends CommenExpListAdapter<BillGroup, BillBean> {


    private SubListBillAdapter adapter;
    private View.OnClickListener listener;

    public ExpandBillAdapter(Context context, List<List<BillBean>> childs, List<BillGroup> groups, View.OnClickListener listener) {
        super(context, childs, groups, R.layout.item_claims_add_bill_group, R.layout.item_claims_child_layout);
        this.listener = listener;
    }

    @Override
    public void convertGroup(ViewHolderM holder, BillGroup group) {
        holder.setText(R.id.tv_category, group.category);
        holder.setText(R.id.tv_numbers, group.number + "");
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child row, which holds the whole group's list in a nested
        // list view.
        return 1;
    }

    @Override
    public void convertChild(final ViewHolderM holder, List<BillBean> bean) {
        SubListView subLv = (SubListView) holder.getView(R.id.subLv);
        int position;
        if (bean != null && bean.size() != 0) {
            position = holder.getPosition();
        } else {
            // An empty group gets -1 as its group index and a footer view instead of items; the
            // footer count check stops a reused child view from getting a second footer.
            position = -1;
            if (subLv.getFooterViewsCount() == 0) {
                subLv.addFooterView(inflater.inflate(R.layout.layout_foot_02, null));
            }
        }
        adapter = new SubListBillAdapter(mContext, bean, listener, position);
        subLv.setAdapter(adapter);
    }
}

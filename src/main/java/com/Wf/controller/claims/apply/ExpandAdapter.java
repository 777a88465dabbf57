/*
 * Binds an expandable list where each bill group header shows its category and count. Each group's
 * single child row holds a nested SubListView that lists all of that group's PicTemp items through
 * a SubListAdapter. Clicks on the nested list's footer row go to the shared click listener, with
 * the group position set as the view tag.
 */
package com.Wf.controller.claims.apply;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.Wf.R;
import com.Wf.common.adapter.CommenExpListAdapter;
import com.Wf.common.adapter.ViewHolderM;
import com.Wf.controller.claims.common.BillGroup;
import com.Wf.controller.claims.common.SubListView;
import com.solvotec.entity.claims.PicTemp;

import java.util.List;

public class ExpandAdapter extends CommenExpListAdapter<BillGroup, PicTemp> {

    /**
     * Shared by every SubListAdapter and also fired for footer clicks, so one handler serves all
     * groups.
     */
    private View.OnClickListener listener;

    public ExpandAdapter(Context context, List<List<PicTemp>> childrenList, List<BillGroup> groups, View.OnClickListener listener) {
        super(context, childrenList, groups, R.layout.item_claims_add_bill_group, R.layout.item_claims_child_layout);
        this.listener = listener;
    }

    @Override
    public void convertGroup(ViewHolderM holder, BillGroup group) {
        holder.setText(R.id.tv_category, group.category);
        holder.setText(R.id.tv_numbers, group.number + "");
    }

    private SubListAdapter adapter;
    @Override
    public void convertChild(ViewHolderM holder, final List<PicTemp> childItems) {
        SubListView subListView = ((SubListView) holder.getView(R.id.subLv));
        subListView.addFooterView(R.layout.layout_foot);
        // -1 marks a group whose item list is null or empty; otherwise the holder's position is
        // used.
        final int groupPosition = childItems == null ? -1 : childItems.size() == 0 ? -1 : holder.getPosition();
        adapter = new SubListAdapter(mContext, childItems, listener, groupPosition);
        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items fill positions 0 to size-1, so position size is the footer. With 3 items
                // the footer is position 3; with null items it is 0.
                if (position == (childItems == null ? 0 : childItems.size())) {
                    view.setTag(holder.getPosition());
                    listener.onClick(view);
                }
            }
        });
        subListView.setAdapter(adapter);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }
}

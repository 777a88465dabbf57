/*
 * Binds each PicTemp picture of one group into a child row of the claims bill list, showing its
 * image and a delete button. Both views are tagged with an ItemPosition holding the group index
 * and the row position, and both share one click listener, which tells image taps from deletions
 * by view id.
 */
package com.Wf.controller.claims.apply;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.claims.common.ItemPosition;
import com.solvotec.entity.claims.PicTemp;

import java.util.List;

/**
 * @Description:  二级   单据的适配器
 */
public class SubListAdapter extends CommenAdapter<PicTemp>{

    private View.OnClickListener listener;
    /**
     * Group index that these rows belong to; it goes into every tag so the shared listener can
     * pick the right child list.
     */
    private int groupPosition;
    public SubListAdapter(Context context, List<PicTemp> datas,View.OnClickListener listener,int groupPosition) {
        super(context, R.layout.item_claims_add_bill_child, datas);
        this.listener = listener;
        this.groupPosition = groupPosition;
    }

    @Override
    public void convert(ViewHolder holder, PicTemp item) {
        holder.setFrescoImageURI(R.id.iv_bill, item.uriStr);
        holder.setTag(R.id.iv_bill, new ItemPosition(groupPosition, holder.getPosition()));
        holder.setOnClickListener(R.id.iv_bill,listener);
        holder.setTag(R.id.ibtn_delete, new ItemPosition(groupPosition, holder.getPosition()));
        holder.setOnClickListener(R.id.ibtn_delete,listener);
    }
}

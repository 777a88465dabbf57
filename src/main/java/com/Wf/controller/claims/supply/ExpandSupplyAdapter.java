/*
 * Binds the supply screen's expandable list. Each group header shows a category and a count, and
 * each group has a single child row holding a nested SubListView that lists the group's pictures
 * through SubListSupplyAdapter. Taps on nested rows and on the footer "add" row are packed into an
 * ItemPosition. That ItemPosition is set as the tag of the nested list, which is then passed to
 * the shared OnClickListener so it can read back which group and row were tapped.
 */
package com.Wf.controller.claims.supply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.adapter.CommenExpListAdapter;
import com.Wf.common.adapter.ViewHolderM;
import com.Wf.controller.claims.common.BillGroup;
import com.Wf.controller.claims.common.ItemPosition;
import com.Wf.controller.claims.common.SubListView;
import com.solvotec.entity.claims.PicTemp;

import java.util.List;

public class ExpandSupplyAdapter extends CommenExpListAdapter<BillGroup,
        PicTemp> {

	/**
	 * Replaced on every convertChild call, so it refers only to the nested adapter of the group
	 * bound most recently.
	 */
	private SubListSupplyAdapter adapter;
	private OnClickListener listener;

	public ExpandSupplyAdapter(Context context, List<List<PicTemp>> arrayList,
			List<BillGroup> group, OnClickListener listener) {
		super(context, arrayList, group, R.layout.item_claims_add_bill_group,
				R.layout.item_claims_child_layout);
		this.listener = listener;

	}

	@Override
	public void convertGroup(ViewHolderM holder, BillGroup bean) {
		holder.setText(R.id.tv_category, bean.category);
		// Concatenating with "" turns the int count into the String that setText takes.
		holder.setText(R.id.tv_numbers, bean.number + "");
	}

	@Override
	public void convertChild(ViewHolderM holder, final List<PicTemp> model) {

		final SubListView subLv = (SubListView) holder.getView(R.id.subLv);
		setFootView(holder, subLv);

		// Captured as final so the nested adapter and the click listener both report the group
		// this child row was bound for, not whatever position is current at tap time.
		final int groupPosition = holder.getPosition();
		adapter = new SubListSupplyAdapter(mContext, model, listener,
				groupPosition);
		subLv.setAdapter(adapter);
		subLv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// the footer ("add") row is reported as position -1
				if (position == model.size()) {
					position = -1;
				}

				// Example: tapping the third picture of group 1 gives (1, 2); tapping the footer
				// of a two-picture group gives position 2, rewritten to -1, so (1, -1).
				ItemPosition p = new ItemPosition(groupPosition, position);

				// The listener receives the AdapterView itself, so this tag is its only way to
				// learn the group and row that were tapped.
				parent.setTag(p);
				listener.onClick(parent);
			}
		});

	}

	/**
	 * Adds the "add" footer once per SubListView; a view that already has a footer keeps its first
	 * one, with the label updated for the group it is now bound for.
	 */
	private void setFootView(ViewHolderM holder, SubListView subLv) {
		// The footer's TextView is cached as a tag under R.id.tv_add, so a recycled SubListView
		// can relabel its existing footer without inflating a second one.
		TextView tv_pic_add = (TextView) subLv.getTag(R.id.tv_add);
		View view = null;
		if (subLv.getFooterViewsCount() == 0) {
			LayoutInflater inflater = this.inflater;
			view = inflater.inflate(R.layout.layout_foot_03, null);
			tv_pic_add = (TextView) view.findViewById(R.id.tv_add);
			subLv.setTag(R.id.tv_add, tv_pic_add);
		}

		String text = null;
		int position = holder.getPosition();
		// Group 0 gets the invoice label, groups 1 and 2 share the document label, and group 3
		// gets the birth-certificate label.
		switch (position) {
			case 0:
				text = "+添加发票";
				break;
			case 1:
			case 2:
				text = "+添加单据";
				break;
			case 3:
				text = "+添加出生证";
				break;
		}

		tv_pic_add.setText(text);

		// The footer is added only when it was inflated in this call, and only after its label has
		// been set.
		if (view != null) {
			subLv.addFooterView(view);
		}
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child, the row holding the nested list, whatever the number
		// of pictures in it.
		return 1;

	}
}

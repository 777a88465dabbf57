/*
 * Binds the innermost item type of TcxqDetailInfo to list rows, writing each item's itemName into
 * the show1 text view of the row layout given to the constructor.
 */
package com.Wf.controller.exam;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.exam.TcxqDetailInfo;

import java.util.List;

public class TcDetailAdapter extends CommenAdapter<TcxqDetailInfo.returnListItem.listsItem.lists2Item>{

	public TcDetailAdapter(Context context, int layoutId,
			List<TcxqDetailInfo.returnListItem.listsItem.lists2Item> data) {
		super(context, layoutId, data);
	}

	@Override
	public void convert(ViewHolder helper, TcxqDetailInfo.returnListItem.listsItem.lists2Item item) {
		helper.setText(R.id.show1, item.itemName);
	}

}

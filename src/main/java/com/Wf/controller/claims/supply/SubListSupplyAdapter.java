/*
 * Renders one picture row inside a group's nested list. For pic_type "00" it shows the date, money
 * and visit fields; for any other type it hides them. It also toggles the re-upload marker and the
 * delete button from the item's isRepeat flag and pic_url. The image and delete views get tags
 * that the shared OnClickListener reads: the image carries the URI to display, and the delete
 * button carries an ItemPosition of group and row.
 */
package com.Wf.controller.claims.supply;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.claims.common.ItemPosition;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.PicTemp;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubListSupplyAdapter extends CommenAdapter<PicTemp> {

	private OnClickListener listener;
	/**
	 * Group index passed in by the parent adapter; it is paired with the row index in the delete
	 * button's tag.
	 */
	private int groupPosition;

	public SubListSupplyAdapter(Context context, List<PicTemp> list,
			OnClickListener listener, int groupPosition) {
		super(context, R.layout.item_claims_invoice, list);

		this.listener = listener;
		this.groupPosition = groupPosition;
	}

	@Override
	public void convert(ViewHolder holder, PicTemp model) {
		/** 在这里设置属性 */
		// 如果是证明类型的单据则隐藏日期和金额；
		if (!model.pic_type.contentEquals("00")) {
			holder.setVisibility(R.id.tv_date, View.GONE);
			holder.setVisibility(R.id.tv_money, View.GONE);
			holder.setVisibility(R.id.tv_visit, View.GONE);
		} else {
			holder.setVisibility(R.id.tv_date, View.VISIBLE);
			holder.setVisibility(R.id.tv_money, View.VISIBLE);
			holder.setVisibility(R.id.tv_visit, View.VISIBLE);
			holder.setText(R.id.tv_date, model.see_doctordate);
			holder.setText(R.id.tv_money,
					ToolUtils.formatMoney(model.apply_fee));
		}
		// 如果没有上传过
		if (model.isRepeat) {
			holder.setVisibility(R.id.tv_repeat_upload, View.GONE);
			holder.setVisibility(R.id.view_redline_top, View.GONE);
			holder.setVisibility(R.id.view_redline_bottom, View.GONE);
			if (StringUtils.isEmpty(model.uriStr)) {
				holder.setFrescoImageURI(R.id.iv_invoice, model.pic_url);
			} else {
				holder.setFrescoImageURI(R.id.iv_invoice, model.uriStr);
			}

		} else {
			holder.setVisibility(R.id.tv_repeat_upload, View.VISIBLE);
			holder.setVisibility(R.id.view_redline_top, View.VISIBLE);
			holder.setVisibility(R.id.view_redline_bottom, View.VISIBLE);
			holder.setFrescoImageURI(R.id.iv_invoice, model.pic_url);
		}

		// The delete button appears only for items that have no pic_url yet.
		if (model.pic_url == null) {
			holder.setVisibility(R.id.ibtn_delete, View.VISIBLE);
		} else {
			holder.setVisibility(R.id.ibtn_delete, View.GONE);
		}
		// 设置标记，删除 和 显示图片的时候使用,没有上传就显示本地的,如果已经上传就显示上传的
		holder.setTag(R.id.iv_invoice,
				StringUtils.defaultString(model.uriStr, model.pic_url));
		// holder.getPosition() is the row index in this nested list, the same index deleteOnClick
		// removes from the group's list.
		holder.setTag(R.id.ibtn_delete,
				new ItemPosition(groupPosition, holder.getPosition()));

		// 设置监听
		holder.setOnClickListener(R.id.iv_invoice, listener);
		holder.setOnClickListener(R.id.ibtn_delete, listener);

	}
}

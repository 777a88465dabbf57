/*
 * Fills one claim row through CommenAdapter's convert hook. The show_status code becomes a status
 * label and color, and the paid-out amount shows only for states "5" and "6". The fee label
 * changes for two named product types, and money values are formatted through ToolUtils.
 */
package com.Wf.controller.claims;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.ClaimBean;

import java.util.List;

public class ClaimsAdapter extends CommenAdapter<ClaimBean.claimdataListEntity> {

	public ClaimsAdapter(Context context, int layoutId,
			List<ClaimBean.claimdataListEntity> list) {
		super(context, layoutId, list);
	}

	@Override
	public void convert(final ViewHolder holder, final ClaimBean.claimdataListEntity claimsPolicy) {
		varDisplay(holder, claimsPolicy);
	}

	private void varDisplay(final ViewHolder holder, final ClaimBean.claimdataListEntity item) {
		// show_status must be non-null, since a switch on a null String throws
		// NullPointerException.
		final String show_status = item.show_status;
		// res stays -1 for unlisted codes, which leaves the status text blank.
		int res = -1;
		// Red is kept only for codes "3" and "4". Every other code, including unknown ones, ends
		// up gray.
		int color = R.color.red_05;//默认
		switch (show_status) {
			case "1":
				res = R.string.claims_submited;
				color = R.color.gray_22;
				break;
			case "2":
				res = R.string.claims_pending;
				color = R.color.gray_22;
				break;
			case "3":
				res = R.string.claims_add_materials;
				break;
			case "4":
				res = R.string.claims_reject;
				break;
			case "5":
				res = R.string.claims_not_closed;
				color = R.color.gray_22;
				break;
			case "6":
				res = R.string.claims_closed;
				color = R.color.gray_22;
				break;
			default:
				color = R.color.gray_22;
				break;
		}

		// 显示已赔本金 5、6 的时候
		boolean showRealFee = !TextUtils.isEmpty(item.show_status) && (item.show_status
				.equals("5") || item.show_status.equals("6"));
		String mbp_type = item.mbp_type;
		// mbp_type must be non-null. A match on either product name replaces the fee caption with
		// the claims_amount string.
		boolean showSettleFee = mbp_type.equals("意外身故与定期寿险") || mbp_type.equals("新冠住院补贴");

		if (showRealFee) {
			holder.setVisibility(R.id.tv_claim_real_fee, View.VISIBLE);
			holder.setVisibility(R.id.tv_claim_real_fee_txt, View.VISIBLE);
			holder.setText(R.id.tv_claim_real_fee,ToolUtils.formatMoney(item.real_pay) );
		} else {
			holder.setVisibility(R.id.tv_claim_real_fee, View.GONE);
			holder.setVisibility(R.id.tv_claim_real_fee_txt, View.GONE);
		}

		holder.setText(R.id.tv_claim_name, item.name);

		if (showSettleFee) {
			holder.setText(R.id.tv_claim_apply_fee_txt,mContext.getString(R.string.claims_amount));
		}
		holder.setText(R.id.tv_claim_apply_fee,ToolUtils.formatMoney(item.apply_fee));

		holder.setText(R.id.tv_update_time, item.show_create_dt);

		// For example, code "4" shows the reject text in red, while code "9" shows empty text in
		// gray.
		holder.setText(R.id.tv_current_state, res == -1 ? "" : mContext.getString(res));
		holder.setTextColor(R.id.tv_current_state, color);

	}
}

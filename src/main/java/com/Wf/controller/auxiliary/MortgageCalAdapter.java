/*
 * Binds one repayment-schedule row per month: the running month number becomes a month of the
 * year, a year header appears only on that year's first month, and three text fields from the item
 * are shown as they are.
 */
package com.Wf.controller.auxiliary;

import android.content.Context;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.clipview.utils.UIUtils;
import com.solvotec.entity.auxiliary.HouseDetailInfo;

import java.util.List;

public class MortgageCalAdapter extends CommenAdapter<HouseDetailInfo.houseItem> {

	public MortgageCalAdapter(Context context, int layoutId, List<HouseDetailInfo.houseItem> mDatas) {
		super(context, layoutId, mDatas);
	}

	/**
	 * The month of the year is yuefen modulo 12 with 0 mapped to 12, so 13 gives 1 and 24 gives
	 * 12; yuefen must parse as an integer.
	 */
	@Override
	public void convert(ViewHolder helper, HouseDetailInfo.houseItem item) {

		// 当年中的月份, 1 到 12
		int m = Integer.valueOf(item.yuefen) % 12 != 0 ? Integer.valueOf(item.yuefen) % 12 : 12;

		helper.setText(R.id.showyear,
				UIUtils.getString(R.string.di) + item.year + UIUtils.getString(R.string.security_year));
		helper.setText(R.id.msg1, m + UIUtils.getString(R.string.security_month));
		// Hiding the header on months 2 to 12 leaves one header per year, provided the rows are in
		// month order.
		if (m != 1) {
			helper.setVisibility(R.id.showyear, View.GONE);
		} else {
			helper.setVisibility(R.id.showyear, View.VISIBLE);
		}
		helper.setText(R.id.msg2, item.ygbj);
		helper.setText(R.id.msg3, item.yglx);
		helper.setText(R.id.msg4, item.sy);

	}
}

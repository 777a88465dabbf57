/*
 * Binds each claim record into an item_claims_offline row: a fixed claim-number label, the
 * record's rcv_sno shown in the tv_date view, and apply_fee formatted as money.
 */
package com.Wf.controller.claims.offline;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.clipview.utils.UIUtils;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.MBPClaimInfo;

import java.util.List;

public class OfflineClaimsAdapter extends CommenAdapter<MBPClaimInfo.QueryMbpClaimItem> {
    public OfflineClaimsAdapter(Context context, List<MBPClaimInfo.QueryMbpClaimItem> datas) {
        super(context, R.layout.item_claims_offline, datas);
    }

    @Override
    public void convert(ViewHolder holder, MBPClaimInfo.QueryMbpClaimItem model) {
        // The label comes from a string resource and is the same for every row. Only the two views
        // below depend on the model.
        holder.setText(R.id.tv_sno, UIUtils.getString(R.string.claim_odd));
        holder.setText(R.id.tv_date, model.rcv_sno);
        holder.setText(R.id.tv_claim_amount, ToolUtils.formatMoney(model.apply_fee));
    }
}

/*
 * Binds each family member row: the name, a right arrow shown only for editable members, and a
 * relation label chosen from the relation code.
 */
package com.Wf.controller.claims.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.claims.FamilyMembersManager;

import java.util.List;

public class FamilyMembersManagerAdapter extends CommenAdapter<FamilyMembersManager.DataEntity> {

    public FamilyMembersManagerAdapter(Context context, int layoutId, List<FamilyMembersManager.DataEntity> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(ViewHolder holder, FamilyMembersManager.DataEntity dataEntity) {
        bindEntity(holder, dataEntity);
    }

    private void bindEntity(ViewHolder holder, FamilyMembersManager.DataEntity dataEntity) {
        // A null entry leaves the row's views as they were.
        if (dataEntity == null) {
            return;
        }
        TextView claimName = (TextView) holder.getView(R.id.tv_claim_name);
        claimName.setText(dataEntity.name);

        View view = holder.getView(R.id.item_claims_right_arrow);
        // Hidden only for source "1", the same members FamilyMembersManagerActivity refuses to
        // open.
        boolean notEditable = !TextUtils.isEmpty(dataEntity.source) && "1".equals(dataEntity.source);

        view.setVisibility(notEditable ? View.GONE : View.VISIBLE);

        TextView tvClaimType = (TextView) holder.getView(R.id.tv_claim_type);
        // Codes not matched by the switch keep this empty value, so the label is cleared.
        String applyType = "";
        // With an empty relation the type text is not touched and keeps whatever it showed before.
        if (!TextUtils.isEmpty(dataEntity.relation)) {
            // "I" maps to self, "11" and "12" to spouse, and "20" and "30" to children, the same
            // codes RelationActivity uses.
            switch (dataEntity.relation) {
                case "I":
                    applyType = mContext.getString(R.string.claims_me);
                    break;
                case "11":
                case "12":
                    applyType = mContext.getString(R.string.claims_spouse);
                    break;
                case "20":
                case "30":
                    applyType = mContext.getString(R.string.claims_children);
                    break;

            }
            tvClaimType.setText(applyType);
        }
    }
}

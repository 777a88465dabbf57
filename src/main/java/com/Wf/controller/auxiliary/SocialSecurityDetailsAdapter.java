/*
 * Turns each detail item into a list row showing its name, then its personal and company amounts,
 * each followed by its minimum ratio as a percentage. Rows are recycled through a ViewHolder
 * stored in the view tag, so each row's views are looked up only once. A null list gives zero
 * rows.
 */
package com.Wf.controller.auxiliary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.auxiliary.CalculateSocialAmtInfo;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SocialSecurityDetailsAdapter extends BaseAdapter {

    private List<CalculateSocialAmtInfo.calculateSocialAmtItem> mData;

    public SocialSecurityDetailsAdapter(List<CalculateSocialAmtInfo.calculateSocialAmtItem> mData){
        this.mData=mData;
    }

    @Override
    public int getCount() {
        // A null list reports no rows, so getView is never asked for a position.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates with the application context and no parent; the holder is attached as the
            // tag so recycled rows can skip the lookups.
            convertView = LayoutInflater.from(HROApplication.shareInstance()).inflate(R.layout.item_activity_social_security_details, null);
            holder.name = (TextView) convertView.findViewById(R.id.titel);
            holder.perAmt = (TextView) convertView.findViewById(R.id.personal_01);
            holder.compAmt = (TextView) convertView.findViewById(R.id.company_01);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CalculateSocialAmtInfo.calculateSocialAmtItem item = mData.get(position);
        holder.name.setText(StringUtils.isBlank(item.name) ? "- -" : item.name);

        DecimalFormat df = new DecimalFormat("0.00");
        String perAmt=StringUtils.isBlank(item.perAmt) ? "- -" : ToolUtils.formatMoney(item.perAmt);
        // The ratio is a fraction scaled by 100 to two decimals: 0.08 gives "8.00%" and 0 gives
        // "0.00%". With a blank amount the row reads like "- -(8.00%)".
        String perscale=item.perscaleMin==0 ? "0.00%" :df.format(item.perscaleMin*100)+"%";
        holder.perAmt.setText(perAmt+"("+perscale+")");
        String compAmt=StringUtils.isBlank(item.compAmt) ? "- -" : ToolUtils.formatMoney(item.compAmt);
        String compscale=item.compscaleMin==0 ? "0.00%" :df.format(item.compscaleMin*100)+"%";
        holder.compAmt.setText(compAmt+"("+compscale+")");

        return convertView;
    }


    private class ViewHolder {
        public TextView name, perAmt, compAmt;
    }

}

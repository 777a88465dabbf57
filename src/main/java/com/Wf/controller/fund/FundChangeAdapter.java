/*
 * Adapts a list of fund change records to rows that show the month, change type, formatted amount
 * and remark, reusing rows through a ViewHolder kept as the view's tag.
 */
package com.Wf.controller.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.common.clipview.utils.UIUtils;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.fund.FundInfo;

import java.util.List;

public class FundChangeAdapter extends BaseAdapter {
    /**
     * May be null, which getCount treats as an empty list.
     */
    private List<FundInfo.fundChgsListEntity> mData;

    public FundChangeAdapter(List<FundInfo.fundChgsListEntity> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(HROApplication.shareInstance()).inflate(R.layout.item_change_record, null);
            holder.fundDate = ((TextView) convertView.findViewById(R.id.item_change_tv_date));
            holder.city = ((TextView) convertView.findViewById(R.id.item_change_tv_city));
            holder.type = ((TextView) convertView.findViewById(R.id.item_change_tv_type));
            holder.money = ((TextView) convertView.findViewById(R.id.item_change_tv_money));
            holder.remark = ((TextView) convertView.findViewById(R.id.item_change_tv_remark));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FundInfo.fundChgsListEntity entity = mData.get(position);
        // accYm must hold at least six characters in yyyyMM form: "202403" is shown as "2024",
        // then the year label, then "03" and the month label.
        holder.fundDate.setText(entity.accYm.substring(0, 4) + UIUtils.getString(R.string.security_year) + entity.accYm.substring(4, 6) + UIUtils.getString(R.string.security_month));
        holder.type.setText(entity.changeType);
        // The amount goes through ToolUtils.formatMoney, the same formatting FundAdapter uses for
        // the monthly amounts.
        holder.money.setText(ToolUtils.formatMoney(entity.amount));
        // A null or empty remark shows the shared base_null string instead of a blank cell.
        holder.remark.setText(entity.remarks == null || entity.remarks.isEmpty() ? UIUtils.getString(R.string.base_null) : entity.remarks);

        // 城市固定显示
        holder.city.setText("上海");
        return convertView;
    }

    /**
     * Lookups made once at inflation and reused when a recycled row is bound again.
     */
    private class ViewHolder {
        public TextView city;
        public TextView money;
        public TextView type;
        public TextView fundDate;
        public TextView remark;
    }
}

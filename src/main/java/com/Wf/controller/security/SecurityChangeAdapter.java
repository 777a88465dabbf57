/*
 * Adapts the change records to list rows, reusing recycled row views through a ViewHolder stored
 * in each view's tag. Each row shows the record's year and month, change type, formatted base
 * amount, a remark or placeholder, and a fixed city text.
 */
package com.Wf.controller.security;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.common.clipview.utils.UIUtils;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.security.SecurityInfo;

import java.util.List;

public class SecurityChangeAdapter extends BaseAdapter{

    private List<SecurityInfo.oepChgsItem> mData;

    public SecurityChangeAdapter(List<SecurityInfo.oepChgsItem> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows.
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
        ViewHolder vh;
        // Rows are inflated only when no recycled view is offered. The holder caches the child
        // views so later bindings skip findViewById.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(HROApplication.shareInstance())
                    .inflate(R.layout.item_change_record, null);
            vh.date = (TextView) convertView
                    .findViewById(R.id.item_change_tv_date);
            vh.city = (TextView) convertView
                    .findViewById(R.id.item_change_tv_city);
            vh.type = (TextView) convertView
                    .findViewById(R.id.item_change_tv_type);
            vh.money = (TextView) convertView
                    .findViewById(R.id.item_change_tv_money);
            vh.remark = (TextView) convertView
                    .findViewById(R.id.item_change_tv_remark);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        SecurityInfo.oepChgsItem item = mData.get(position);
        // Reads the year from characters 0 to 3 and the month from characters 5 and 6, so accYm is
        // expected in a year-separator-month form such as yyyy-MM.
        vh.date.setText( item.accYm.substring(0, 4)
                + UIUtils.getString(R.string.security_year)
                + item.accYm.substring(5, 7)
                + UIUtils.getString(R.string.security_month));
        vh.type.setText(item.changeType);
        vh.money.setText(ToolUtils.formatMoney(item.compBase));
        // A null or empty remark shows the shared placeholder text.
        vh.remark.setText((item.remarks == null || item.remarks.isEmpty()) ? UIUtils.getString(R.string.base_null) : item.remarks);
        // The city is a fixed literal, not taken from the record.
        vh.city.setText("上海");
        return convertView;
    }

    private class ViewHolder {
        public TextView date;
        public TextView city;
        public TextView type;
        public TextView money;
        public TextView remark;
    }
}

/*
 * Turns a list of SecurityItem into rows of item_security_detail for a ListView. getView reuses
 * rows through a ViewHolder stored in each row's tag. It then fills in two amounts formatted by
 * ToolUtils.formatMoney, or "--" when an amount is an empty string, along with the city and a date
 * built from accYm. It also sets a status whose background colour depends on the status text, and
 * a one-character badge taken from the product name. The list passed to the constructor is stored
 * as it is and read on every call.
 */
package com.Wf.controller.security;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.security.SecurityDetailInfo;

import java.util.List;

public class SecurityDetailAdapter extends BaseAdapter {
    private List<SecurityDetailInfo.SecurityItem> mData;
    /**
     * Used only to read colours. Rows are inflated from HROApplication.shareInstance() instead.
     */
    public Context context;

    public SecurityDetailAdapter(List<SecurityDetailInfo.SecurityItem> data, Context context) {
        this.mData = data;
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives null when the list is null. Otherwise the position must be within the list.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a new row is needed. Otherwise a recycled row's holder is
        // reused, which saves the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(HROApplication.shareInstance()).inflate(R.layout.item_security_detail, null);
            holder.total = (TextView) convertView.findViewById(R.id.text_item_right);
            holder.type = (TextView) convertView.findViewById(R.id.text_left);
            holder.individual = (TextView) convertView.findViewById(R.id.text_item_right_01);
            holder.address = (TextView) convertView.findViewById(R.id.text_address);
            holder.state = (TextView) convertView.findViewById(R.id.text_item_right_02);
            holder.date = convertView.findViewById(R.id.text_date);
            holder.titel = (TextView) convertView.findViewById(R.id.icon_left);
            // The tag carries the holder so the else branch can recover it when this row is
            // recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SecurityDetailInfo.SecurityItem item = mData.get(position);
        // Only an empty string gives "--". A null amount is not caught here and goes on to
        // formatMoney.
        if ("".equals(item.perAmount)) {
            holder.total.setText("--");
        } else {
            holder.total.setText(ToolUtils.formatMoney(item.perAmount));

        }

        holder.type.setText(item.prodName);
        // Follows the same rule as the total: an empty base shows "--".
        if ("".equals(item.perBase)) {
            holder.individual.setText("--");
        } else {
            holder.individual.setText(ToolUtils.formatMoney(item.perBase));
        }
        holder.address.setText(item.oepCity);

        // When null or empty the date is cleared, so a recycled row does not show an old date.
        // Otherwise accYm needs at least six characters: "202103" gives "2021-03" followed by the
        // fixed suffix.
        if (item.accYm == null || "".equals(item.accYm)) {
            holder.date.setText("");
        } else {
            holder.date.setText(item.accYm.substring(0, 4) + "-" + item.accYm.substring(4, 6) + "缴纳");
        }

        // These five status values set a coloured background. Any other value is shown as is
        // with a transparent background.
        if ("已办".equals(item.status)) {
            holder.state.setText(item.status);
            holder.state.setBackgroundColor(context.getResources().getColor(R.color.gray_10));
        } else if ("不办".equals(item.status) || "未办".equals(item.status)) {
            holder.state.setText(item.status);
            holder.state.setBackgroundColor(context.getResources().getColor(R.color.gray_08));
        } else if ("调整中".equals(item.status) || "汇缴".equals(item.status)) {
            holder.state.setText(item.status);
            holder.state.setBackgroundColor(context.getResources().getColor(R.color.red_01));
        } else {
            // Every branch sets both the text and the background, so a recycled row never keeps
            // the previous row's colour.
            holder.state.setText(item.status);
            holder.state.setBackgroundColor(Color.TRANSPARENT);
        }
        // Two product names take their badge from a later character: the second character for the
        // first name and the fourth for the second.
        if ("生育".equals(item.prodName)) {
            holder.titel.setText(item.prodName.substring(1, 2));
        } else if ("重大疾病".equals(item.prodName)) {
            holder.titel.setText(item.prodName.substring(3, 4));
        } else {
            // Any other name uses its first character, so prodName must be non-null and non-empty
            // here.
            holder.titel.setText(item.prodName.substring(0, 1));
        }

        return convertView;
    }

    /**
     * Caches the seven TextViews of one row so getView does not look them up again.
     */
    private class ViewHolder {
        public TextView total;
        public TextView type;
        public TextView individual;
        public TextView address;
        public TextView state;
        public TextView date;
        public TextView titel;
    }
}

/*
 * Binds a list of ContactUsInfo to rows that show a branch's name and address, with a phone icon
 * that dials the branch. Rows are recycled through a ViewHolder stored as the view's tag. getItem
 * returns the raw entry, which BusinessActivity casts back when a row is tapped.
 */
package com.Wf.controller.home.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.util.AppUtils;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.home.ContactUsInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BusinessAdapter extends BaseAdapter {
    private List<ContactUsInfo> mData;
    private Context context;

    public BusinessAdapter(Context context, List<ContactUsInfo> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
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

    private class ViewHolder {
        TextView tvTitle;
        TextView tvAddress;
        ImageView imgCallMe;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when no recycled view is offered, and its child views are
        // cached in the holder so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_business, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.item_business_title);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.item_business_address);
            holder.imgCallMe = (ImageView) convertView.findViewById(R.id.img_callme);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener below is set again on every bind, so a recycled row dials the entry now at
        // this position, not the one it first showed.
        final ContactUsInfo info = mData.get(position);

        holder.tvTitle.setText(info.getOrgName());
        holder.tvAddress.setText(info.getAddress());
        //拨打电话
        holder.imgCallMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or null number shows a toast instead of dialling.
                if (StringUtils.isNotBlank(info.getTelphone())) {
                    AppUtils.callPhone(context, info.getTelphone());
                } else {
                    ToastUtil.showShortToast("电话无数据，暂时无法拨打");
                }
            }
        });

        return convertView;
    }
}

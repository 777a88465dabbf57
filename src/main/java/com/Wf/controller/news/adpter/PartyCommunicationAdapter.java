/*
 * Lists party organisation contacts, showing name, address and phone in each
 * item_party_communication row. Tapping a phone number hands that number to the MyListener given
 * at construction, and the listener decides what to do with it, such as dialing.
 */
package com.Wf.controller.news.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Wf.R;
import com.solvotec.entity.party.PartyCommunicationDetailsItem;

import java.util.List;

/**
 * 党组织通讯录：名称、电话（点击回调拨号）、地址
 */
public class PartyCommunicationAdapter extends BaseAdapter {

    /**
     * Receives the tapped phone number. It is called only with a non-empty number.
     */
    public interface MyListener {
        void onClick(String phone);
    }

    private List<PartyCommunicationDetailsItem> mList;
    private Context mContext;
    /**
     * This may be null, in which case phone taps do nothing.
     */
    private MyListener mListener;

    public PartyCommunicationAdapter(List<PartyCommunicationDetailsItem> list, Context context, MyListener listener) {
        this.mList = list;
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PartyCommunicationDetailsItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_party_communication, parent, false);
        }
        final PartyCommunicationDetailsItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_party_com_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.item_party_com_address)).setText(item.getAddress());
        TextView tvPhone = (TextView) convertView.findViewById(R.id.item_party_com_phone);
        tvPhone.setText(item.getPhone());
        // A new click listener is attached on every bind and replaces the one from the row's
        // earlier use. This way a recycled view always reports the phone of the item it currently
        // shows.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read again at click time. An empty or null number, or a missing
                // listener, makes the tap do nothing.
                if (mListener != null && !TextUtils.isEmpty(item.getPhone())) {
                    mListener.onClick(item.getPhone());
                }
            }
        });
        return convertView;
    }
}

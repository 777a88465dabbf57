/*
 * Lists region entries, showing each entry's translated name as a TextView built from
 * item_area_layout.
 */
package com.Wf.controller.exam.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Wf.R;
import com.solvotec.entity.exam.AreaItem;

import java.util.ArrayList;

public class AreaListAdapter extends BaseAdapter {

    ArrayList<AreaItem.ReturnDataListBean> data;
    private Context mContext;

    public AreaListAdapter() {}

    public AreaListAdapter(Context context, ArrayList<AreaItem.ReturnDataListBean> data) {
        this.mContext = context;
        this.data = data;
    }

    public ArrayList<AreaItem.ReturnDataListBean> getData() {
        return data;
    }

    public void setData(ArrayList<AreaItem.ReturnDataListBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public AreaItem.ReturnDataListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused; the layout's root is
        // cast to a TextView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_area_layout, null);
        if (view != null) {
            ((TextView)view).setText(data.get(position).getCatgTransName());
        }
        return view;
    }
}

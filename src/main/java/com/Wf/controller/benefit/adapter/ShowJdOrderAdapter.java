/*
 * Lists card numbers next to their passwords, taken from two parallel lists of Strings. The row
 * count and getItem both come from the card-number list, and getView reads the password at the
 * same index, so the password list must be at least as long. Rows follow the view-holder pattern:
 * a row is inflated once, its two text views are cached in a tag, and a recycled row reuses them.
 */
package com.Wf.controller.benefit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Wf.R;

import java.util.List;

public class ShowJdOrderAdapter extends BaseAdapter {

    private List<String> mCDNLsits;
    private List<String> mPWDList;
    private Context mContext;
    private Intent intent;
    private View view;
    private int layoutId;
    private TextView tv_show_jd_card_number;
    private TextView tv_show_jd_pasword;


    /**
     * Both lists are raw types and are stored as given, so the caller must pass Strings.
     */
    public ShowJdOrderAdapter(Context context, int layoutId, List maps, List pwdLists) {

        this.mContext = context;
        mCDNLsits = maps;
        mPWDList = pwdLists;
        this.layoutId = layoutId;
    }


    @Override
    public int getCount() {

        // A null card-number list gives an empty list view instead of failing.
        return mCDNLsits == null ? 0 : mCDNLsits.size();
    }


    @Override
    public Object getItem(int position) {
        return  mCDNLsits == null ? null : mCDNLsits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means a new row: inflate it, look up the two text views once and
        // store them in the tag; otherwise reuse the tagged holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            try{
                convertView = LayoutInflater.from(mContext).inflate(R.layout.show_jd_dialog_item,null);
            } catch (Exception e){
                e.printStackTrace();
            }

            viewHolder.tv_show_jd_card_number = (TextView) convertView.findViewById(R.id.tv_show_jd_card_number);
            viewHolder.tv_show_jd_pasword = (TextView) convertView.findViewById(R.id.tv_show_jd_pasword);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 设置数据
        viewHolder.tv_show_jd_pasword.setText(mPWDList.get(position));
        // The password and card number come from the same position, so both lists must stay
        // aligned index by index.
        viewHolder.tv_show_jd_card_number.setText(mCDNLsits.get(position));

        return convertView;
    }


    /**
     * Caches the two text views of one row so that scrolling does not repeat findViewById.
     */
    class ViewHolder {
        private TextView tv_show_jd_card_number;
        private TextView tv_show_jd_pasword;
    }


}

/*
 * Binds one year's pay records as a vertical timeline, with each record's month label and its
 * amount card on opposite sides. The side is picked by the parity of the month compared with the
 * first record's month. Consecutive months therefore alternate sides, while records of the same
 * month stay on one side and show the month label only once. Tapping an amount card asks the
 * owning WageFragment to open WageDetailActivity with that record. The month strings come from
 * WageActivity as two month digits plus a one-character suffix.
 */
package com.Wf.controller.wage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.wage.WageInfo;

import java.util.List;

public class WageAdapter extends BaseAdapter {

    /**
     * Parity of the first record's month; records with the same parity put the month on the left
     * and the amount on the right.
     */
    private int flag;
    private final List<WageInfo.WageItem> mData;
    private final WageFragment mFragment;

    public WageAdapter(WageFragment fragment, List<WageInfo.WageItem> data) {
        mData = data;
        mFragment = fragment;
        if (data != null && data.size() != 0) {
            // Drops the trailing suffix character and parses the month, e.g. 03 plus the suffix
            // gives 3, so flag is 1. A null or empty list leaves flag at 0, and getView is then
            // never asked for rows.
            flag = Integer.valueOf(data.get(0).month.substring(0, data.get(0).month.length() - 1)) % 2;
        }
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
        View view;
        // Rows are recycled, so every visibility, text and click listener set below is reset on
        // each bind.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(HROApplication.shareInstance()).inflate(R.layout.item_wage, null);
            holder.topView = view.findViewById(R.id.item_wage_view_top);
            holder.circleView = view.findViewById(R.id.item_wage_view_circle);
            holder.leftContainer = (LinearLayout) view.findViewById(R.id.item_wage_left_rectangle);
            holder.leftMonth = (TextView) view.findViewById(R.id.item_wage_left_month);
            holder.leftMoney = (TextView) view.findViewById(R.id.item_wage_left_money);
            holder.rightContainer = (LinearLayout) view.findViewById(R.id.item_wage_right_rectangle);
            holder.rightMonth = (TextView) view.findViewById(R.id.item_wage_right_month);
            holder.rightMoney = (TextView) view.findViewById(R.id.item_wage_right_money);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Only the first row hides the upper connector and uses the highlighted dot.
        if (position == 0) {//第一条上面透明
            holder.topView.setVisibility(View.INVISIBLE);
            holder.circleView.setBackgroundResource(R.drawable.shape_fund_point_select);
        } else {
            holder.topView.setVisibility(View.VISIBLE);
            holder.circleView.setBackgroundResource(R.drawable.shape_fund_point_normal);
        }

        final WageInfo.WageItem bean = mData.get(position);
        // With flag 1, months 03 and 05 put the label on the left and month 04 puts it on the
        // right. Position 0 always matches flag, because flag came from that same record.
        if (Integer.valueOf(bean.month.substring(0, bean.month.length() - 1)) % 2 == flag)
            monthOnTheLeft(holder, position, bean);
        else
            monthOnTheRight(holder, position, bean);

        return view;
    }

    private void monthOnTheLeft(ViewHolder holder, final int position, final WageInfo.WageItem bean) {
        /*LEFT加载月份，左边无背景*/
        holder.leftContainer.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the label's space when a record shares the previous
        // record's month.
        if (position == 0 || !bean.month.equals(mData.get(position - 1).month)) {
            holder.leftMonth.setVisibility(View.VISIBLE);
            holder.leftMonth.setText(bean.month);
        } else {//与上一条同月时隐藏月份
            holder.leftMonth.setVisibility(View.INVISIBLE);
        }
        /*RIGHT加载金额*/
        holder.rightContainer.setVisibility(View.VISIBLE);
        // The listener captures this row's record and is replaced at every bind, so a recycled row
        // never opens an earlier record.
        holder.rightContainer.setOnClickListener(new View.OnClickListener() {//点击右边事件
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("WageItem", bean);
                mFragment.presentController(WageDetailActivity.class, intent);
            }
        });
        holder.rightMonth.setVisibility(View.GONE);
        holder.rightMoney.setText(ToolUtils.formatMoney(bean.total));
    }

    private void monthOnTheRight(ViewHolder holder, final int position, final WageInfo.WageItem bean) {
        /*LEFT加载金额，左边有背景*/
        holder.leftContainer.setVisibility(View.VISIBLE);
        holder.leftContainer.setOnClickListener(new View.OnClickListener() {//点击左边事件
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("WageItem", bean);
                mFragment.presentController(WageDetailActivity.class, intent);
            }
        });
        holder.leftMonth.setVisibility(View.GONE);
        holder.leftMoney.setText(ToolUtils.formatMoney(bean.total));
        /*RIGHT加载月份*/
        holder.rightContainer.setVisibility(View.GONE);
        // position - 1 is always valid here, because position 0 has the flag parity and goes to
        // monthOnTheLeft instead.
        if (bean.month.equals(mData.get(position - 1).month)) {//与上一条同月时隐藏月份
            holder.rightMonth.setVisibility(View.INVISIBLE);
        } else {
            holder.rightMonth.setVisibility(View.VISIBLE);
            holder.rightMonth.setText(bean.month);
        }
    }

    private class ViewHolder {
        private View topView;
        private View circleView;
        public LinearLayout leftContainer;
        public TextView leftMonth;
        public TextView leftMoney;
        public LinearLayout rightContainer;
        public TextView rightMonth;
        public TextView rightMoney;
    }
}

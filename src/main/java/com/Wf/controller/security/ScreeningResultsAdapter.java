/*
 * Lays out monthly totals as a vertical timeline. Each row may carry a year heading and a point,
 * plus a month label on one side and an amount card on the other. The side is chosen by month
 * parity: rows whose month has the same parity as the first row's put the label left and the card
 * right, and the others do the reverse. Tapping a card opens SecurityDetailActivity through the
 * owning activity, with the row's bean under "SecurityItem".
 */
package com.Wf.controller.security;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.common.clipview.utils.UIUtils;
import com.solvotec.entity.security.SecurityResultsBean;

import java.util.List;

public class ScreeningResultsAdapter extends BaseAdapter {
    private final List<SecurityResultsBean> mData;
    public ScreeningResultsActivity screeningResultsActivity;
    /**
     * A non-null list must hold at least one bean whose month parses as an integer, because flag
     * is read from the first one. For month "03", flag is 3 % 2 = 1.
     */
    public ScreeningResultsAdapter(ScreeningResultsActivity screeningResultsActivity, List<SecurityResultsBean> mData) {
        this.screeningResultsActivity = screeningResultsActivity;
        this.mData = mData;
        if(mData != null){
            flag = Integer.valueOf(mData.get(0).month) % 2;
        }
    }

    private int flag;//标记头时间所在的月是奇数还是偶数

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
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Rows are recycled, so each branch below sets every view's visibility, background and
        // text again instead of relying on the inflated defaults.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(HROApplication.shareInstance()).inflate(R.layout.item_screening_results, null);
            viewHolder.topView = view.findViewById(R.id.item_wage_view_top);
            viewHolder.circleView = view.findViewById(R.id.item_wage_view_circle);
            viewHolder.year = (TextView)view.findViewById(R.id.text_year);
            viewHolder.leftContainer = (LinearLayout)view.findViewById(R.id.item_wage_left_rectangle);
            viewHolder.leftMonth = (TextView)view.findViewById(R.id.item_wage_left_month);
            viewHolder.leftMoney = (TextView)view.findViewById(R.id.item_wage_left_money);
            viewHolder.rightContainer = (LinearLayout)view.findViewById(R.id.item_wage_right_rectangle);
            viewHolder.rightMonth = (TextView)view.findViewById(R.id.item_wage_right_month);
            viewHolder.rightMoney = (TextView)view.findViewById(R.id.item_wage_right_money);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder)view.getTag();
        }
        final SecurityResultsBean bean = mData.get(i);
        // The first row hides the top view, uses the selected point style and always shows its
        // year. Later rows show the year only where it differs from the row above.
        if (0 == i) {
            viewHolder.topView.setVisibility(View.INVISIBLE);
            viewHolder.circleView.setBackgroundResource(R.drawable.shape_fund_point_select);
            viewHolder.year.setVisibility(View.VISIBLE);
            viewHolder.year.setText(bean.year + UIUtils.getString(R.string.security_year));
        } else {
            viewHolder.topView.setVisibility(View.VISIBLE);
            viewHolder.circleView.setBackgroundResource(R.drawable.shape_fund_point_normal);
            String prevYear = mData.get(i - 1).year;
            String curYear = mData.get(i).year;
            if (curYear.equals(prevYear)) {
                viewHolder.year.setVisibility(View.GONE);
            } else {
                viewHolder.year.setVisibility(View.VISIBLE);
                viewHolder.year.setText(curYear + UIUtils.getString(R.string.security_year));
            }
        }

        // Example with flag 1: month 05 gives 1 and goes to monthOnTheLeft, while month 04 gives 0
        // and goes to monthOnTheRight.
        if(Integer.valueOf(bean.month) % 2 == flag){
            monthOnTheLeft(viewHolder,i, bean);
        }else{
            monthOnTheRight(viewHolder,i, bean);
        }

        return view;
    }
    /**
     * 月份显示在左边
     * @param viewHolder
     * @param i
     * @param bean
     */
    private void monthOnTheLeft(final ViewHolder viewHolder,final int i, final SecurityResultsBean bean) {
        viewHolder.leftContainer.setVisibility(View.GONE);
        // The month label is made INVISIBLE, keeping its space, when the row above has the same
        // month string.
        if(i == 0 || !bean.month.equals(mData.get(i-1).month)){
            viewHolder.leftMonth.setVisibility(View.VISIBLE);
            viewHolder.leftMonth.setText(bean.month + UIUtils.getString(R.string.security_month));
        }else{
            viewHolder.leftMonth.setVisibility(View.INVISIBLE);
        }
        viewHolder.rightContainer.setVisibility(View.VISIBLE);
        // The listener is replaced on each bind, so a recycled row opens the bean it now shows
        // rather than the one it was first built for.
        viewHolder.rightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("SecurityItem", bean);

                screeningResultsActivity.presentController(SecurityDetailActivity.class, intent);
            }
        });
        viewHolder.rightMonth.setVisibility(View.GONE);
        viewHolder.rightMoney.setText(bean.money);
    }

    /**
     * 月份显示在右边
     * @param viewHolder
     * @param i
     * @param bean
     */
    private void monthOnTheRight(final ViewHolder viewHolder,final int i, final SecurityResultsBean bean) {
        viewHolder.leftContainer.setVisibility(View.VISIBLE);
        viewHolder.leftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("SecurityItem", bean);

                screeningResultsActivity.presentController(SecurityDetailActivity.class, intent);
            }
        });
        viewHolder.leftMonth.setVisibility(View.GONE);
        viewHolder.leftMoney.setText(bean.money);

        viewHolder.rightContainer.setVisibility(View.GONE);
        // i is at least 1 here, because row 0 always matches flag, which comes from its own month,
        // so row 0 never reaches this method.
        if(bean.month.equals(mData.get(i-1).month)) {
            viewHolder.rightMonth.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.rightMonth.setVisibility(View.VISIBLE);
            viewHolder.rightMonth.setText(bean.month + UIUtils.getString(R.string.security_month));
        }
    }

    /**
     * Caches one inflated row's child views in its tag, so recycled rows skip the lookups.
     */
    private class ViewHolder {
        private View topView;
        private View circleView;
        public TextView year;
        public LinearLayout leftContainer;
        public TextView leftMonth;
        public TextView leftMoney;
        public LinearLayout rightContainer;
        public TextView rightMonth;
        public TextView rightMoney;
    }
}

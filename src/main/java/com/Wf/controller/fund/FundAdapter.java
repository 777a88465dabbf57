/*
 * Binds one year's month rows to a timeline-style list item that shows the basic and supplementary
 * amounts, each with a coloured status badge. A view is inflated only when no recycled view is
 * offered, and its lookups are cached in a ViewHolder kept as the view's tag.
 */
package com.Wf.controller.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.fund.FundBean;

import java.util.List;

/**
 * 公积金适配器
 */
public class FundAdapter extends BaseAdapter {

    /**
     * Rows for one year, newest month first as FundActivity builds them; null counts as an empty
     * list.
     */
    private List<FundBean> mData;

    public FundAdapter(List<FundBean> mData) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(HROApplication.shareInstance()).inflate(R.layout.item_fund, null);
            holder.topView = convertView.findViewById(R.id.item_fund_view_top);
            holder.circleView = convertView.findViewById(R.id.item_fund_view_circle);

            holder.tvMonth = (TextView) convertView.findViewById(R.id.item_fund_month);
            holder.basicContainer = (LinearLayout) convertView.findViewById(R.id.item_fund_basic_container);
            holder.tvBasic = (TextView) convertView.findViewById(R.id.item_fund_basic_money);
            holder.tvBasicState = (TextView) convertView.findViewById(R.id.item_fund_basic_state);
            holder.tvBasicNull = (TextView) convertView.findViewById(R.id.item_fund_basic_null);

            holder.supplementContainer = (LinearLayout) convertView.findViewById(R.id.item_fund_supplement_container);
            holder.tvSupplement = (TextView) convertView.findViewById(R.id.item_fund_supplement_money);
            holder.tvSupplementState = (TextView) convertView.findViewById(R.id.item_fund_supplement_state);
            holder.tvSupNull = (TextView) convertView.findViewById(R.id.item_fund_sup_null);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first row hides the connector above it and uses the highlighted dot. Every other row
        // resets both, because a recycled view may still carry the first row's settings.
        if (position == 0) {
            holder.topView.setVisibility(View.INVISIBLE);
            holder.circleView.setBackgroundResource(R.drawable.shape_fund_point_select);
        } else {
            holder.topView.setVisibility(View.VISIBLE);
            holder.circleView.setBackgroundResource(R.drawable.shape_fund_point_normal);
        }

        // The list view asks only for positions below getCount, which is 0 for a null mData, so
        // mData is not null here.
        FundBean entity = mData.get(position);
        holder.tvMonth.setText(entity.month);

        // A null amount hides that slot's container and shows its placeholder text instead; an
        // amount that is present is formatted with ToolUtils.formatMoney.
        if (entity.basic != null) {
            holder.basicContainer.setVisibility(View.VISIBLE);
            holder.tvBasic.setText(ToolUtils.formatMoney(entity.basic));
            holder.tvBasicState.setText(entity.basicState);
            holder.tvBasicNull.setVisibility(View.GONE);
        } else {
            holder.basicContainer.setVisibility(View.GONE);
            holder.tvBasicNull.setVisibility(View.VISIBLE);
        }
        // The badge background is set on every bind, even for a hidden slot, so a recycled view
        // never keeps an earlier row's colour; a resource id of 0 removes the background.
        holder.tvBasicState.setBackgroundResource(getStateBackground(entity.basicState));
        if (entity.supplement != null) {
            holder.supplementContainer.setVisibility(View.VISIBLE);
            holder.tvSupplement.setText(ToolUtils.formatMoney(entity.supplement));
            holder.tvSupplementState.setText(entity.supplementState);
            holder.tvSupNull.setVisibility(View.GONE);
        } else {
            holder.supplementContainer.setVisibility(View.GONE);
            holder.tvSupNull.setVisibility(View.VISIBLE);
        }
        holder.tvSupplementState.setBackgroundResource(getStateBackground(entity.supplementState));
        return convertView;
    }

    /**
     * 根据状态确定背景色
     *
     * @param state 公积金状态
     * @return 背景色id
     */
    private int getStateBackground(String state) {
        // A null or unlisted state maps to 0, which setBackgroundResource treats as no background.
        if (state == null) {
            return 0;
        }
        // "汇缴", "调整中" and "封存" map to red, "已办" maps to green, and "未办" and "不办" map to gray.
        switch (state) {
            case "汇缴":
            case "调整中":
            case "封存":
                return R.color.red_01;
            case "已办":
                return R.color.green_04;
            case "未办":
            case "不办":
                return R.color.gray_08;
            default:
                break;
        }
        return 0;
    }


    /**
     * Holds the lookups made once when the item layout is inflated, so rebinding a recycled view
     * needs no findViewById calls.
     */
    private class ViewHolder {
        private View topView;
        private View circleView;
        public TextView tvMonth;

        public LinearLayout basicContainer;
        public TextView tvBasic;
        public TextView tvBasicState;
        public TextView tvBasicNull;

        public LinearLayout supplementContainer;
        public TextView tvSupplement;
        public TextView tvSupplementState;
        public TextView tvSupNull;
    }

}

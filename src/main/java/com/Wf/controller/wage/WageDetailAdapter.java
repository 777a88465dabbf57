/*
 * Adapts a list of salary groups for an ExpandableListView. Each SalaryDetailEntity is a group row
 * showing totalName and totalSum, and each entry of its totalInfo is a child row showing title and
 * total. Group and child rows use separate layouts, and both cache their views in a ViewHolder
 * stored as the row's tag. Position-based styling gives the first child a top shadow and closes
 * the last group or child with a bottom container. The value "不显示合计" is shown as an empty
 * right-hand cell.
 */
package com.Wf.controller.wage;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.solvotec.entity.wage.WageDetailInfo.SalaryDetailEntity;
import com.solvotec.entity.wage.WageDetailInfo.TotalInfoEntity;

import java.util.List;

/**
 * 工资详情适配器
 */
public class WageDetailAdapter extends BaseExpandableListAdapter {
    /**
     * The list may be null, and then getGroupCount reports no groups, so no other method is
     * reached with a null list.
     */
    private List<SalaryDetailEntity> mData;
    /**
     * The tab index the adapter was built for. No method here reads it.
     */
    private int mType;

    /**
     * 构造器
     * @param data 数据
     * @param type 类型
     */
    public WageDetailAdapter(List<SalaryDetailEntity> data, int type) {
        mData = data;
        mType = type;
    }

    @Override
    public int getGroupCount() {
        // A null list means zero groups, which is how an empty tab renders as a blank list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null totalInfo has no children, which also keeps getChildView from being
        // called for it.
        return mData.get(groupPosition).totalInfo == null ? 0 : mData.get(groupPosition).totalInfo.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData == null ? null : mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).totalInfo == null ?
                null : mData.get(groupPosition).totalInfo.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false to match, because the list is
        // replaced for each tab.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated with the application context and no parent. A recycled row reuses the
        // holder saved in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(HROApplication.shareInstance(),
                    R.layout.item_wage_detail, null);
            holder.tvLeft = (TextView) convertView
                    .findViewById(R.id.item_wage_detail_left);
            holder.tvRight = (TextView) convertView
                    .findViewById(R.id.item_wage_detail_right);
            holder.ivIcon = (ImageView) convertView
                    .findViewById(R.id.item_wage_detail_icon);
            holder.normalLine = convertView.findViewById(R.id.item_wage_normal_line);
            holder.bottomContainer = convertView.findViewById(R.id.item_wage_detail_bottom);
            holder.viewContainer = (FrameLayout) convertView.findViewById(R.id.item_wage_detail_container);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        SalaryDetailEntity itemData = mData.get(groupPosition);

        // 无子项时隐藏图标，但保留其位置
        if (itemData.totalInfo == null || itemData.totalInfo.size() == 0) {
            // INVISIBLE rather than GONE keeps the icon's space, so titles of groups with and
            // without children stay aligned.
            holder.ivIcon.setVisibility(View.INVISIBLE);
        }
        else {
            holder.ivIcon.setVisibility(View.VISIBLE);
        }

        // When expanded, the icon points up and the separator line is hidden so the group joins
        // its children. When collapsed, the icon points down and the line is shown.
        if (isExpanded) {
            holder.ivIcon.setImageResource(R.drawable.icon_up);
            holder.normalLine.setVisibility(View.GONE);
        }
        else {
            holder.ivIcon.setImageResource(R.drawable.icon_down);
            holder.normalLine.setVisibility(View.VISIBLE);
        }

        holder.tvLeft.setText(itemData.totalName);
        if("不显示合计".equals(itemData.totalSum))
            holder.tvRight.setText("");
        else
            holder.tvRight.setText(itemData.totalSum);

        // 最后一组

        if (groupPosition == getGroupCount() - 1 && groupPosition != 0) {
            holder.bottomContainer.setVisibility(View.VISIBLE);
            holder.viewContainer.setBackgroundColor(Color.TRANSPARENT);
        }
        else {
            holder.bottomContainer.setVisibility(View.GONE);
            holder.viewContainer.setBackgroundColor(Color.WHITE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Returns no view when the group has no line items.
        List<TotalInfoEntity> list = mData.get(groupPosition).totalInfo;
        if (list == null) {
            return null;
        }

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(HROApplication.shareInstance(),
                    R.layout.item_wage_detail_child, null);
            holder.shadowLineFront = convertView.findViewById(R.id.item_wage_shadow_line_front);
            holder.shadowLineBg = convertView.findViewById(R.id.item_wage_shadow_line_bg);
            holder.tvLeft = (TextView) convertView
                    .findViewById(R.id.item_wage_detail_left);
            holder.tvRight = (TextView) convertView
                    .findViewById(R.id.item_wage_detail_right);
            holder.bottomContainer = convertView.findViewById(R.id.item_wage_detail_bottom);
            holder.viewContainer = (FrameLayout) convertView.findViewById(R.id.item_wage_detail_container);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        TotalInfoEntity detail = list.get(childPosition);
        // Four leading spaces indent the child title under its group.
        holder.tvLeft.setText("    " + detail.title);
        if("不显示合计".equals(detail.total)){
            holder.tvRight.setText("");
        }else{
            holder.tvRight.setText(detail.total);
        }


        // 判断再向上的阴影框是否应该显示
        holder.shadowLineFront.setVisibility((childPosition == 0) ? View.VISIBLE : View.INVISIBLE);
        // The top shadow and its grey background show only on the first child, where the children
        // start below the group row.
        holder.shadowLineBg.setVisibility((childPosition == 0) ? View.VISIBLE : View.INVISIBLE);

        // 最后一项
        if (childPosition == getChildrenCount(groupPosition) - 1 || getChildrenCount(groupPosition)==1) {
            holder.bottomContainer.setVisibility(View.VISIBLE);
            holder.viewContainer.setBackgroundColor(Color.TRANSPARENT);
        }
        else {
            holder.bottomContainer.setVisibility(View.GONE);
            holder.viewContainer.setBackgroundColor(Color.WHITE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected, so tapping a line item does nothing.
        return false;
    }

    /**
     * Holds the views of one row. Group rows fill ivIcon and normalLine, and child rows fill the
     * two shadow views instead.
     */
    private class ViewHolder {
        TextView tvLeft;
        TextView tvRight;
        ImageView ivIcon;
        View normalLine;

        // 向上的阴影框
        View shadowLineFront;
        // 灰色背景
        View shadowLineBg;

        // 最后一项的底部容器
        View bottomContainer;
        FrameLayout viewContainer;
    }
}

/*
 * Supplies an expandable list of services and their detail items. Each group is one
 * ReturnDataListEntity from the list given to the constructor, and that entry's details list holds
 * its children. A group row shows the service name, its status and an optional status line, with
 * an up/down arrow that appears only when the entry has a details list. A child row shows a
 * material name and a status, and only the first child of a group shows a shadow line. Both kinds
 * of row reuse their views through a ViewHolder kept in the view's tag.
 */
package com.Wf.controller.join_leave.join;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.common.widget.URLImageView;
import com.solvotec.entity.join_leave.ServiceInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class JoinStateAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's own list is stored, not a copy, so changes the caller makes to it are seen by
     * the next call.
     */
    private List<ServiceInfo.ReturnDataListEntity> mData;

    public JoinStateAdapter(List<ServiceInfo.ReturnDataListEntity> mData) {
        this.mData = mData;
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose details list is null has no children, and an empty list also gives zero.
        return mData.get(groupPosition).details == null ? 0 : mData.get(groupPosition).details.size();
    }

    @Override
    public ServiceInfo.ReturnDataListEntity getGroup(int groupPosition) {
        return mData == null ? null : mData.get(groupPosition);
    }

    @Override
    public ServiceInfo.ReturnDataListEntity.DetailsEntity getChild(int groupPosition, int childPosition) {
        // Returns null for a group without a details list; otherwise childPosition must lie within
        // that list.
        return mData.get(groupPosition).details == null ? null : mData.get(groupPosition).details.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since every group's first child is 0. This is allowed
        // because hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The view is inflated with the application object as context and no parent. The
            // holder caches the four looked-up views so a recycled row skips findViewById.
            convertView = View.inflate(HROApplication.shareInstance(), R.layout.item_join_service_info, null);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvDetail = (TextView) convertView.findViewById(R.id.tv_detail);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServiceInfo.ReturnDataListEntity entity = mData.get(groupPosition);
        holder.tvContent.setText(entity.serviceName);
        holder.tvStatus.setText(entity.serviceStatusName);
        // A null or empty name hides the detail line.
        holder.tvDetail.setVisibility(StringUtils.isEmpty(entity.statusName) ? View.GONE : View.VISIBLE);
        holder.tvDetail.setText(entity.statusName);
        // The arrow shows whenever details is non-null, even if that list is empty, and it points
        // up while the group is expanded.
        holder.ivIcon.setVisibility(entity.details == null ? View.GONE : View.VISIBLE);
        holder.ivIcon.setImageResource(isExpanded ? R.drawable.icon_up : R.drawable.icon_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        List<ServiceInfo.ReturnDataListEntity.DetailsEntity> details = mData.get(groupPosition).details;
        if (details == null){
            return null;
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(HROApplication.shareInstance(), R.layout.item_join_service_child_info, null);
            holder.shadowLine = convertView.findViewById(R.id.item_wage_shadow_line_bg);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServiceInfo.ReturnDataListEntity.DetailsEntity entity = details.get(childPosition);
        // Only childPosition 0, the first child of a group, shows the shadow line.
        holder.shadowLine.setVisibility(childPosition == 0 ? View.VISIBLE : View.GONE);
        holder.tvContent.setText(entity.materialCodeName);
        holder.tvStatus.setText(entity.statusName);
        // isBlank also hides a status made only of spaces, unlike the isEmpty test used for the
        // group's detail line.
        holder.tvStatus.setVisibility(StringUtils.isBlank(entity.statusName) ? View.GONE : View.VISIBLE);
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }




    /**
     * One holder class serves both layouts. Group rows fill tvContent, tvStatus, tvDetail and
     * ivIcon, while child rows fill shadowLine, tvContent and tvStatus.
     */
    private class ViewHolder{
        public View shadowLine;
        public TextView tvContent;
        public TextView tvStatus;
        public TextView tvDetail;
        public URLImageView ivShow;
        public ImageView ivIcon;
    }
}

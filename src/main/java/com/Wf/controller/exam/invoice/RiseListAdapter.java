/*
 * Binds a list of company invoice titles to rows and reports the tapped company through one
 * listener set by the owning screen. setData swaps the list and redraws every row, and a null list
 * counts as empty.
 */
package com.Wf.controller.exam.invoice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.solvotec.entity.exam.RiseCompany;

import java.util.List;

/**
 * 企业名称列表 Adapter.
 */
public class RiseListAdapter extends RecyclerView.Adapter<RiseListAdapter.RiseListViewHolder> {

    private List<RiseCompany.CompanyInfosBean> data;
    private OnRiseListItemClickListener onRiseListItemClickListener;

    public void setData(List<RiseCompany.CompanyInfosBean> data) {
        this.data = data;
        notifyDataSetChanged();

    }

    public void setOnRiseListItemClickListener(OnRiseListItemClickListener onRiseListItemClickListener) {
        this.onRiseListItemClickListener = onRiseListItemClickListener;
    }

    @NonNull
    @Override
    public RiseListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, since onBindViewHolder casts itemView to one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rise_list_layout,parent,false);
        final RiseListViewHolder viewHolder = new RiseListViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is clicked, not when it was bound, so the
                // click reports the entry that row shows now, even after setData.
                onRiseListItemClickListener.onItemClick(data.get(viewHolder.getAdapterPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RiseListViewHolder holder, int position) {
        ((TextView)holder.itemView).setText(data.get(position).getInvoiceTitle());
    }

    public interface OnRiseListItemClickListener{
         void onItemClick(RiseCompany.CompanyInfosBean bean);
    }

    public static class RiseListViewHolder extends RecyclerView.ViewHolder{
        public RiseListViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

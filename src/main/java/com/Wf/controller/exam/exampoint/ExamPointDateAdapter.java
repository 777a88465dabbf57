/*
 * Shows a list of strings, one TextView per row, and passes the tapped row's string to a listener.
 */
package com.Wf.controller.exam.exampoint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.common.adapter.OnRvItemClickListener;

import java.util.List;

public class ExamPointDateAdapter extends RecyclerView.Adapter<ExamPointDateAdapter.DateViewHolder> {

    Context context;
    private List<String> mData;

    private OnRvItemClickListener<String> listener;

    /**
     * Must be set before any row is tapped, since the click handler calls it without a check.
     */
    public void setListener(OnRvItemClickListener listener) {
        this.listener = listener;
    }

    public ExamPointDateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference and calls no notify method, so the rows change on the next
     * notify or layout.
     */
    public void setData(List<String> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_exam_point_date_item, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        // The click handler captures this bind's position and reads mData at click time.
        holder.textView.setText(mData.get(position));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mData.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated item layout's root must be a TextView, as it is cast here.
            textView = (TextView) itemView;
        }
    }
}

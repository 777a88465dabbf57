/*
 * Renders add-on exam items as cards, each holding a description line and a stack of inflated
 * rows. onBindViewHolder reads only the first entry of an item's list, shows the checkType and
 * description of its first sub-model, then adds one row per sub-model with check marks driven by
 * checkM and checkF. Prices come from the item itself and appear only on the last row, and only
 * when showPrice allows. setData and setShowPrice each trigger a full rebind, so calling them in
 * either order gives the same result.
 */
package com.Wf.controller.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.solvotec.entity.exam.TicketExamItemInfo;

import java.util.List;

public class ExamAddContentAdapter extends RecyclerView.Adapter<ExamAddContentAdapter.ExamAddContentViewHolder> {


    /**
     * Used to inflate the per-row layout; the card itself is inflated from the parent's context.
     */
    Context mContext;
    List<TicketExamItemInfo.AddItem> data;
    /**
     * Read at bind time, so changing it after setData rebinds every card with the new price
     * visibility.
     */
    private String showPrice;

    public ExamAddContentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<TicketExamItemInfo.AddItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExamAddContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_exam_add_content, parent, false);
        return new ExamAddContentViewHolder(inflate);
    }

    /**
     * Holds the description text and the container that onBindViewHolder fills with rows. The
     * container is cleared on each bind, so a recycled holder never keeps rows from an earlier
     * item.
     */
    public static class ExamAddContentViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDesc;
        public LinearLayout flContent;

        public ExamAddContentViewHolder(View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            flContent = itemView.findViewById(R.id.fl_add_content);
        }
    }

    @Override
    public void onBindViewHolder(ExamAddContentViewHolder holder, int position) {
        // data must be non-null here. getItemCount returns 0 for null data, so this line is
        // reached only after setData with a list.
        TicketExamItemInfo.AddItem addItem = data.get(position);
        // An item with no list, or with empty sub-lists, returns with the holder's views cleared.
        holder.tvDesc.setText("");
        holder.flContent.removeAllViews();
        if (addItem == null || addItem.list == null || addItem.list.size() <= 0) return;

        // Only the first AddItem entry is read; any further entries in addItem.list are not shown.
        List<TicketExamItemInfo.AddItemSubModel> lists = addItem.list.get(0).lists;
        if (lists == null || lists.size() <= 0)
            return;


        TicketExamItemInfo.AddItemSubModel addItemSubModel = lists.get(0);
        holder.tvDesc.setText(addItemSubModel.checkType+":"+ addItemSubModel.description);
        holder.flContent.removeAllViews();
        for (int i = 0; i < lists.size(); i++) {
            TicketExamItemInfo.AddItemSubModel addItemSubModel1 = lists.get(i);
            View inflate = View.inflate(mContext, R.layout.layout_add_content, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            TextView tvMale2 = inflate.findViewById(R.id.tv_male2);
            TextView tvMale = inflate.findViewById(R.id.tv_male);
            TextView tvFemale = inflate.findViewById(R.id.tv_female);
            TextView tvFemaleM = inflate.findViewById(R.id.tv_female_m);
            TextView tv1 = inflate.findViewById(R.id.tv_1);
            TextView tv2 = inflate.findViewById(R.id.tv_2);
            TextView tv3 = inflate.findViewById(R.id.tv_3);

            // tv1 is the male mark and shows only for checkM "1". INVISIBLE, unlike GONE, keeps
            // its space in the row.
            tv1.setVisibility("1".equals(addItemSubModel1.checkM)?View.VISIBLE:View.INVISIBLE);

            // checkF selects the two female marks: "3" shows tv2 and tv3, "2" only tv3, "1" only
            // tv2, and any other value or null shows neither. For example, checkF "2" hides tv2
            // and shows tv3.
            String checkF = addItemSubModel1.checkF;
            if ("3".equals(checkF)){
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
            }else if ("2".equals(checkF)){
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.VISIBLE);
            }else if ("1".equals(checkF)){
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.INVISIBLE);
            }else {
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.INVISIBLE);
            }


            tvTitle.setText(addItemSubModel1.itemDtl);

            // Every row except the last hides all price views, so a card with three sub-models
            // shows prices only on its third row.
            if (i < lists.size() - 1) {
                tvMale.setVisibility(View.GONE);
                tvFemale.setVisibility(View.GONE);
                tvFemaleM.setVisibility(View.GONE);
            } else {
                // showPrice "2" or "3" shows prices, using the same checkM and checkF rules as the
                // marks. An unset showPrice hides them.
                if ("2".equals(showPrice) || "3".equals(showPrice)) {
                    tvMale2.setVisibility(View.VISIBLE);
                    if ("1".equals(addItemSubModel1.checkM)) {
                        tvMale.setVisibility(View.VISIBLE);
                    } else {
                        tvMale.setVisibility(View.INVISIBLE);
                    }

                    if ("3".equals(checkF)){
                        tvFemale.setVisibility(View.VISIBLE);
                        tvFemaleM.setVisibility(View.VISIBLE);
                    }else if ("2".equals(checkF)){
                        tvFemale.setVisibility(View.INVISIBLE);
                        tvFemaleM.setVisibility(View.VISIBLE);
                    }else if ("1".equals(checkF)){
                        tvFemale.setVisibility(View.VISIBLE);
                        tvFemaleM.setVisibility(View.INVISIBLE);
                    }else {
                        tvFemale.setVisibility(View.INVISIBLE);
                        tvFemaleM.setVisibility(View.INVISIBLE);
                    }

                } else {
                    tvMale.setVisibility(View.GONE);
                    tvFemale.setVisibility(View.GONE);
                    tvFemaleM.setVisibility(View.GONE);

                    // This lookup returns the same view as tvMale2, so tvMale2 is hidden along
                    // with the three price views.
                    View view = inflate.findViewById(R.id.tv_male2);
                    view.setVisibility(View.GONE);
                }
            }

            // Prices are taken from addItem, not from the sub-model, so every row gets the same
            // three values; the visibility set above decides whether they are seen.
            tvMale.setText(addItem.priceM);
            tvFemale.setText(addItem.priceF1);
            tvFemaleM.setText(addItem.priceF2);
            holder.flContent.addView(inflate);
        }
    }


    @Override
    public int getItemCount() {
        // Zero before setData or after setData(null), so onBindViewHolder never runs on null data.
        return data != null ? data.size() : 0;
    }


}

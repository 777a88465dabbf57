/*
 * Grid adapter for claim bill thumbnails. setData replaces the list reference and redraws. Each
 * cell is a square ImageView one fifth of the usable screen width, loaded from the base path plus
 * the bill's pic_url. A tap reports the cell's adapter position to the registered
 * OnImageAddListener, and the owning fragment looks the bill up again with
 * getData().get(position).
 */
package com.Wf.controller.claims.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.util.ScreenUtils;
import com.solvotec.entity.claims.BillBean;

import java.util.ArrayList;

public class ClaimsSmallImageAdapter extends RecyclerView.Adapter<ClaimsSmallImageAdapter.ClaimsStep2ImageViewHolder> {

    private Activity activity;
    /**
     * Starts as an empty list; setData swaps in the caller's list without copying, so later
     * changes to that list show up after the next notify.
     */
    private ArrayList<BillBean> data;

    private OnImageAddListener onClaimsImageAddListener;

    public ClaimsSmallImageAdapter(Activity activity) {
        this.activity = activity;
        data = new ArrayList<>();
    }

    /**
     * Must be set before any cell is tapped, because the view holder's click handler calls it
     * directly.
     */
    public void setOnClaimsImageAddListener(OnImageAddListener onClaimsImageAddListener) {
        this.onClaimsImageAddListener = onClaimsImageAddListener;
    }

    public void setData(ArrayList<BillBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ArrayList<BillBean> getData() {
        return data;
    }

    @Override
    public ClaimsStep2ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root must be an ImageView, since the view holder casts itemView to one.
        View v = activity.getLayoutInflater().inflate(R.layout.layout_claims_step_add_image, parent, false);
        ClaimsStep2ImageViewHolder holder = new ClaimsStep2ImageViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClaimsStep2ImageViewHolder holder, int position) {
        ImageLoader.with(activity)
                .url("https://mp.claims.example/wechatO2O/" + data.get(position).pic_url)
                .placeHolder(R.drawable.ic_image_holder)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return data == null ? 1 : data.size();
    }

    public class ClaimsStep2ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ClaimsStep2ImageViewHolder(View itemView) {
            super(itemView);
            // The screen width minus two 16dp margins and four 14dp gaps, divided by 5 with
            // integer division. Example: on a 1080px screen where 16dp is 48px and 14dp is 42px,
            // (1080-96-168)/5 gives 163px.
            int width = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 16) * 2 - ScreenUtils.dp2px(activity, 14) * 4) / 5;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, width);
            imageView = (ImageView) itemView;
            imageView.setLayoutParams(params);

            imageView.setOnClickListener(view -> {
                // getAdapterPosition is read at tap time, so the position matches the current list
                // even after rebinding.
                onClaimsImageAddListener.onAddClick(view, getAdapterPosition());
            });
        }
    }

    public interface OnImageAddListener {
        void onAddClick(View v, int position);
    }
}

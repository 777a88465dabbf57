/*
 * Shows bill photos as square thumbnails, five to a row, followed by one extra "add" tile. A
 * thumbnail loads from the server when the photo has been uploaded and from its local URI when it
 * has not. Every tap, including one on the add tile, goes to the listener with its position; the
 * position equals data.size() for the add tile.
 */
package com.Wf.controller.claims.apply;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.util.ScreenUtils;
import com.solvotec.entity.claims.PicTemp;

import java.util.ArrayList;

public class ApplySmallImageAdapter extends RecyclerView.Adapter<ApplySmallImageAdapter.ClaimsStep2ImageViewHolder> {

    class ClaimsStep2ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ClaimsStep2ImageViewHolder(View itemView) {
            super(itemView);
            // Screen width less 16dp of margin on each side and four 14dp gaps, divided by five.
            // On a 1080px screen at density 3 this is (1080 - 96 - 168) / 5 = 163px. The value is
            // stored on the adapter.
            width = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 16) * 2 -
                    ScreenUtils.dp2px(activity, 14) * 4) / 5;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, width);
            imageView = (ImageView) itemView;
            imageView.setLayoutParams(layoutParams);
        }
    }

    private int width;
    private Activity activity;
    private ArrayList<PicTemp> data;
    private onClaimsImageAddListener onClaimsImageAddListener;

    public ApplySmallImageAdapter(Activity activity) {
        this.activity = activity;
        data = new ArrayList<>();
    }

    public void setOnClaimsImageAddListener(ApplySmallImageAdapter.onClaimsImageAddListener onClaimsImageAddListener) {
        this.onClaimsImageAddListener = onClaimsImageAddListener;
    }

    /**
     * Keeps the caller's list itself and redraws everything.
     */
    public void setData(ArrayList<PicTemp> listUri) {
        this.data = listUri;
        notifyDataSetChanged();
    }

    @Override
    public ClaimsStep2ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_claims_step_add_image, parent, false);
        return new ClaimsStep2ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClaimsStep2ImageViewHolder holder, final int position) {
        // The position after the last photo, or any position when there is no list, shows the add
        // icon.
        if (data == null || position == data.size()) {
            holder.imageView.setImageResource(R.drawable.icon_add_claims_pic);
        } else {
            // A photo with a non-empty pic_url loads from the server path; otherwise it loads from
            // its local uriStr. Either way it is decoded at 100x100.
            ImageLoader.with(activity)
                    .url(TextUtils.isEmpty(data.get(position).pic_url) ? data.get(position).uriStr
                            : "https://mp.example/wechatO2O/" + data.get(position).pic_url)
                    .override(100, 100)
                    .placeHolder(R.drawable.ic_image_holder)
                    .into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap; the add tile passes data.size()
                // as its position.
                onClaimsImageAddListener.onAddClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is always one more item than there are photos for the add tile, so a null list
        // gives one item.
        return data != null ? data.size() + 1 : 1;
    }

    public interface onClaimsImageAddListener {
        void onAddClick(View v, int position);
    }
}

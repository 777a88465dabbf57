/*
 * Binds claim bills to a RecyclerView of thumbnails, each showing the bill's image, visit date and
 * formatted applied amount. Images load from a fixed base address joined with pic_url, and tapping
 * a thumbnail opens ClaimsImageActivity with that address and a title. Each holder sizes its image
 * so five squares fit across the screen.
 */
package com.Wf.controller.claims.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.controller.claims.apply.ClaimsImageActivity;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.util.ScreenUtils;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.BillBean;
import com.wf.LayoutClaimsDetailInvoiceBinding;

import java.util.ArrayList;

public class ClaimsDetailInvoiceAdapter extends RecyclerView.Adapter<ClaimsDetailInvoiceAdapter.ClaimsDetailInvoiceViewHolder> {

    private Activity activity;
    private ArrayList<BillBean> data;

    public ClaimsDetailInvoiceAdapter(Activity activity) {
        this.activity = activity;
        data = new ArrayList<>();
    }

    public void setData(ArrayList<BillBean> arrayList) {
        // The list is held by reference, not copied; a null list shows zero rows.
        data = arrayList;
        notifyDataSetChanged();
    }

    public ArrayList<BillBean> getData() {
        return data;
    }

    @Override
    public ClaimsDetailInvoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_claims_detail_invoice, viewGroup, false);
        return new ClaimsDetailInvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClaimsDetailInvoiceViewHolder holder, final int i) {
        // url is built here so the click listener below can capture it.
        final String url = "https://mp.claims-app.example/wechatO2O/" + data.get(i).pic_url;
        // An empty pic_url resets the image to the placeholder, so a recycled holder is not left
        // with the previous bill's picture.
        if (!TextUtils.isEmpty(data.get(i).pic_url)) {
            ImageLoader.with(activity)
                    .placeHolder(R.drawable.ic_image_holder)
                    .url("https://mp.claims-app.example/wechatO2O/" + data.get(i).pic_url)
                    .into(holder.ui.claimsDetailInvoiceImg);
        } else {
            holder.ui.claimsDetailInvoiceImg.setImageResource(R.drawable.ic_image_holder);
        }
        // Empty fields are cleared, not skipped, because holders are reused across rows.
        if (!TextUtils.isEmpty(data.get(i).see_doctordate))
            holder.ui.claimsDetailInvoiceDate.setText(data.get(i).see_doctordate);
        else
            holder.ui.claimsDetailInvoiceDate.setText("");
        if (!TextUtils.isEmpty(data.get(i).apply_fee)) {
            holder.ui.claimsDetailInvoiceSum.setText(ToolUtils.formatMoney(data.get(i).apply_fee));
        } else {
            holder.ui.claimsDetailInvoiceSum.setText("");
        }
        // The listener is replaced on every bind, so it opens the current row's image.
        holder.ui.claimsDetailInvoiceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ClaimsImageActivity.class);
                intent.putExtra("IMG_URI", url);
                intent.putExtra("TITLE", activity.getString(R.string.claims_image));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if(data == null) return  0;
        return data.size();
    }

    /**
     * Ids equal positions, so they change when rows move.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ClaimsDetailInvoiceViewHolder extends RecyclerView.ViewHolder {
        public LayoutClaimsDetailInvoiceBinding ui;

        ClaimsDetailInvoiceViewHolder(View itemView) {
            super(itemView);
            ui = DataBindingUtil.bind(itemView);
            // Screen width minus a 16dp margin on each side and four 14dp gaps, split five ways.
            // Example: if the width is 1080 px and dp2px gives 48 and 42, (1080 - 96 - 168) / 5 =
            // 163 px after integer division.
            int size = (ScreenUtils.getScreenWidth(activity) - (ScreenUtils.dp2px(activity, 16.0F)*2) - (ScreenUtils.dp2px(activity, 14.0F)*4)) / 5;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            ui.claimsDetailInvoiceImg.setLayoutParams(params);
        }
    }
}

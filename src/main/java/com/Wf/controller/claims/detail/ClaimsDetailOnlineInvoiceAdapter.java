/*
 * Turns a list of BillBean records into RecyclerView rows. Each row shows a visit date, an amount
 * with its label, a state text or error marker and a remark, plus a bank-card area when an account
 * is present. The owning screen hands in the list through setData and the rejected flag through
 * setRejected, and onBindViewHolder reads both each time a row is bound. Each row has two click
 * handlers: one opens the bill image in ClaimsImageActivity, the other shows the formatted card
 * number in a popup.
 */
package com.Wf.controller.claims.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.controller.claims.apply.ClaimsImageActivity;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.BillBean;
import com.wf.ItemClaimsDetailOnlineBinding;

import java.util.ArrayList;

public class ClaimsDetailOnlineInvoiceAdapter extends RecyclerView.Adapter<ClaimsDetailOnlineInvoiceAdapter.ClaimsDetailInvoiceViewHolder> {

    private Activity activity;
    private ArrayList<BillBean> invoices;
    /**
     * Read only in onBindViewHolder. setRejected does not refresh the list, so the flag only
     * affects rows bound after it is set, for example when it is set before setData.
     */
    private boolean isRejected = false;

    public ClaimsDetailOnlineInvoiceAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference and rebinds every row. A null list makes getItemCount
     * report zero rows.
     */
    public void setData(ArrayList<BillBean> invoices) {
        this.invoices = invoices;
        notifyDataSetChanged();
    }

    public void setRejected(boolean isRejected) {
        this.isRejected = isRejected;
    }

    @Override
    public ClaimsDetailInvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = activity.getLayoutInflater().inflate(R.layout.item_claims_detail_online, parent, false);
        return new ClaimsDetailInvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClaimsDetailInvoiceViewHolder holder, final int position) {

        final BillBean billBean = invoices.get(position);

        holder.ui.itemClaimsDetailArrowTime.setText(billBean.see_doctordate);

        // A rejected claim always shows 0.00 under the declared-amount label, whatever the bill
        // holds.
        if (isRejected) {
            holder.ui.itemClaimsDetailSum.setText("0.00");
            holder.ui.itemClaimsDetailSumTxt.setText(activity.getString(R.string.claims_declare_amount));
        } else {
            // A positive read_pay wins over apply_fee. For example, read_pay "12.5" shows 12.5
            // with the declared-amount label, while read_pay "0" or empty falls back to apply_fee
            // with the plain amount label. A non-numeric read_pay makes parseDouble throw
            // NumberFormatException.
            holder.ui.itemClaimsDetailSum.setText(ToolUtils.formatMoney(!TextUtils.isEmpty(billBean.read_pay) && Double.parseDouble(billBean.read_pay) > 0 ? billBean.read_pay : billBean.apply_fee));
            holder.ui.itemClaimsDetailSumTxt.setText(!TextUtils.isEmpty(billBean.read_pay) && Double.parseDouble(billBean.read_pay) > 0 ? activity.getString(R.string.claims_declare_amount) : activity.getString(R.string.claims_amount));
        }

        // The error marker is shown only when there is no state text, and only when pic_status
        // is "0".
        if (!TextUtils.isEmpty(billBean.state)) {
            holder.ui.itemClaimsStateTxt.setText(billBean.state);
            holder.ui.itemClaimsDetailError.setVisibility(View.GONE);
        } else {
            holder.ui.itemClaimsStateTxt.setText("");
            holder.ui.itemClaimsDetailError.setVisibility(!TextUtils.isEmpty(billBean.pic_status) && "0".equals(billBean.pic_status) ? View.VISIBLE : View.GONE);
        }


        // The bank area and its date appear only when an account is present; the card number
        // itself is shown only on tap.
        if (!TextUtils.isEmpty(billBean.account)) {
            holder.ui.itemClaimsDetailOnLineBank.setVisibility(View.VISIBLE);
            holder.ui.itemClaimsOnlineDate.setText(billBean.incard_date);
        } else {
            holder.ui.itemClaimsDetailOnLineBank.setVisibility(View.GONE);
        }

        holder.ui.itemClaimsOnlineErrorDes.setText(billBean.remark);

        holder.ui.itemClaimsDetailCheckInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ClaimsImageActivity.class);
                // The URL is built at click time from the adapter's list and the position captured
                // when the row was bound.
                intent.putExtra("IMG_URI", "https://claims.example/wechatO2O/" + invoices.get(position).pic_url);
                intent.putExtra("TITLE", activity.getString(R.string.claims_image));
                activity.startActivity(intent);
            }
        });

        holder.ui.itemClaimsDetailOnLineBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolUtils.showPopupWindow(activity, view, ToolUtils.formatCardNumber(billBean.account));
            }
        });
    }

    @Override
    public int getItemCount() {
        return invoices != null ? invoices.size() : 0;
    }

    public class ClaimsDetailInvoiceViewHolder extends RecyclerView.ViewHolder {

        public ItemClaimsDetailOnlineBinding ui;

        ClaimsDetailInvoiceViewHolder(View view) {
            super(view);
            // bind attaches the generated binding to the already-inflated row layout, giving typed
            // access to its views.
            ui = DataBindingUtil.bind(view);
        }
    }
}

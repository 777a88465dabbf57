/*
 * Binds claim bills to list rows, each with a visit date, an amount and its label, an optional
 * card line with arrival date, a status and a remark. Which amount shows depends on the rejected
 * flag and on read_pay. Tapping the card line shows the formatted card number in a popup.
 */
package com.Wf.controller.claims.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.claims.BillBean;
import com.wf.ItemClaimsDetailOfflineBinding;

import java.util.ArrayList;

public class ClaimsDetailOfflineInvoiceAdapter extends RecyclerView.Adapter<ClaimsDetailOfflineInvoiceAdapter.ClaimsDetailUnLineInvoiceViewHolder> {

    Activity activity;
    ArrayList<BillBean> invoices;
    /**
     * Must be set before setData, since setRejected does not refresh the list and only later binds
     * see the new value.
     */
    private boolean isRejected = false;

    public ClaimsDetailOfflineInvoiceAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList<BillBean> invoices) {
        this.invoices = invoices;
        notifyDataSetChanged();
    }

    public void setRejected(boolean isRejected) {
        this.isRejected = isRejected;
    }

    @Override
    public ClaimsDetailUnLineInvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_claims_detail_offline, parent, false);
        return new ClaimsDetailUnLineInvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClaimsDetailUnLineInvoiceViewHolder holder, int position) {
        final BillBean billBean = invoices.get(position);
        holder.ui.itemClaimsOfflineDate.setText(billBean.see_doctordate);
        // Rejected rows show read_pay, or 0.00 when it is empty, under the claims_declare_amount
        // label.
        if (isRejected) {
            holder.ui.itemClaimsDetailSum.setText(!TextUtils.isEmpty(billBean.read_pay) ? ToolUtils.formatMoney(billBean.read_pay) : "0.00");
            holder.ui.itemClaimsDetailSumTxt.setText(activity.getString(R.string.claims_declare_amount));
        } else {
            // Otherwise read_pay is shown only when it parses to a positive number; empty, zero or
            // negative falls back to apply_fee under claims_amount, and a non-empty non-numeric
            // read_pay makes parseDouble throw. Example: read_pay 0 shows apply_fee, read_pay
            // 120.5 shows 120.5 formatted.
            if (TextUtils.isEmpty(billBean.read_pay) || !(Double.parseDouble(billBean.read_pay) > 0)) {
                holder.ui.itemClaimsDetailSum.setText(ToolUtils.formatMoney(billBean.apply_fee));
                holder.ui.itemClaimsDetailSumTxt.setText(activity.getString(R.string.claims_amount));
            } else {
                holder.ui.itemClaimsDetailSum.setText(ToolUtils.formatMoney(billBean.read_pay));
                holder.ui.itemClaimsDetailSumTxt.setText(activity.getString(R.string.claims_declare_amount));
            }
        }
        // The card line appears only when the bill has an account, and then shows incard_date.
        if (!TextUtils.isEmpty(billBean.account)) {
            holder.ui.itemClaimsOfflineCardLayout.setVisibility(View.VISIBLE);
            holder.ui.itemClaimsDetailArrowTime.setText(billBean.incard_date);
        } else {
            holder.ui.itemClaimsOfflineCardLayout.setVisibility(View.GONE);
        }

        // Both optional views are hidden when empty, so a recycled row does not show the previous
        // bill's status or remark.
        if (!TextUtils.isEmpty(billBean.state)) {
            holder.ui.itemClaimsStateTxt.setVisibility(View.VISIBLE);
            holder.ui.itemClaimsStateTxt.setText(billBean.state);
        } else {
            holder.ui.itemClaimsStateTxt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(billBean.remark)) {
            holder.ui.itemClaimsDetailBottom.setVisibility(View.VISIBLE);
            holder.ui.itemClaimsOfflineRemark.setText(billBean.remark);
        } else {
            holder.ui.itemClaimsDetailBottom.setVisibility(View.GONE);
        }

        // The listener is set even while the card line is hidden; it reads account from the bill
        // captured for this row.
        holder.ui.itemClaimsOfflineCardLayout.setOnClickListener(new View.OnClickListener() {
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

    public class ClaimsDetailUnLineInvoiceViewHolder extends RecyclerView.ViewHolder {
        ItemClaimsDetailOfflineBinding ui;

        public ClaimsDetailUnLineInvoiceViewHolder(View itemView) {
            super(itemView);
            ui = DataBindingUtil.bind(itemView);
        }
    }
}

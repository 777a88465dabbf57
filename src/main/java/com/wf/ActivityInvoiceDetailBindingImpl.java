package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.Wf.R;

/**
 * Binds an InvoiceInfo to the invoice-detail layout, one way: the ticket holder, card number and
 * package, the invoice type, title and amount, the tips for the invoice type, the express number,
 * and the label of the bottom button. The see-invoice row shows only when there is a picture, and
 * the express row only when there is an express number.
 */
public class ActivityInvoiceDetailBindingImpl extends ActivityInvoiceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 13 to 36 come from this table; slots 0 to 12 are the root and the views the
        // layout tags for binding, so the two ranges must not overlap.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invoice_detail_title, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.cl_detail_top, 15);
        sViewsWithIds.put(R.id.textView34, 16);
        sViewsWithIds.put(R.id.tv_exam_type2, 17);
        sViewsWithIds.put(R.id.include5, 18);
        sViewsWithIds.put(R.id.constraintLayout, 19);
        sViewsWithIds.put(R.id.textView35, 20);
        sViewsWithIds.put(R.id.textView36, 21);
        sViewsWithIds.put(R.id.textView37, 22);
        sViewsWithIds.put(R.id.tv_package_upgrade, 23);
        sViewsWithIds.put(R.id.ll_invoice_detail_exam_layout, 24);
        sViewsWithIds.put(R.id.include9, 25);
        sViewsWithIds.put(R.id.cl_detail_second, 26);
        sViewsWithIds.put(R.id.textView39, 27);
        sViewsWithIds.put(R.id.textView40, 28);
        sViewsWithIds.put(R.id.textView42, 29);
        sViewsWithIds.put(R.id.textView43, 30);
        sViewsWithIds.put(R.id.imageView8, 31);
        sViewsWithIds.put(R.id.textView44, 32);
        sViewsWithIds.put(R.id.iv_copy, 33);
        sViewsWithIds.put(R.id.constraintLayout6, 34);
        sViewsWithIds.put(R.id.view, 35);
        sViewsWithIds.put(R.id.linearLayout2, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;

    public ActivityInvoiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the highest slot index plus one (36 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[35]
            );
        this.btnDetailModify.setTag(null);
        this.constraintLayout3.setTag(null);
        this.constraintLayout5.setTag(null);
        this.includeSeeInvoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.textView45.setTag(null);
        this.tvDetailExamType.setTag(null);
        this.tvDetailName.setTag(null);
        this.tvDetailNum.setTag(null);
        this.tvInvoiceRise.setTag(null);
        this.tvInvoiceSum.setTag(null);
        this.tvInvoiceType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of info; any other id is not taken.
        if (4 == variableId) {
            setInfo((com.solvotec.InvoiceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.solvotec.InvoiceInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // InvoiceInfo is not observed; call setInfo again to show a changed info.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvotec.InvoiceInfo info = mInfo;
        java.lang.String infoTicketPersonName = null;
        java.lang.String infoTicketCode = null;
        java.lang.String infoTicketName = null;
        java.lang.String infoInvoiceTitle = null;
        java.lang.String infoInvoicePrice = null;
        java.lang.String infoInvoiceApplyType = null;
        java.lang.String infoPicUrl = null;
        java.lang.String infoExpressCode = null;
        java.lang.String infoInvoiceStatus = null;
        // @string/pe_money + info.invoicePrice
        java.lang.String invoicePriceString = null;
        // "1".equals(info.invoiceApplyType) ? @string/pe_invoice_type_paper : ("2".equals(...) ? @string/pe_invoice_type_electronic : null)
        java.lang.String invoiceTypeText = null;
        // "1".equals(info.invoiceApplyType) ? @string/pe_invoice_tips : @string/invoice_electronics_tips
        java.lang.String invoiceTips = null;
        // "0".equals(info.invoiceStatus) ? @string/pe_invoice_modify : @string/pe_invoice_close
        java.lang.String modifyText = null;
        // TextUtils.isEmpty(info.picUrl) ? View.GONE : View.VISIBLE
        int seeInvoiceVisibility = 0;
        // TextUtils.isEmpty(info.expressCode) ? View.GONE : View.VISIBLE
        int expressVisibility = 0;

        // 0x3 covers a new info (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null info every value stays null: texts are cleared, the type text is
                // empty, and the see-invoice and express rows are hidden.
                if (info != null) {
                    infoTicketPersonName = info.getTicketPersonName();
                    infoTicketCode = info.getTicketCode();
                    infoTicketName = info.getTicketName();
                    infoInvoiceTitle = info.getInvoiceTitle();
                    infoInvoicePrice = info.getInvoicePrice();
                    infoInvoiceApplyType = info.getInvoiceApplyType();
                    infoPicUrl = info.getPicUrl();
                    infoExpressCode = info.getExpressCode();
                    infoInvoiceStatus = info.getInvoiceStatus();
                }
                // Java concatenation, as in the apply screen: a missing price shows the prefix
                // followed by null.
                invoicePriceString = tvInvoiceSum.getResources().getString(R.string.pe_money) + (infoInvoicePrice);
                boolean applyTypeEquals1 = "1".equals(infoInvoiceApplyType);
                boolean applyTypeEquals2 = "2".equals(infoInvoiceApplyType);
                if (applyTypeEquals1) {
                        invoiceTypeText = tvInvoiceType.getResources().getString(R.string.pe_invoice_type_paper);
                }
                else if (applyTypeEquals2) {
                        invoiceTypeText = tvInvoiceType.getResources().getString(R.string.pe_invoice_type_electronic);
                }
                invoiceTips = mboundView11.getResources().getString(applyTypeEquals1 ? R.string.pe_invoice_tips : R.string.invoice_electronics_tips);
                // Only a status of "0" (in process) can still be edited; the activity closes the
                // screen for every other status, so the button says so.
                modifyText = btnDetailModify.getResources().getString("0".equals(infoInvoiceStatus) ? R.string.pe_invoice_modify : R.string.pe_invoice_close);
                seeInvoiceVisibility = android.text.TextUtils.isEmpty(infoPicUrl) ? View.GONE : View.VISIBLE;
                expressVisibility = android.text.TextUtils.isEmpty(infoExpressCode) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.btnDetailModify, modifyText);
            this.constraintLayout3.setVisibility(seeInvoiceVisibility);
            this.constraintLayout5.setVisibility(expressVisibility);
            this.includeSeeInvoice.setVisibility(seeInvoiceVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, invoiceTips);
            TextViewBindingAdapter.setText(this.textView45, infoExpressCode);
            TextViewBindingAdapter.setText(this.tvDetailExamType, infoTicketName);
            TextViewBindingAdapter.setText(this.tvDetailName, infoTicketPersonName);
            TextViewBindingAdapter.setText(this.tvDetailNum, infoTicketCode);
            TextViewBindingAdapter.setText(this.tvInvoiceRise, infoInvoiceTitle);
            TextViewBindingAdapter.setText(this.tvInvoiceSum, invoicePriceString);
            TextViewBindingAdapter.setText(this.tvInvoiceType, invoiceTypeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one InvoiceInfo object to the views of an invoice application screen, in both directions.
 * setInfo or setVariable stores the object and sets a dirty bit, and executeBindings later copies
 * its strings into the text fields and picks visibility, hints and tip texts from its receive type
 * and apply type codes. Ten inverse listeners do the reverse: when the user edits one of those
 * fields, the new text is written back through the matching setter on whatever object mInfo holds
 * at that moment. All shared state sits in mInfo and mDirtyFlags, and mDirtyFlags is only read or
 * written under a lock on this binding.
 */
package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

/**
 * Changes inside InvoiceInfo are not observed: only setInfo, setVariable or invalidateAll schedule
 * a new pass, so code that changes the object through its setters must call one of them for the
 * screen to show the new values.
 */
public class ActivityApplyInvoiceBindingImpl extends ActivityApplyInvoiceBinding  {

    /**
     * Stays null because the layout's include views are kept as plain Views in slots 27 to 36,
     * with no nested binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the 64-entry array
     * that mapBindings fills; slots 0 to 26 are filled from the tags of views that do bind data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes the private constructor casts, so adding a view with
        // an id means choosing a free slot and changing both places together.
        sViewsWithIds.put(R.id.include10, 27);
        sViewsWithIds.put(R.id.include_receiver_line, 28);
        sViewsWithIds.put(R.id.include_company_1, 29);
        sViewsWithIds.put(R.id.include_company_2, 30);
        sViewsWithIds.put(R.id.include_company_3, 31);
        sViewsWithIds.put(R.id.include_company_4, 32);
        sViewsWithIds.put(R.id.include_company_5, 33);
        sViewsWithIds.put(R.id.include12, 34);
        sViewsWithIds.put(R.id.include13, 35);
        sViewsWithIds.put(R.id.include14, 36);
        sViewsWithIds.put(R.id.view, 37);
        sViewsWithIds.put(R.id.tv_title, 38);
        sViewsWithIds.put(R.id.ll_invoice_exam_layout, 39);
        sViewsWithIds.put(R.id.tv_invoice_electronic, 40);
        sViewsWithIds.put(R.id.tv_person, 41);
        sViewsWithIds.put(R.id.tv_enterprise, 42);
        sViewsWithIds.put(R.id.tv_invoice_rise, 43);
        sViewsWithIds.put(R.id.tv_tax_reg_no, 44);
        sViewsWithIds.put(R.id.tv_bank_name, 45);
        sViewsWithIds.put(R.id.tv_bank_account, 46);
        sViewsWithIds.put(R.id.tv_company_address, 47);
        sViewsWithIds.put(R.id.tv_company_tel, 48);
        sViewsWithIds.put(R.id.lineartlayout_1, 49);
        sViewsWithIds.put(R.id.tv_addressee, 50);
        sViewsWithIds.put(R.id.textView50, 51);
        sViewsWithIds.put(R.id.tv_address, 52);
        sViewsWithIds.put(R.id.linearlayout_2, 53);
        sViewsWithIds.put(R.id.spinner_province, 54);
        sViewsWithIds.put(R.id.spinner_city, 55);
        sViewsWithIds.put(R.id.spinner_county, 56);
        sViewsWithIds.put(R.id.tv_address_hint, 57);
        sViewsWithIds.put(R.id.linearlayout_3, 58);
        sViewsWithIds.put(R.id.tv_receipt_zip, 59);
        sViewsWithIds.put(R.id.linearlayout_4, 60);
        sViewsWithIds.put(R.id.tv_phone, 61);
        sViewsWithIds.put(R.id.tv_receive_email, 62);
        // The submit button takes slot 63, the last index of the 64-slot array built in the public
        // constructor; a new slot past it would also need that size raised.
        sViewsWithIds.put(R.id.btn_invoice_submit, 63);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Root-side layout held only so its tag can be cleared; no expression in executeBindings
     * writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shown only when the receive type is "2", together with mboundView13.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Shown only when the receive type is "2"; it shares receiveTypeTwoVisibility with
     * mboundView10.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    /**
     * Shown only when the apply type is "2", together with ivElectronicCheck.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView24;
    /**
     * Receives the tip text, which is pe_invoice_tips for apply type "1" and
     * invoice_electronics_tips for any other value, null included.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Held so its tag can be cleared; executeBindings sets nothing on it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * Held so its tag can be cleared; executeBindings sets nothing on it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * Shown only when the receive type is "1", so it and mboundView10 are never visible at the
     * same time.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs each time the text of etAddress changes, user edits and text set by executeBindings
        // alike. It reads mInfo at call time, not at attach time, so after setInfo swaps the
        // object, edits go to the new one. When mInfo is null the edit is dropped and only the
        // view keeps the text.
        @Override
        public void onChange() {
            // Inverse of info.invoiceReceiveAddress
            //         is info.setInvoiceReceiveAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.solvotec.InvoiceInfo info = mInfo;

            // Copying mInfo into a local first means a setInfo on another thread between the null
            // test and the setter call cannot turn it into a null dereference.
            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                info.setInvoiceReceiveAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etBank text to bankName. It follows the same steps as the address listener: read the
     * text, copy mInfo to a local, and skip the write when it is null.
     */
    private androidx.databinding.InverseBindingListener etBankandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.bankName
            //         is info.setBankName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBank);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.solvotec.InvoiceInfo info = mInfo;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                info.setBankName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the etBankCode field to bankAccount, not to a field named for a code; this pairing
     * must stay the same as the forward setText on etBankCode, or the field would show one value
     * and save another.
     */
    private androidx.databinding.InverseBindingListener etBankCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.bankAccount
            //         is info.setBankAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBankCode);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.solvotec.InvoiceInfo info = mInfo;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                info.setBankAccount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etEmail text to invoiceReceiveEmail; with no InvoiceInfo set yet, typing here changes
     * no model data.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.invoiceReceiveEmail
            //         is info.setInvoiceReceiveEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.solvotec.InvoiceInfo info = mInfo;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                info.setInvoiceReceiveEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etEnterpriseAddress text to companyAddress. This edit field sits inside
     * clEnterpriseInfo, which is only shown for apply type "1", yet the listener stays attached
     * and active while it is hidden.
     */
    private androidx.databinding.InverseBindingListener etEnterpriseAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.companyAddress
            //         is info.setCompanyAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEnterpriseAddress);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.solvotec.InvoiceInfo info = mInfo;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                info.setCompanyAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etEnterprisePhone text to companyTel, pairing with the setText from getCompanyTel in
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener etEnterprisePhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.companyTel
            //         is info.setCompanyTel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEnterprisePhone);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.solvotec.InvoiceInfo info = mInfo;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                info.setCompanyTel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etPhone text to invoiceReceiveMobile, the receiver's mobile number rather than the
     * company telephone handled by the previous listener.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.invoiceReceiveMobile
            //         is info.setInvoiceReceiveMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.solvotec.InvoiceInfo info = mInfo;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                info.setInvoiceReceiveMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etReceiptZip text to invoiceReceiveZip; no check on length or digits is made here, so
     * any text typed is stored as is.
     */
    private androidx.databinding.InverseBindingListener etReceiptZipandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.invoiceReceiveZip
            //         is info.setInvoiceReceiveZip((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReceiptZip);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.solvotec.InvoiceInfo info = mInfo;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                info.setInvoiceReceiveZip(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes tvAddresseeName text to invoiceReceiveName; although named as a TextView field, it is
     * bound both ways like the edit fields.
     */
    private androidx.databinding.InverseBindingListener tvAddresseeNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.invoiceReceiveName
            //         is info.setInvoiceReceiveName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAddresseeName);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.solvotec.InvoiceInfo info = mInfo;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                info.setInvoiceReceiveName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes tvDutyParagraph text to taxRegNo, so the tax registration number typed by the user
     * ends up in the model through this field.
     */
    private androidx.databinding.InverseBindingListener tvDutyParagraphandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.taxRegNo
            //         is info.setTaxRegNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvDutyParagraph);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.solvotec.InvoiceInfo info = mInfo;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {


                info.setTaxRegNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Builds a 64-slot array of the views under root, using their tags for slots 0 to 26 and
     * sViewsWithIds for slots 27 to 63, then passes it to the private constructor.
     */
    public ActivityApplyInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Field initializers, including the ten listeners and mDirtyFlags set to all ones, run after
     * super returns and before the body below, so invalidateAll later replaces that all-ones value
     * with 0x2.
     */
    private ActivityApplyInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false. The casts after it are positional and must follow the parent
        // constructor's parameter order exactly; a wrong index gives a ClassCastException or wires
        // a field to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.Spinner) bindings[55]
            , (android.widget.Spinner) bindings[56]
            , (android.widget.Spinner) bindings[54]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[50]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[37]
            );
        // mapBindings located these bound views through their tags; with the views now held in
        // fields, the tags are reset to null.
        this.clEnterpriseInfo.setTag(null);
        this.etAddress.setTag(null);
        this.etBank.setTag(null);
        this.etBankCode.setTag(null);
        this.etEmail.setTag(null);
        this.etEnterpriseAddress.setTag(null);
        this.etEnterprisePhone.setTag(null);
        this.etPhone.setTag(null);
        this.etReceiptZip.setTag(null);
        this.ivElectronicCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView24 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAddresseeName.setTag(null);
        this.tvDetailExamType.setTag(null);
        this.tvDetailName.setTag(null);
        this.tvDetailNum.setTag(null);
        this.tvDutyParagraph.setTag(null);
        this.tvInvoiceRiseChoice.setTag(null);
        this.tvInvoiceRiseName.setTag(null);
        this.tvInvoiceSum.setTag(null);
        // Stores this binding on the root view, which lets the data binding library find it again
        // from that view.
        setRootTag(root);
        // Sets 0x2 and schedules the first pass, which both fills the views and attaches the ten
        // text watchers, since watchers are only attached when 0x2 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost, because
                // every value check in executeBindings tests 0x3 and so covers 0x2.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings for later; the views keep their old values until that
        // pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setInfo and executeBindings use, so it never sees a
        // half-updated flag word.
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
        // Only variable id 4, the info variable, is known. setVariable(4, obj) binds obj and
        // returns true; any other id returns false and changes nothing. A non-null object that is
        // not an InvoiceInfo throws ClassCastException in the cast.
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
        // The field is written before the lock and the flag, so a pass started after the flag is
        // set reads the new object. Passing null is allowed and leads to a pass in which every
        // bound string is null.
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks a new info object. It is ORed in, so a pending 0x2 from invalidateAll
            // survives and the watchers are still attached on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // 4 is the id of the "info" variable
        notifyPropertyChanged(4);
        // Schedules executeBindings rather than running it, so several setInfo calls before the
        // next pass are merged into one update that uses the last object.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever marks the binding dirty; with a local field
        // count of 0 there is nothing registered to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setInfo that arrives while the
        // views are being updated sets fresh bits and schedules another pass rather than being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // info
        com.solvotec.InvoiceInfo info = mInfo;
        // info.ticketPersonName
        java.lang.String infoTicketPersonName = null;
        // info.invoicePrice
        java.lang.String infoInvoicePrice = null;
        // info.invoiceReceiveMobile
        java.lang.String infoInvoiceReceiveMobile = null;
        // info.invoiceReceiveEmail
        java.lang.String infoInvoiceReceiveEmail = null;
        // info.bankAccount
        java.lang.String infoBankAccount = null;
        // info.bankName
        java.lang.String infoBankName = null;
        // info.invoiceReceiveAddress
        java.lang.String infoInvoiceReceiveAddress = null;
        // info.companyTel
        java.lang.String infoCompanyTel = null;
        // info.invoiceTitle
        java.lang.String infoInvoiceTitle = null;
        // info.invoiceReceiveName
        java.lang.String infoInvoiceReceiveName = null;
        // info.invoiceReceiveZip
        java.lang.String infoInvoiceReceiveZip = null;
        // info.ticketCode
        java.lang.String infoTicketCode = null;
        // info.invoiceReceiveType
        java.lang.String infoInvoiceReceiveType = null;
        // info.invoiceApplyType
        java.lang.String infoInvoiceApplyType = null;
        // info.taxRegNo
        java.lang.String infoTaxRegNo = null;
        // info.ticketName
        java.lang.String infoTicketName = null;
        // info.companyAddress
        java.lang.String infoCompanyAddress = null;
        // @string/pe_money + info.invoicePrice
        java.lang.String invoicePriceString = null;
        // infoInvoiceReceiveType.equals("2")
        boolean infoInvoiceReceiveTypeEquals2 = false;
        // infoInvoiceReceiveType.equals("1")
        boolean infoInvoiceReceiveTypeEquals1 = false;
        // infoInvoiceApplyType.equals("1")
        boolean infoInvoiceApplyTypeEquals1 = false;
        // infoInvoiceApplyType.equals("2")
        boolean infoInvoiceApplyTypeEquals2 = false;
        // infoInvoiceReceiveTypeEquals2 ? @string/pe_string_company_rise : @string/pe_string_person_rise
        java.lang.String invoiceRiseHint = null;
        // infoInvoiceReceiveTypeEquals1 ? @string/pe_choice : @string/pe_string_search
        java.lang.String invoiceRiseChoice = null;
        // infoInvoiceApplyTypeEquals1 ? @string/pe_invoice_tips : @string/invoice_electronics_tips
        java.lang.String invoiceTips = null;
        // infoInvoiceReceiveTypeEquals2 ? View.VISIBLE : View.GONE
        int receiveTypeTwoVisibility = 0;
        // infoInvoiceReceiveTypeEquals1 ? View.VISIBLE : View.GONE
        int receiveTypeOneVisibility = 0;
        // infoInvoiceApplyTypeEquals1 ? View.VISIBLE : View.GONE
        int applyTypeOneVisibility = 0;
        // infoInvoiceApplyTypeEquals2 ? View.VISIBLE : View.GONE
        int applyTypeTwoVisibility = 0;

        // Either bit, a new object (0x1) or a full invalidation (0x2), makes the pass read every
        // getter again; there is no finer, per-property tracking.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null info all the locals keep their null starting values, so both type
                // tests end up false and the screen falls back to the "neither" case below.
                if (info != null) {
                    // read info.ticketPersonName
                    infoTicketPersonName = info.getTicketPersonName();
                    // read info.invoicePrice
                    infoInvoicePrice = info.getInvoicePrice();
                    // read info.invoiceReceiveMobile
                    infoInvoiceReceiveMobile = info.getInvoiceReceiveMobile();
                    // read info.invoiceReceiveEmail
                    infoInvoiceReceiveEmail = info.getInvoiceReceiveEmail();
                    // read info.bankAccount
                    infoBankAccount = info.getBankAccount();
                    // read info.bankName
                    infoBankName = info.getBankName();
                    // read info.invoiceReceiveAddress
                    infoInvoiceReceiveAddress = info.getInvoiceReceiveAddress();
                    // read info.companyTel
                    infoCompanyTel = info.getCompanyTel();
                    // read info.invoiceTitle
                    infoInvoiceTitle = info.getInvoiceTitle();
                    // read info.invoiceReceiveName
                    infoInvoiceReceiveName = info.getInvoiceReceiveName();
                    // read info.invoiceReceiveZip
                    infoInvoiceReceiveZip = info.getInvoiceReceiveZip();
                    // read info.ticketCode
                    infoTicketCode = info.getTicketCode();
                    // read info.invoiceReceiveType
                    infoInvoiceReceiveType = info.getInvoiceReceiveType();
                    // read info.invoiceApplyType
                    infoInvoiceApplyType = info.getInvoiceApplyType();
                    // read info.taxRegNo
                    infoTaxRegNo = info.getTaxRegNo();
                    // read info.ticketName
                    infoTicketName = info.getTicketName();
                    // read info.companyAddress
                    infoCompanyAddress = info.getCompanyAddress();
                }


                // read invoicePriceString
                invoicePriceString = tvInvoiceSum.getResources().getString(R.string.pe_money) + (infoInvoicePrice);
                // read infoInvoiceReceiveType.equals("2")
                infoInvoiceReceiveTypeEquals2 = (infoInvoiceReceiveType) != null? (infoInvoiceReceiveType.equals("2")): false;
                // read infoInvoiceReceiveType.equals("1")
                infoInvoiceReceiveTypeEquals1 = (infoInvoiceReceiveType) != null? (infoInvoiceReceiveType.equals("1")): false;
            // The bits from 0x4 to 0x8000 ORed in here and below only record which branch each
            // test took. They are set on the local copy alone and are never stored back to
            // mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoInvoiceReceiveTypeEquals2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            // Receive type "1" and "2" are tested separately, so a null or any other code leaves
            // both false. Everything tied to either type is then GONE, and the texts fall back to
            // the person hint and the search wording.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoInvoiceReceiveTypeEquals1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // read infoInvoiceApplyType.equals("1")
                infoInvoiceApplyTypeEquals1 = (infoInvoiceApplyType) != null? (infoInvoiceApplyType.equals("1")): false;
                // read infoInvoiceApplyType.equals("2")
                infoInvoiceApplyTypeEquals2 = (infoInvoiceApplyType) != null? (infoInvoiceApplyType.equals("2")): false;
            // For apply type "1" this path ends with clEnterpriseInfo visible and the
            // pe_invoice_tips text shown; otherwise the electronics tip text is used.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoInvoiceApplyTypeEquals1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
                // Unlike the receive type tests, the "2" result here only sets a single branch
                // bit, because apply type "2" affects only visibility and no text.
                if((dirtyFlags & 0x3L) != 0) {
                        // For example, apply type "2" sets 0x8000 and later makes
                        // ivElectronicCheck and mboundView24 visible while clEnterpriseInfo is
                        // GONE.
                        dirtyFlags |= infoInvoiceApplyTypeEquals2 ? 0x8000L : 0x4000L;
                }

                // read infoInvoiceReceiveType.equals("2") ? @string/pe_string_company_rise : @string/pe_string_person_rise
                invoiceRiseHint = tvInvoiceRiseName.getResources().getString(infoInvoiceReceiveTypeEquals2 ? R.string.pe_string_company_rise : R.string.pe_string_person_rise);
                // read infoInvoiceReceiveType.equals("2") ? View.VISIBLE : View.GONE
                receiveTypeTwoVisibility = infoInvoiceReceiveTypeEquals2 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read infoInvoiceReceiveType.equals("1") ? View.VISIBLE : View.GONE
                receiveTypeOneVisibility = infoInvoiceReceiveTypeEquals1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read infoInvoiceReceiveType.equals("1") ? @string/pe_choice : @string/pe_string_search
                invoiceRiseChoice = infoInvoiceReceiveTypeEquals1 ? tvInvoiceRiseChoice.getResources().getString(R.string.pe_choice) : tvInvoiceRiseChoice.getResources().getString(R.string.pe_string_search);
                // read infoInvoiceApplyType.equals("1") ? @string/pe_invoice_tips : @string/invoice_electronics_tips
                invoiceTips = infoInvoiceApplyTypeEquals1 ? mboundView26.getResources().getString(R.string.pe_invoice_tips) : mboundView26.getResources().getString(R.string.invoice_electronics_tips);
                // read infoInvoiceApplyType.equals("1") ? View.VISIBLE : View.GONE
                applyTypeOneVisibility = infoInvoiceApplyTypeEquals1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read infoInvoiceApplyType.equals("2") ? View.VISIBLE : View.GONE
                applyTypeTwoVisibility = infoInvoiceApplyTypeEquals2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // A worked case: apply type "1" shows clEnterpriseInfo and hides ivElectronicCheck
                // and mboundView24. Apply type "2" does the reverse, and any other value, null
                // included, hides all three.
                this.clEnterpriseInfo.setVisibility(applyTypeOneVisibility);
                // The text setters below fire the inverse listeners attached further down, which
                // write the same value back into the same info object.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, infoInvoiceReceiveAddress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBank, infoBankName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBankCode, infoBankAccount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, infoInvoiceReceiveEmail);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEnterpriseAddress, infoCompanyAddress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEnterprisePhone, infoCompanyTel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, infoInvoiceReceiveMobile);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReceiptZip, infoInvoiceReceiveZip);
                // ivElectronicCheck and mboundView24 both use applyTypeTwoVisibility, so they are
                // always shown or hidden together.
                this.ivElectronicCheck.setVisibility(applyTypeTwoVisibility);
                // Receive type "2" shows mboundView10 and mboundView13 and hides mboundView9. Type
                // "1" shows only mboundView9, and any other value hides all three.
                this.mboundView10.setVisibility(receiveTypeTwoVisibility);
                this.mboundView13.setVisibility(receiveTypeTwoVisibility);
                this.mboundView24.setVisibility(applyTypeTwoVisibility);
                // This text follows apply type "1" alone: "1" gives pe_invoice_tips and "2", null
                // or any other code gives invoice_electronics_tips.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, invoiceTips);
                // The ternaries above also run when info is null, since the resource lookups and
                // comparisons sit outside the null check.
                this.mboundView9.setVisibility(receiveTypeOneVisibility);
                // tvAddresseeName and tvDutyParagraph get plain text here and, below, text
                // watchers as well, so they round-trip like the edit fields.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddresseeName, infoInvoiceReceiveName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailExamType, infoTicketName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailName, infoTicketPersonName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailNum, infoTicketCode);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDutyParagraph, infoTaxRegNo);
                // Receive type "1" gives the pe_choice text, and every other value, null included,
                // gives pe_string_search.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceRiseChoice, invoiceRiseChoice);
                // The hint only shows while the title text is empty. It is the company wording for
                // receive type "2" and the person wording for every other value.
                this.tvInvoiceRiseName.setHint(invoiceRiseHint);
                // Unlike the ten fields with watchers, the invoice title has no inverse listener,
                // so edits to this view are never written back to info.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceRiseName, infoInvoiceTitle);
                // Built by plain string joining, so a null price, or a null info, puts the four
                // letters "null" after the pe_money text; a price of "120.00" shows that text
                // followed by "120.00".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceSum, invoicePriceString);
        }
        // Watchers are attached only when 0x2 is set, which happens on the first pass after
        // construction and after invalidateAll. A pass caused only by setInfo keeps the watchers
        // already in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the last argument is used; the three null callbacks mean no other before,
            // during or after text change code runs on these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBank, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBankandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBankCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEnterpriseAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEnterpriseAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEnterprisePhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEnterprisePhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReceiptZip, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReceiptZipandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAddresseeName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAddresseeNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDutyParagraph, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDutyParagraphandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

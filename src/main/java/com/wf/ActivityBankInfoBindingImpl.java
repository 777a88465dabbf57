/*
 * Keeps the bank info views in step with the status flag. setStatus stores the value, sets a dirty
 * bit under the object lock, notifies property listeners and requests a rebind. executeBindings
 * later takes and clears the pending bits in one locked step. When the status bit or the
 * invalidate-all bit is set, it shows or hides five views from the unboxed value. The constructor
 * resolves every view first, clears their binding tags and marks everything dirty, so the first
 * pass applies the state for a null status.
 */
package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

public class ActivityBankInfoBindingImpl extends ActivityBankInfoBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 5 are absent because
        // those views are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include15, 6);
        sViewsWithIds.put(R.id.include17, 7);
        sViewsWithIds.put(R.id.view_line_5, 8);
        sViewsWithIds.put(R.id.view_line_6, 9);
        sViewsWithIds.put(R.id.view_line_7, 10);
        sViewsWithIds.put(R.id.textView38, 11);
        sViewsWithIds.put(R.id.et_member_name, 12);
        sViewsWithIds.put(R.id.textView53, 13);
        sViewsWithIds.put(R.id.et_account_id, 14);
        sViewsWithIds.put(R.id.textView52, 15);
        sViewsWithIds.put(R.id.textView47, 16);
        sViewsWithIds.put(R.id.et_account_bank, 17);
        sViewsWithIds.put(R.id.et_account_name, 18);
        sViewsWithIds.put(R.id.textView41, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.iv_right_arrow, 21);
        sViewsWithIds.put(R.id.button4, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityBankInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, covering slots 0 through 22 from the id map and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityBankInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields to the base, then hands each slot to its field; for example,
        // slot 2 becomes etConfirmId and slot 5 becomes llBankInfo.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Spinner) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Clears the binding markers on the tag-found views once they are resolved.
        this.constraintLayout4.setTag(null);
        this.etConfirmId.setTag(null);
        this.llBankInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView56.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate-all bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because this bit alone already forces every view
                // update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "status" variable
        if (9 == variableId) {
            // A non-Boolean value fails this cast with ClassCastException.
            setStatus((Boolean) variable);
        }
        else {
            // Unknown ids leave the state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable Boolean Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings that is swapping the flags out
            // cannot lose the bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks before the views are rebound.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setStatus arriving during this
            // pass marks a fresh rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean status = mStatus;
        boolean statusGetValue = false;
        int statusVmGetStatusViewVISIBLEViewGONE = 0;
        int statusVmGetStatusViewGONEViewVISIBLE = 0;

        // The 0x3 mask accepts either bit, so a status change and a full invalidate both update
        // the views.
        if ((dirtyFlags & 0x3L) != 0) {

                // read status.getValue()
                statusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(status);

                if((dirtyFlags & 0x3L) != 0) {
                    if(statusGetValue) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read status.getValue() ? View.VISIBLE : View.GONE
                statusVmGetStatusViewVISIBLEViewGONE = ((statusGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read status.getValue() ? View.GONE : View.VISIBLE
                statusVmGetStatusViewGONEViewVISIBLE = ((statusGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Four views follow status directly, while mboundView4 takes the opposite state, so it
            // is shown only while the others are hidden.
            this.etConfirmId.setVisibility(statusVmGetStatusViewVISIBLEViewGONE);
            this.llBankInfo.setVisibility(statusVmGetStatusViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(statusVmGetStatusViewGONEViewVISIBLE);
            this.textView56.setVisibility(statusVmGetStatusViewVISIBLEViewGONE);
            this.viewLine7.setVisibility(statusVmGetStatusViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1L status changed, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

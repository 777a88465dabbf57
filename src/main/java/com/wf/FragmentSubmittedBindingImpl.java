package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.Wf.R;

/**
 * Binding for the submitted-claim fragment. status drives the state text at the top and whether
 * the cancel-claim button is offered: only a claim still in status 1 (submitted) can be withdrawn.
 */
public class FragmentSubmittedBindingImpl extends FragmentSubmittedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 14 are found by view id. Slots 0 to 2 (the root, the state text and the
        // cancel-claim button) are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.claims_submitted_num, 3);
        sViewsWithIds.put(R.id.claims_submitted_invoice_sum_hint, 4);
        sViewsWithIds.put(R.id.claims_submitted_invoice_sum, 5);
        sViewsWithIds.put(R.id.claims_submitted_invoice, 6);
        sViewsWithIds.put(R.id.claims_submitted_detailed_list_layout, 7);
        sViewsWithIds.put(R.id.claims_submitted_detailed_list, 8);
        sViewsWithIds.put(R.id.claims_submitted_presentation_layout, 9);
        sViewsWithIds.put(R.id.claims_submitted_presentation, 10);
        sViewsWithIds.put(R.id.claims_submitted_child_pic_layout, 11);
        sViewsWithIds.put(R.id.apply_step_2_child_pic, 12);
        sViewsWithIds.put(R.id.claims_submitted_bottom_layout, 13);
        sViewsWithIds.put(R.id.claims_submitted_cancel, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentSubmittedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot index plus one (14 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSubmittedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.claimsSubmittedConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // 9 is the id of status; any other id is not taken.
        if (9 == variableId) {
            setStatus((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable java.lang.Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Status = mStatus;
        // read status == 1
        boolean statusIs1 = false;
        // read status == 1 ? claims_submited : claims_pending
        java.lang.String statusText = null;
        // read status == 1 ? View.VISIBLE : View.GONE
        int confirmVisibility = 0;

        // 0x3 matches a status change (0x1) or a full invalidate (0x2). A null status unboxes to
        // 0, which gives the pending text and hides the cancel-claim button.
        if ((dirtyFlags & 0x3L) != 0) {
            statusIs1 = ViewDataBinding.safeUnbox(Status) == 1;
            if(statusIs1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
            statusText = this.mboundView1.getResources()
                    .getString(statusIs1 ? R.string.claims_submited : R.string.claims_pending);
            confirmVisibility = statusIs1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.claimsSubmittedConfirm.setVisibility(confirmVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, statusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
        flag 2 (0x4L): status == 1 ? claims_submited : claims_pending
        flag 3 (0x8L): status == 1 ? claims_submited : claims_pending
        flag 4 (0x10L): status == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): status == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

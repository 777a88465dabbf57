/*
 * Applies the online value to the annex views. Zero, or null (which safeUnbox turns into zero),
 * shows the add button and two unnamed relative layouts; any other number hides them with GONE.
 * setOnline sets a dirty bit and asks for a rebind. The later executeBindings call takes and
 * clears mDirtyFlags under the object lock and writes visibility only when bit 0x1 or 0x2 is set.
 * The constructor ends with invalidateAll, so the first pass writes visibility even before any
 * setOnline.
 */
package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

public class ActivityAnnexBindingImpl extends ActivityAnnexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to array slots 4 to 13. Slots 0 to 3 hold views found by tag instead: the
     * constructor reads them as the root, the two relative layouts and the add button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView46, 4);
        sViewsWithIds.put(R.id.annex_invoice_type, 5);
        sViewsWithIds.put(R.id.claims_annex_invoice_sum, 6);
        sViewsWithIds.put(R.id.claims_annex_bill_rv, 7);
        sViewsWithIds.put(R.id.claims_annex_detailed_list, 8);
        sViewsWithIds.put(R.id.claims_annex_presentation, 9);
        sViewsWithIds.put(R.id.claims_annex_child_pic_layout, 10);
        sViewsWithIds.put(R.id.claims_annex_child_pic, 11);
        sViewsWithIds.put(R.id.claims_annex_cancel, 12);
        sViewsWithIds.put(R.id.claims_annex_confirm, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityAnnexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, since the highest index read below is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAnnexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (com.solvotec.MaxRecyclerView) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[13]
            , (com.solvotec.MaxRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // The views in slots 0 to 3 carried tags so mapBindings could find them; the tags are
        // cleared once the references are held.
        this.claimsAnnexBillAddLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view, then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; it falls inside the 0x3 mask used in executeBindings,
                // so the next pass rewrites visibility from whatever mOnline holds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after each setOnline
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same id that setOnline reports through notifyPropertyChanged. A non-Integer
        // value here throws ClassCastException, and any other id returns false without storing
        // anything.
        if (6 == variableId) {
            setOnline((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnline(@Nullable Integer Online) {
        // The field is written before the dirty bit is raised, so the pass requested below reads
        // the new value.
        this.mOnline = Online;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Always false, because the constructor registers no observed fields (local field count 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock, so a setOnline that lands during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer online = mOnline;
        boolean androidXDatabindingViewDataBindingSafeUnboxOnlineInt0212 = false;
        int androidXDatabindingViewDataBindingSafeUnboxOnline = 0;

        // Example: setOnline(2) sets 0x1, safeUnbox gives 2, the comparison is false, and the
        // three views become GONE. setOnline(null) unboxes to 0 and makes them VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read ViewDataBinding.safeUnbox(online)
                    androidXDatabindingViewDataBindingSafeUnboxOnline = androidx.databinding.ViewDataBinding.safeUnbox(online);
                // read ViewDataBinding.safeUnbox(online) == 0
                androidXDatabindingViewDataBindingSafeUnboxOnlineInt0212 = (androidXDatabindingViewDataBindingSafeUnboxOnline) == (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxOnlineInt0212) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one condition, so they always appear or disappear together.
            this.claimsAnnexBillAddLayout.setVisibility(androidXDatabindingViewDataBindingSafeUnboxOnlineInt0212 ? View.VISIBLE : View.GONE);
            this.mboundView1.setVisibility(androidXDatabindingViewDataBindingSafeUnboxOnlineInt0212 ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(androidXDatabindingViewDataBindingSafeUnboxOnlineInt0212 ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): online
        flag 1 (0x2L): null
        flag 2 (0x4L): android.view.View.VISIBLE : android.view.View.GONE
        flag 3 (0x8L): android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}

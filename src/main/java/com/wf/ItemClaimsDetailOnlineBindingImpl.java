/*
 * Maps the views of one inflated claim row to typed references once, at construction, and holds no
 * data of its own. The private constructor takes ten slots from the view tree, passes nine to the
 * base class and keeps the root. It then marks itself dirty, and the next binding pass clears the
 * flag without setting anything. invalidateAll, hasPendingBindings and executeBindings share the
 * dirty flag and touch it only under the object's own lock.
 */
package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

/**
 * Concrete binding with no variables. A binding pass only clears the dirty flags.
 */
public class ItemClaimsDetailOnlineBindingImpl extends ItemClaimsDetailOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1-9 are found by view id. Slot 0, the root, is found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_claims_detail_arrow_time, 1);
        sViewsWithIds.put(R.id.item_claims_state_txt, 2);
        sViewsWithIds.put(R.id.item_claims_detail_error, 3);
        sViewsWithIds.put(R.id.item_claims_detail_sum_txt, 4);
        sViewsWithIds.put(R.id.item_claims_detail_sum, 5);
        sViewsWithIds.put(R.id.item_claims_detail_check_invoice, 6);
        sViewsWithIds.put(R.id.item_claims_detail_on_line_bank, 7);
        sViewsWithIds.put(R.id.item_claims_online_date, 8);
        sViewsWithIds.put(R.id.item_claims_online_error_des, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemClaimsDetailOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root in slot 0 plus the nine ids in slots 1-9. mapBindings fills an
        // array of that length, so a new id in the table also needs this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemClaimsDetailOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's parameter order, not slot order: slot 6 comes second
        // and slot 2 last. Slot 3 is cast to ImageView and slot 7 to LinearLayout, so each cast
        // must match the view type in the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag was only needed so mapBindings could find it. setRootTag then
        // stores this binding on the root, so the binding can be fetched from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so the flag write and requestRebind act on a fully built object. The pass it
        // schedules has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between an invalidateAll and the next executeBindings, because those
            // are the only writes after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true whatever id is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observed field exists and no
        // change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables: a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds a layout whose root is a RelativeLayout and that declares no variables. The static table
 * gives two view ids the slots 1 and 2, and mapBindings fills a three-slot array with the root in
 * slot 0. The private constructor then passes slots 2 and 1 to the superclass. Dirty flags start
 * at -1, invalidateAll sets them to 1 and executeBindings clears them to 0, so hasPendingBindings
 * is true until the first binding pass.
 */
package com.wf;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Wf.R;

public class ActivityClaimsDetailBindingImpl extends ActivityClaimsDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers stored here must match the array indexes cast in the private
        // constructor, or a view is bound to the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.claims_detail_title, 1);
        sViewsWithIds.put(R.id.claims_detail_container, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout boundRoot;

    private long mDirtyFlags = -1L;

    public ActivityClaimsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 holds the root in slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityClaimsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        // setRootTag then attaches this binding to the root view, so bind() on the same view can
        // find it again.
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
            // No variables exist, so every id is ignored and true comes back.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on data, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for activity_exam_point with no variables. The static table gives nine view ids
 * the slots 1–9, and mapBindings fills a ten-slot array with the ConstraintLayout root in slot 0.
 * The private constructor casts each slot to the type its parent parameter expects. The dirty
 * flags start with every bit set, invalidateAll sets them to 1 and requests a rebind, and
 * executeBindings clears them, which is all that binding involves here.
 */
package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

public class ActivityExamPointBindingImpl extends ActivityExamPointBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are slot indexes, not view ids. For example, tv_sort_type lands in slot 3, which
    // the constructor casts to TextView and passes as the last parent argument.
    sViewsWithIds.put(R.id.include, 1);
    sViewsWithIds.put(R.id.ll_sort, 2);
    sViewsWithIds.put(R.id.tv_sort_type, 3);
    sViewsWithIds.put(R.id.iv_sort_type, 4);
    sViewsWithIds.put(R.id.tv_sort_area, 5);
    sViewsWithIds.put(R.id.iv_sort_type2, 6);
    sViewsWithIds.put(R.id.tv_sort_company, 7);
    sViewsWithIds.put(R.id.iv_sort_type3, 8);
    sViewsWithIds.put(R.id.fl_fragment, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

  private ActivityExamPointBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange always reports no
    // change.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[9]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // Slot 0 is always the layout root, which mapBindings fills in itself.
    this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ActivityExamPointBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the nine mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variables exist, so every id is accepted without effect.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

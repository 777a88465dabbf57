/*
 * Concrete binding for activity_feedback_detail with no variables. The static table gives fifteen
 * view ids the slots 1–15, and mapBindings fills a sixteen-slot array with the ConstraintLayout
 * root in slot 0. The private constructor reorders the slots into the parent's alphabetical
 * parameter order. The dirty flags start with every bit set, invalidateAll sets them to 1 and
 * requests a rebind, and executeBindings clears them without touching any view.
 */
package com.wf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

public class ActivityFeedBackDetailBindingImpl extends ActivityFeedBackDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order of this table, not the parent's parameter order.
    sViewsWithIds.put(R.id.include4, 1);
    sViewsWithIds.put(R.id.include6, 2);
    sViewsWithIds.put(R.id.include7, 3);
    sViewsWithIds.put(R.id.include8, 4);
    sViewsWithIds.put(R.id.tv_feed_content, 5);
    sViewsWithIds.put(R.id.tv_feed_date, 6);
    sViewsWithIds.put(R.id.tv_feed_theme, 7);
    sViewsWithIds.put(R.id.tv_detail_type, 8);
    sViewsWithIds.put(R.id.tv_suggest_content, 9);
    sViewsWithIds.put(R.id.cl_device, 10);
    sViewsWithIds.put(R.id.rg_satisfaction, 11);
    sViewsWithIds.put(R.id.ck_satisfaction, 12);
    sViewsWithIds.put(R.id.ck_not_satisfied, 13);
    sViewsWithIds.put(R.id.et_advice, 14);
    sViewsWithIds.put(R.id.btn_submit, 15);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

  private ActivityFeedBackDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: btn_submit sits in slot 15 but goes first, because btnSubmit leads the alphabetical
    // parameters, while include4 in slot 1 goes sixth.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[15]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.CheckBox) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.EditText) bindings[14]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.RadioGroup) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    // Slot 0 is always the root that mapBindings placed there.
    this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ActivityFeedBackDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the fifteen mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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
    // With no variables declared, every id is ignored and true comes back.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so there is never a change
    // to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a binding pass only resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds typed references to the views of an exam add-on item row: a check image, a title, a
 * subtitle, and a detail container with its text. An instance comes either from inflating the
 * layout or from wrapping a view already inflated from it. Every overload ends in inflateInternal
 * or the library's bind with this class's layout id, using the default binding component when none
 * is given. The five fields are final and are filled once by the subclass constructor.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for one add-on exam item row: the check icon, the item name and its subtitle, and
 * the detail link. It declares no bindable variables.
 */
public abstract class ItemExamAddContentList2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only place the view fields are set, so the views a caller reads never change for the life
   * of the binding. _localFieldCount is the number of observed fields the base class tracks.
   */
  protected ItemExamAddContentList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, LinearLayout llDetail, TextView tvDetail, TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.llDetail = llDetail;
    this.tvDetail = tvDetail;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemExamAddContentList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is still used to build the layout params for the row's top
    // view, which is what a list adapter needs before adding the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExamAddContentList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExamAddContentList2Binding>inflateInternal(inflater, com.Wf.R.layout.item_exam_add_content_list2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamAddContentList2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes of the top view get no LayoutParams until the
    // view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExamAddContentList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExamAddContentList2Binding>inflateInternal(inflater, com.Wf.R.layout.item_exam_add_content_list2, null, false, component);
  }

  @NonNull
  public static ItemExamAddContentList2Binding bind(@NonNull View view) {
    // Goes through the overload that takes a component, so both ways of binding cast the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExamAddContentList2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_exam_add_content_list2 layout.
    return (ItemExamAddContentList2Binding)bind(component, view, com.Wf.R.layout.item_exam_add_content_list2);
  }
}

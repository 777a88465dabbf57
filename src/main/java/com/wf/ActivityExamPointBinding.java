/*
 * Holds final references to the views of the activity_exam_point layout: a sort bar, three
 * labelled sort options with icons, an included view and a fragment container. A subclass resolves
 * the views from its slot array and passes them in through the protected constructor. The inflate
 * overloads all end in inflateInternal with the layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that is already inflated
 * in the same way.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

public abstract class ActivityExamPointBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragment;

  /**
   * An included layout is held as a plain View, so callers must cast it to use anything more
   * specific.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivSortType;

  @NonNull
  public final ImageView ivSortType2;

  @NonNull
  public final ImageView ivSortType3;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final TextView tvSortArea;

  @NonNull
  public final TextView tvSortCompany;

  @NonNull
  public final TextView tvSortType;

  /**
   * The parameters run in alphabetical order of the field names, and the subclass must cast its
   * slots in exactly this order. _localFieldCount is the number of observed fields, and the
   * subclass passes 0.
   */
  protected ActivityExamPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragment, View include, ImageView ivSortType, ImageView ivSortType2,
      ImageView ivSortType3, LinearLayout llSort, TextView tvSortArea, TextView tvSortCompany,
      TextView tvSortType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.include = include;
    this.ivSortType = ivSortType;
    this.ivSortType2 = ivSortType2;
    this.ivSortType3 = ivSortType3;
    this.llSort = llSort;
    this.tvSortArea = tvSortArea;
    this.tvSortCompany = tvSortCompany;
    this.tvSortType = tvSortType;
  }

  @NonNull
  public static ActivityExamPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the four-argument form, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityExamPointBinding>inflateInternal(inflater, R.layout.activity_exam_point, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the inflated root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<ActivityExamPointBinding>inflateInternal(inflater, R.layout.activity_exam_point, null, false, component);
  }

  public static ActivityExamPointBinding bind(@NonNull View view) {
    // This overload delegates to the two-argument bind, adding the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding check that the view came from activity_exam_point before
    // it returns a binding of this type.
    return (ActivityExamPointBinding)bind(component, view, R.layout.activity_exam_point);
  }
}

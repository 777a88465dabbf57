/*
 * Exposes the four views of the activity_rise_list layout as final fields: the company search
 * input, the list that shows matches, and two text views. Callers either inflate the layout, with
 * or without a parent, or wrap a root inflated elsewhere with bind. Every short overload fills in
 * the default component from DataBindingUtil and calls its longer form, which passes the layout to
 * the ViewDataBinding base. Whatever creates the binding passes the four views to the protected
 * constructor in the order it declares.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for activity_rise_list: the company-name search field, its cancel text, the hint
 * from the server and the list of matching companies. It declares no bindable variables.
 */
public abstract class ActivityRiseListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRiseCompany;

  @NonNull
  public final RecyclerView rvEnterpriseList;

  @NonNull
  public final TextView tvRiseCancel;

  @NonNull
  public final TextView tvRiseHint;

  /**
   * The view parameters come in alphabetical field order, not slot order, so a subclass must pass
   * each view to its matching parameter. Swapping tvRiseCancel and tvRiseHint would still compile,
   * because both are TextView.
   */
  protected ActivityRiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRiseCompany, RecyclerView rvEnterpriseList, TextView tvRiseCancel,
      TextView tvRiseHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRiseCompany = etRiseCompany;
    this.rvEnterpriseList = rvEnterpriseList;
    this.tvRiseCancel = tvRiseCancel;
    this.tvRiseHint = tvRiseHint;
  }

  @NonNull
  public static ActivityRiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRiseListBinding>inflateInternal(inflater, com.Wf.R.layout.activity_rise_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRiseListBinding>inflateInternal(inflater, com.Wf.R.layout.activity_rise_list, null, false, component);
  }

  @NonNull
  public static ActivityRiseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRiseListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_rise_list layout.
    return (ActivityRiseListBinding)bind(component, view, com.Wf.R.layout.activity_rise_list);
  }
}

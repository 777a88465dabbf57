/*
 * Declares the binding type for the fragment_sort layout, exposing its FrameLayout and
 * RecyclerView as final fields and no variables. The implementation in this document maps the
 * FrameLayout to the layout's root. Static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap an existing view. Overloads without a
 * component use DataBindingUtil's default.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;

public abstract class FragmentSortBinding extends ViewDataBinding {
  /**
   * The implementation fills this from slot 0, the layout root, so it is the same view as
   * getRoot().
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final RecyclerView rvSort;

  /**
   * The subclass passes both views and 0 observed fields; they are assigned once here.
   */
  protected FragmentSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flParent, RecyclerView rvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flParent = flParent;
    this.rvSort = rvSort;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot chooses between adding the layout to root and only borrowing
    // root's layout parameters.
    return ViewDataBinding.<FragmentSortBinding>inflateInternal(inflater, R.layout.fragment_sort, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree with no parent and without attaching it.
    return ViewDataBinding.<FragmentSortBinding>inflateInternal(inflater, R.layout.fragment_sort, null, false, component);
  }

  public static FragmentSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of fragment_sort.
    return (FragmentSortBinding)bind(component, view, R.layout.fragment_sort);
  }
}

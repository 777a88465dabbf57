/*
 * Abstract binding for the rise list item layout, whose only exposed view is riseListTv. The
 * inflate overloads pass item_rise_list_layout to inflateInternal, with or without a parent, and
 * fall back to DataBindingUtil's default component when none is given. bind wraps a view tree that
 * already exists.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

public abstract class ItemRiseListBinding extends ViewDataBinding {
  @NonNull
  public final TextView riseListTv;

  /**
   * riseListTv is supplied by the subclass and is final afterwards.
   */
  protected ItemRiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView riseListTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.riseListTv = riseListTv;
  }

  @NonNull
  public static ItemRiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated item is added to root. root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRiseListBinding>inflateInternal(inflater, R.layout.item_rise_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRiseListBinding>inflateInternal(inflater, R.layout.item_rise_list_layout, null, false, component);
  }

  @NonNull
  public static ItemRiseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRiseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_rise_list_layout.
    return (ItemRiseListBinding)bind(component, view, R.layout.item_rise_list_layout);
  }
}

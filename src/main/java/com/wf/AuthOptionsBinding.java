/*
 * Exposes four views of the activity_auth_options layout as final fields: two LinearLayout rows
 * and two fields typed only as View. Callers inflate the layout, with or without a parent, or bind
 * a root inflated elsewhere. Each short overload supplies the default component from
 * DataBindingUtil and forwards to the longer form, which passes the layout to the ViewDataBinding
 * base. The protected constructor takes the views in the order of its parameters and stores them
 * as given.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for activity_auth_options: the e-mail and phone verification rows with the
 * divider below each. It declares no bindable variables.
 */
public abstract class AuthOptionsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so code that needs more than View methods has to cast it to the real type
   * used in the layout.
   */
  @NonNull
  public final View include6;

  @NonNull
  public final View include7;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * include6 and include7 are both View, and linearLayout7 and linearLayout8 are both
   * LinearLayout. Passing either pair swapped compiles but binds the wrong rows.
   */
  protected AuthOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include6, View include7, LinearLayout linearLayout7, LinearLayout linearLayout8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include6 = include6;
    this.include7 = include7;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
  }

  @NonNull
  public static AuthOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthOptionsBinding>inflateInternal(inflater, com.Wf.R.layout.activity_auth_options, root, attachToRoot, component);
  }

  @NonNull
  public static AuthOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AuthOptionsBinding>inflateInternal(inflater, com.Wf.R.layout.activity_auth_options, null, false, component);
  }

  @NonNull
  public static AuthOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_auth_options layout.
    return (AuthOptionsBinding)bind(component, view, com.Wf.R.layout.activity_auth_options);
  }
}

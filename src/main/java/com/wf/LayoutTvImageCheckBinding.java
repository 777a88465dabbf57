/*
 * Gives a typed handle to the check row layout, with no view fields and no bindable variables, so
 * its only use is inflating the layout or wrapping a view already inflated from it. Each overload
 * passes this class's layout id to the library, using the default binding component when none is
 * given.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for layout_tv_image_check, a text with a check image. Its views carry no ids, so
 * it has no view fields and no bindable variables.
 */
public abstract class LayoutTvImageCheckBinding extends ViewDataBinding {
  /**
   * Takes no views, so the subclass passes only the component, the root and the observed-field
   * count.
   */
  protected LayoutTvImageCheckBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTvImageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even with attachToRoot false, and receives the view when it is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTvImageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTvImageCheckBinding>inflateInternal(inflater, com.Wf.R.layout.layout_tv_image_check, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTvImageCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's layout_ attributes are not turned into LayoutParams
    // here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTvImageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTvImageCheckBinding>inflateInternal(inflater, com.Wf.R.layout.layout_tv_image_check, null, false, component);
  }

  @NonNull
  public static LayoutTvImageCheckBinding bind(@NonNull View view) {
    // Wraps an inflated view with the default component. The caller only gets the root back
    // through the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTvImageCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_tv_image_check layout.
    return (LayoutTvImageCheckBinding)bind(component, view, com.Wf.R.layout.layout_tv_image_check);
  }
}

/*
 * Exposes the one image view of the activity_invoice_img layout and offers three ways to obtain a
 * binding for it: inflate under an optional parent, inflate with no parent, or bind a root that
 * was already inflated. Each short overload fetches the default component from DataBindingUtil and
 * forwards to its longer form. The longer forms hand the layout to the ViewDataBinding base, which
 * inflates it or wraps the given root and returns a binding with ivInvoiceImg filled in.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for activity_invoice_img, the full-size invoice picture. It declares no bindable
 * variables.
 */
public abstract class ActivityInvoiceImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInvoiceImg;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. ivInvoiceImg must be
   * the view found in that layout, because the field is final and marked non-null.
   */
  protected ActivityInvoiceImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInvoiceImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInvoiceImg = ivInvoiceImg;
  }

  @NonNull
  public static ActivityInvoiceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceImgBinding>inflateInternal(inflater, com.Wf.R.layout.activity_invoice_img, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceImgBinding>inflateInternal(inflater, com.Wf.R.layout.activity_invoice_img, null, false, component);
  }

  @NonNull
  public static ActivityInvoiceImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceImgBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_invoice_img layout.
    return (ActivityInvoiceImgBinding)bind(component, view, com.Wf.R.layout.activity_invoice_img);
  }
}

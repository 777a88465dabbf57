/*
 * Holds typed references to the date text, image and amount text of one invoice entry, and offers
 * the static ways to get an instance. The inflate overloads and bind all pass the same layout id
 * to the library, using the default binding component unless one is given. The three final fields
 * are filled once by the subclass constructor and are never reassigned.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for one invoice thumbnail of a claim, with its date and amount below. The root
 * is a LinearLayout, so the image takes LinearLayout.LayoutParams. It declares no bindable
 * variables.
 */
public abstract class LayoutClaimsDetailInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView claimsDetailInvoiceDate;

  @NonNull
  public final ImageView claimsDetailInvoiceImg;

  @NonNull
  public final TextView claimsDetailInvoiceSum;

  /**
   * Sets each field exactly once. The parameter order here, date then image then amount, is the
   * order the subclass must follow when it passes its looked-up views.
   */
  protected LayoutClaimsDetailInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView claimsDetailInvoiceDate, ImageView claimsDetailInvoiceImg,
      TextView claimsDetailInvoiceSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimsDetailInvoiceDate = claimsDetailInvoiceDate;
    this.claimsDetailInvoiceImg = claimsDetailInvoiceImg;
    this.claimsDetailInvoiceSum = claimsDetailInvoiceSum;
  }

  @NonNull
  public static LayoutClaimsDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params even when attachToRoot is false. When attachToRoot is true,
    // the library attaches the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClaimsDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutClaimsDetailInvoiceBinding>inflateInternal(inflater, com.Wf.R.layout.layout_claims_detail_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutClaimsDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout_ attributes get no parent LayoutParams at
    // this point.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClaimsDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutClaimsDetailInvoiceBinding>inflateInternal(inflater, com.Wf.R.layout.layout_claims_detail_invoice, null, false, component);
  }

  @NonNull
  public static LayoutClaimsDetailInvoiceBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClaimsDetailInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_claims_detail_invoice layout.
    return (LayoutClaimsDetailInvoiceBinding)bind(component, view, com.Wf.R.layout.layout_claims_detail_invoice);
  }
}

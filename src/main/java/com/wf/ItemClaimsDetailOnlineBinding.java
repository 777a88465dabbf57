/*
 * Exposes the nine views of one item_claims_detail_online row as final fields: seven TextView, one
 * ImageView and one LinearLayout. Callers inflate the layout, with or without a parent, or bind a
 * root inflated elsewhere. Each short overload fills in the default component from DataBindingUtil
 * and forwards to its longer form, which hands the layout to the ViewDataBinding base. The
 * protected constructor stores each view as passed, and because most parameters share the TextView
 * type, the compiler catches few ordering mistakes.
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
 * Typed holder for one invoice row of an online claim: date, state, error marker, amount and its
 * label, the check-invoice link, the bank-arrival row with its date, and the remark. It declares
 * no bindable variables.
 */
public abstract class ItemClaimsDetailOnlineBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemClaimsDetailArrowTime;

  @NonNull
  public final TextView itemClaimsDetailCheckInvoice;

  @NonNull
  public final ImageView itemClaimsDetailError;

  @NonNull
  public final LinearLayout itemClaimsDetailOnLineBank;

  @NonNull
  public final TextView itemClaimsDetailSum;

  @NonNull
  public final TextView itemClaimsDetailSumTxt;

  @NonNull
  public final TextView itemClaimsOnlineDate;

  @NonNull
  public final TextView itemClaimsOnlineErrorDes;

  @NonNull
  public final TextView itemClaimsStateTxt;

  /**
   * Parameters are in alphabetical field order. itemClaimsOnlineErrorDes and itemClaimsStateTxt
   * are both TextView and sit next to each other, so they could be swapped without a compile
   * error.
   */
  protected ItemClaimsDetailOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemClaimsDetailArrowTime, TextView itemClaimsDetailCheckInvoice,
      ImageView itemClaimsDetailError, LinearLayout itemClaimsDetailOnLineBank,
      TextView itemClaimsDetailSum, TextView itemClaimsDetailSumTxt, TextView itemClaimsOnlineDate,
      TextView itemClaimsOnlineErrorDes, TextView itemClaimsStateTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClaimsDetailArrowTime = itemClaimsDetailArrowTime;
    this.itemClaimsDetailCheckInvoice = itemClaimsDetailCheckInvoice;
    this.itemClaimsDetailError = itemClaimsDetailError;
    this.itemClaimsDetailOnLineBank = itemClaimsDetailOnLineBank;
    this.itemClaimsDetailSum = itemClaimsDetailSum;
    this.itemClaimsDetailSumTxt = itemClaimsDetailSumTxt;
    this.itemClaimsOnlineDate = itemClaimsOnlineDate;
    this.itemClaimsOnlineErrorDes = itemClaimsOnlineErrorDes;
    this.itemClaimsStateTxt = itemClaimsStateTxt;
  }

  @NonNull
  public static ItemClaimsDetailOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClaimsDetailOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is a RecyclerView, pass attachToRoot false, since the RecyclerView attaches rows
    // itself; root still supplies layout parameters.
    return ViewDataBinding.<ItemClaimsDetailOnlineBinding>inflateInternal(inflater, com.Wf.R.layout.item_claims_detail_online, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClaimsDetailOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClaimsDetailOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout width and height from the XML are not applied, so prefer
    // the overload with root when the row goes into a list.
    return ViewDataBinding.<ItemClaimsDetailOnlineBinding>inflateInternal(inflater, com.Wf.R.layout.item_claims_detail_online, null, false, component);
  }

  @NonNull
  public static ItemClaimsDetailOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClaimsDetailOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_claims_detail_online layout.
    return (ItemClaimsDetailOnlineBinding)bind(component, view, com.Wf.R.layout.item_claims_detail_online);
  }
}

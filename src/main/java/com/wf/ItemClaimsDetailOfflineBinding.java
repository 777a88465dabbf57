/*
 * Exposes the eight views of one item_claims_detail_offline row as final fields, typed as TextView
 * or LinearLayout. Callers get the binding by inflating the layout, with or without a parent, or
 * by binding a root they already hold. Every short overload supplies the default component from
 * DataBindingUtil and forwards to its longer form, which passes the layout to the ViewDataBinding
 * base. The protected constructor stores the views exactly as passed, so the caller must match
 * each one to its parameter.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for one invoice row of an offline claim: date, state, amount and its label, the
 * card-arrival row with its date, and the remark row. It declares no bindable variables.
 */
public abstract class ItemClaimsDetailOfflineBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemClaimsDetailArrowTime;

  @NonNull
  public final LinearLayout itemClaimsDetailBottom;

  @NonNull
  public final TextView itemClaimsDetailSum;

  @NonNull
  public final TextView itemClaimsDetailSumTxt;

  @NonNull
  public final LinearLayout itemClaimsOfflineCardLayout;

  @NonNull
  public final TextView itemClaimsOfflineDate;

  @NonNull
  public final TextView itemClaimsOfflineRemark;

  @NonNull
  public final TextView itemClaimsStateTxt;

  /**
   * Six of the eight parameters are TextView, so the compiler cannot catch a swapped text view.
   * The order is alphabetical by field name, not necessarily the order the views appear in the
   * layout.
   */
  protected ItemClaimsDetailOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemClaimsDetailArrowTime, LinearLayout itemClaimsDetailBottom,
      TextView itemClaimsDetailSum, TextView itemClaimsDetailSumTxt,
      LinearLayout itemClaimsOfflineCardLayout, TextView itemClaimsOfflineDate,
      TextView itemClaimsOfflineRemark, TextView itemClaimsStateTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClaimsDetailArrowTime = itemClaimsDetailArrowTime;
    this.itemClaimsDetailBottom = itemClaimsDetailBottom;
    this.itemClaimsDetailSum = itemClaimsDetailSum;
    this.itemClaimsDetailSumTxt = itemClaimsDetailSumTxt;
    this.itemClaimsOfflineCardLayout = itemClaimsOfflineCardLayout;
    this.itemClaimsOfflineDate = itemClaimsOfflineDate;
    this.itemClaimsOfflineRemark = itemClaimsOfflineRemark;
    this.itemClaimsStateTxt = itemClaimsStateTxt;
  }

  @NonNull
  public static ItemClaimsDetailOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClaimsDetailOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is a RecyclerView, attachToRoot must be false because the RecyclerView adds the
    // row itself; root then only supplies layout parameters.
    return ViewDataBinding.<ItemClaimsDetailOfflineBinding>inflateInternal(inflater, com.Wf.R.layout.item_claims_detail_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClaimsDetailOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClaimsDetailOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are dropped, since there is no
    // parent to create them from.
    return ViewDataBinding.<ItemClaimsDetailOfflineBinding>inflateInternal(inflater, com.Wf.R.layout.item_claims_detail_offline, null, false, component);
  }

  @NonNull
  public static ItemClaimsDetailOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClaimsDetailOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_claims_detail_offline layout.
    return (ItemClaimsDetailOfflineBinding)bind(component, view, com.Wf.R.layout.item_claims_detail_offline);
  }
}

/*
 * Exposes the views of the annex layout as typed final fields, plus one nullable Integer, online,
 * that is read through getOnline and written through setOnline. setOnline is left to
 * ActivityAnnexBindingImpl, which applies the value to the views. Callers get an instance from an
 * inflate overload, which creates the views from activity_annex, or from bind, which wraps views
 * already inflated from it. Each short overload fills in the default binding component and
 * forwards to a longer one. The constructor only stores the view references it is given.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.MaxRecyclerView;

public abstract class ActivityAnnexBinding extends ViewDataBinding {
  @NonNull
  public final TextView annexInvoiceType;

  @NonNull
  public final Button claimsAnnexBillAddLayout;

  @NonNull
  public final MaxRecyclerView claimsAnnexBillRv;

  @NonNull
  public final Button claimsAnnexCancel;

  @NonNull
  public final ImageView claimsAnnexChildPic;

  @NonNull
  public final LinearLayout claimsAnnexChildPicLayout;

  @NonNull
  public final Button claimsAnnexConfirm;

  @NonNull
  public final MaxRecyclerView claimsAnnexDetailedList;

  @NonNull
  public final TextView claimsAnnexInvoiceSum;

  @NonNull
  public final RecyclerView claimsAnnexPresentation;

  @NonNull
  public final TextView textView46;

  /**
   * Last value passed to setOnline, and null until then; getOnline returns it as is, while the
   * subclass decides how it drives the views.
   */
  @Bindable
  protected Integer mOnline;

  /**
   * Each view argument lands in a final field, so it cannot be re-pointed later; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ActivityAnnexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView annexInvoiceType, Button claimsAnnexBillAddLayout, MaxRecyclerView claimsAnnexBillRv,
      Button claimsAnnexCancel, ImageView claimsAnnexChildPic, LinearLayout claimsAnnexChildPicLayout,
      Button claimsAnnexConfirm, MaxRecyclerView claimsAnnexDetailedList,
      TextView claimsAnnexInvoiceSum, RecyclerView claimsAnnexPresentation, TextView textView46) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annexInvoiceType = annexInvoiceType;
    this.claimsAnnexBillAddLayout = claimsAnnexBillAddLayout;
    this.claimsAnnexBillRv = claimsAnnexBillRv;
    this.claimsAnnexCancel = claimsAnnexCancel;
    this.claimsAnnexChildPic = claimsAnnexChildPic;
    this.claimsAnnexChildPicLayout = claimsAnnexChildPicLayout;
    this.claimsAnnexConfirm = claimsAnnexConfirm;
    this.claimsAnnexDetailedList = claimsAnnexDetailedList;
    this.claimsAnnexInvoiceSum = claimsAnnexInvoiceSum;
    this.claimsAnnexPresentation = claimsAnnexPresentation;
    this.textView46 = textView46;
  }

  /**
   * The implementation stores the value in mOnline and schedules a rebind; see
   * ActivityAnnexBindingImpl for the visibility rule.
   */
  public abstract void setOnline(@Nullable Integer Online);

  @Nullable
  public Integer getOnline() {
    return mOnline;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller attaches the tree.
   */
  @NonNull
  public static ActivityAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnnexBinding>inflateInternal(inflater, com.Wf.R.layout.activity_annex, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the layout's root parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityAnnexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnnexBinding>inflateInternal(inflater, com.Wf.R.layout.activity_annex, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_annex instead of inflating a new tree.
   */
  @NonNull
  public static ActivityAnnexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnnexBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnnexBinding)bind(component, view, com.Wf.R.layout.activity_annex);
  }
}

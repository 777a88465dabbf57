/*
 * Declares the binding type for the fragment_offline layout. It holds twenty-one views from that
 * layout as final fields and five nullable variables: four Booleans and one Integer. A generated
 * subclass passes the views to the constructor and implements the abstract setters that write the
 * variable fields, while the getters here only read those fields back. Static inflate and bind
 * methods create a binding for the layout or attach one to an existing view. The overloads without
 * a component fill in DataBindingUtil's default.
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

import com.Wf.R;
import com.solvotec.StepOvalView;

public abstract class FragmentOfflineBinding extends ViewDataBinding {
  /**
   * Each view field is set exactly once in the constructor and cannot be reassigned afterwards.
   */
  @NonNull
  public final LinearLayout claimsDetailBottomLayout;

  @NonNull
  public final Button claimsOfflineCancel;

  @NonNull
  public final ImageView claimsOfflineChildPic;

  @NonNull
  public final LinearLayout claimsOfflineChildPicLayout;

  @NonNull
  public final Button claimsOfflineConfirm;

  @NonNull
  public final RecyclerView claimsOfflineDetailed;

  @NonNull
  public final RecyclerView claimsOfflineErrorInvoice;

  @NonNull
  public final LinearLayout claimsOfflineErrorLayout;

  @NonNull
  public final TextView claimsOfflineErrorTxt;

  @NonNull
  public final LinearLayout claimsOfflineErrorTxtLayout;

  @NonNull
  public final RecyclerView claimsOfflineInvoice;

  @NonNull
  public final RecyclerView claimsOfflinePresentation;

  @NonNull
  public final TextView claimsOfflineSum;

  @NonNull
  public final TextView claimsOfflineSumHint;

  @NonNull
  public final TextView claimsOnlineNum;

  @NonNull
  public final StepOvalView claimsStep1;

  @NonNull
  public final StepOvalView claimsStep2;

  @NonNull
  public final StepOvalView claimsStep3;

  @NonNull
  public final LinearLayout offlineRealInvoice;

  @NonNull
  public final ImageView offlineRealInvoiceArrow;

  @NonNull
  public final TextView tvOfflineErrorInvoice;

  @Bindable
  protected Boolean mDetailed;

  @Bindable
  protected Boolean mPresentation;

  @Bindable
  protected Boolean mChild;

  @Bindable
  protected Boolean mError;

  /**
   * The only non-Boolean variable; being boxed, it can hold null as well as a number.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * Views are copied to fields in parameter order, so a subclass must pass them in exactly this
   * sequence; _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected FragmentOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout claimsDetailBottomLayout, Button claimsOfflineCancel, ImageView claimsOfflineChildPic,
      LinearLayout claimsOfflineChildPicLayout, Button claimsOfflineConfirm,
      RecyclerView claimsOfflineDetailed, RecyclerView claimsOfflineErrorInvoice,
      LinearLayout claimsOfflineErrorLayout, TextView claimsOfflineErrorTxt,
      LinearLayout claimsOfflineErrorTxtLayout, RecyclerView claimsOfflineInvoice,
      RecyclerView claimsOfflinePresentation, TextView claimsOfflineSum, TextView claimsOfflineSumHint,
      TextView claimsOnlineNum, StepOvalView claimsStep1, StepOvalView claimsStep2,
      StepOvalView claimsStep3, LinearLayout offlineRealInvoice, ImageView offlineRealInvoiceArrow,
      TextView tvOfflineErrorInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimsDetailBottomLayout = claimsDetailBottomLayout;
    this.claimsOfflineCancel = claimsOfflineCancel;
    this.claimsOfflineChildPic = claimsOfflineChildPic;
    this.claimsOfflineChildPicLayout = claimsOfflineChildPicLayout;
    this.claimsOfflineConfirm = claimsOfflineConfirm;
    this.claimsOfflineDetailed = claimsOfflineDetailed;
    this.claimsOfflineErrorInvoice = claimsOfflineErrorInvoice;
    this.claimsOfflineErrorLayout = claimsOfflineErrorLayout;
    this.claimsOfflineErrorTxt = claimsOfflineErrorTxt;
    this.claimsOfflineErrorTxtLayout = claimsOfflineErrorTxtLayout;
    this.claimsOfflineInvoice = claimsOfflineInvoice;
    this.claimsOfflinePresentation = claimsOfflinePresentation;
    this.claimsOfflineSum = claimsOfflineSum;
    this.claimsOfflineSumHint = claimsOfflineSumHint;
    this.claimsOnlineNum = claimsOnlineNum;
    this.claimsStep1 = claimsStep1;
    this.claimsStep2 = claimsStep2;
    this.claimsStep3 = claimsStep3;
    this.offlineRealInvoice = offlineRealInvoice;
    this.offlineRealInvoiceArrow = offlineRealInvoiceArrow;
    this.tvOfflineErrorInvoice = tvOfflineErrorInvoice;
  }

  /**
   * Implemented by a subclass; the nullable annotation allows null to be passed to clear the
   * value.
   */
  public abstract void setDetailed(@Nullable Boolean Detailed);

  @Nullable
  public Boolean getDetailed() {
    // Returns the stored value without defaulting, so it yields null before setDetailed has run.
    return mDetailed;
  }

  public abstract void setPresentation(@Nullable Boolean Presentation);

  @Nullable
  public Boolean getPresentation() {
    // Same pattern as getDetailed: a plain read of the field, null until set.
    return mPresentation;
  }

  public abstract void setChild(@Nullable Boolean Child);

  @Nullable
  public Boolean getChild() {
    // Plain read of the field; null until setChild has been called.
    return mChild;
  }

  public abstract void setError(@Nullable Boolean Error);

  @Nullable
  public Boolean getError() {
    // Plain read of the field; null until setError has been called.
    return mError;
  }

  /**
   * Implemented by a subclass, like the four Boolean setters.
   */
  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    // Returns the boxed value as stored, so callers must handle null before unboxing.
    return mStatus;
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated layout is added to root or root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentOfflineBinding>inflateInternal(inflater, R.layout.fragment_offline, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the view somewhere.
    return ViewDataBinding.<FragmentOfflineBinding>inflateInternal(inflater, R.layout.fragment_offline, null, false, component);
  }

  public static FragmentOfflineBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_offline view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_offline, so that the base bind returns this
    // layout's binding.
    return (FragmentOfflineBinding)bind(component, view, R.layout.fragment_offline);
  }
}

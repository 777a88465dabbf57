/*
 * Declares the binding type for the fragment_online layout. It exposes fifteen views as final
 * fields and five nullable variables: Detailed, Presentation, Child, Error and Status. A generated
 * subclass supplies the views through the constructor and implements the abstract setters. The
 * getters here return the stored fields unchanged. Static inflate methods build a new view tree
 * for the layout, and the bind methods wrap an existing one. Overloads that take no component use
 * DataBindingUtil's default.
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

public abstract class FragmentOnlineBinding extends ViewDataBinding {
  /**
   * View fields are filled once by the constructor and stay fixed for the binding's lifetime.
   */
  @NonNull
  public final ImageView applyStep2ChildPic;

  @NonNull
  public final LinearLayout claimsDetailBottomLayout;

  @NonNull
  public final Button claimsDetailCancel;

  @NonNull
  public final Button claimsDetailConfirm;

  @NonNull
  public final LinearLayout claimsOnlineChildPicLayout;

  @NonNull
  public final RecyclerView claimsOnlineDetailedList;

  @NonNull
  public final TextView claimsOnlineErrorMsg;

  @NonNull
  public final RecyclerView claimsOnlineInvoice;

  @NonNull
  public final TextView claimsOnlineInvoiceSum;

  @NonNull
  public final TextView claimsOnlineInvoiceSumHint;

  @NonNull
  public final TextView claimsOnlineNum;

  @NonNull
  public final RecyclerView claimsOnlinePresentation;

  @NonNull
  public final StepOvalView claimsStep1;

  @NonNull
  public final StepOvalView claimsStep2;

  @NonNull
  public final StepOvalView claimsStep3;

  @Bindable
  protected Boolean mDetailed;

  @Bindable
  protected Boolean mPresentation;

  @Bindable
  protected Boolean mChild;

  @Bindable
  protected Boolean mError;

  /**
   * Boxed Integer, so unset or cleared state shows up as null rather than 0.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * Arguments are assigned positionally, so a subclass must pass views in this exact order;
   * _localFieldCount is forwarded to size ViewDataBinding's observed-field table.
   */
  protected FragmentOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView applyStep2ChildPic, LinearLayout claimsDetailBottomLayout,
      Button claimsDetailCancel, Button claimsDetailConfirm, LinearLayout claimsOnlineChildPicLayout,
      RecyclerView claimsOnlineDetailedList, TextView claimsOnlineErrorMsg,
      RecyclerView claimsOnlineInvoice, TextView claimsOnlineInvoiceSum,
      TextView claimsOnlineInvoiceSumHint, TextView claimsOnlineNum, RecyclerView claimsOnlinePresentation,
      StepOvalView claimsStep1, StepOvalView claimsStep2, StepOvalView claimsStep3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyStep2ChildPic = applyStep2ChildPic;
    this.claimsDetailBottomLayout = claimsDetailBottomLayout;
    this.claimsDetailCancel = claimsDetailCancel;
    this.claimsDetailConfirm = claimsDetailConfirm;
    this.claimsOnlineChildPicLayout = claimsOnlineChildPicLayout;
    this.claimsOnlineDetailedList = claimsOnlineDetailedList;
    this.claimsOnlineErrorMsg = claimsOnlineErrorMsg;
    this.claimsOnlineInvoice = claimsOnlineInvoice;
    this.claimsOnlineInvoiceSum = claimsOnlineInvoiceSum;
    this.claimsOnlineInvoiceSumHint = claimsOnlineInvoiceSumHint;
    this.claimsOnlineNum = claimsOnlineNum;
    this.claimsOnlinePresentation = claimsOnlinePresentation;
    this.claimsStep1 = claimsStep1;
    this.claimsStep2 = claimsStep2;
    this.claimsStep3 = claimsStep3;
  }

  /**
   * Implemented by a subclass; null is accepted.
   */
  public abstract void setDetailed(@Nullable Boolean Detailed);

  @Nullable
  public Boolean getDetailed() {
    // Returns the field as stored, null before any set call.
    return mDetailed;
  }

  public abstract void setPresentation(@Nullable Boolean Presentation);

  @Nullable
  public Boolean getPresentation() {
    // Same plain read as getDetailed; no default is substituted.
    return mPresentation;
  }

  public abstract void setChild(@Nullable Boolean Child);

  @Nullable
  public Boolean getChild() {
    // Plain read; null until setChild is called.
    return mChild;
  }

  public abstract void setError(@Nullable Boolean Error);

  @Nullable
  public Boolean getError() {
    // Plain read; null until setError is called.
    return mError;
  }

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    // Callers must null-check before unboxing, since the field starts null.
    return mStatus;
  }

  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters, and root may be null.
    return ViewDataBinding.<FragmentOnlineBinding>inflateInternal(inflater, R.layout.fragment_online, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attachment.
    return ViewDataBinding.<FragmentOnlineBinding>inflateInternal(inflater, R.layout.fragment_online, null, false, component);
  }

  public static FragmentOnlineBinding bind(@NonNull View view) {
    // Wraps an existing fragment_online view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of fragment_online, so that the base bind returns
    // this layout's binding.
    return (FragmentOnlineBinding)bind(component, view, R.layout.fragment_online);
  }
}

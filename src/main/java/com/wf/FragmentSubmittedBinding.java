/*
 * Declares the binding type for the fragment_submitted layout. It exposes thirteen views as final
 * fields and a single nullable Integer variable, status. A generated subclass supplies the views
 * through the constructor and implements setStatus, and getStatus reads the stored field back.
 * Static inflate methods create the view tree for the layout, and the bind methods wrap one that
 * already exists. Overloads without a component take DataBindingUtil's default.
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

public abstract class FragmentSubmittedBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and cannot change afterwards.
   */
  @NonNull
  public final ImageView applyStep2ChildPic;

  @NonNull
  public final LinearLayout claimsSubmittedBottomLayout;

  @NonNull
  public final Button claimsSubmittedCancel;

  @NonNull
  public final LinearLayout claimsSubmittedChildPicLayout;

  @NonNull
  public final Button claimsSubmittedConfirm;

  @NonNull
  public final RecyclerView claimsSubmittedDetailedList;

  @NonNull
  public final LinearLayout claimsSubmittedDetailedListLayout;

  @NonNull
  public final RecyclerView claimsSubmittedInvoice;

  @NonNull
  public final TextView claimsSubmittedInvoiceSum;

  @NonNull
  public final TextView claimsSubmittedInvoiceSumHint;

  @NonNull
  public final TextView claimsSubmittedNum;

  @NonNull
  public final RecyclerView claimsSubmittedPresentation;

  @NonNull
  public final LinearLayout claimsSubmittedPresentationLayout;

  @Bindable
  protected Integer mStatus;

  /**
   * Views are assigned positionally, so a subclass must pass them in this order; _localFieldCount
   * is forwarded to ViewDataBinding to size its observed-field table.
   */
  protected FragmentSubmittedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView applyStep2ChildPic, LinearLayout claimsSubmittedBottomLayout,
      Button claimsSubmittedCancel, LinearLayout claimsSubmittedChildPicLayout,
      Button claimsSubmittedConfirm, RecyclerView claimsSubmittedDetailedList,
      LinearLayout claimsSubmittedDetailedListLayout, RecyclerView claimsSubmittedInvoice,
      TextView claimsSubmittedInvoiceSum, TextView claimsSubmittedInvoiceSumHint,
      TextView claimsSubmittedNum, RecyclerView claimsSubmittedPresentation,
      LinearLayout claimsSubmittedPresentationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyStep2ChildPic = applyStep2ChildPic;
    this.claimsSubmittedBottomLayout = claimsSubmittedBottomLayout;
    this.claimsSubmittedCancel = claimsSubmittedCancel;
    this.claimsSubmittedChildPicLayout = claimsSubmittedChildPicLayout;
    this.claimsSubmittedConfirm = claimsSubmittedConfirm;
    this.claimsSubmittedDetailedList = claimsSubmittedDetailedList;
    this.claimsSubmittedDetailedListLayout = claimsSubmittedDetailedListLayout;
    this.claimsSubmittedInvoice = claimsSubmittedInvoice;
    this.claimsSubmittedInvoiceSum = claimsSubmittedInvoiceSum;
    this.claimsSubmittedInvoiceSumHint = claimsSubmittedInvoiceSumHint;
    this.claimsSubmittedNum = claimsSubmittedNum;
    this.claimsSubmittedPresentation = claimsSubmittedPresentation;
    this.claimsSubmittedPresentationLayout = claimsSubmittedPresentationLayout;
  }

  /**
   * Implemented by a subclass; null is accepted and clears the value.
   */
  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    // Returns the boxed value unchanged, so callers must handle null before unboxing it.
    return mStatus;
  }

  @NonNull
  public static FragmentSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the layout is added to root or root only
    // provides layout parameters.
    return ViewDataBinding.<FragmentSubmittedBinding>inflateInternal(inflater, R.layout.fragment_submitted, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<FragmentSubmittedBinding>inflateInternal(inflater, R.layout.fragment_submitted, null, false, component);
  }

  public static FragmentSubmittedBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_submitted view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSubmittedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_submitted, so that the base bind produces this
    // layout's binding.
    return (FragmentSubmittedBinding)bind(component, view, R.layout.fragment_submitted);
  }
}

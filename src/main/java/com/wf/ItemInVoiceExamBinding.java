/*
 * Abstract binding for the invoice exam item layout, exposing its two text views and no bindable
 * variables. The inflate overloads go through ViewDataBinding.inflateInternal with the
 * item_invoice_exam_layout resource. Overloads without a component use DataBindingUtil's default
 * one, and bind wraps a view tree already inflated from that layout.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

public abstract class ItemInVoiceExamBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddPackageMoney;

  @NonNull
  public final TextView tvAddPackageTitle;

  /**
   * The two views are supplied by the subclass and stay fixed for the life of the binding.
   */
  protected ItemInVoiceExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddPackageMoney, TextView tvAddPackageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddPackageMoney = tvAddPackageMoney;
    this.tvAddPackageTitle = tvAddPackageTitle;
  }

  @NonNull
  public static ItemInVoiceExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated item is added to root. root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInVoiceExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInVoiceExamBinding>inflateInternal(inflater, R.layout.item_invoice_exam_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInVoiceExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInVoiceExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the item gets no layout params from a
    // container.
    return ViewDataBinding.<ItemInVoiceExamBinding>inflateInternal(inflater, R.layout.item_invoice_exam_layout, null, false, component);
  }

  @NonNull
  public static ItemInVoiceExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInVoiceExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_invoice_exam_layout.
    return (ItemInVoiceExamBinding)bind(component, view, R.layout.item_invoice_exam_layout);
  }
}

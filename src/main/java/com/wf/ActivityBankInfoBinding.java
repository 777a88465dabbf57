/*
 * Holds typed references to the views of the bank info layout, one final field per view, each set
 * once by the constructor, plus a nullable Boolean status that the concrete subclass maps onto
 * view visibility. The static inflate overloads create the layout and its binding together. The
 * bind overloads attach a binding to a view tree already inflated from the same layout resource.
 * Each overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload marked deprecated that takes one.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

/**
 * Abstract, so the concrete subclass decides how a status change reaches the views; callers see
 * only the fields and the status accessors.
 */
public abstract class ActivityBankInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button button4;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText etAccountBank;

  @NonNull
  public final EditText etAccountId;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etConfirmId;

  /**
   * Typed as a Spinner, unlike the other et-prefixed fields, so it gives a selection rather than
   * editable text.
   */
  @NonNull
  public final Spinner etMemberName;

  @NonNull
  public final Guideline guideline;

  /**
   * Held only as a plain View, so reaching any narrower API needs a cast.
   */
  @NonNull
  public final View include15;

  @NonNull
  public final View include17;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llBankInfo;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @Bindable
  protected Boolean mStatus;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; every view must
   * already be resolved from the inflated tree before this runs.
   */
  protected ActivityBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button4, ConstraintLayout constraintLayout4, EditText etAccountBank,
      EditText etAccountId, EditText etAccountName, EditText etConfirmId, Spinner etMemberName,
      Guideline guideline, View include15, View include17, ImageView ivRightArrow,
      LinearLayout llBankInfo, TextView textView38, TextView textView41, TextView textView47,
      TextView textView52, TextView textView53, TextView textView56, View viewLine5, View viewLine6,
      View viewLine7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button4 = button4;
    this.constraintLayout4 = constraintLayout4;
    this.etAccountBank = etAccountBank;
    this.etAccountId = etAccountId;
    this.etAccountName = etAccountName;
    this.etConfirmId = etConfirmId;
    this.etMemberName = etMemberName;
    this.guideline = guideline;
    this.include15 = include15;
    this.include17 = include17;
    this.ivRightArrow = ivRightArrow;
    this.llBankInfo = llBankInfo;
    this.textView38 = textView38;
    this.textView41 = textView41;
    this.textView47 = textView47;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView56 = textView56;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
  }

  /**
   * Implementations store the value in mStatus so that getStatus reflects it.
   */
  public abstract void setStatus(@Nullable Boolean status);

  /**
   * Null until setStatus is first called.
   */
  @Nullable
  public Boolean getStatus() {
    return mStatus;
  }

  /**
   * A non-null root supplies layout parameters; attachToRoot true also adds the inflated tree to
   * it.
   */
  @NonNull
  public static ActivityBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankInfoBinding>inflateInternal(inflater, R.layout.activity_bank_info, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankInfoBinding>inflateInternal(inflater, R.layout.activity_bank_info, null, false, component);
  }

  /**
   * For a tree already inflated from activity_bank_info, such as one set as an activity's content
   * view.
   */
  public static ActivityBankInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBankInfoBinding)bind(component, view, R.layout.activity_bank_info);
  }
}

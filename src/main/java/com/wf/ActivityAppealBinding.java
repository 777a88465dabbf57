/*
 * Holds typed references to six views of the appeal layout: two buttons, an edit text, a text
 * view, a title view and a bottom linear layout. It carries no bindable value, so an instance only
 * stores views. Instances come from the inflate overloads, which create the layout, or from bind,
 * which wraps a tree already inflated from activity_appeal.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppealBinding extends ViewDataBinding {
  @NonNull
  public final Button appealCancel;

  @NonNull
  public final Button appealConfirm;

  @NonNull
  public final EditText appealEt;

  @NonNull
  public final TextView appealEtNum;

  /**
   * Held only as View, so reaching anything beyond View methods needs a cast.
   */
  @NonNull
  public final View appealTitle;

  @NonNull
  public final LinearLayout claimsDetailBottomLayout;

  /**
   * Each view is stored once in a final field; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityAppealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appealCancel, Button appealConfirm, EditText appealEt, TextView appealEtNum,
      View appealTitle, LinearLayout claimsDetailBottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appealCancel = appealCancel;
    this.appealConfirm = appealConfirm;
    this.appealEt = appealEt;
    this.appealEtNum = appealEtNum;
    this.appealTitle = appealTitle;
    this.claimsDetailBottomLayout = claimsDetailBottomLayout;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters. The short overloads pass the default component.
   */
  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppealBinding>inflateInternal(inflater, com.Wf.R.layout.activity_appeal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppealBinding>inflateInternal(inflater, com.Wf.R.layout.activity_appeal, null, false, component);
  }

  /**
   * Expects a view inflated from activity_appeal and does not inflate a new one.
   */
  @NonNull
  public static ActivityAppealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppealBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppealBinding)bind(component, view, com.Wf.R.layout.activity_appeal);
  }
}

/*
 * Binds the activity_claims_detail layout, exposing a FrameLayout container and a title view as
 * final fields set once in the constructor. The inflate overloads create the layout with its
 * binding, and the bind overloads wrap an existing tree. The overloads without a component use
 * DataBindingUtil's default and forward to the overloads marked deprecated that take one.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

public abstract class ActivityClaimsDetailBinding extends ViewDataBinding {
  /**
   * A FrameLayout, so children added to it are stacked over one another by default.
   */
  @NonNull
  public final FrameLayout claimsDetailContainer;

  /**
   * Held only as a plain View, so reaching any narrower API needs a cast.
   */
  @NonNull
  public final View claimsDetailTitle;

  protected ActivityClaimsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout claimsDetailContainer, View claimsDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimsDetailContainer = claimsDetailContainer;
    this.claimsDetailTitle = claimsDetailTitle;
  }

  /**
   * A non-null root supplies layout parameters; attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static ActivityClaimsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClaimsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClaimsDetailBinding>inflateInternal(inflater, R.layout.activity_claims_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached.
   */
  @NonNull
  public static ActivityClaimsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClaimsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClaimsDetailBinding>inflateInternal(inflater, R.layout.activity_claims_detail, null, false, component);
  }

  /**
   * For a tree already inflated from activity_claims_detail.
   */
  public static ActivityClaimsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClaimsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClaimsDetailBinding)bind(component, view, R.layout.activity_claims_detail);
  }
}

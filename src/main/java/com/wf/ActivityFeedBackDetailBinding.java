/*
 * Holds final references to the views of activity_feedback_detail: text fields for a feedback
 * entry, four included views, a satisfaction group, an advice input and a submit button. A
 * subclass resolves the views from its slot array and hands them to the protected constructor. The
 * inflate overloads end in inflateInternal with the layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that was inflated
 * elsewhere.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;

public abstract class ActivityFeedBackDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox ckNotSatisfied;

  @NonNull
  public final CheckBox ckSatisfaction;

  /**
   * The container is exposed as a ConstraintLayout, so its children can be reached or re-laid out
   * directly.
   */
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final EditText etAdvice;

  /**
   * The four included layouts are typed as plain View, and their inner views are not exposed here.
   */
  @NonNull
  public final View include4;

  @NonNull
  public final View include6;

  @NonNull
  public final View include7;

  @NonNull
  public final View include8;

  /**
   * The two checkboxes are separate fields rather than being reached through this group.
   */
  @NonNull
  public final RadioGroup rgSatisfaction;

  @NonNull
  public final TextView tvDetailType;

  @NonNull
  public final TextView tvFeedContent;

  @NonNull
  public final TextView tvFeedDate;

  @NonNull
  public final TextView tvFeedTheme;

  @NonNull
  public final TextView tvSuggestContent;

  /**
   * The parameter order is alphabetical by field name, and the subclass must cast its slots in
   * this same order. If the two disagree, the cast fails or a field gets the wrong view.
   */
  protected ActivityFeedBackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CheckBox ckNotSatisfied, CheckBox ckSatisfaction,
      ConstraintLayout clDevice, EditText etAdvice, View include4, View include6, View include7,
      View include8, RadioGroup rgSatisfaction, TextView tvDetailType, TextView tvFeedContent,
      TextView tvFeedDate, TextView tvFeedTheme, TextView tvSuggestContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ckNotSatisfied = ckNotSatisfied;
    this.ckSatisfaction = ckSatisfaction;
    this.clDevice = clDevice;
    this.etAdvice = etAdvice;
    this.include4 = include4;
    this.include6 = include6;
    this.include7 = include7;
    this.include8 = include8;
    this.rgSatisfaction = rgSatisfaction;
    this.tvDetailType = tvDetailType;
    this.tvFeedContent = tvFeedContent;
    this.tvFeedDate = tvFeedDate;
    this.tvFeedTheme = tvFeedTheme;
    this.tvSuggestContent = tvSuggestContent;
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the new view is returned detached.
    return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, null, false, component);
  }

  public static ActivityFeedBackDetailBinding bind(@NonNull View view) {
    // This overload delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the view's layout, or ViewDataBinding cannot return a binding of
    // this type.
    return (ActivityFeedBackDetailBinding)bind(component, view, R.layout.activity_feedback_detail);
  }
}

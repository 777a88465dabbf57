/*
 * Declares the binding type for the fragment_exam_point_list layout, exposing two views from it as
 * final fields that a generated subclass supplies. The inflate overloads that take no component
 * fetch DataBindingUtil's default component and forward to an overload that does. Those hand the
 * layout id to ViewDataBinding.inflateInternal. The bind methods wrap a view that was already
 * inflated. The layout declares no bindable variables, so there are no getters or setters.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class FragmentExamPointListBinding extends ViewDataBinding {
  @NonNull
  public final View include2;

  @NonNull
  public final PullToRefreshListView lvExamPoint;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the implementation in this document
   * passes 0 because the layout observes no fields.
   */
  protected FragmentExamPointListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include2, PullToRefreshListView lvExamPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include2 = include2;
    this.lvExamPoint = lvExamPoint;
  }

  @NonNull
  public static FragmentExamPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one, then forwards to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentExamPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated layout is added to root, otherwise
    // root only provides layout parameters.
    return ViewDataBinding.<FragmentExamPointListBinding>inflateInternal(inflater, R.layout.fragment_exam_point_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentExamPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the view detached, so layout_ attributes on
    // its root are not applied against any parent yet.
    return ViewDataBinding.<FragmentExamPointListBinding>inflateInternal(inflater, R.layout.fragment_exam_point_list, null, false, component);
  }

  public static FragmentExamPointListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentExamPointListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding made for fragment_exam_point_list, so
    // view should be the root of that layout.
    return (FragmentExamPointListBinding)bind(component, view, R.layout.fragment_exam_point_list);
  }
}

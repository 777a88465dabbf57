/*
 * Gives typed access to the views of the activity_claims layout: buttons, time labels,
 * LinearLayout groups holding CheckBoxes, and a pull-to-refresh list view. All fields are final
 * and set once through the constructor. The class declares no bindable variable, so it only
 * supplies view access. The inflate overloads create the layout together with its binding, and the
 * bind overloads wrap a tree already inflated from it. Each overload without a component fetches
 * DataBindingUtil's default one and forwards to the overload marked deprecated that takes it.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Abstract; the concrete subclass resolves the views, and this class declares no variables or
 * setters.
 */
public abstract class ActivityClaimsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final TextView claimsEndTime;

  @NonNull
  public final LinearLayout claimsFilter;

  @NonNull
  public final ImageView claimsFilterArrow;

  @NonNull
  public final Button claimsFilterConfirm;

  @NonNull
  public final LinearLayout claimsFilterControl;

  @NonNull
  public final Button claimsFilterReset;

  @NonNull
  public final LinearLayout claimsInsurerRg;

  /**
   * Each entry in these groups is a CheckBox inside a LinearLayout, so the group does not limit
   * the selection to one box; several can be checked together.
   */
  @NonNull
  public final CheckBox claimsInsurerRgChild;

  @NonNull
  public final CheckBox claimsInsurerRgMine;

  @NonNull
  public final CheckBox claimsInsurerRgPartner;

  @NonNull
  public final LinearLayout claimsMbpTypeRg;

  @NonNull
  public final CheckBox claimsMbpTypeRgChild;

  @NonNull
  public final CheckBox claimsMbpTypeRgClaims;

  @NonNull
  public final CheckBox claimsMbpTypeRgHospAllowance;

  @NonNull
  public final CheckBox claimsMbpTypeRgHospitalizationAllowance;

  @NonNull
  public final CheckBox claimsMbpTypeRgMajorDiseases;

  @NonNull
  public final CheckBox claimsMbpTypeRgOther;

  @NonNull
  public final CheckBox claimsMbpTypeRgSubsidy;

  @NonNull
  public final CheckBox claimsMbpTypeRgTermLifeInsurance;

  @NonNull
  public final LinearLayout claimsOrderStatusRg;

  @NonNull
  public final CheckBox claimsOrderStatusRgCloseACase;

  @NonNull
  public final CheckBox claimsOrderStatusRgCommitted;

  @NonNull
  public final CheckBox claimsOrderStatusRgSendInsuranceCompany;

  @NonNull
  public final CheckBox claimsOrderStatusRgUnderReview;

  @NonNull
  public final CheckBox claimsOrderStatusRgWaitCloseACase;

  @NonNull
  public final TextView claimsStartTime;

  @NonNull
  public final LinearLayout llClaimsFilterOrder;

  @NonNull
  public final LinearLayout llClaimsFilterType;

  /**
   * A list view from the pull-to-refresh library rather than a plain ListView, so refresh
   * behaviour comes from that library's API.
   */
  @NonNull
  public final PullToRefreshListView lvExamPoint;

  /**
   * Arguments must arrive in this exact order; swapping two arguments of the same type, such as
   * two CheckBoxes, still compiles but binds the wrong views.
   */
  protected ActivityClaimsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheck, TextView claimsEndTime, LinearLayout claimsFilter, ImageView claimsFilterArrow,
      Button claimsFilterConfirm, LinearLayout claimsFilterControl, Button claimsFilterReset,
      LinearLayout claimsInsurerRg, CheckBox claimsInsurerRgChild, CheckBox claimsInsurerRgMine,
      CheckBox claimsInsurerRgPartner, LinearLayout claimsMbpTypeRg, CheckBox claimsMbpTypeRgChild,
      CheckBox claimsMbpTypeRgClaims, CheckBox claimsMbpTypeRgHospAllowance,
      CheckBox claimsMbpTypeRgHospitalizationAllowance, CheckBox claimsMbpTypeRgMajorDiseases,
      CheckBox claimsMbpTypeRgOther, CheckBox claimsMbpTypeRgSubsidy,
      CheckBox claimsMbpTypeRgTermLifeInsurance, LinearLayout claimsOrderStatusRg,
      CheckBox claimsOrderStatusRgCloseACase, CheckBox claimsOrderStatusRgCommitted,
      CheckBox claimsOrderStatusRgSendInsuranceCompany, CheckBox claimsOrderStatusRgUnderReview,
      CheckBox claimsOrderStatusRgWaitCloseACase, TextView claimsStartTime,
      LinearLayout llClaimsFilterOrder, LinearLayout llClaimsFilterType,
      PullToRefreshListView lvExamPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.claimsEndTime = claimsEndTime;
    this.claimsFilter = claimsFilter;
    this.claimsFilterArrow = claimsFilterArrow;
    this.claimsFilterConfirm = claimsFilterConfirm;
    this.claimsFilterControl = claimsFilterControl;
    this.claimsFilterReset = claimsFilterReset;
    this.claimsInsurerRg = claimsInsurerRg;
    this.claimsInsurerRgChild = claimsInsurerRgChild;
    this.claimsInsurerRgMine = claimsInsurerRgMine;
    this.claimsInsurerRgPartner = claimsInsurerRgPartner;
    this.claimsMbpTypeRg = claimsMbpTypeRg;
    this.claimsMbpTypeRgChild = claimsMbpTypeRgChild;
    this.claimsMbpTypeRgClaims = claimsMbpTypeRgClaims;
    this.claimsMbpTypeRgHospAllowance = claimsMbpTypeRgHospAllowance;
    this.claimsMbpTypeRgHospitalizationAllowance = claimsMbpTypeRgHospitalizationAllowance;
    this.claimsMbpTypeRgMajorDiseases = claimsMbpTypeRgMajorDiseases;
    this.claimsMbpTypeRgOther = claimsMbpTypeRgOther;
    this.claimsMbpTypeRgSubsidy = claimsMbpTypeRgSubsidy;
    this.claimsMbpTypeRgTermLifeInsurance = claimsMbpTypeRgTermLifeInsurance;
    this.claimsOrderStatusRg = claimsOrderStatusRg;
    this.claimsOrderStatusRgCloseACase = claimsOrderStatusRgCloseACase;
    this.claimsOrderStatusRgCommitted = claimsOrderStatusRgCommitted;
    this.claimsOrderStatusRgSendInsuranceCompany = claimsOrderStatusRgSendInsuranceCompany;
    this.claimsOrderStatusRgUnderReview = claimsOrderStatusRgUnderReview;
    this.claimsOrderStatusRgWaitCloseACase = claimsOrderStatusRgWaitCloseACase;
    this.claimsStartTime = claimsStartTime;
    this.llClaimsFilterOrder = llClaimsFilterOrder;
    this.llClaimsFilterType = llClaimsFilterType;
    this.lvExamPoint = lvExamPoint;
  }

  /**
   * A non-null root supplies layout parameters; attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static ActivityClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClaimsBinding>inflateInternal(inflater, R.layout.activity_claims, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClaimsBinding>inflateInternal(inflater, R.layout.activity_claims, null, false, component);
  }

  /**
   * For a tree already inflated from activity_claims, such as one set as an activity's content
   * view.
   */
  public static ActivityClaimsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClaimsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by the activity_claims layout id.
    return (ActivityClaimsBinding)bind(component, view, R.layout.activity_claims);
  }
}

/*
 * Abstract data binding for the family member info row. It holds a typed reference to each view
 * the layout exposes, plus two bindable variables: the family model item and an Integer used for
 * bank visibility. Their setters are left to the concrete subclass. The static inflate factories
 * pass the item_family_member_info layout to ViewDataBinding.inflateInternal to build a fresh view
 * tree, and the bind factories wrap a tree that already exists. Overloads without a component fill
 * in DataBindingUtil's default component. Every view field is final and set once in the
 * constructor, so callers can read them directly as soon as a factory returns.
 */
package com.wf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.solvotec.entity.claims.FamilyModel;

/**
 * The getters here only return the protected fields. Writing those fields, and scheduling the
 * views to refresh, is left to the subclass's setItem and setShowBank.
 */
public abstract class ItemFamilyMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etId2;

  @NonNull
  public final EditText etId3;

  @NonNull
  public final EditText etMemberName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final Spinner snBank;

  @NonNull
  public final Spinner snGender;

  @NonNull
  public final Spinner snIdType;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView tvFamilyDate;

  @NonNull
  public final TextView tvMask;

  @NonNull
  public final View viewLine10;

  @NonNull
  public final View viewLine11;

  @NonNull
  public final View viewLine12;

  @NonNull
  public final View viewLine13;

  @NonNull
  public final View viewLine14;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  /**
   * Current row model, null until setItem stores one. getItem returns this reference unchanged.
   */
  @Bindable
  protected FamilyModel.BaseModel mItem;

  /**
   * Boxed so that it can be null. ItemFamilyMemberInfoBindingImpl unboxes it with safeUnbox, which
   * turns null into 0.
   */
  @Bindable
  protected Integer mShowBank;

  /**
   * Receives every view already located by the subclass. _bindingComponent, _root and
   * _localFieldCount go straight to the ViewDataBinding constructor.
   */
  protected ItemFamilyMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout4, EditText etId, EditText etId2, EditText etId3,
      EditText etMemberName, Guideline guideline, ImageView imageView11, ImageView imageView14,
      ImageView imageView7, ImageView imageView9, Spinner snBank, Spinner snGender,
      Spinner snIdType, TextView textView38, TextView textView41, TextView textView47,
      TextView textView49, TextView textView51, TextView textView52, TextView textView53,
      TextView textView56, TextView textView57, TextView textView58, TextView textView59,
      TextView textView60, TextView textView61, TextView textView62, TextView tvFamilyDate,
      TextView tvMask, View viewLine10, View viewLine11, View viewLine12, View viewLine13,
      View viewLine14, View viewLine8, View viewLine9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.etId = etId;
    this.etId2 = etId2;
    this.etId3 = etId3;
    this.etMemberName = etMemberName;
    this.guideline = guideline;
    this.imageView11 = imageView11;
    this.imageView14 = imageView14;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.snBank = snBank;
    this.snGender = snGender;
    this.snIdType = snIdType;
    this.textView38 = textView38;
    this.textView41 = textView41;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.tvFamilyDate = tvFamilyDate;
    this.tvMask = tvMask;
    this.viewLine10 = viewLine10;
    this.viewLine11 = viewLine11;
    this.viewLine12 = viewLine12;
    this.viewLine13 = viewLine13;
    this.viewLine14 = viewLine14;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
  }

  /**
   * Abstract so the implementation can record which variable changed and request a rebind. See
   * ItemFamilyMemberInfoBindingImpl.setItem.
   */
  public abstract void setItem(@Nullable FamilyModel.BaseModel item);

  @Nullable
  public FamilyModel.BaseModel getItem() {
    return mItem;
  }

  /**
   * The implementation passes this value to setVisibility on the bank-related views.
   */
  public abstract void setShowBank(@Nullable Integer showBank);

  @Nullable
  public Integer getShowBank() {
    return mShowBank;
  }

  /**
   * When attachToRoot is true, the inflated row is added to root. root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ItemFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_family_member_info under the given parent and creates the
    // binding for it.
    return ViewDataBinding.<ItemFamilyMemberInfoBinding>inflateInternal(inflater, R.layout.item_family_member_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the row gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyMemberInfoBinding>inflateInternal(inflater, R.layout.item_family_member_info, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ItemFamilyMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_family_member_info, the layout id that
    // bind resolves the binding by.
    return (ItemFamilyMemberInfoBinding)bind(component, view, R.layout.item_family_member_info);
  }
}

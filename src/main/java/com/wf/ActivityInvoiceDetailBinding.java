/*
 * Holds final references to the views of activity_invoice_detail, together with one data variable,
 * an InvoiceInfo. A subclass resolves the views from its slot array and passes them in through the
 * protected constructor, in alphabetical order of the field names. The info variable is set
 * through the abstract setInfo and read back through getInfo, which both use the protected mInfo
 * field. The inflate overloads end in inflateInternal with the layout id, and those without a
 * component use DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that was
 * already inflated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.Wf.R;
import com.solvotec.InvoiceInfo;

public abstract class ActivityInvoiceDetailBinding extends ViewDataBinding {
  @Bindable
  protected InvoiceInfo mInfo;

  @NonNull
  public final Button btnDetailModify;

  @NonNull
  public final ConstraintLayout clDetailSecond;

  @NonNull
  public final ConstraintLayout clDetailTop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView8;

  /**
   * This included layout, like the other include fields, is typed as a plain View, and the views
   * inside it are not exposed by this class.
   */
  @NonNull
  public final View include5;

  @NonNull
  public final View include9;

  /**
   * This field is an included layout kept as a plain View.
   */
  @NonNull
  public final View includeSeeInvoice;

  /**
   * This title field is itself an include and is typed View, not TextView.
   */
  @NonNull
  public final View invoiceDetailTitle;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llInvoiceDetailExamLayout;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView tvDetailExamType;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailNum;

  @NonNull
  public final TextView tvExamType2;

  @NonNull
  public final TextView tvInvoiceRise;

  @NonNull
  public final TextView tvInvoiceSum;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvPackageUpgrade;

  @NonNull
  public final TextView tvTitle;

  /**
   * A layout element with the id view, held as a plain View.
   */
  @NonNull
  public final View view;

  /**
   * The parameters are in alphabetical order by field name, and the subclass must cast its array
   * slots in this same order. A mismatch fails with a ClassCastException or silently binds the
   * wrong view. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityInvoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDetailModify, ConstraintLayout clDetailSecond, ConstraintLayout clDetailTop,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      ImageView imageView8, View include5, View include9, View includeSeeInvoice,
      View invoiceDetailTitle, ImageView ivCopy, LinearLayout linearLayout2,
      LinearLayout llInvoiceDetailExamLayout, TextView textView34, TextView textView35,
      TextView textView36, TextView textView37, TextView textView39, TextView textView40,
      TextView textView42, TextView textView43, TextView textView44, TextView textView45,
      TextView tvDetailExamType, TextView tvDetailName, TextView tvDetailNum,
      TextView tvExamType2, TextView tvInvoiceRise, TextView tvInvoiceSum, TextView tvInvoiceType,
      TextView tvPackageUpgrade, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetailModify = btnDetailModify;
    this.clDetailSecond = clDetailSecond;
    this.clDetailTop = clDetailTop;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.imageView8 = imageView8;
    this.include5 = include5;
    this.include9 = include9;
    this.includeSeeInvoice = includeSeeInvoice;
    this.invoiceDetailTitle = invoiceDetailTitle;
    this.ivCopy = ivCopy;
    this.linearLayout2 = linearLayout2;
    this.llInvoiceDetailExamLayout = llInvoiceDetailExamLayout;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.tvDetailExamType = tvDetailExamType;
    this.tvDetailName = tvDetailName;
    this.tvDetailNum = tvDetailNum;
    this.tvExamType2 = tvExamType2;
    this.tvInvoiceRise = tvInvoiceRise;
    this.tvInvoiceSum = tvInvoiceSum;
    this.tvInvoiceType = tvInvoiceType;
    this.tvPackageUpgrade = tvPackageUpgrade;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * The implementing subclass decides how a new info value reaches mInfo and the views. A null
   * argument is allowed by the annotation.
   */
  public abstract void setInfo(@Nullable InvoiceInfo info);

  @Nullable
  public InvoiceInfo getInfo() {
    // This returns whatever mInfo holds, which is null until something stores a value.
    return mInfo;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the four-argument form, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component overloads are marked deprecated. With attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates to the two-argument form, adding the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root detached and without parent layout parameters.
    return ViewDataBinding.<ActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_detail, null, false, component);
  }

  public static ActivityInvoiceDetailBinding bind(@NonNull View view) {
    // This overload delegates to the two-argument bind, adding the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to pick the binding for this view, and the result is then
    // cast to this type.
    return (ActivityInvoiceDetailBinding)bind(component, view, R.layout.activity_invoice_detail);
  }
}

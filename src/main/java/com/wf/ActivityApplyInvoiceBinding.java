/*
 * Gives typed access to the views of the invoice application layout, plus one bindable InvoiceInfo
 * value. The views include text fields, edit fields, three spinners, several plain View references
 * and a submit button. The constructor only copies the view references passed by a subclass into
 * final fields. setInfo is abstract, so the subclass decides how the value reaches the views,
 * while getInfo returns whatever is stored. The inflate overloads create the views from
 * activity_apply_invoice, and bind wraps a tree already inflated from it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotec.InvoiceInfo;

public abstract class ActivityApplyInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvoiceSubmit;

  @NonNull
  public final ConstraintLayout clEnterpriseInfo;

  @NonNull
  public final EditText etAddress;

  /**
   * etBank, etBankCode, etEnterpriseAddress and etEnterprisePhone are declared as TextView, so
   * only TextView methods are available on them without a cast.
   */
  @NonNull
  public final TextView etBank;

  @NonNull
  public final TextView etBankCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView etEnterpriseAddress;

  @NonNull
  public final TextView etEnterprisePhone;

  /**
   * etAddress, etEmail, etPhone and etReceiptZip are EditText and take user input. This class
   * pushes nothing from mInfo into them, so callers read and fill their text directly.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReceiptZip;

  /**
   * The include and includeCompany fields, like view at the end, are plain View references, so
   * only View methods are reachable without a cast.
   */
  @NonNull
  public final View include10;

  @NonNull
  public final View include12;

  @NonNull
  public final View include13;

  @NonNull
  public final View include14;

  @NonNull
  public final View includeCompany1;

  @NonNull
  public final View includeCompany2;

  @NonNull
  public final View includeCompany3;

  @NonNull
  public final View includeCompany4;

  @NonNull
  public final View includeCompany5;

  @NonNull
  public final View includeReceiverLine;

  @NonNull
  public final ImageView ivElectronicCheck;

  @NonNull
  public final LinearLayout linearlayout2;

  @NonNull
  public final LinearLayout linearlayout3;

  @NonNull
  public final LinearLayout linearlayout4;

  @NonNull
  public final LinearLayout lineartlayout1;

  @NonNull
  public final LinearLayout llInvoiceExamLayout;

  /**
   * No adapter or listener is attached to the three spinners here.
   */
  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCounty;

  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvAddressee;

  /**
   * Despite the tv prefix, this field is declared as EditText, so it accepts input.
   */
  @NonNull
  public final EditText tvAddresseeName;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyTel;

  @NonNull
  public final TextView tvDetailExamType;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailNum;

  @NonNull
  public final TextView tvDutyParagraph;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvInvoiceElectronic;

  @NonNull
  public final TextView tvInvoiceRise;

  @NonNull
  public final TextView tvInvoiceRiseChoice;

  @NonNull
  public final TextView tvInvoiceRiseName;

  @NonNull
  public final TextView tvInvoiceSum;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiptZip;

  @NonNull
  public final TextView tvReceiveEmail;

  @NonNull
  public final TextView tvTaxRegNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Last value stored for the info variable; it is null until a subclass stores one, and getInfo
   * returns it unchanged.
   */
  @Bindable
  protected InvoiceInfo mInfo;

  /**
   * Receives the views by position. Many share a type, TextView above all, so an argument swapped
   * between two of them still compiles but leaves fields pointing at the wrong views.
   */
  protected ActivityApplyInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInvoiceSubmit, ConstraintLayout clEnterpriseInfo, EditText etAddress,
      TextView etBank, TextView etBankCode, EditText etEmail, TextView etEnterpriseAddress,
      TextView etEnterprisePhone, EditText etPhone, EditText etReceiptZip, View include10,
      View include12, View include13, View include14, View includeCompany1, View includeCompany2,
      View includeCompany3, View includeCompany4, View includeCompany5, View includeReceiverLine,
      ImageView ivElectronicCheck, LinearLayout linearlayout2, LinearLayout linearlayout3,
      LinearLayout linearlayout4, LinearLayout lineartlayout1, LinearLayout llInvoiceExamLayout,
      Spinner spinnerCity, Spinner spinnerCounty, Spinner spinnerProvince, TextView textView50,
      TextView tvAddress, TextView tvAddressHint, TextView tvAddressee, EditText tvAddresseeName,
      TextView tvBankAccount, TextView tvBankName, TextView tvCompanyAddress,
      TextView tvCompanyTel, TextView tvDetailExamType, TextView tvDetailName, TextView tvDetailNum,
      TextView tvDutyParagraph, TextView tvEnterprise, TextView tvInvoiceElectronic,
      TextView tvInvoiceRise, TextView tvInvoiceRiseChoice, TextView tvInvoiceRiseName,
      TextView tvInvoiceSum, TextView tvPerson, TextView tvPhone, TextView tvReceiptZip,
      TextView tvReceiveEmail, TextView tvTaxRegNo, TextView tvTitle, View view) {
    // _localFieldCount is handed to ViewDataBinding unchanged before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvoiceSubmit = btnInvoiceSubmit;
    this.clEnterpriseInfo = clEnterpriseInfo;
    this.etAddress = etAddress;
    this.etBank = etBank;
    this.etBankCode = etBankCode;
    this.etEmail = etEmail;
    this.etEnterpriseAddress = etEnterpriseAddress;
    this.etEnterprisePhone = etEnterprisePhone;
    this.etPhone = etPhone;
    this.etReceiptZip = etReceiptZip;
    this.include10 = include10;
    this.include12 = include12;
    this.include13 = include13;
    this.include14 = include14;
    this.includeCompany1 = includeCompany1;
    this.includeCompany2 = includeCompany2;
    this.includeCompany3 = includeCompany3;
    this.includeCompany4 = includeCompany4;
    this.includeCompany5 = includeCompany5;
    this.includeReceiverLine = includeReceiverLine;
    this.ivElectronicCheck = ivElectronicCheck;
    this.linearlayout2 = linearlayout2;
    this.linearlayout3 = linearlayout3;
    this.linearlayout4 = linearlayout4;
    this.lineartlayout1 = lineartlayout1;
    this.llInvoiceExamLayout = llInvoiceExamLayout;
    this.spinnerCity = spinnerCity;
    this.spinnerCounty = spinnerCounty;
    this.spinnerProvince = spinnerProvince;
    this.textView50 = textView50;
    this.tvAddress = tvAddress;
    this.tvAddressHint = tvAddressHint;
    this.tvAddressee = tvAddressee;
    this.tvAddresseeName = tvAddresseeName;
    this.tvBankAccount = tvBankAccount;
    this.tvBankName = tvBankName;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyTel = tvCompanyTel;
    this.tvDetailExamType = tvDetailExamType;
    this.tvDetailName = tvDetailName;
    this.tvDetailNum = tvDetailNum;
    this.tvDutyParagraph = tvDutyParagraph;
    this.tvEnterprise = tvEnterprise;
    this.tvInvoiceElectronic = tvInvoiceElectronic;
    this.tvInvoiceRise = tvInvoiceRise;
    this.tvInvoiceRiseChoice = tvInvoiceRiseChoice;
    this.tvInvoiceRiseName = tvInvoiceRiseName;
    this.tvInvoiceSum = tvInvoiceSum;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
    this.tvReceiptZip = tvReceiptZip;
    this.tvReceiveEmail = tvReceiveEmail;
    this.tvTaxRegNo = tvTaxRegNo;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * The subclass decides how the value is stored and applied to the views.
   */
  public abstract void setInfo(@Nullable InvoiceInfo Info);

  @Nullable
  public InvoiceInfo getInfo() {
    return mInfo;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters and the caller attaches the tree.
   */
  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, com.Wf.R.layout.activity_apply_invoice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches the tree nowhere.
   */
  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false; marked deprecated.
   */
  @Deprecated
  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, com.Wf.R.layout.activity_apply_invoice, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_apply_invoice rather than inflating a new
   * one.
   */
  @NonNull
  public static ActivityApplyInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type; the default-component overload above
   * forwards here.
   */
  @Deprecated
  @NonNull
  public static ActivityApplyInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyInvoiceBinding)bind(component, view, com.Wf.R.layout.activity_apply_invoice);
  }
}

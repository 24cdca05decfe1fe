/*
 * Declares the data binding for the bottom_sheet_modal_document_detail layout. It holds typed
 * fields for a document's form inputs (name, device, type, number, issuer, issue and expiry dates,
 * description, and the reminder switch and days), plus the app bar, scroll view and loading
 * indicator. The two bindable flags, mHasItems and mIsLoading, are stored here, and their setters
 * are left to the implementation, which updates the views. The static inflate and bind methods
 * build the binding from an inflater or from an already inflated view, using the default binding
 * component unless one is passed.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.account.R;
import vn.pelrevex.feature.share.form.FormInputSwitchView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextUnitView;
import vn.pelrevex.feature.share.form.FormInputTextView;

public abstract class BottomSheetModalDocumentDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The layout root; the implementation fills it from binding slot 0.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final FormInputTextView description;

  @NonNull
  public final FormInputTextSelectSingleView device;

  @NonNull
  public final FormInputTextView documentNo;

  @NonNull
  public final FormInputTextSelectSingleView documentType;

  @NonNull
  public final FormInputTextSelectSingleView expiredDate;

  @NonNull
  public final FormInputSwitchView isRemind;

  @NonNull
  public final FormInputTextView issuedBy;

  @NonNull
  public final FormInputTextSelectSingleView issuedDate;

  /**
   * The implementation sets its visibility from mIsLoading each time it runs its bindings.
   */
  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FormInputTextView name;

  @NonNull
  public final FormInputTextUnitView remindBeforeDays;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Read back by getHasItems and set through the abstract setHasItems.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * The implementation negates this flag and passes the result to bindIsGone for loadingIndicator.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected BottomSheetModalDocumentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout bottomSheetLayout,
      ConstraintLayout contextView, FormInputTextView description,
      FormInputTextSelectSingleView device, FormInputTextView documentNo,
      FormInputTextSelectSingleView documentType, FormInputTextSelectSingleView expiredDate,
      FormInputSwitchView isRemind, FormInputTextView issuedBy,
      FormInputTextSelectSingleView issuedDate, LoadingIndicatorView loadingIndicator,
      FormInputTextView name, FormInputTextUnitView remindBeforeDays, ScrollView scrollView,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.contextView = contextView;
    this.description = description;
    this.device = device;
    this.documentNo = documentNo;
    this.documentType = documentType;
    this.expiredDate = expiredDate;
    this.isRemind = isRemind;
    this.issuedBy = issuedBy;
    this.issuedDate = issuedDate;
    this.loadingIndicator = loadingIndicator;
    this.name = name;
    this.remindBeforeDays = remindBeforeDays;
    this.scrollView = scrollView;
    this.topAppBar = topAppBar;
  }

  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * The implementation stores the value, marks a dirty bit and schedules a rebind so that the
   * indicator follows.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static BottomSheetModalDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout against root, attaches it when attachToRoot is true,
    // and returns the binding for this layout.
    return ViewDataBinding.<BottomSheetModalDocumentDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_document_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the new view has no parent and takes no layout parameters
    // from one.
    return ViewDataBinding.<BottomSheetModalDocumentDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_document_detail, null, false, component);
  }

  @NonNull
  public static BottomSheetModalDocumentDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDocumentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind produces the binding registered for this layout ID; the cast narrows
    // the base type to this class.
    return (BottomSheetModalDocumentDetailBinding)bind(component, view, R.layout.bottom_sheet_modal_document_detail);
  }
}

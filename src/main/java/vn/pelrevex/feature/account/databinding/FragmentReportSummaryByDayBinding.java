/*
 * Holds typed references to the views of the fragment_report_summary_by_day layout and its bindable
 * variables hasItems, isLoading and formData. Each setter is abstract;
 * FragmentReportSummaryByDayBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

/**
 * This binding uses a date range picker and a sticky table in place of a time picker and chart
 * list. It keeps the same three variables as the fuel chart binding.
 */
public abstract class FragmentReportSummaryByDayBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  /**
   * This date range picker is exposed for the caller to read or configure. None of the binding
   * variables shown here reach it.
   */
  @NonNull
  public final vn.pelrevex.feature.share.form.FormDateRangePickerView dateRangePicker;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormDeviceSelectView deviceSelectView;

  /**
   * The table view is exposed directly. The caller fills it, since no binding variable feeds it.
   */
  @NonNull
  public final vn.pelrevex.feature.share.views.stickyTable.StickyTableLayout stickyTable;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * This is false until setHasItems runs. Only a subclass setter writes it, and getHasItems reads
   * it.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * This defaults to false. Reading it through getIsLoading does not trigger a binding pass.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * This is null until setFormData is called, and the setter accepts null.
   */
  @Bindable
  protected vn.pelrevex.common.models.reports.BaseReportFormData mFormData;

  /**
   * The parameters come in the order the subclass pulls views from its bindings array.
   * _localFieldCount is handed straight to ViewDataBinding.
   */
  protected FragmentReportSummaryByDayBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.feature.share.form.FormDateRangePickerView dateRangePicker
      , vn.pelrevex.feature.share.form.FormDeviceSelectView deviceSelectView
      , vn.pelrevex.feature.share.views.stickyTable.StickyTableLayout stickyTable
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.dateRangePicker = dateRangePicker;
    this.deviceSelectView = deviceSelectView;
    this.stickyTable = stickyTable;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAppBar = topAppBar;
  }

  /**
   * The subclass must store the value, mark it dirty and schedule a rebind. Setting the field
   * alone updates no view.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * The same contract as setHasItems applies: direct writes to mIsLoading bypass the rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * formData may be null. An implementation decides what a null value does to the views.
   */
  public abstract void setFormData(@Nullable vn.pelrevex.common.models.reports.BaseReportFormData formData);

  @Nullable
  public vn.pelrevex.common.models.reports.BaseReportFormData getFormData() {
    return mFormData;
  }

  /**
   * This uses the default binding component. root provides layout parameters and, if attachToRoot
   * is true, becomes the parent.
   */
  @NonNull
  public static FragmentReportSummaryByDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This takes an explicit binding component and inflates R.layout.fragment_report_summary_by_day.
   */
  @NonNull
  @Deprecated
  public static FragmentReportSummaryByDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportSummaryByDayBinding>inflateInternal(inflater, R.layout.fragment_report_summary_by_day, root, attachToRoot, component);
  }

  /**
   * This inflates without a parent and without attaching. The caller must add getRoot() to its
   * hierarchy.
   */
  @NonNull
  public static FragmentReportSummaryByDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This explicit-component variant passes a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentReportSummaryByDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportSummaryByDayBinding>inflateInternal(inflater, R.layout.fragment_report_summary_by_day, null, false, component);
  }

  /**
   * This binds with the default component. view must be the root of an inflated
   * fragment_report_summary_by_day layout.
   */
  @NonNull
  public static FragmentReportSummaryByDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the library returns this layout's binding type for the given view.
   */
  @NonNull
  @Deprecated
  public static FragmentReportSummaryByDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportSummaryByDayBinding)bind(component, view, R.layout.fragment_report_summary_by_day);
  }
}

/*
 * Holds typed references to the views of the fragment_report_summary_by_device layout and its
 * bindable variables hasItems and isLoading. Each setter is abstract;
 * FragmentReportSummaryByDeviceBindingImpl stores the value and schedules a rebind.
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
 * Declares the views and variables that a fragment uses, while the layout-specific wiring lives in
 * the subclass. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.fragment_report_summary_by_device, which yields the subclass instance behind this type.
 * Values reach the protected fields only through the subclass setters, which also set the dirty
 * bits and schedule the rebind. The getters simply read those fields back.
 */
public abstract class FragmentReportSummaryByDeviceBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * Layout root, held in slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.view.DateRangePickerView dateTimePicker;

  /**
   * In this layout no variable feeds this view, so any device it shows comes from direct calls on
   * it.
   */
  @NonNull
  public final vn.pelrevex.feature.share.form.FormDeviceSelectView deviceSelectView;

  @NonNull
  public final vn.pelrevex.feature.share.views.stickyTable.StickyTableLayout stickyTable;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * Written only by the subclass setter; false until that setter is called.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Written only by the subclass setter; false until that setter is called.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The view parameters follow field-name order, not slot order. The subclass casts each slot to
   * match, for example slot 6 to dateTimePicker and slot 0 to contextView.
   */
  protected FragmentReportSummaryByDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.view.DateRangePickerView dateTimePicker
      , vn.pelrevex.feature.share.form.FormDeviceSelectView deviceSelectView
      , vn.pelrevex.feature.share.views.stickyTable.StickyTableLayout stickyTable
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.dateTimePicker = dateTimePicker;
    this.deviceSelectView = deviceSelectView;
    this.stickyTable = stickyTable;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAppBar = topAppBar;
  }

  public abstract void setHasItems(boolean hasItems);

  /**
   * Returns the value from the last setHasItems call, or false if it was never called.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentReportSummaryByDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever default component is registered with DataBindingUtil, which may be none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportSummaryByDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentReportSummaryByDeviceBinding>inflateInternal(inflater, R.layout.fragment_report_summary_by_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportSummaryByDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportSummaryByDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root view is not attached to
    // anything.
    return ViewDataBinding.<FragmentReportSummaryByDeviceBinding>inflateInternal(inflater, R.layout.fragment_report_summary_by_device, null, false, component);
  }

  @NonNull
  public static FragmentReportSummaryByDeviceBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportSummaryByDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding's subclass.
    return (FragmentReportSummaryByDeviceBinding)bind(component, view, R.layout.fragment_report_summary_by_device);
  }
}

/*
 * Holds typed references to the views of the fragment_report_trip_list layout and its bindable
 * variables hasItems and isLoading. Each setter is abstract; FragmentReportTripListBindingImpl
 * stores the value and schedules a rebind.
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
 * The concrete type behind this binding is FragmentReportTripListBindingImpl. Scheduling rebinds,
 * property-change callbacks and finding the binding from its root view come from the library base
 * ViewDataBinding.
 */
public abstract class FragmentReportTripListBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding keeps pointing at
   * the views it was built with.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePicker;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormDeviceSelectView deviceSelectView;

  @NonNull
  public final vn.pelrevex.feature.share.views.stickyTable.StickyTableLayout stickyTable;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The views arrive already looked up by the subclass, in this parameter order. The subclass must
   * keep its array indices in step with this order.
   */
  protected FragmentReportTripListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePicker
      , vn.pelrevex.feature.share.form.FormDeviceSelectView deviceSelectView
      , vn.pelrevex.feature.share.views.stickyTable.StickyTableLayout stickyTable
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 0
    // because neither variable is an observable object.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.dateTimePicker = dateTimePicker;
    this.deviceSelectView = deviceSelectView;
    this.stickyTable = stickyTable;
    this.topAppBar = topAppBar;
  }

  public abstract void setHasItems(boolean hasItems);

  /**
   * The setter writes this field before the rebind is scheduled, so the getter returns a new value
   * even while the views still show the old one.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentReportTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default binding component. When attachToRoot is false, root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds its binding. The generic argument
    // only fixes the static return type.
    return ViewDataBinding.<FragmentReportTripListBinding>inflateInternal(inflater, R.layout.fragment_report_trip_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportTripListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the same as passing a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportTripListBinding>inflateInternal(inflater, R.layout.fragment_report_trip_list, null, false, component);
  }

  @NonNull
  public static FragmentReportTripListBinding bind(@NonNull View view) {
    // Builds a binding for a view already inflated from fragment_report_trip_list, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportTripListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the library's bind to this type.
    return (FragmentReportTripListBinding)bind(component, view, R.layout.fragment_report_trip_list);
  }
}

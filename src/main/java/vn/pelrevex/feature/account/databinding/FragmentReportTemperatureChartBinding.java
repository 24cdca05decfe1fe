/*
 * Holds typed references to the views of the fragment_report_temperature_chart layout and its
 * bindable variables hasItems, isLoading and formData. Each setter is abstract;
 * FragmentReportTemperatureChartBindingImpl stores the value and schedules a rebind.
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
 * Exposes the chart layout's views and three variables to fragments, leaving the dirty bits and
 * view updates to the subclass. Inflate and bind go through ViewDataBinding with
 * R.layout.fragment_report_temperature_chart, which yields the subclass instance behind this type.
 * The protected fields change only through the subclass setters, so each getter returns what the
 * last setter call left.
 */
public abstract class FragmentReportTemperatureChartBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * Held in slot 8 of the subclass. No variable drives it, so its content is set outside this
   * binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView chartList;

  /**
   * Layout root, held in slot 0.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePicker;

  /**
   * Updated by the subclass only when formData carries a single device.
   */
  @NonNull
  public final vn.pelrevex.feature.share.form.FormDeviceSelectView deviceSelectView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * Written only by the subclass setter; false until set.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Written only by the subclass setter; false until set.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Null until setFormData is called. The subclass reads it on each pass and skips the device
   * update while it is null.
   */
  @Bindable
  protected vn.pelrevex.common.models.reports.BaseReportFormData mFormData;

  /**
   * The view parameters follow field-name order. The subclass passes slot 8 as chartList, slot 0
   * as contextView and slot 6 as dateTimePicker.
   */
  protected FragmentReportTemperatureChartBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.recyclerview.widget.RecyclerView chartList
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePicker
      , vn.pelrevex.feature.share.form.FormDeviceSelectView deviceSelectView
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    // The subclass passes a local field count of 0, so nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chartList = chartList;
    this.contextView = contextView;
    this.dateTimePicker = dateTimePicker;
    this.deviceSelectView = deviceSelectView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAppBar = topAppBar;
  }

  public abstract void setHasItems(boolean hasItems);

  /**
   * Returns the last value given to setHasItems, or false if none was given.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setFormData(@Nullable vn.pelrevex.common.models.reports.BaseReportFormData formData);

  /**
   * Null before any setFormData call or after setFormData(null).
   */
  @Nullable
  public vn.pelrevex.common.models.reports.BaseReportFormData getFormData() {
    return mFormData;
  }

  @NonNull
  public static FragmentReportTemperatureChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportTemperatureChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step. When attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentReportTemperatureChartBinding>inflateInternal(inflater, R.layout.fragment_report_temperature_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportTemperatureChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportTemperatureChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the view comes back detached.
    return ViewDataBinding.<FragmentReportTemperatureChartBinding>inflateInternal(inflater, R.layout.fragment_report_temperature_chart, null, false, component);
  }

  @NonNull
  public static FragmentReportTemperatureChartBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportTemperatureChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id maps to this binding's subclass.
    return (FragmentReportTemperatureChartBinding)bind(component, view, R.layout.fragment_report_temperature_chart);
  }
}

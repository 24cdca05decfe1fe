/*
 * Holds typed references to the views of the bottom_sheet_modal_trip_list_detail layout and its
 * bindable variables hasItems and isLoading. Each setter is abstract;
 * BottomSheetModalTripListDetailBindingImpl stores the value and schedules a rebind.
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
 * Views are resolved once, by the subclass, and held in final public fields; the two flags live
 * here so the getters can read them, while only the subclass writes them and turns them into
 * visibility changes.
 */
public abstract class BottomSheetModalTripListDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomSheetLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnClose;

  @NonNull
  public final android.widget.LinearLayout chartView;

  /**
   * Chart view from the MPAndroidChart library; nothing in this binding feeds it data.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart fuelChart;

  /**
   * Container for a fragment; the binding only exposes the container and does not add or manage
   * what goes in it.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView mapView;

  @NonNull
  public final android.widget.TextView tvSensorName;

  @NonNull
  public final android.widget.TextView tvSensorUnit;

  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoading;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0 since neither variable here is observable.
   */
  protected BottomSheetModalTripListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout bottomSheetLayout
      , com.google.android.material.button.MaterialButton btnClose
      , android.widget.LinearLayout chartView
      , com.github.mikephil.charting.charts.LineChart fuelChart
      , androidx.fragment.app.FragmentContainerView mapView
      , android.widget.TextView tvSensorName
      , android.widget.TextView tvSensorUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClose = btnClose;
    this.chartView = chartView;
    this.fuelChart = fuelChart;
    this.mapView = mapView;
    this.tvSensorName = tvSensorName;
    this.tvSensorUnit = tvSensorUnit;
  }

  public abstract void setHasItems(boolean hasItems);

  /**
   * Returns the last value set, which can be ahead of the screen until the scheduled binding pass
   * has run.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static BottomSheetModalTripListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTripListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; attachToRoot true needs a
    // non-null root.
    return ViewDataBinding.<BottomSheetModalTripListDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_trip_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalTripListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTripListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the tree comes back detached for the caller to place.
    return ViewDataBinding.<BottomSheetModalTripListDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_trip_list_detail, null, false, component);
  }

  @NonNull
  public static BottomSheetModalTripListDetailBinding bind(@NonNull View view) {
    // The view must be the root of this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTripListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id; the cast narrows it to
    // this type.
    return (BottomSheetModalTripListDetailBinding)bind(component, view, R.layout.bottom_sheet_modal_trip_list_detail);
  }
}

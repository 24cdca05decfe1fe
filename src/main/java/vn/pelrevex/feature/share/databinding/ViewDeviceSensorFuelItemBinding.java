/*
 * Declares the data-binding class for the fuel sensor item layout, exposing its single
 * SensorBarView as fuelView. The static factories create the concrete
 * ViewDeviceSensorFuelItemBindingImpl through the data binding runtime, either by inflating
 * view_device_sensor_fuel_item or by binding a view that already exists.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.views.common.sensorCustomView.SensorBarView;

public abstract class ViewDeviceSensorFuelItemBinding extends ViewDataBinding {
  @NonNull
  public final SensorBarView fuelView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; fuelView arrives already resolved from the
   * subclass.
   */
  protected ViewDeviceSensorFuelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SensorBarView fuelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelView = fuelView;
  }

  /**
   * The non-deprecated entry points supply DataBindingUtil's default component and delegate to the
   * overloads that take one.
   */
  @NonNull
  public static ViewDeviceSensorFuelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceSensorFuelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceSensorFuelItemBinding>inflateInternal(inflater, R.layout.view_device_sensor_fuel_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ViewDeviceSensorFuelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceSensorFuelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceSensorFuelItemBinding>inflateInternal(inflater, R.layout.view_device_sensor_fuel_item, null, false, component);
  }

  public static ViewDeviceSensorFuelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceSensorFuelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewDeviceSensorFuelItemBinding)bind(component, view, R.layout.view_device_sensor_fuel_item);
  }
}

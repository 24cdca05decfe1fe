/*
 * Holds typed references to the views of R.layout.view_device_list_sensor_item, one sensor of a
 * device list row: the sensor's icon and its name with the value. Its variable is the Sensor shown.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.sensor.Sensor;
import vn.pelrevex.feature.share.R;

/**
 * Holds the sensorIcon and sensorValue views handed in by the subclass, while inflate and bind
 * create the implementation registered for R.layout.view_device_list_sensor_item.
 */
public abstract class ViewDeviceListSensorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sensorIcon;

  @NonNull
  public final TextView sensorValue;

  @Bindable
  protected Sensor mViewModel;

  protected ViewDeviceListSensorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView sensorIcon, TextView sensorValue) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.sensorIcon = sensorIcon;
    this.sensorValue = sensorValue;
  }

  /**
   * Left to the implementation, which chooses whether a new sensor schedules a rebind.
   */
  public abstract void setViewModel(@Nullable Sensor viewModel);

  @Nullable
  public Sensor getViewModel() {
    // Returns the last value set, or null before any value is set.
    return mViewModel;
  }

  @NonNull
  public static ViewDeviceListSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceListSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call, and root is attached only when attachToRoot is true.
    return ViewDataBinding.<ViewDeviceListSensorItemBinding>inflateInternal(inflater, R.layout.view_device_list_sensor_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceListSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceListSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the root.
    return ViewDataBinding.<ViewDeviceListSensorItemBinding>inflateInternal(inflater, R.layout.view_device_list_sensor_item, null, false, component);
  }

  public static ViewDeviceListSensorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceListSensorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of view_device_list_sensor_item.
    return (ViewDeviceListSensorItemBinding)bind(component, view, R.layout.view_device_list_sensor_item);
  }
}

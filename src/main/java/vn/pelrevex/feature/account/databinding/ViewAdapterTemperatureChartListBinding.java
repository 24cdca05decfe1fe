/*
 * Holds typed references to the views of the view_adapter_temperature_chart_list layout and its
 * bindable variables viewModel. Each setter is abstract; ViewAdapterTemperatureChartListBindingImpl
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
 * Abstract holder for one temperature-sensor chart row: a name label, a unit label and an
 * MPAndroidChart LineChart, with one TemperatureChartSensor variable.
 */
public abstract class ViewAdapterTemperatureChartListBinding extends ViewDataBinding {
  /**
   * No bound expression in this class sets the chart. Callers fill its data and styling through
   * this field.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart sensorChart;

  @NonNull
  public final android.widget.TextView tvSensorName;

  @NonNull
  public final android.widget.TextView tvSensorUnit;

  /**
   * Protected so a subclass setter can store it. getViewModel returns whatever was last stored, or
   * null before any set.
   */
  @Bindable
  protected vn.pelrevex.domain.models.sensor.temperature.TemperatureChartSensor mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding.
   * The views arrive in this parameter order.
   */
  protected ViewAdapterTemperatureChartListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.github.mikephil.charting.charts.LineChart sensorChart
      , android.widget.TextView tvSensorName
      , android.widget.TextView tvSensorUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensorChart = sensorChart;
    this.tvSensorName = tvSensorName;
    this.tvSensorUnit = tvSensorUnit;
  }

  /**
   * Abstract, so storing the value and any rebind scheduling are left to the subclass.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.sensor.temperature.TemperatureChartSensor viewModel);

  @Nullable
  public vn.pelrevex.domain.models.sensor.temperature.TemperatureChartSensor getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewAdapterTemperatureChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTemperatureChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_adapter_temperature_chart_list and returns its binding cast to
    // this type.
    return ViewDataBinding.<ViewAdapterTemperatureChartListBinding>inflateInternal(inflater, R.layout.view_adapter_temperature_chart_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterTemperatureChartListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTemperatureChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, layout_* attributes on the root are ignored, so set layout params before
    // adding the view.
    return ViewDataBinding.<ViewAdapterTemperatureChartListBinding>inflateInternal(inflater, R.layout.view_adapter_temperature_chart_list, null, false, component);
  }

  @NonNull
  public static ViewAdapterTemperatureChartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTemperatureChartListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of view_adapter_temperature_chart_list. The cast relies on the mapper
    // building this layout's binding.
    return (ViewAdapterTemperatureChartListBinding)bind(component, view, R.layout.view_adapter_temperature_chart_list);
  }
}

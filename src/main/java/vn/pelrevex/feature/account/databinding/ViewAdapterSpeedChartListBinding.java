/*
 * Holds typed references to the views of the view_adapter_speed_chart_list layout and its bindable
 * variables viewModel. Each setter is abstract; ViewAdapterSpeedChartListBindingImpl stores the
 * value and schedules a rebind.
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
 * Abstract holder for one speed-sensor chart row: a name label, a unit label and an MPAndroidChart
 * LineChart. It also has one variable that the Impl stores without binding it to any view.
 */
public abstract class ViewAdapterSpeedChartListBinding extends ViewDataBinding {
  /**
   * Nothing in the binding feeds data to the chart. Callers set its data and styling through this
   * field.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart sensorChart;

  @NonNull
  public final android.widget.TextView tvSensorName;

  @NonNull
  public final android.widget.TextView tvSensorUnit;

  /**
   * Held for getViewModel only. The Impl writes it in setViewModel, and no view reads it.
   */
  @Bindable
  protected vn.pelrevex.domain.models.sensor.speed.SpeedChartSensor mViewModel;

  /**
   * The Impl passes 0 for _localFieldCount and hands over the views from slots 3, 1 and 2, in this
   * order.
   */
  protected ViewAdapterSpeedChartListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.github.mikephil.charting.charts.LineChart sensorChart
      , android.widget.TextView tvSensorName
      , android.widget.TextView tvSensorUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensorChart = sensorChart;
    this.tvSensorName = tvSensorName;
    this.tvSensorUnit = tvSensorUnit;
  }

  /**
   * The Impl only assigns the field. It sets no dirty bit and posts no pass.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.sensor.speed.SpeedChartSensor viewModel);

  @Nullable
  public vn.pelrevex.domain.models.sensor.speed.SpeedChartSensor getViewModel() {
    return mViewModel;
  }

  /**
   * From an adapter, pass the parent and false, so the root gets the parent's layout params
   * without being added.
   */
  @NonNull
  public static ViewAdapterSpeedChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterSpeedChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_adapter_speed_chart_list and returns its binding cast to this
    // type.
    return ViewDataBinding.<ViewAdapterSpeedChartListBinding>inflateInternal(inflater, R.layout.view_adapter_speed_chart_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterSpeedChartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterSpeedChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_* attributes are ignored.
    return ViewDataBinding.<ViewAdapterSpeedChartListBinding>inflateInternal(inflater, R.layout.view_adapter_speed_chart_list, null, false, component);
  }

  @NonNull
  public static ViewAdapterSpeedChartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterSpeedChartListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, because the cast relies on that.
    return (ViewAdapterSpeedChartListBinding)bind(component, view, R.layout.view_adapter_speed_chart_list);
  }
}

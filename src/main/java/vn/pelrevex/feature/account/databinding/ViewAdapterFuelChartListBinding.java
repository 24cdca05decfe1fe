/*
 * Holds typed references to the views of the view_adapter_fuel_chart_list layout and its bindable
 * variables viewModel. Each setter is abstract; ViewAdapterFuelChartListBindingImpl stores the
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
 * Base binding for one fuel chart item. It keeps five view references and one bindable value, a
 * FuelChartSensor; what setViewModel does beyond assigning is left to the subclass.
 */
public abstract class ViewAdapterFuelChartListBinding extends ViewDataBinding {
  /**
   * Line chart view; the binding only holds the reference and draws nothing into it itself.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart fuelChart;

  @NonNull
  public final vn.pelrevex.feature.account.views.FuelChartSummaryView fuelSummary;

  @NonNull
  public final android.widget.LinearLayout llFuelChangeContainer;

  /**
   * List view for fuel changes; setting its adapter and data is left to code outside this class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFuelChanges;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvSensorName;

  /**
   * The sensor last given to setViewModel, or null before any call.
   */
  @Bindable
  protected vn.pelrevex.domain.models.sensor.fuel.FuelChartSensor mViewModel;

  /**
   * Stores each found view in its field. _localFieldCount tells the base class how many observable
   * fields to watch.
   */
  protected ViewAdapterFuelChartListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.github.mikephil.charting.charts.LineChart fuelChart
      , vn.pelrevex.feature.account.views.FuelChartSummaryView fuelSummary
      , android.widget.LinearLayout llFuelChangeContainer
      , androidx.recyclerview.widget.RecyclerView rvFuelChanges
      , com.google.android.material.textview.MaterialTextView tvSensorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelChart = fuelChart;
    this.fuelSummary = fuelSummary;
    this.llFuelChangeContainer = llFuelChangeContainer;
    this.rvFuelChanges = rvFuelChanges;
    this.tvSensorName = tvSensorName;
  }

  /**
   * The only bindable value here; there are no click or long-click listeners.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.sensor.fuel.FuelChartSensor viewModel);

  /**
   * Returns the stored sensor without starting a binding pass.
   */
  @Nullable
  public vn.pelrevex.domain.models.sensor.fuel.FuelChartSensor getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the row is not added to root.
   */
  @NonNull
  public static ViewAdapterFuelChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates view_adapter_fuel_chart_list and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterFuelChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterFuelChartListBinding>inflateInternal(inflater, R.layout.view_adapter_fuel_chart_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied.
   */
  @NonNull
  public static ViewAdapterFuelChartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterFuelChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterFuelChartListBinding>inflateInternal(inflater, R.layout.view_adapter_fuel_chart_list, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  @NonNull
  public static ViewAdapterFuelChartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from view_adapter_fuel_chart_list.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterFuelChartListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdapterFuelChartListBinding)bind(component, view, R.layout.view_adapter_fuel_chart_list);
  }
}

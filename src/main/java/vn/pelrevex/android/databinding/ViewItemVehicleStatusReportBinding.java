/*
 * Holds typed references to the views of the view_item_vehicle_status_report layout and its
 * bindable variables clickListener and viewModel. Each setter is abstract;
 * ViewItemVehicleStatusReportBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.android.R;

/**
 * Abstract base of the generated binding: the five view fields are set once in the constructor and
 * never reassigned, and the two getters return whatever the subclass setters last stored.
 */
public abstract class ViewItemVehicleStatusReportBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView status;

  @NonNull
  public final android.widget.TextView statusDuration;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Stored by the subclass's setViewModel, which raises no change notice, so observers of
   * BR.viewModel hear nothing when it is replaced.
   */
  @Bindable
  protected vn.pelrevex.domain.models.device.Device mViewModel;

  /**
   * _localFieldCount is how many observable fields the base class watches; the subclass passes 0
   * because no bound value here is observed for changes.
   */
  protected ViewItemVehicleStatusReportBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.ImageView icon
      , android.widget.TextView name
      , android.widget.TextView status
      , android.widget.TextView statusDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.icon = icon;
    this.name = name;
    this.status = status;
    this.statusDuration = statusDuration;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.device.Device viewModel);

  @Nullable
  public vn.pelrevex.domain.models.device.Device getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemVehicleStatusReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component, the one callers
    // normally use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemVehicleStatusReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and builds the binding for it, attaching the
    // view only when attachToRoot is true.
    return ViewDataBinding.<ViewItemVehicleStatusReportBinding>inflateInternal(inflater, R.layout.view_item_vehicle_status_report, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemVehicleStatusReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root card's layout parameters from the XML are not applied until the
    // caller adds the view to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemVehicleStatusReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemVehicleStatusReportBinding>inflateInternal(inflater, R.layout.view_item_vehicle_status_report, null, false, component);
  }

  @NonNull
  public static ViewItemVehicleStatusReportBinding bind(@NonNull View view) {
    // For a view that is already inflated; it must be the root of view_item_vehicle_status_report,
    // since the layout id is passed along with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemVehicleStatusReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type, so the result is cast to this
    // layout's binding.
    return (ViewItemVehicleStatusReportBinding)bind(component, view, R.layout.view_item_vehicle_status_report);
  }
}

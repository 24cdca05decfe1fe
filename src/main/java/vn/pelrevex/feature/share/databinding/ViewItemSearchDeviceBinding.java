/*
 * Holds typed references to the views of R.layout.view_item_search_device, one suggestion of the
 * auto-complete device search (SearchDeviceItemAdapter): the device's name and IMEI. Its variable
 * is the Device shown.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.device.Device;
import vn.pelrevex.feature.share.R;

/**
 * Abstract binding for one device suggestion. The subclass fills the two TextViews and handles the
 * viewModel variable, and callers obtain it from inflate or bind.
 */
public abstract class ViewItemSearchDeviceBinding extends ViewDataBinding {
  /**
   * Final and marked non-null. It is set from the slot the subclass mapped for the deviceImei id.
   */
  @NonNull
  public final TextView deviceImei;

  /**
   * Final and marked non-null. It comes from the slot mapped for the deviceName id, and the
   * subclass writes nothing to it.
   */
  @NonNull
  public final TextView deviceName;

  /**
   * Last Device given to setViewModel, possibly null. getViewModel returns it unchanged.
   */
  @Bindable
  protected Device mViewModel;

  /**
   * Takes the views in the order deviceImei, then deviceName, so the subclass must pass its slots
   * in that order.
   */
  protected ViewItemSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceImei, TextView deviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImei = deviceImei;
    this.deviceName = deviceName;
  }

  /**
   * Abstract so the concrete binding decides what storing the Device triggers.
   */
  public abstract void setViewModel(@Nullable Device viewModel);

  @Nullable
  public Device getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, a non-null root only lends layout
   * params.
   */
  @NonNull
  public static ViewItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemSearchDeviceBinding>inflateInternal(inflater, R.layout.view_item_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout params in the row's XML are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemSearchDeviceBinding>inflateInternal(inflater, R.layout.view_item_search_device, null, false, component);
  }

  public static ViewItemSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; view must be the root of this layout.
    return (ViewItemSearchDeviceBinding)bind(component, view, R.layout.view_item_search_device);
  }
}

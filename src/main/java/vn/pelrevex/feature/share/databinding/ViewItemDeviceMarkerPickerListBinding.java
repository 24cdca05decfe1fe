/*
 * Holds typed references to the views of R.layout.view_item_device_marker_picker_list, one row of
 * the device marker picker: the device icon, its name and its status. Its variables are the Device
 * shown and the click listener of the row.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.device.Device;
import vn.pelrevex.feature.share.R;

/**
 * Gives callers one way into a device marker row: inflate or bind produce the binding, and the two
 * setters feed its variables. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to their deprecated twins, which call
 * ViewDataBinding. The three view fields are final and set once in the constructor; the getters
 * only read the protected fields, so any screen update comes from the subclass's setters and
 * binding pass.
 */
public abstract class ViewItemDeviceMarkerPickerListBinding extends ViewDataBinding {
  /**
   * Public so a caller can set the icon directly; the binding pass itself touches only the root.
   */
  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStatus;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Held for callers to read back; same pattern as mClickListener, keyed by BR.viewModel.
   */
  @Bindable
  protected Device mViewModel;

  /**
   * Receives the three views already found in the inflated tree; _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected ViewItemDeviceMarkerPickerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceIcon, TextView deviceName, TextView deviceStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
  }

  /**
   * Abstract so the subclass decides whether a new value marks the row dirty and schedules a
   * rebind.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable Device viewModel);

  @Nullable
  public Device getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the row to a
   * parent itself.
   */
  @NonNull
  public static ViewItemDeviceMarkerPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceMarkerPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemDeviceMarkerPickerListBinding>inflateInternal(inflater, R.layout.view_item_device_marker_picker_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDeviceMarkerPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceMarkerPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes with no parent to resolve
    // against.
    return ViewDataBinding.<ViewItemDeviceMarkerPickerListBinding>inflateInternal(inflater, R.layout.view_item_device_marker_picker_list, null, false, component);
  }

  public static ViewItemDeviceMarkerPickerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemDeviceMarkerPickerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_item_device_marker_picker_list layout.
    return (ViewItemDeviceMarkerPickerListBinding)bind(component, view, R.layout.view_item_device_marker_picker_list);
  }
}

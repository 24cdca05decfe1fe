/*
 * Holds typed references to the views of R.layout.view_item_device_picker_list, one row of the
 * single-device picker: the device icon, name and IMEI and the owner's name. Its variables are the
 * DeviceDetail shown and the click listener of the row.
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

import vn.pelrevex.domain.models.device.DeviceDetail;
import vn.pelrevex.feature.share.R;

/**
 * Gives callers one way into a single-device picker row: inflate or bind produce the binding, and
 * the two setters feed its variables. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to deprecated twins that call ViewDataBinding.
 * The four view fields are final and set once by the constructor; the getters only read the
 * protected fields, so screen updates come from the subclass's setters and binding pass.
 */
public abstract class ViewItemDevicePickerListBinding extends ViewDataBinding {
  /**
   * Public so a caller can fill the icon and texts directly; the binding pass itself touches only
   * the root.
   */
  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceImei;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView userName;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Held for callers to read back; same pattern as mClickListener, keyed by BR.viewModel.
   */
  @Bindable
  protected DeviceDetail mViewModel;

  /**
   * Parameters come in alphabetical order, so deviceImei precedes deviceName although the layout
   * map lists the name first.
   */
  protected ViewItemDevicePickerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceIcon, TextView deviceImei, TextView deviceName,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
    this.deviceImei = deviceImei;
    this.deviceName = deviceName;
    this.userName = userName;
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

  /**
   * The type DeviceDetail matches the multi-picker row, so the same object can be shown in either
   * list.
   */
  public abstract void setViewModel(@Nullable DeviceDetail viewModel);

  @Nullable
  public DeviceDetail getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the row to a
   * parent itself.
   */
  @NonNull
  public static ViewItemDevicePickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDevicePickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemDevicePickerListBinding>inflateInternal(inflater, R.layout.view_item_device_picker_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDevicePickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDevicePickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes with no parent to resolve
    // against.
    return ViewDataBinding.<ViewItemDevicePickerListBinding>inflateInternal(inflater, R.layout.view_item_device_picker_list, null, false, component);
  }

  public static ViewItemDevicePickerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemDevicePickerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_item_device_picker_list layout.
    return (ViewItemDevicePickerListBinding)bind(component, view, R.layout.view_item_device_picker_list);
  }
}

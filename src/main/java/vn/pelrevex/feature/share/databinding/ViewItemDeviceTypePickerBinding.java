/*
 * Holds typed references to the views of R.layout.view_item_device_type_picker, one row of the
 * device type picker: the type's name. Its variables are the DeviceType shown and the click
 * listener of the row.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.devicetype.DeviceType;
import vn.pelrevex.feature.share.R;

/**
 * Gives callers one way into a device type row: inflate or bind produce the binding, and the two
 * setters feed its variables. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to deprecated twins that call ViewDataBinding.
 * The getters only read the protected fields, so when the screen changes depends on the subclass's
 * setters and binding pass.
 */
public abstract class ViewItemDeviceTypePickerBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor; public so a caller can fill the name directly.
   */
  @NonNull
  public final TextView itemName;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Held for callers to read back; same pattern as mClickListener, keyed by BR.viewModel.
   */
  @Bindable
  protected DeviceType mViewModel;

  /**
   * Receives the name view already found in the inflated tree; _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected ViewItemDeviceTypePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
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
   * Abstract for the same reason; what the subclass does with the value decides whether the row
   * updates.
   */
  public abstract void setViewModel(@Nullable DeviceType viewModel);

  @Nullable
  public DeviceType getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the row to a
   * parent itself.
   */
  @NonNull
  public static ViewItemDeviceTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemDeviceTypePickerBinding>inflateInternal(inflater, R.layout.view_item_device_type_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDeviceTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes with no parent to resolve
    // against.
    return ViewDataBinding.<ViewItemDeviceTypePickerBinding>inflateInternal(inflater, R.layout.view_item_device_type_picker, null, false, component);
  }

  public static ViewItemDeviceTypePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemDeviceTypePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_item_device_type_picker layout.
    return (ViewItemDeviceTypePickerBinding)bind(component, view, R.layout.view_item_device_type_picker);
  }
}

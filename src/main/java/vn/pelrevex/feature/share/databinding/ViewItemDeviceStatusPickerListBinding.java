/*
 * Abstract data-binding class for the device status picker list item. It exposes the card, the
 * status text, the divider and the status-colour card as fields, and holds two bindable variables:
 * a click listener and a DeviceStatus view model. The setters are abstract and implemented by the
 * generated subclass, which decides which changes reach the views; the getters just return the
 * last value stored. Static inflate and bind methods create the binding for
 * view_item_device_status_picker_list through the data binding runtime, using the default
 * component unless one is given.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.models.device.DeviceStatus;
import vn.pelrevex.feature.share.R;

public abstract class ViewItemDeviceStatusPickerListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final MaterialTextView deviceStatus;

  @NonNull
  public final MaterialDivider separator;

  @NonNull
  public final MaterialCardView statusColor;

  /**
   * Holds the listener last passed to setClickListener; null until then.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Holds the DeviceStatus last passed to setViewModel; null until then.
   */
  @Bindable
  protected DeviceStatus mViewModel;

  /**
   * The four views arrive already resolved from the subclass's mapped bindings array; this
   * constructor only stores them.
   */
  protected ViewItemDeviceStatusPickerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView contentView, MaterialTextView deviceStatus,
      MaterialDivider separator, MaterialCardView statusColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.deviceStatus = deviceStatus;
    this.separator = separator;
    this.statusColor = statusColor;
  }

  /**
   * Implemented in the subclass, which also schedules a rebind so that the listener reaches
   * contentView.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implemented in the subclass, which stores the value without marking anything dirty.
   */
  public abstract void setViewModel(@Nullable DeviceStatus viewModel);

  @Nullable
  public DeviceStatus getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static ViewItemDeviceStatusPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceStatusPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemDeviceStatusPickerListBinding>inflateInternal(inflater, R.layout.view_item_device_status_picker_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDeviceStatusPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceStatusPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the item is created detached.
    return ViewDataBinding.<ViewItemDeviceStatusPickerListBinding>inflateInternal(inflater, R.layout.view_item_device_status_picker_list, null, false, component);
  }

  public static ViewItemDeviceStatusPickerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemDeviceStatusPickerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from view_item_device_status_picker_list and casts the
    // runtime's result to this type.
    return (ViewItemDeviceStatusPickerListBinding)bind(component, view, R.layout.view_item_device_status_picker_list);
  }
}

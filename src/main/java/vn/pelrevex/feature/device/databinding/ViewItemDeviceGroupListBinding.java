/*
 * Holds typed references to the views of the view_item_device_group_list layout and its
 * bindable variables clickListener and viewModel. Each setter is abstract;
 * ViewItemDeviceGroupListBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.device.R;

/**
 * Callers get this abstract type from the helpers; the instance is
 * ViewItemDeviceGroupListBindingImpl, which assigns the four view fields and implements both
 * setters.
 */
public abstract class ViewItemDeviceGroupListBinding extends ViewDataBinding {
  /**
   * These final view fields are set once, from the slots of the subclass's bindings array.
   */
  @NonNull
  public final android.widget.ImageView collapseIcon;

  @NonNull
  public final android.widget.TextView groupName;

  /**
   * headerView is the view the subclass gives clickListener to.
   */
  @NonNull
  public final android.widget.LinearLayout headerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Readable through getViewModel; the subclass binds no view to it.
   */
  @Bindable
  protected vn.pelrevex.domain.models.devicegroup.DeviceGroup mViewModel;

  /**
   * _localFieldCount, the number of observable fields tracked, goes straight to ViewDataBinding;
   * the subclass passes 0.
   */
  protected ViewItemDeviceGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView collapseIcon
      , android.widget.TextView groupName
      , android.widget.LinearLayout headerView
      , androidx.recyclerview.widget.RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseIcon = collapseIcon;
    this.groupName = groupName;
    this.headerView = headerView;
    this.itemList = itemList;
  }

  /**
   * Abstract so the subclass can add the dirty bit and the rebind request to storing the value.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    // Returns null until a listener has been set.
    return mClickListener;
  }

  /**
   * The subclass only stores this value.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.devicegroup.DeviceGroup viewModel);

  @Nullable
  public vn.pelrevex.domain.models.devicegroup.DeviceGroup getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemDeviceGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back on DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_item_device_group_list; with attachToRoot true the result is added to
    // root.
    return ViewDataBinding.<ViewItemDeviceGroupListBinding>inflateInternal(inflater, R.layout.view_item_device_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDeviceGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller adds the binding's root view to a
    // hierarchy later.
    return ViewDataBinding.<ViewItemDeviceGroupListBinding>inflateInternal(inflater, R.layout.view_item_device_group_list, null, false, component);
  }

  @NonNull
  public static ViewItemDeviceGroupListBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid because the bind is requested with this layout's id.
    return (ViewItemDeviceGroupListBinding)bind(component, view, R.layout.view_item_device_group_list);
  }
}

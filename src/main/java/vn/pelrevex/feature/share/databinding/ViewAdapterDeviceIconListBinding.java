/*
 * Holds typed references to the views of R.layout.view_adapter_device_icon_list, one row of the
 * device icon sheet: the icon's picture and its name. Its variables are the DeviceIcon shown and
 * the click listener of the row.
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

import vn.pelrevex.domain.models.device.DeviceIcon;
import vn.pelrevex.feature.share.R;

/**
 * Base type that callers hold; the Impl fills deviceIcon and deviceIconName from slots 1 and 2 and
 * implements the setters. The root LinearLayout has no field here.
 */
public abstract class ViewAdapterDeviceIconListBinding extends ViewDataBinding {
  /**
   * Located by id only; no binding expression writes to it.
   */
  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceIconName;

  /**
   * The listener the Impl installs on the root row; null until setClickListener is called.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The DeviceIcon last passed to setViewModel, null until then; the Impl copies it into no view.
   */
  @Bindable
  protected DeviceIcon mViewModel;

  /**
   * The Impl passes 0 for _localFieldCount because neither variable is observed for field changes.
   */
  protected ViewAdapterDeviceIconListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceIcon, TextView deviceIconName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
    this.deviceIconName = deviceIconName;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * In the Impl this only assigns mViewModel, with no rebind.
   */
  public abstract void setViewModel(@Nullable DeviceIcon viewModel);

  @Nullable
  public DeviceIcon getViewModel() {
    return mViewModel;
  }

  /**
   * When a parent is given with attachToRoot false, the row takes layout params from that parent
   * but is not added to it.
   */
  @NonNull
  public static ViewAdapterDeviceIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterDeviceIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterDeviceIconListBinding>inflateInternal(inflater, R.layout.view_adapter_device_icon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterDeviceIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Has no parent and never attaches, so the root's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterDeviceIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterDeviceIconListBinding>inflateInternal(inflater, R.layout.view_adapter_device_icon_list, null, false, component);
  }

  /**
   * view must be the root of an inflated view_adapter_device_icon_list, and the result is cast to
   * this type.
   */
  public static ViewAdapterDeviceIconListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdapterDeviceIconListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdapterDeviceIconListBinding)bind(component, view, R.layout.view_adapter_device_icon_list);
  }
}

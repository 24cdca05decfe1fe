/*
 * Holds typed references to the views of R.layout.view_device_action_list_smart, one row of the
 * vertical action list of a device sheet: the action's icon and name. Its variables are the
 * DeviceActionType shown and the click listener of the row.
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

import vn.pelrevex.common.models.action.DeviceActionType;
import vn.pelrevex.feature.share.R;

/**
 * Abstract: ViewDeviceActionListSmartBindingImpl supplies the setters, and the static factories
 * return an instance of it through the data binding mapper.
 */
public abstract class ViewDeviceActionListSmartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionName;

  /**
   * Set only through the abstract setter, so the subclass can record the change and schedule a
   * rebind.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Holds the action this row stands for. getViewModel returns it unchanged, and it is null until
   * set.
   */
  @Bindable
  protected DeviceActionType mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this layout tracks.
   */
  protected ViewDeviceActionListSmartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionIcon, TextView actionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionName = actionName;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable DeviceActionType viewModel);

  @Nullable
  public DeviceActionType getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewDeviceActionListSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceActionListSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, a non-null
    // root only supplies layout params.
    return ViewDataBinding.<ViewDeviceActionListSmartBinding>inflateInternal(inflater, R.layout.view_device_action_list_smart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceActionListSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceActionListSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a row with no parent. Its root layout attributes apply only after it is added to
    // one.
    return ViewDataBinding.<ViewDeviceActionListSmartBinding>inflateInternal(inflater, R.layout.view_device_action_list_smart, null, false, component);
  }

  public static ViewDeviceActionListSmartBinding bind(@NonNull View view) {
    // Binds a row that has already been inflated, for example one reused by a list, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceActionListSmartBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by this layout's id. The cast assumes view is the root of
    // view_device_action_list_smart.
    return (ViewDeviceActionListSmartBinding)bind(component, view, R.layout.view_device_action_list_smart);
  }
}

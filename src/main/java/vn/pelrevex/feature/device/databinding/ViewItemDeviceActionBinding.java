/*
 * Holds typed references to the views of the view_item_device_action layout (one action offered for a
 * device: its icon and name) and its bindable variables clickListener and viewModel.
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
 * The inflate and bind helpers return this abstract type; the instance is the concrete subclass
 * ViewItemDeviceActionBindingImpl, which fills the view fields.
 */
public abstract class ViewItemDeviceActionBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once, from the slots that mapBindings filled in the
   * subclass.
   */
  @NonNull
  public final android.widget.ImageView actionIcon;

  @NonNull
  public final android.widget.TextView actionName;

  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Read back through getViewModel; the subclass binds no view to it.
   */
  @Bindable
  protected vn.pelrevex.common.models.action.DeviceActionType mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed unchanged to
   * ViewDataBinding.
   */
  protected ViewItemDeviceActionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView actionIcon
      , android.widget.TextView actionName
      , com.google.android.material.card.MaterialCardView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionName = actionName;
    this.contentView = contentView;
  }

  /**
   * Abstract so the subclass can mark the dirty bit and request a rebind along with storing the
   * value.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    // Returns the last value given to setClickListener, null before any call.
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.common.models.action.DeviceActionType viewModel);

  @Nullable
  public vn.pelrevex.common.models.action.DeviceActionType getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemDeviceActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component registered through DataBindingUtil, so callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_item_device_action; with attachToRoot true the new view is added to
    // root, otherwise root is used only as the parent context.
    return ViewDataBinding.<ViewItemDeviceActionBinding>inflateInternal(inflater, R.layout.view_item_device_action, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDeviceActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the binding's root view
    // to a hierarchy itself.
    return ViewDataBinding.<ViewItemDeviceActionBinding>inflateInternal(inflater, R.layout.view_item_device_action, null, false, component);
  }

  @NonNull
  public static ViewItemDeviceActionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the lookup is made for this layout's id.
    return (ViewItemDeviceActionBinding)bind(component, view, R.layout.view_item_device_action);
  }
}

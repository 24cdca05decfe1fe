/*
 * Holds typed references to the views of R.layout.view_device_action_list_advanced, one tile of the
 * action list of the advanced and professional device sheets: the action's icon above its name. Its
 * variables are the DeviceActionType shown and the click listener of the tile.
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

import com.google.android.material.card.MaterialCardView;

import vn.pelrevex.common.models.action.DeviceActionType;
import vn.pelrevex.feature.share.R;

/**
 * Abstract because the setters that push values into views live in
 * ViewDeviceActionListAdvancedBindingImpl. The static factories here return that subclass, chosen
 * by the data binding mapper from the layout id.
 */
public abstract class ViewDeviceActionListAdvancedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionName;

  /**
   * The card at the root of the tile. It has an id, so it is exposed here, and it is also the view
   * that receives the click listener.
   */
  @NonNull
  public final MaterialCardView contentView;

  /**
   * Read through getClickListener. It is written only through the abstract setter, so the subclass
   * can mark the change dirty and schedule a rebind.
   */
  @Bindable
  protected OnClickListener mClickListener;

  @Bindable
  protected DeviceActionType mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The subclass passes 0,
   * together with the icon, name and card it mapped into slots.
   */
  protected ViewDeviceActionListAdvancedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionIcon, TextView actionName,
      MaterialCardView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionName = actionName;
    this.contentView = contentView;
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
  public static ViewDeviceActionListAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. This is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceActionListAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. If attachToRoot is false and root is
    // non-null, root only supplies layout params for the tile.
    return ViewDataBinding.<ViewDeviceActionListAdvancedBinding>inflateInternal(inflater, R.layout.view_device_action_list_advanced, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceActionListAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceActionListAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tile comes back detached. Layout attributes on
    // its root element are ignored until it is added to a parent.
    return ViewDataBinding.<ViewDeviceActionListAdvancedBinding>inflateInternal(inflater, R.layout.view_device_action_list_advanced, null, false, component);
  }

  public static ViewDeviceActionListAdvancedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceActionListAdvancedBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class by the layout id given here. The cast assumes that view is the
    // root of this same layout.
    return (ViewDeviceActionListAdvancedBinding)bind(component, view, R.layout.view_device_action_list_advanced);
  }
}

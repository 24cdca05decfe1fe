/*
 * Holds typed references to the views of the view_adapter_device_icon_grid layout (one device icon in a
 * grid: its picture and name) and its bindable variables clickListener, viewModel and isChecked.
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
 * Abstract binding for the icon grid cell: view references and static factories live here, while
 * ViewAdapterDeviceIconGridBindingImpl implements the setters and the view updates.
 */
public abstract class ViewAdapterDeviceIconGridBinding extends ViewDataBinding {
  /**
   * Root card; the click listener and checked state land here when the subclass rebinds.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  /**
   * The binding sets no image on this view; the picture comes from code that uses this reference.
   */
  @NonNull
  public final android.widget.ImageView icon;

  /**
   * Also untouched by the binding, so its text is set by the caller.
   */
  @NonNull
  public final android.widget.TextView iconName;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Held for getViewModel; the subclass does not read it when rebinding.
   */
  @Bindable
  protected vn.pelrevex.domain.models.device.DeviceIcon mViewModel;

  /**
   * Defaults to false until setIsChecked runs.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * Stores views that the subclass has already found in the inflated tree; _localFieldCount counts
   * tracked observable fields and is 0 from the subclass.
   */
  protected ViewAdapterDeviceIconGridBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.ImageView icon
      , android.widget.TextView iconName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.icon = icon;
    this.iconName = iconName;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.device.DeviceIcon viewModel);

  @Nullable
  public vn.pelrevex.domain.models.device.DeviceIcon getViewModel() {
    return mViewModel;
  }

  /**
   * setVariable maps a null Boolean to false before this is called.
   */
  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static ViewAdapterDeviceIconGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; the default DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterDeviceIconGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_adapter_device_icon_grid via DataBindingUtil and returns the
    // binding for that layout.
    return ViewDataBinding.<ViewAdapterDeviceIconGridBinding>inflateInternal(inflater, R.layout.view_adapter_device_icon_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterDeviceIconGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterDeviceIconGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root's layout_ attributes give no layout parameters
    // until a container adds it.
    return ViewDataBinding.<ViewAdapterDeviceIconGridBinding>inflateInternal(inflater, R.layout.view_adapter_device_icon_grid, null, false, component);
  }

  @NonNull
  public static ViewAdapterDeviceIconGridBinding bind(@NonNull View view) {
    // For a view already inflated from view_adapter_device_icon_grid; it is expected to be that
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterDeviceIconGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdapterDeviceIconGridBinding)bind(component, view, R.layout.view_adapter_device_icon_grid);
  }
}

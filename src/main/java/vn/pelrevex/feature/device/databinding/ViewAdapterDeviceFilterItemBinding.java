/*
 * Holds typed references to the views of the view_adapter_device_filter_item layout (a status filter chip:
 * its name and count) and its bindable variables clickListener, viewModel and isChecked.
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
 * Abstract binding for the filter chip layout: it owns the view references and the static
 * factories, while a subclass such as ViewAdapterDeviceFilterItemBindingImpl implements the
 * setters and the writes to the views.
 */
public abstract class ViewAdapterDeviceFilterItemBinding extends ViewDataBinding {
  /**
   * Root card of the layout; the subclass sets its click listener and its checked state from the
   * bound variables.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  /**
   * No bound expression writes this view, so whatever count it shows is set by code that holds
   * this reference.
   */
  @NonNull
  public final android.widget.TextView filterCount;

  /**
   * Like filterCount, the name text is never written by the binding itself.
   */
  @NonNull
  public final android.widget.TextView filterName;

  /**
   * Last value passed to setClickListener; the subclass copies it onto contentView when it
   * rebinds.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected vn.pelrevex.common.models.device.DeviceFilterItem mViewModel;

  /**
   * Primitive, so it reads false until setIsChecked is first called.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * Receives views already located in the inflated tree and keeps them; _localFieldCount is how
   * many observable fields the binding tracks, and the subclass passes 0.
   */
  protected ViewAdapterDeviceFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.TextView filterCount
      , android.widget.TextView filterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.filterCount = filterCount;
    this.filterName = filterName;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.common.models.device.DeviceFilterItem viewModel);

  @Nullable
  public vn.pelrevex.common.models.device.DeviceFilterItem getViewModel() {
    return mViewModel;
  }

  /**
   * Takes a primitive; setVariable turns a null Boolean into false before calling this.
   */
  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  /**
   * Uses the app-wide default DataBindingComponent; with attachToRoot true the new root is added
   * to root.
   */
  @NonNull
  public static ViewAdapterDeviceFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterDeviceFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_adapter_device_filter_item through DataBindingUtil and returns
    // the binding created for that layout.
    return ViewDataBinding.<ViewAdapterDeviceFilterItemBinding>inflateInternal(inflater, R.layout.view_adapter_device_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterDeviceFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
    // turned into layout parameters until the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterDeviceFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterDeviceFilterItemBinding>inflateInternal(inflater, R.layout.view_adapter_device_filter_item, null, false, component);
  }

  @NonNull
  public static ViewAdapterDeviceFilterItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; it is expected to be the root of
    // view_adapter_device_filter_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterDeviceFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (ViewAdapterDeviceFilterItemBinding)bind(component, view, R.layout.view_adapter_device_filter_item);
  }
}

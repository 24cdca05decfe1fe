/*
 * Holds typed references to the views of R.layout.view_device_io_signal_list, one signal of a
 * device sheet: the signal's icon above its reading. Its variable is the DeviceIOSignal shown.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.signal.DeviceIOSignal;
import vn.pelrevex.feature.share.R;

/**
 * Subclasses find the views and pass them to the constructor, while inflate and bind go through
 * ViewDataBinding, which creates the implementation registered for
 * R.layout.view_device_io_signal_list.
 */
public abstract class ViewDeviceIoSignalListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView signalIcon;

  @NonNull
  public final TextView signalValue;

  @Bindable
  protected DeviceIOSignal mViewModel;

  protected ViewDeviceIoSignalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView signalIcon, TextView signalValue) {
    // _localFieldCount is how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.signalIcon = signalIcon;
    this.signalValue = signalValue;
  }

  /**
   * Abstract, so the implementation decides whether a new value marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable DeviceIOSignal viewModel);

  @Nullable
  public DeviceIOSignal getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewDeviceIoSignalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set with DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceIoSignalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<ViewDeviceIoSignalListBinding>inflateInternal(inflater, R.layout.view_device_io_signal_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceIoSignalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceIoSignalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ViewDeviceIoSignalListBinding>inflateInternal(inflater, R.layout.view_device_io_signal_list, null, false, component);
  }

  public static ViewDeviceIoSignalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceIoSignalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which implementation to create, and the cast holds only when view
    // is the root of this layout.
    return (ViewDeviceIoSignalListBinding)bind(component, view, R.layout.view_device_io_signal_list);
  }
}

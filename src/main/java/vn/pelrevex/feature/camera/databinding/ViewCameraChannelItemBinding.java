/*
 * Holds the view of the view_camera_channel_item layout (one channel chip of the channel filter)
 * and its bindable variables clickListener, isChecked and viewModel. Each setter is abstract;
 * ViewCameraChannelItemBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.feature.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.camera.R;

/**
 * Base type that inflate and bind return. Callers set the three variables through it, and
 * ViewCameraChannelItemBindingImpl carries out the view updates.
 */
public abstract class ViewCameraChannelItemBinding extends ViewDataBinding {
  /**
   * The layout's root view. The implementation sets its listener, checked state and text on each
   * rebind.
   */
  @NonNull
  public final com.google.android.material.chip.Chip chip;

  /**
   * These fields are protected so that the implementation's setters can write them. A getter
   * returns the last value set, even before the rebind for it has run.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Stays false until setIsChecked is called. The first rebind therefore shows the chip unchecked
   * unless a value is set before it.
   */
  @Bindable
  protected boolean mIsChecked;

  @Bindable
  protected vn.pelrevex.feature.camera.views.channelFilter.CameraChannel mViewModel;

  /**
   * _localFieldCount is the number of observable fields this binding may listen to.
   * ViewCameraChannelItemBindingImpl passes 0.
   */
  protected ViewCameraChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.chip.Chip chip
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.feature.camera.views.channelFilter.CameraChannel viewModel);

  @Nullable
  public vn.pelrevex.feature.camera.views.channelFilter.CameraChannel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCameraChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide component from DataBindingUtil.getDefaultComponent, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches the result only when attachToRoot
    // is true, and returns the binding created for it. Root may be null.
    return ViewDataBinding.<ViewCameraChannelItemBinding>inflateInternal(inflater, R.layout.view_camera_channel_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached. The root chip gets no parent
    // layout params until the caller adds it somewhere.
    return ViewDataBinding.<ViewCameraChannelItemBinding>inflateInternal(inflater, R.layout.view_camera_channel_item, null, false, component);
  }

  @NonNull
  public static ViewCameraChannelItemBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout. The default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id. The cast holds because the id names this layout,
    // whose generated binding is this type.
    return (ViewCameraChannelItemBinding)bind(component, view, R.layout.view_camera_channel_item);
  }
}

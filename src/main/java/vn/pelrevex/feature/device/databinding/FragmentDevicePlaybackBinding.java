/*
 * Holds typed references to the views of the fragment_device_playback layout and its bindable
 * variables isLoading. Each setter is abstract; FragmentDevicePlaybackBindingImpl stores the value
 * and schedules a rebind.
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
 * Subclasses implement setIsLoading. This class holds thirteen final view references plus the
 * inflate and bind factories for fragment_device_playback.
 */
public abstract class FragmentDevicePlaybackBinding extends ViewDataBinding {
  /**
   * addressContainer is typed as a plain LinearLayout and addressView as a TextView, so their
   * platform methods can be called without casting.
   */
  @NonNull
  public final android.widget.LinearLayout addressContainer;

  @NonNull
  public final android.widget.TextView addressView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnFitBound;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePickerView;

  /**
   * map references the FragmentContainerView itself. A fragment inside it has to be obtained from
   * a FragmentManager.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlLayerView mapLayerView;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlZoomView mapZoomView;

  @NonNull
  public final vn.pelrevex.common.views.replay.MapControlPlaybackView playbackControlView;

  @NonNull
  public final vn.pelrevex.common.views.replay.ReplayControlView replayControlView;

  @NonNull
  public final vn.pelrevex.common.views.replay.PlaybackSummaryView summaryView;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Parameters follow alphabetical field order. Each is assigned unchanged, and the three leading
   * arguments go to ViewDataBinding.
   */
  protected FragmentDevicePlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout addressContainer
      , android.widget.TextView addressView
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton btnFitBound
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePickerView
      , androidx.fragment.app.FragmentContainerView map
      , vn.pelrevex.common.views.map.MapControlLayerView mapLayerView
      , vn.pelrevex.common.views.map.MapControlZoomView mapZoomView
      , vn.pelrevex.common.views.replay.MapControlPlaybackView playbackControlView
      , vn.pelrevex.common.views.replay.ReplayControlView replayControlView
      , vn.pelrevex.common.views.replay.PlaybackSummaryView summaryView
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressContainer = addressContainer;
    this.addressView = addressView;
    this.appBarLayout = appBarLayout;
    this.btnFitBound = btnFitBound;
    this.contextView = contextView;
    this.dateTimePickerView = dateTimePickerView;
    this.map = map;
    this.mapLayerView = mapLayerView;
    this.mapZoomView = mapZoomView;
    this.playbackControlView = playbackControlView;
    this.replayControlView = replayControlView;
    this.summaryView = summaryView;
    this.topAppBar = topAppBar;
  }

  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the field as last written, which may not yet match what the views show while a rebind
   * is pending.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentDevicePlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which avoids the extra argument of the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicePlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_device_playback through data binding. root provides layout parameters and
    // receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentDevicePlaybackBinding>inflateInternal(inflater, R.layout.fragment_device_playback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevicePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicePlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentDevicePlaybackBinding>inflateInternal(inflater, R.layout.fragment_device_playback, null, false, component);
  }

  @NonNull
  public static FragmentDevicePlaybackBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicePlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind returns a ViewDataBinding, and this cast expects the view to have been
    // inflated from fragment_device_playback.
    return (FragmentDevicePlaybackBinding)bind(component, view, R.layout.fragment_device_playback);
  }
}

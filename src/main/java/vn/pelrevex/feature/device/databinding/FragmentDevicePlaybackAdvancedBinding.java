/*
 * Holds typed references to the views of the fragment_device_playback_advanced layout and its
 * bindable variables isLoading. Each setter is abstract; FragmentDevicePlaybackAdvancedBindingImpl
 * stores the value and schedules a rebind.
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
 * Subclasses implement setIsLoading. This type carries the view references and the factory methods
 * that inflate or bind fragment_device_playback_advanced.
 */
public abstract class FragmentDevicePlaybackAdvancedBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final vn.pelrevex.feature.share.bottomSheet.persistent.DevicePlaybackAdvancedBottomSheetView bottomSheet;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnFitBound;

  /**
   * contextView is the layout root, and the subclass fills it from slot 0 of the bindings array.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout contextView;

  @NonNull
  public final vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePickerView;

  /**
   * This is a reference to the FragmentContainerView itself, not a map object. Any fragment it
   * hosts has to be looked up through a FragmentManager.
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
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The eleven views arrive in alphabetical field order, not layout order. The subclass casts each
   * one from its bindings slot before passing it here.
   */
  protected FragmentDevicePlaybackAdvancedBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , vn.pelrevex.feature.share.bottomSheet.persistent.DevicePlaybackAdvancedBottomSheetView bottomSheet
      , com.google.android.material.button.MaterialButton btnFitBound
      , androidx.coordinatorlayout.widget.CoordinatorLayout contextView
      , vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePickerView
      , androidx.fragment.app.FragmentContainerView map
      , vn.pelrevex.common.views.map.MapControlLayerView mapLayerView
      , vn.pelrevex.common.views.map.MapControlZoomView mapZoomView
      , vn.pelrevex.common.views.replay.MapControlPlaybackView playbackControlView
      , vn.pelrevex.common.views.replay.ReplayControlView replayControlView
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.btnFitBound = btnFitBound;
    this.contextView = contextView;
    this.dateTimePickerView = dateTimePickerView;
    this.map = map;
    this.mapLayerView = mapLayerView;
    this.mapZoomView = mapZoomView;
    this.playbackControlView = playbackControlView;
    this.replayControlView = replayControlView;
    this.topAppBar = topAppBar;
  }

  public abstract void setIsLoading(boolean isLoading);

  /**
   * Reads the stored field, so it reports the latest setter value before the loading view is
   * redrawn.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentDevicePlaybackAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicePlaybackAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding. root only supplies layout
    // parameters unless attachToRoot is true, in which case the view is also added to it.
    return ViewDataBinding.<FragmentDevicePlaybackAdvancedBinding>inflateInternal(inflater, R.layout.fragment_device_playback_advanced, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevicePlaybackAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicePlaybackAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the returned root is not yet part of any hierarchy.
    return ViewDataBinding.<FragmentDevicePlaybackAdvancedBinding>inflateInternal(inflater, R.layout.fragment_device_playback_advanced, null, false, component);
  }

  @NonNull
  public static FragmentDevicePlaybackAdvancedBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicePlaybackAdvancedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from fragment_device_playback_advanced.
    return (FragmentDevicePlaybackAdvancedBinding)bind(component, view, R.layout.fragment_device_playback_advanced);
  }
}

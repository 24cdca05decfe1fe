/*
 * Holds typed references to the views of the fragment_exo_live layout and its bindable variables
 * hasItems and isLoading. Each setter is abstract; FragmentExoLiveBindingImpl stores the value and
 * schedules a rebind.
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
 * Fragments use this type for fragment_exo_live. It keeps the view references and the two variable
 * fields, while FragmentExoLiveBindingImpl implements the setters and the binding pass.
 */
public abstract class FragmentExoLiveBinding extends ViewDataBinding {
  /**
   * The ten view fields are final; the constructor assigns them once from the bindings array, and
   * they are never reassigned.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlBackButtonView backButtonView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final vn.pelrevex.feature.camera.views.MediaLiveControllerView controllerView;

  @NonNull
  public final vn.pelrevex.feature.camera.views.MediaLiveFullScreenControllerView fullScreenControlView;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlLayerView mapLayerView;

  @NonNull
  public final android.widget.FrameLayout mapView;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @NonNull
  public final vn.pelrevex.feature.camera.views.exoLive.ExoLiveGroupView videoGroup;

  @Bindable
  protected boolean mHasItems;

  /**
   * Same as mHasItems; a default of false for isLoading reaches the views on the first pass.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The subclass passes 0 local fields and the ten views cast from their slots; parameter order
   * must match the cast order in FragmentExoLiveBindingImpl.
   */
  protected FragmentExoLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , vn.pelrevex.common.views.map.MapControlBackButtonView backButtonView
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.feature.camera.views.MediaLiveControllerView controllerView
      , vn.pelrevex.feature.camera.views.MediaLiveFullScreenControllerView fullScreenControlView
      , androidx.fragment.app.FragmentContainerView map
      , vn.pelrevex.common.views.map.MapControlLayerView mapLayerView
      , android.widget.FrameLayout mapView
      , com.google.android.material.appbar.MaterialToolbar topAppBar
      , vn.pelrevex.feature.camera.views.exoLive.ExoLiveGroupView videoGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButtonView = backButtonView;
    this.contextView = contextView;
    this.controllerView = controllerView;
    this.fullScreenControlView = fullScreenControlView;
    this.map = map;
    this.mapLayerView = mapLayerView;
    this.mapView = mapView;
    this.topAppBar = topAppBar;
    this.videoGroup = videoGroup;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; nothing on screen
   * changes until that pass runs.
   */
  public abstract void setHasItems(boolean hasItems);

  /**
   * Returns the stored value, which may be ahead of the views while a pass is pending.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  /**
   * The same rule holds as for getHasItems; the value is false before any set.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses the default DataBindingComponent; root is the prospective parent, and the inflated tree
   * joins it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentExoLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the component and the fragment_exo_live layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentExoLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExoLiveBinding>inflateInternal(inflater, R.layout.fragment_exo_live, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the root view.
   */
  @NonNull
  public static FragmentExoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExoLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is unattached.
    return ViewDataBinding.<FragmentExoLiveBinding>inflateInternal(inflater, R.layout.fragment_exo_live, null, false, component);
  }

  /**
   * Binds an existing fragment_exo_live view with the default component.
   */
  @NonNull
  public static FragmentExoLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind chooses the binding class from the layout id, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentExoLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExoLiveBinding)bind(component, view, R.layout.fragment_exo_live);
  }
}

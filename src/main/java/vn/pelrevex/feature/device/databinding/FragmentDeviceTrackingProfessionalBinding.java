/*
 * Holds typed references to the views of the fragment_device_tracking_professional layout. Each
 * setter is abstract; FragmentDeviceTrackingProfessionalBindingImpl stores the value and schedules
 * a rebind.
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
 * Declares the view fields of the fragment_device_tracking_professional layout, along with the
 * static inflate and bind entry points that produce a binding for it. It declares no bindable
 * variable and no abstract setter, so FragmentDeviceTrackingProfessionalBindingImpl only fills
 * these fields and clears its dirty bit. Each inflate or bind path passes
 * R.layout.fragment_device_tracking_professional to a ViewDataBinding helper and returns the
 * result as this type. Here actionList is typed as DeviceActionListView, not as a plain
 * RecyclerView.
 */
public abstract class FragmentDeviceTrackingProfessionalBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once, in the constructor, from the views the subclass finds in
   * the layout.
   */
  @NonNull
  public final vn.pelrevex.feature.share.views.common.DeviceActionListView actionList;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final vn.pelrevex.feature.share.bottomSheet.persistent.DeviceTrackingProfessionalBottomSheetView bottomSheet;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlUserView mapControlUserView;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlLayerView mapLayerView;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlNavigationView mapNavigationView;

  @NonNull
  public final vn.pelrevex.common.animation.MapOverlayLayout mapOverlay;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @NonNull
  public final vn.pelrevex.common.views.WarningCardView warningBox;

  /**
   * Views arrive in field-name order, not layout order, so a subclass must pass each slot in the
   * matching position; _localFieldCount is the number of observable fields tracked, zero in
   * FragmentDeviceTrackingProfessionalBindingImpl.
   */
  protected FragmentDeviceTrackingProfessionalBinding(Object _bindingComponent, View _root, int _localFieldCount
      , vn.pelrevex.feature.share.views.common.DeviceActionListView actionList
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , vn.pelrevex.feature.share.bottomSheet.persistent.DeviceTrackingProfessionalBottomSheetView bottomSheet
      , androidx.fragment.app.FragmentContainerView map
      , vn.pelrevex.common.views.map.MapControlUserView mapControlUserView
      , vn.pelrevex.common.views.map.MapControlLayerView mapLayerView
      , vn.pelrevex.common.views.map.MapControlNavigationView mapNavigationView
      , vn.pelrevex.common.animation.MapOverlayLayout mapOverlay
      , com.google.android.material.appbar.MaterialToolbar topAppBar
      , vn.pelrevex.common.views.WarningCardView warningBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionList = actionList;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.map = map;
    this.mapControlUserView = mapControlUserView;
    this.mapLayerView = mapLayerView;
    this.mapNavigationView = mapNavigationView;
    this.mapOverlay = mapOverlay;
    this.topAppBar = topAppBar;
    this.warningBox = warningBox;
  }

  @NonNull
  public static FragmentDeviceTrackingProfessionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated tree is added to
    // root, otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTrackingProfessionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and passes component on as an untyped Object.
    return ViewDataBinding.<FragmentDeviceTrackingProfessionalBinding>inflateInternal(inflater, R.layout.fragment_device_tracking_professional, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceTrackingProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTrackingProfessionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attachToRoot here are what make the two-argument overloads produce a
    // detached tree.
    return ViewDataBinding.<FragmentDeviceTrackingProfessionalBinding>inflateInternal(inflater, R.layout.fragment_device_tracking_professional, null, false, component);
  }

  @NonNull
  public static FragmentDeviceTrackingProfessionalBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTrackingProfessionalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is built, and the cast depends on it being
    // this layout's.
    return (FragmentDeviceTrackingProfessionalBinding)bind(component, view, R.layout.fragment_device_tracking_professional);
  }
}

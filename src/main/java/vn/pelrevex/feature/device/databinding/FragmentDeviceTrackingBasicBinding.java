/*
 * Holds typed references to the views of the fragment_device_tracking_basic layout and its bindable
 * variables isLoading. Each setter is abstract; FragmentDeviceTrackingBasicBindingImpl stores the
 * value and schedules a rebind.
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
 * Declares the view fields of the fragment_device_tracking_basic layout, the bindable boolean
 * isLoading, and the static inflate and bind entry points. mIsLoading is written by the
 * setIsLoading of FragmentDeviceTrackingBasicBindingImpl and read back both by getIsLoading and by
 * that class's binding pass. Each inflate or bind path passes
 * R.layout.fragment_device_tracking_basic to a ViewDataBinding helper and returns the result as
 * this type.
 */
public abstract class FragmentDeviceTrackingBasicBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once, in the constructor, from the views the subclass finds in
   * the layout.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceBasicBottomSheet bottomSheet;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlDefenceView defenceView;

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

  @Bindable
  protected boolean mIsLoading;

  /**
   * Views arrive in field-name order, not layout order, so a subclass must pass each slot in the
   * matching position; FragmentDeviceTrackingBasicBindingImpl passes zero for _localFieldCount.
   */
  protected FragmentDeviceTrackingBasicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceBasicBottomSheet bottomSheet
      , vn.pelrevex.common.views.map.MapControlDefenceView defenceView
      , androidx.fragment.app.FragmentContainerView map
      , vn.pelrevex.common.views.map.MapControlUserView mapControlUserView
      , vn.pelrevex.common.views.map.MapControlLayerView mapLayerView
      , vn.pelrevex.common.views.map.MapControlNavigationView mapNavigationView
      , vn.pelrevex.common.animation.MapOverlayLayout mapOverlay
      , com.google.android.material.appbar.MaterialToolbar topAppBar
      , vn.pelrevex.common.views.WarningCardView warningBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.defenceView = defenceView;
    this.map = map;
    this.mapControlUserView = mapControlUserView;
    this.mapLayerView = mapLayerView;
    this.mapNavigationView = mapNavigationView;
    this.mapOverlay = mapOverlay;
    this.topAppBar = topAppBar;
    this.warningBox = warningBox;
  }

  /**
   * The implementation stores the value and schedules a rebind, so the views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the last stored value, which may not be on screen yet if a pass is still pending.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentDeviceTrackingBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated tree is added to
    // root, otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTrackingBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and passes component on as an untyped Object.
    return ViewDataBinding.<FragmentDeviceTrackingBasicBinding>inflateInternal(inflater, R.layout.fragment_device_tracking_basic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceTrackingBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTrackingBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attachToRoot here are what make the two-argument overloads produce a
    // detached tree.
    return ViewDataBinding.<FragmentDeviceTrackingBasicBinding>inflateInternal(inflater, R.layout.fragment_device_tracking_basic, null, false, component);
  }

  @NonNull
  public static FragmentDeviceTrackingBasicBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTrackingBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is built, and the cast depends on it being
    // this layout's.
    return (FragmentDeviceTrackingBasicBinding)bind(component, view, R.layout.fragment_device_tracking_basic);
  }
}

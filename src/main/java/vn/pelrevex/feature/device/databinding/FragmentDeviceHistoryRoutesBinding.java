/*
 * Holds typed references to the views of the fragment_device_history_routes layout and its bindable
 * variables isLoading and hasItems. Each setter is abstract; FragmentDeviceHistoryRoutesBindingImpl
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
 * The thirteen views with ids are final fields, set once by the constructor, while the isLoading
 * and hasItems variables change through their setters.
 */
public abstract class FragmentDeviceHistoryRoutesBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlBackButtonView backButtonView;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnFitBound;

  /**
   * This is the root view of the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePickerView;

  @NonNull
  public final android.widget.TextView deviceName;

  /**
   * This container holds a fragment, and the binding only keeps a reference to the container
   * itself.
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
  public final androidx.recyclerview.widget.RecyclerView routeList;

  @NonNull
  public final vn.pelrevex.common.views.replay.PlaybackSummaryView summaryView;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * It stays false until setIsLoading is called.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * It follows the same rule as mIsLoading, but for hasItems.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * The thirteen view parameters follow alphabetical field order, not layout order, and a subclass
   * must pass its views in exactly this sequence, or the fields will hold the wrong views.
   */
  protected FragmentDeviceHistoryRoutesBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , vn.pelrevex.common.views.map.MapControlBackButtonView backButtonView
      , com.google.android.material.button.MaterialButton btnFitBound
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePickerView
      , android.widget.TextView deviceName
      , androidx.fragment.app.FragmentContainerView map
      , vn.pelrevex.common.views.map.MapControlLayerView mapLayerView
      , vn.pelrevex.common.views.map.MapControlZoomView mapZoomView
      , vn.pelrevex.common.views.replay.MapControlPlaybackView playbackControlView
      , androidx.recyclerview.widget.RecyclerView routeList
      , vn.pelrevex.common.views.replay.PlaybackSummaryView summaryView
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButtonView = backButtonView;
    this.btnFitBound = btnFitBound;
    this.contextView = contextView;
    this.dateTimePickerView = dateTimePickerView;
    this.deviceName = deviceName;
    this.map = map;
    this.mapLayerView = mapLayerView;
    this.mapZoomView = mapZoomView;
    this.playbackControlView = playbackControlView;
    this.routeList = routeList;
    this.summaryView = summaryView;
    this.topAppBar = topAppBar;
  }

  /**
   * The subclass setter decides when the change reaches the views, so a caller cannot assume the
   * screen is updated when this returns.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * It returns the field as last written, whether or not that value has reached the views yet.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setHasItems(boolean hasItems);

  /**
   * Like getIsLoading, it reflects the last value set, not what is currently shown.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * This default-component inflate of fragment_device_history_routes attaches only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentDeviceHistoryRoutesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the explicit-component form, and together with the parentless form below it is where
   * every inflate overload reaches inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceHistoryRoutesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceHistoryRoutesBinding>inflateInternal(inflater, R.layout.fragment_device_history_routes, root, attachToRoot, component);
  }

  /**
   * It inflates with no parent, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentDeviceHistoryRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is a parentless inflate with an explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceHistoryRoutesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceHistoryRoutesBinding>inflateInternal(inflater, R.layout.fragment_device_history_routes, null, false, component);
  }

  /**
   * It is for a view already inflated from fragment_device_history_routes, because the lookup goes
   * by that layout id.
   */
  @NonNull
  public static FragmentDeviceHistoryRoutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is an explicit-component bind, and its result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceHistoryRoutesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceHistoryRoutesBinding)bind(component, view, R.layout.fragment_device_history_routes);
  }
}

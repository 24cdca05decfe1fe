/*
 * Holds typed references to the views of R.layout.fragment_map_smart: the toolbar, the map fragment
 * container under contextView, the warning box, the display, layer, zoom and user map controls, the
 * defence lock view, the loading indicator and the smart device bottom sheet. It has no bindable
 * variables.
 */
package vn.pelrevex.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.common.views.WarningCardView;
import vn.pelrevex.common.views.map.MapControlDefenceView;
import vn.pelrevex.common.views.map.MapControlDisplayView;
import vn.pelrevex.common.views.map.MapControlLayerView;
import vn.pelrevex.common.views.map.MapControlUserView;
import vn.pelrevex.common.views.map.MapControlZoomView;
import vn.pelrevex.feature.map.R;
import vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceSmartBottomSheet;

/**
 * Abstract holder of the layout's view references. The constructor is the only place they are set.
 * The inflate and bind factories below return the concrete instance that data binding creates for
 * R.layout.fragment_map_smart.
 */
public abstract class FragmentMapSmartBinding extends ViewDataBinding {
  @NonNull
  public final MapDeviceSmartBottomSheet bottomSheet;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final MapControlDefenceView defenceView;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  /**
   * Holds the fragment container rather than a map view, so code that needs the map object must
   * get it from the fragment hosted in this container.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MapControlUserView mapControlUser;

  @NonNull
  public final MapControlDisplayView mapDisplayView;

  @NonNull
  public final MapControlLayerView mapLayerView;

  @NonNull
  public final MapControlZoomView mapZoomView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final WarningCardView warningBox;

  /**
   * _localFieldCount is how many observable fields the binding tracks. The concrete subclass
   * passes 0 because the layout declares no variables.
   */
  protected FragmentMapSmartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapDeviceSmartBottomSheet bottomSheet, ConstraintLayout contextView,
      MapControlDefenceView defenceView, LoadingIndicatorView loadingIndicator,
      FragmentContainerView map, MapControlUserView mapControlUser,
      MapControlDisplayView mapDisplayView, MapControlLayerView mapLayerView,
      MapControlZoomView mapZoomView, MaterialToolbar topAppBar, WarningCardView warningBox) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as given, with no null check. The @NonNull on the fields depends on the
    // caller passing views found in the layout.
    this.bottomSheet = bottomSheet;
    this.contextView = contextView;
    this.defenceView = defenceView;
    this.loadingIndicator = loadingIndicator;
    this.map = map;
    this.mapControlUser = mapControlUser;
    this.mapDisplayView = mapDisplayView;
    this.mapLayerView = mapLayerView;
    this.mapZoomView = mapZoomView;
    this.topAppBar = topAppBar;
    this.warningBox = warningBox;
  }

  /**
   * Uses the component set as DataBindingUtil's default, which is null when none has been set.
   */
  @NonNull
  public static FragmentMapSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the inflated tree, and with attachToRoot
    // true the tree is also added to it.
    return ViewDataBinding.<FragmentMapSmartBinding>inflateInternal(inflater, R.layout.fragment_map_smart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentMapSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapSmartBinding>inflateInternal(inflater, R.layout.fragment_map_smart, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_map_smart, because binding finds
   * its views through that layout's tags and ids.
   */
  public static FragmentMapSmartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapSmartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup being keyed by R.layout.fragment_map_smart, whose binding
    // class is this one.
    return (FragmentMapSmartBinding)bind(component, view, R.layout.fragment_map_smart);
  }
}

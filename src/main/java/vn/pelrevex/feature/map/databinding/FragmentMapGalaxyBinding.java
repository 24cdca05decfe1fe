/*
 * Holds typed references to the views of R.layout.fragment_map_galaxy, the map tab of the galaxy
 * style, laid out like the advanced one: the toolbar in its app bar, the map fragment container and
 * the overlay of device markers under contextView, the warning box, the display, filter, layer,
 * navigation, zoom and user map controls, the loading indicator and the advanced device bottom
 * sheet. It has no bindable variables.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.animation.MapOverlayLayout;
import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.common.views.WarningCardView;
import vn.pelrevex.common.views.map.MapControlDisplayView;
import vn.pelrevex.common.views.map.MapControlFilterView;
import vn.pelrevex.common.views.map.MapControlLayerView;
import vn.pelrevex.common.views.map.MapControlNavigationView;
import vn.pelrevex.common.views.map.MapControlUserView;
import vn.pelrevex.common.views.map.MapControlZoomView;
import vn.pelrevex.feature.map.R;
import vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceAdvancedBottomSheet;

/**
 * Abstract holder for the fourteen fragment_map_galaxy views, filled by
 * FragmentMapGalaxyBindingImpl through the protected constructor. Callers reach an instance only
 * through the static inflate and bind methods, which all pass this layout id to the
 * ViewDataBinding base.
 */
public abstract class FragmentMapGalaxyBinding extends ViewDataBinding {
  /**
   * Fields are public and final and are set once in the constructor. Compared with the common map
   * binding, this one adds appBarLayout and mapFilterView, and its navigation control is named
   * navigationView.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MapDeviceAdvancedBottomSheet bottomSheet;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MapControlUserView mapControlUser;

  @NonNull
  public final MapControlDisplayView mapDisplayView;

  @NonNull
  public final MapControlFilterView mapFilterView;

  @NonNull
  public final MapControlLayerView mapLayerView;

  @NonNull
  public final MapOverlayLayout mapOverlay;

  @NonNull
  public final MapControlZoomView mapZoomView;

  @NonNull
  public final MapControlNavigationView navigationView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final WarningCardView warningBox;

  /**
   * Parameters follow alphabetical field order, with appBarLayout first and warningBox last.
   * FragmentMapGalaxyBindingImpl passes its slots in this order, so a new view has to be slotted
   * into both lists at the same place. _localFieldCount goes to ViewDataBinding unchanged and is 0
   * from that class.
   */
  protected FragmentMapGalaxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MapDeviceAdvancedBottomSheet bottomSheet,
      ConstraintLayout contextView, LoadingIndicatorView loadingIndicator,
      FragmentContainerView map, MapControlUserView mapControlUser,
      MapControlDisplayView mapDisplayView, MapControlFilterView mapFilterView,
      MapControlLayerView mapLayerView, MapOverlayLayout mapOverlay, MapControlZoomView mapZoomView,
      MapControlNavigationView navigationView, MaterialToolbar topAppBar,
      WarningCardView warningBox) {
    // The base constructor runs before any field is assigned, so the fields are only readable once
    // this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.contextView = contextView;
    this.loadingIndicator = loadingIndicator;
    this.map = map;
    this.mapControlUser = mapControlUser;
    this.mapDisplayView = mapDisplayView;
    this.mapFilterView = mapFilterView;
    this.mapLayerView = mapLayerView;
    this.mapOverlay = mapOverlay;
    this.mapZoomView = mapZoomView;
    this.navigationView = navigationView;
    this.topAppBar = topAppBar;
    this.warningBox = warningBox;
  }

  /**
   * Default-component form. As with LayoutInflater.inflate, a non-null root gives the new view its
   * layout params and, when attachToRoot is true, becomes its parent.
   */
  @NonNull
  public static FragmentMapGalaxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapGalaxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_map_galaxy through inflateInternal and returns the binding typed
    // as FragmentMapGalaxyBinding. The component is passed on unchanged.
    return ViewDataBinding.<FragmentMapGalaxyBinding>inflateInternal(inflater, R.layout.fragment_map_galaxy, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentMapGalaxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapGalaxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the root are not turned into layout params
    // during inflation.
    return ViewDataBinding.<FragmentMapGalaxyBinding>inflateInternal(inflater, R.layout.fragment_map_galaxy, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_map_galaxy, using the default component.
   */
  public static FragmentMapGalaxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapGalaxyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the galaxy layout id, and its result is cast to this type.
    return (FragmentMapGalaxyBinding)bind(component, view, R.layout.fragment_map_galaxy);
  }
}

/*
 * Holds typed references to the views of R.layout.fragment_map_common: the toolbar, the map
 * fragment container and the marker overlay under contextView, the warning box, the display, layer,
 * navigation, zoom and user map controls, the loading indicator and the advanced device bottom
 * sheet. The navigation control's id is navigatonView, spelled as the fragment reads it. It has no
 * bindable variables.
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

import vn.pelrevex.common.animation.MapOverlayLayout;
import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.common.views.WarningCardView;
import vn.pelrevex.common.views.map.MapControlDisplayView;
import vn.pelrevex.common.views.map.MapControlLayerView;
import vn.pelrevex.common.views.map.MapControlNavigationView;
import vn.pelrevex.common.views.map.MapControlUserView;
import vn.pelrevex.common.views.map.MapControlZoomView;
import vn.pelrevex.feature.map.R;
import vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceAdvancedBottomSheet;

/**
 * Abstract holder for the fragment_map_common views, filled by FragmentMapCommonBindingImpl
 * through the protected constructor. Callers get an instance only from the static inflate and bind
 * methods, each of which ends in the ViewDataBinding base with this layout's id.
 */
public abstract class FragmentMapCommonBinding extends ViewDataBinding {
  /**
   * The view fields are public and final and are assigned once in the constructor. They keep
   * pointing at the views of the one layout this binding was made for.
   */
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
  public final MapControlLayerView mapLayerView;

  /**
   * Compared with the basic layout's binding, this one adds mapOverlay and navigatonView. It also
   * holds the advanced rather than the basic bottom sheet.
   */
  @NonNull
  public final MapOverlayLayout mapOverlay;

  @NonNull
  public final MapControlZoomView mapZoomView;

  @NonNull
  public final MapControlNavigationView navigatonView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final WarningCardView warningBox;

  /**
   * Parameters are in alphabetical order of field name, from bottomSheet to warningBox.
   * FragmentMapCommonBindingImpl passes its slots in exactly this order, so adding a view means
   * changing both lists in step. _localFieldCount goes to ViewDataBinding unchanged and is 0 from
   * the implementation.
   */
  protected FragmentMapCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapDeviceAdvancedBottomSheet bottomSheet, ConstraintLayout contextView,
      LoadingIndicatorView loadingIndicator, FragmentContainerView map,
      MapControlUserView mapControlUser, MapControlDisplayView mapDisplayView,
      MapControlLayerView mapLayerView, MapOverlayLayout mapOverlay, MapControlZoomView mapZoomView,
      MapControlNavigationView navigatonView, MaterialToolbar topAppBar,
      WarningCardView warningBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.contextView = contextView;
    this.loadingIndicator = loadingIndicator;
    this.map = map;
    this.mapControlUser = mapControlUser;
    this.mapDisplayView = mapDisplayView;
    this.mapLayerView = mapLayerView;
    this.mapOverlay = mapOverlay;
    this.mapZoomView = mapZoomView;
    this.navigatonView = navigatonView;
    this.topAppBar = topAppBar;
    this.warningBox = warningBox;
  }

  /**
   * Uses DataBindingUtil's default component. root and attachToRoot act as in
   * LayoutInflater.inflate: a non-null parent supplies layout params and, when attachToRoot is
   * true, also receives the new view.
   */
  @NonNull
  public static FragmentMapCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_map_common and returns its binding typed as
    // FragmentMapCommonBinding. The component is handed over as given, including null.
    return ViewDataBinding.<FragmentMapCommonBinding>inflateInternal(inflater, R.layout.fragment_map_common, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMapCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return ViewDataBinding.<FragmentMapCommonBinding>inflateInternal(inflater, R.layout.fragment_map_common, null, false, component);
  }

  /**
   * For a view that is already inflated, expected to be the root of fragment_map_common, using the
   * default component.
   */
  public static FragmentMapCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from this layout's id, and the cast returns its result as this type.
    return (FragmentMapCommonBinding)bind(component, view, R.layout.fragment_map_common);
  }
}

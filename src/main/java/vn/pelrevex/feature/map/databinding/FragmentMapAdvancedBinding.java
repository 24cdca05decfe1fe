/*
 * Declares the binding surface of fragment_map_advanced: one non-null field for each view that has
 * an id, two bindable booleans, and static factories that inflate the layout or bind an existing
 * view. The view fields are set once in the constructor from references that the concrete subclass
 * pulls out of the hierarchy. The boolean setters are abstract and implemented there, while the
 * getters read the protected fields directly. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one explicitly.
 */
package vn.pelrevex.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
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

public abstract class FragmentMapAdvancedBinding extends ViewDataBinding {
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
   * Protected so the subclass setter can write it. getHasLastLogins returns whatever that setter
   * last stored, which is false before any call.
   */
  @Bindable
  protected boolean mHasLastLogins;

  @Bindable
  protected boolean mIsSearch;

  /**
   * Stores the views in the order they are passed. FragmentMapAdvancedBindingImpl supplies them by
   * casting slots of its bindings array, so the parameter order and the order of those casts must
   * stay matched. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected FragmentMapAdvancedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MapDeviceAdvancedBottomSheet bottomSheet,
      ConstraintLayout contextView, LoadingIndicatorView loadingIndicator, FragmentContainerView map,
      MapControlUserView mapControlUser, MapControlDisplayView mapDisplayView,
      MapControlFilterView mapFilterView, MapControlLayerView mapLayerView,
      MapOverlayLayout mapOverlay, MapControlZoomView mapZoomView,
      MapControlNavigationView navigationView, MaterialToolbar topAppBar, WarningCardView warningBox) {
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
   * Implemented in FragmentMapAdvancedBindingImpl, where it only records the value.
   */
  public abstract void setHasLastLogins(boolean hasLastLogins);

  public boolean getHasLastLogins() {
    return mHasLastLogins;
  }

  public abstract void setIsSearch(boolean isSearch);

  public boolean getIsSearch() {
    return mIsSearch;
  }

  /**
   * Inflates R.layout.fragment_map_advanced under root and attaches it only when attachToRoot is
   * true. root may be null.
   */
  @NonNull
  public static FragmentMapAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapAdvancedBinding>inflateInternal(inflater, R.layout.fragment_map_advanced, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the binding's root view to
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentMapAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapAdvancedBinding>inflateInternal(inflater, R.layout.fragment_map_advanced, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMapAdvancedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapAdvancedBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view with the correct tag, the layout id resolves through
    // DataBinderMapperImpl.getDataBinder to a FragmentMapAdvancedBindingImpl, so the cast holds. A
    // root whose tag is not this layout's tag is rejected there with IllegalArgumentException.
    return (FragmentMapAdvancedBinding)bind(component, view, R.layout.fragment_map_advanced);
  }
}

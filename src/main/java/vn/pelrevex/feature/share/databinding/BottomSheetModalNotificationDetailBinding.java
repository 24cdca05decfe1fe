/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_notification_detail: the
 * toolbar, the address of the event, the map fragment container with its layer and zoom controls
 * and the CoordinatorLayout root whose minimum height the sheet sets. isLoading shows the loading
 * indicator; hasItems is kept for the fragment but no view reads it.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.common.views.map.MapControlLayerView;
import vn.pelrevex.common.views.map.MapControlZoomView;
import vn.pelrevex.feature.share.R;

/**
 * Abstract: the subclass supplies the two setters and the rebinding, while callers reach the seven
 * views through public final fields and the flags through the getters.
 */
public abstract class BottomSheetModalNotificationDetailBinding extends ViewDataBinding {
  /**
   * Non-null and final; each view field is assigned once in the constructor from views the
   * subclass resolved.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final MapControlLayerView mapLayerView;

  /**
   * A container view only: the binding holds no reference to any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView mapView;

  @NonNull
  public final MapControlZoomView mapZoomView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * A plain TextView the binding does not write to here, so callers set its text directly.
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * The subclass setter writes this before requesting a rebind, so getIsLoading returns the new
   * value before the views change.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Declared after mIsLoading here, unlike the province and transport type bindings; each flag is
   * reached through its own setter and getter, so the order does not matter to callers.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Takes the seven views in this parameter order; a subclass that observes no fields passes 0 for
   * _localFieldCount.
   */
  protected BottomSheetModalNotificationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout,
      LoadingIndicatorView loadingIndicator, MapControlLayerView mapLayerView,
      FragmentContainerView mapView, MapControlZoomView mapZoomView, MaterialToolbar topAppBar,
      TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.loadingIndicator = loadingIndicator;
    this.mapLayerView = mapLayerView;
    this.mapView = mapView;
    this.mapZoomView = mapZoomView;
    this.topAppBar = topAppBar;
    this.tvAddress = tvAddress;
  }

  /**
   * The subclass stores the flag, marks it dirty and requests a rebind; setVariable with the
   * isLoading id also reaches it.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Same pattern as setIsLoading: the value is stored, then a rebind is requested by the subclass.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  @NonNull
  public static BottomSheetModalNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component form; inflates R.layout.bottom_sheet_modal_notification_detail
   * and attaches to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static BottomSheetModalNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalNotificationDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and no attaching; the caller must add the returned root view to a parent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetModalNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalNotificationDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_notification_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; nothing new is inflated.
   */
  public static BottomSheetModalNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetModalNotificationDetailBinding)bind(component, view, R.layout.bottom_sheet_modal_notification_detail);
  }
}

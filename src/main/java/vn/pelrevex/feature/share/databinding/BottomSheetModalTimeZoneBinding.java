/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_time_zone: the time zone list
 * and the CoordinatorLayout root whose minimum height the sheet sets. isLoading shows the loading
 * indicator; hasItems switches between the list and the empty view.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

/**
 * BottomSheetModalTimeZoneBindingImpl supplies the two setters, which store a value and schedule a
 * rebind. Instances come from inflate or bind.
 */
public abstract class BottomSheetModalTimeZoneBinding extends ViewDataBinding {
  /**
   * This is the root view in slot 0, found by its layout tag.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  /**
   * The getter reads this field and the Impl's setter writes it. A direct assignment skips the
   * dirty bit, so no view changes until something else forces a rebind.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * It defaults to false, so getIsLoading returns false until setIsLoading runs.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The Impl passes 0 for _localFieldCount, along with the views from slots 0, 1 and 3.
   */
  protected BottomSheetModalTimeZoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, RecyclerView itemList,
      LoadingIndicatorView loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies observers of BR.hasItems and
   * schedules a rebind.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * The implementation stores the value, sets bit 0x2, notifies BR.isLoading and schedules a
   * rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static BottomSheetModalTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default DataBindingComponent. attachToRoot decides whether the inflated root
    // is added to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates bottom_sheet_modal_time_zone through DataBindingUtil and casts the binding it
    // returns.
    return ViewDataBinding.<BottomSheetModalTimeZoneBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_time_zone, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the root element are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalTimeZoneBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_time_zone, null, false, component);
  }

  public static BottomSheetModalTimeZoneBinding bind(@NonNull View view) {
    // The view must be the root of bottom_sheet_modal_time_zone for the cast in the overload to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalTimeZoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetModalTimeZoneBinding)bind(component, view, R.layout.bottom_sheet_modal_time_zone);
  }
}

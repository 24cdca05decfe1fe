/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_week_day, the weekday picker
 * sheet: the toolbar, the weekday list and the CoordinatorLayout root whose minimum height the
 * sheet sets. isLoading shows the loading indicator; hasItems switches between the list and the
 * empty view.
 */
package vn.pelrevex.feature.notification.databinding;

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

import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.notification.R;

/**
 * Gives callers one typed handle on bottom_sheet_modal_week_day, however the view is made: every
 * inflate and bind factory ends in ViewDataBinding, which builds the concrete subclass for this
 * layout id and fills the four final view fields. The two bindable flags are stored here but
 * written only by the subclass setters, which also schedule the rebind that changes visibility, so
 * callers go through setHasItems and setIsLoading. The getters return the last value set and never
 * read the views.
 */
public abstract class BottomSheetModalWeekDayBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Reads false, the Java default, until setHasItems runs; the subclass reads this field on each
   * rebind.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Reads false until setIsLoading runs, so the first bind treats the sheet as not loading.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Receives views the subclass has already located and cast; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected BottomSheetModalWeekDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, RecyclerView itemList,
      LoadingIndicatorView loadingIndicator, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.topAppBar = topAppBar;
  }

  /**
   * Abstract so that code holding the base type reaches the subclass, which stores the flag and
   * requests a rebind.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, so binding adapters registered
   * there apply to this layout.
   */
  @NonNull
  public static BottomSheetModalWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<BottomSheetModalWeekDayBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_week_day, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<BottomSheetModalWeekDayBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_week_day, null, false, component);
  }

  /**
   * For a view already inflated from this layout; a view from another layout does not yield this
   * binding type.
   */
  public static BottomSheetModalWeekDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalWeekDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetModalWeekDayBinding)bind(component, view, R.layout.bottom_sheet_modal_week_day);
  }
}

/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_license_rank_picker, the plain
 * list sheet shared by the licence rank, enum and service package pickers: the item list and the
 * CoordinatorLayout root whose minimum height the sheet sets. It has no bindable variables.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.pelrevex.feature.share.R;

/**
 * Abstract with no bindable variables; the subclass only maps the views, so callers use just the
 * two public fields.
 */
public abstract class BottomSheetModalLicenseRankPickerBinding extends ViewDataBinding {
  /**
   * Non-null and final; the constructor takes it from a view the subclass already located.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Only two views; the subclass passes 0 for _localFieldCount since nothing is observed.
   */
  protected BottomSheetModalLicenseRankPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.itemList = itemList;
  }

  /**
   * Uses the default component; attaches the inflated view to root only if attachToRoot is true.
   */
  @NonNull
  public static BottomSheetModalLicenseRankPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component form; inflateInternal inflates
   * R.layout.bottom_sheet_modal_license_rank_picker.
   */
  @NonNull
  @Deprecated
  public static BottomSheetModalLicenseRankPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalLicenseRankPickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_license_rank_picker, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalLicenseRankPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and no attaching, so the caller adds the root view to a parent itself.
   */
  @NonNull
  @Deprecated
  public static BottomSheetModalLicenseRankPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalLicenseRankPickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_license_rank_picker, null, false, component);
  }

  /**
   * For a view already inflated from this layout; nothing new is inflated.
   */
  public static BottomSheetModalLicenseRankPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalLicenseRankPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetModalLicenseRankPickerBinding)bind(component, view, R.layout.bottom_sheet_modal_license_rank_picker);
  }
}

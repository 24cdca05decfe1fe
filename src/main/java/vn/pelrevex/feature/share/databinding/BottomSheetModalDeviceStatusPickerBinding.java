/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_device_status_picker, the
 * device status filter picker: its toolbar, the status list and the CoordinatorLayout root.
 * hasItems is the only bindable state; it switches between the list and the empty view.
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

import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.feature.share.R;

/**
 * Abstract binding for the status picker sheet: final fields for its root, list and toolbar, plus
 * one bindable flag. The subclass supplies setHasItems and the rebinding, and the static methods
 * inflate or bind this layout.
 */
public abstract class BottomSheetModalDeviceStatusPickerBinding extends ViewDataBinding {
  /**
   * Filled from slot 0, the layout root; every view field is set once in the constructor.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Found by id and not bound, so nothing in this binding changes it.
   */
  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Last value given to setHasItems, false until the first call.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * The subclass passes 0 for _localFieldCount because the flag is a plain boolean, not an
   * observable.
   */
  protected BottomSheetModalDeviceStatusPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, RecyclerView itemList,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.itemList = itemList;
    this.topAppBar = topAppBar;
  }

  /**
   * Implementations record the value and schedule a rebind; the views change later, when pending
   * bindings run.
   */
  public abstract void setHasItems(boolean hasItems);

  /**
   * Can be ahead of the views until the scheduled rebind has run.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * Overload that uses the app-wide default binding component.
   */
  @NonNull
  public static BottomSheetModalDeviceStatusPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new root is added to root; when false root only provides layout
   * parameters; a null root gives neither.
   */
  @NonNull
  @Deprecated
  public static BottomSheetModalDeviceStatusPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalDeviceStatusPickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_device_status_picker, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's layout_* attributes are ignored until the view is attached.
   */
  @NonNull
  public static BottomSheetModalDeviceStatusPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDeviceStatusPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, as in the one-argument overload.
    return ViewDataBinding.<BottomSheetModalDeviceStatusPickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_device_status_picker, null, false, component);
  }

  /**
   * Wraps an already inflated root view of this layout.
   */
  public static BottomSheetModalDeviceStatusPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalDeviceStatusPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by layout id, so view must be the root of
    // bottom_sheet_modal_device_status_picker for this cast to hold.
    return (BottomSheetModalDeviceStatusPickerBinding)bind(component, view, R.layout.bottom_sheet_modal_device_status_picker);
  }
}

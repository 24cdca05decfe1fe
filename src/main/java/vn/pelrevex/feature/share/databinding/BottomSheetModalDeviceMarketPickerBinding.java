/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_device_market_picker, the
 * device marker picker: the search box with its clear button, the device list and the
 * CoordinatorLayout root whose minimum height the sheet sets. hasItems is the only bindable state;
 * it switches between the list and the empty view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import vn.pelrevex.feature.share.R;

/**
 * Base type that callers hold. The Impl subclass fills these fields from the inflated tree and
 * implements setHasItems, so only inflate or bind produce an instance.
 */
public abstract class BottomSheetModalDeviceMarketPickerBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  /**
   * No binding expression touches this button; it changes only through direct calls on this field.
   */
  @NonNull
  public final MaterialButton btnClearSearch;

  @NonNull
  public final RecyclerView itemList;

  /**
   * No variable binds to this field, so its text changes only through direct calls on it.
   */
  @NonNull
  public final TextInputEditText textSearchInput;

  @Bindable
  protected boolean mHasItems;

  /**
   * The views arrive already cast; the Impl supplies them from mapBindings slots.
   */
  protected BottomSheetModalDeviceMarketPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, MaterialButton btnClearSearch,
      RecyclerView itemList, TextInputEditText textSearchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClearSearch = btnClearSearch;
    this.itemList = itemList;
    this.textSearchInput = textSearchInput;
  }

  /**
   * Implemented to store the value, mark it dirty and request a rebind.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    // Returns the stored flag, which is false until setHasItems runs; it is not derived from the
    // list's contents.
    return mHasItems;
  }

  @NonNull
  public static BottomSheetModalDeviceMarketPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDeviceMarketPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated tree, which becomes a child of root only when
    // attachToRoot is true.
    return ViewDataBinding.<BottomSheetModalDeviceMarketPickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_device_market_picker, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalDeviceMarketPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDeviceMarketPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes wait until the caller adds it to
    // a container.
    return ViewDataBinding.<BottomSheetModalDeviceMarketPickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_device_market_picker, null, false, component);
  }

  public static BottomSheetModalDeviceMarketPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalDeviceMarketPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (BottomSheetModalDeviceMarketPickerBinding)bind(component, view, R.layout.bottom_sheet_modal_device_market_picker);
  }
}

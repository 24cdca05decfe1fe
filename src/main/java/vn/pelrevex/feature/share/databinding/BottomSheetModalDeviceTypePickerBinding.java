/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_device_type_picker: the search
 * box with its clear button, the device type list and the CoordinatorLayout root whose minimum
 * height the sheet sets. isLoading shows the loading indicator; hasItems switches between the list
 * and the empty view.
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

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

/**
 * Abstract binding for the device type picker sheet. Its final fields hold the root, search box,
 * clear button, list and loading indicator, and it keeps two bindable flags. The subclass writes
 * the setters and the rebinding; the static methods inflate or bind this layout.
 */
public abstract class BottomSheetModalDeviceTypePickerBinding extends ViewDataBinding {
  /**
   * Root, taken from slot 0 of the mapped views; all view fields are set once here and stay final.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  /**
   * Located by id only, so this binding never changes its state.
   */
  @NonNull
  public final MaterialButton btnClearSearch;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  /**
   * Unbound search field found by id; its text is not managed by this binding.
   */
  @NonNull
  public final TextInputEditText textSearchInput;

  /**
   * Value last passed to setHasItems, false before any call; protected so the subclass can store
   * it ahead of the rebind.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Value last passed to setIsLoading, false by default; it is applied only when pending bindings
   * run.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The subclass passes 0 as _localFieldCount because neither flag is an observable that needs
   * listening.
   */
  protected BottomSheetModalDeviceTypePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, MaterialButton btnClearSearch,
      RecyclerView itemList, LoadingIndicatorView loadingIndicator,
      TextInputEditText textSearchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClearSearch = btnClearSearch;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.textSearchInput = textSearchInput;
  }

  /**
   * Implementations store, mark dirty and request a rebind, so the views update afterwards, not
   * during this call.
   */
  public abstract void setHasItems(boolean hasItems);

  /**
   * Returns the stored value even if the views have not been updated yet.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * Same contract as setHasItems, for the loading state.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Delegates with the app-wide default binding component.
   */
  @NonNull
  public static BottomSheetModalDeviceTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Per LayoutInflater, attachToRoot true adds the new root to root; false uses root only for
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static BottomSheetModalDeviceTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalDeviceTypePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_device_type_picker, root, attachToRoot, component);
  }

  /**
   * No parent given, so layout_* attributes on the root element stay unapplied until the view is
   * attached.
   */
  @NonNull
  public static BottomSheetModalDeviceTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDeviceTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, as in the single-argument overload.
    return ViewDataBinding.<BottomSheetModalDeviceTypePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_device_type_picker, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static BottomSheetModalDeviceTypePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalDeviceTypePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class comes from the layout id, so view must be the root of
    // bottom_sheet_modal_device_type_picker for this cast to succeed.
    return (BottomSheetModalDeviceTypePickerBinding)bind(component, view, R.layout.bottom_sheet_modal_device_type_picker);
  }
}

/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_device_picker_multi: the
 * toolbar, the search box with its clear button, the device list, the done button and the
 * CoordinatorLayout root whose minimum height the sheet sets. isLoading shows the loading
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

/**
 * Base type that callers hold. The Impl subclass fills these fields and implements the two setters
 * with dirty tracking and rebinding.
 */
public abstract class BottomSheetModalDevicePickerMultiBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  /**
   * No variable binds to the buttons, the search box or the toolbar; they change only through
   * direct calls on these fields.
   */
  @NonNull
  public final MaterialButton btnClearSearch;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextInputEditText textSearchInput;

  @NonNull
  public final MaterialToolbar topAppBar;

  @Bindable
  protected boolean mHasItems;

  /**
   * Likewise gives BR.isLoading for setIsLoading.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The Impl passes views from mapBindings slots already cast, in this parameter order rather than
   * slot order.
   */
  protected BottomSheetModalDevicePickerMultiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, MaterialButton btnClearSearch,
      MaterialButton btnDone, RecyclerView itemList, LoadingIndicatorView loadingIndicator,
      TextInputEditText textSearchInput, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClearSearch = btnClearSearch;
    this.btnDone = btnDone;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.textSearchInput = textSearchInput;
    this.topAppBar = topAppBar;
  }

  /**
   * The Impl stores the value, sets its dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    // Returns the stored flag, which is false until set; nothing reads it back from the list.
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    // Returns the stored flag, not the indicator's visibility.
    return mIsLoading;
  }

  @NonNull
  public static BottomSheetModalDevicePickerMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDevicePickerMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetModalDevicePickerMultiBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_device_picker_multi, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalDevicePickerMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDevicePickerMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes are not resolved until the caller adds it to
    // a container.
    return ViewDataBinding.<BottomSheetModalDevicePickerMultiBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_device_picker_multi, null, false, component);
  }

  public static BottomSheetModalDevicePickerMultiBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalDevicePickerMultiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for the view to this type.
    return (BottomSheetModalDevicePickerMultiBinding)bind(component, view, R.layout.bottom_sheet_modal_device_picker_multi);
  }
}

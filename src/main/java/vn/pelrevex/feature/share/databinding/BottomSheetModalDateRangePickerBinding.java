/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_date_range_picker: the list of
 * date-range presets. It has no bindable variables.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.pelrevex.feature.share.R;

/**
 * Gives typed access to the layout's views. The generated Impl subclass fills the field and does
 * the binding work, and callers get instances only through inflate or bind.
 */
public abstract class BottomSheetModalDateRangePickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  protected BottomSheetModalDateRangePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once here, so the reference stays the same for this binding's lifetime.
    this.itemList = itemList;
  }

  @NonNull
  public static BottomSheetModalDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this layout's id. root supplies layout params either way,
    // and the inflated tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetModalDateRangePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_date_range_picker, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes are not resolved against a container, so
    // the caller must supply layout params when adding it.
    return ViewDataBinding.<BottomSheetModalDateRangePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_date_range_picker, null, false, component);
  }

  public static BottomSheetModalDateRangePickerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalDateRangePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an already inflated view of this layout.
    return (BottomSheetModalDateRangePickerBinding)bind(component, view, R.layout.bottom_sheet_modal_date_range_picker);
  }
}

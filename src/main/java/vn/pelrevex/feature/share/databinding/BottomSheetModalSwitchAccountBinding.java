/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_switch_account: the toolbar,
 * the list of saved logins, the progress bar the sheet shows itself and the CoordinatorLayout root
 * whose minimum height the sheet sets. It has no bindable variables.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.feature.share.R;

/**
 * Only BottomSheetModalSwitchAccountBindingImpl fills these fields. The constructor is protected,
 * so callers get an instance from inflate or bind instead.
 */
public abstract class BottomSheetModalSwitchAccountBinding extends ViewDataBinding {
  /**
   * This is the layout's root view and sits in slot 0 of the mapped bindings.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * The fields are final and set once here, from views the Impl has already cast out of its slot
   * array.
   */
  protected BottomSheetModalSwitchAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, RecyclerView itemList,
      ProgressBar progressBar, MaterialToolbar topAppBar) {
    // _localFieldCount is the number of observable fields the binding watches, and the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.itemList = itemList;
    this.progressBar = progressBar;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static BottomSheetModalSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent. When attachToRoot is true the inflated view is
    // added to root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding for its
    // root, typed as this class.
    return ViewDataBinding.<BottomSheetModalSwitchAccountBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_switch_account, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the layout params on the root element are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same result as inflating with no parent.
    return ViewDataBinding.<BottomSheetModalSwitchAccountBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_switch_account, null, false, component);
  }

  public static BottomSheetModalSwitchAccountBinding bind(@NonNull View view) {
    // The view has to be the root of bottom_sheet_modal_switch_account for the cast in the next
    // overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalSwitchAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when this layout id resolves to this class's Impl.
    return (BottomSheetModalSwitchAccountBinding)bind(component, view, R.layout.bottom_sheet_modal_switch_account);
  }
}

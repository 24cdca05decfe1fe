/*
 * Holds typed references to the views of the bottom_sheet_modal_item_multi_picker layout: a
 * searchable item list, a check-all row, a selection button, and top and bottom extra areas. It
 * also holds three bindable flags: isLoading, hasItems and hasTextSearch. Instances come from
 * inflate or bind, which pass this layout id to ViewDataBinding and return the subclass mapped to
 * it. The flags are plain fields behind abstract setters, so the subclass decides which views to
 * refresh when each one changes.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

/**
 * Unlike the gov-alert binding, it exposes the loading indicator as a public field and binds no
 * view model, only the three flags.
 */
public abstract class BottomSheetModalItemMultiPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomExtraLayout;

  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton btnClearSearch;

  @NonNull
  public final MaterialButton btnSelected;

  @NonNull
  public final RelativeLayout checkAllLayout;

  @NonNull
  public final MaterialCheckBox checkBoxAll;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialCardView listView;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final MaterialDivider searchDivider;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final TextInputEditText textSearchInput;

  @NonNull
  public final TextInputLayout textSearchInputLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final LinearLayout topExtraLayout;

  /**
   * Assigning this field directly bypasses the abstract setter, so the subclass gets no chance to
   * mark it dirty and rebind.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mHasItems;

  /**
   * All three flags start as false until their setters run.
   */
  @Bindable
  protected boolean mHasTextSearch;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for the subclass.
   */
  protected BottomSheetModalItemMultiPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout bottomExtraLayout,
      CoordinatorLayout bottomSheetLayout, MaterialButton btnClearSearch,
      MaterialButton btnSelected, RelativeLayout checkAllLayout, MaterialCheckBox checkBoxAll,
      RecyclerView itemList, MaterialCardView listView, LoadingIndicatorView loadingIndicator,
      MaterialDivider searchDivider, ConstraintLayout searchView,
      TextInputEditText textSearchInput, TextInputLayout textSearchInputLayout,
      MaterialToolbar topAppBar, LinearLayout topExtraLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomExtraLayout = bottomExtraLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClearSearch = btnClearSearch;
    this.btnSelected = btnSelected;
    this.checkAllLayout = checkAllLayout;
    this.checkBoxAll = checkBoxAll;
    this.itemList = itemList;
    this.listView = listView;
    this.loadingIndicator = loadingIndicator;
    this.searchDivider = searchDivider;
    this.searchView = searchView;
    this.textSearchInput = textSearchInput;
    this.textSearchInputLayout = textSearchInputLayout;
    this.topAppBar = topAppBar;
    this.topExtraLayout = topExtraLayout;
  }

  /**
   * Abstract so the subclass can store the value and refresh the views that depend on it; the same
   * holds for the other two setters.
   */
  public abstract void setIsLoading(boolean isLoading);

  @Nullable
  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setHasItems(boolean hasItems);

  @Nullable
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setHasTextSearch(boolean hasTextSearch);

  @Nullable
  public boolean getHasTextSearch() {
    return mHasTextSearch;
  }

  @NonNull
  public static BottomSheetModalItemMultiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root supplies layout parameters and becomes
    // the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalItemMultiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalItemMultiPickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_item_multi_picker, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalItemMultiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalItemMultiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalItemMultiPickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_item_multi_picker, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it again.
   */
  public static BottomSheetModalItemMultiPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalItemMultiPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from bottom_sheet_modal_item_multi_picker, whose
    // layout id selects the binding class.
    return (BottomSheetModalItemMultiPickerBinding)bind(component, view, R.layout.bottom_sheet_modal_item_multi_picker);
  }
}

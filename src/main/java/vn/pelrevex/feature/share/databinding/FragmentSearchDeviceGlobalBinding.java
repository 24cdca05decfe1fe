/*
 * Holds typed references to the views of R.layout.fragment_search_device_global, the device search
 * across all accounts: the toolbar, the search box with its clear button and the result list, under
 * the contextView root that snackbars attach to. isLoading shows the loading indicator; hasItems
 * switches between the list and the empty view.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Abstract base that callers hold; the Impl subclass supplies the setters and does the view
 * updates, so instances come only from inflate or bind.
 */
public abstract class FragmentSearchDeviceGlobalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClearSearch;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextInputEditText textSearchInput;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Backing field for getHasItems, written by the subclass setter before it schedules a rebind, so
   * the getter returns the last value set even before the views have changed.
   */
  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the binding tracks, and the Impl passes 0.
   */
  protected FragmentSearchDeviceGlobalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnClearSearch, ConstraintLayout contextView,
      RecyclerView itemList, LoadingIndicatorView loadingIndicator,
      TextInputEditText textSearchInput, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearSearch = btnClearSearch;
    this.contextView = contextView;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.textSearchInput = textSearchInput;
    this.topAppBar = topAppBar;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the visibility change
   * itself happens later in executeBindings, not inside this call.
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
   * Uses the default binding component; with attachToRoot false, root only supplies layout params
   * and the caller must add getRoot to the hierarchy itself.
   */
  @NonNull
  public static FragmentSearchDeviceGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDeviceGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchDeviceGlobalBinding>inflateInternal(inflater, R.layout.fragment_search_device_global, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentSearchDeviceGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDeviceGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchDeviceGlobalBinding>inflateInternal(inflater, R.layout.fragment_search_device_global, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_search_device_global, such as the root a fragment
   * created earlier, instead of inflating a new one.
   */
  public static FragmentSearchDeviceGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDeviceGlobalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding class.
    return (FragmentSearchDeviceGlobalBinding)bind(component, view, R.layout.fragment_search_device_global);
  }
}

/*
 * Declares the typed handle for the fragment_tracking_share layout: six view fields, including a
 * swipe-to-refresh container and an item list, plus two bindable booleans for the loading state
 * and for whether items exist. Callers obtain it through inflate or bind and update the screen
 * through setIsLoading and setHasItems, which a subclass must implement. The getters only return
 * the protected fields that those setters write.
 */
package vn.pelrevex.android.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.android.R;
import vn.pelrevex.common.views.LoadingIndicatorView;

public abstract class FragmentTrackingShareBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Defaults to false. getIsLoading returns this field directly, with no computation.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mHasItems;

  /**
   * The fields are final and are set here once. The int passes unchanged to ViewDataBinding as its
   * count of observed local fields.
   */
  protected FragmentTrackingShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout contextView,
      RecyclerView itemList, LoadingIndicatorView loadingIndicator,
      SwipeRefreshLayout refreshLayout, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.refreshLayout = refreshLayout;
    this.topAppBar = topAppBar;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * Uses the default component from DataBindingUtil and lets root supply the layout params.
   */
  @NonNull
  public static FragmentTrackingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrackingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to fragment_tracking_share; the library picks and builds the
    // binding for that layout.
    return ViewDataBinding.<FragmentTrackingShareBinding>inflateInternal(inflater, R.layout.fragment_tracking_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the root view stays detached.
   */
  @NonNull
  public static FragmentTrackingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrackingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrackingShareBinding>inflateInternal(inflater, R.layout.fragment_tracking_share, null, false, component);
  }

  /**
   * For a view already inflated from fragment_tracking_share; no new views are inflated.
   */
  public static FragmentTrackingShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackingShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding made for this layout id.
    return (FragmentTrackingShareBinding)bind(component, view, R.layout.fragment_tracking_share);
  }
}

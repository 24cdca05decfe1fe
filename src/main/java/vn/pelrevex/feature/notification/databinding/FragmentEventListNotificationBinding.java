/*
 * Holds typed references to the views of R.layout.fragment_event_list_notification, the paged
 * device event list: the pull-to-refresh layout and the list inside it, under the contextView root
 * that snackbars attach to. isLoading shows the loading indicator; hasItems switches between the
 * list and the empty view.
 */
package vn.pelrevex.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import vn.pelrevex.common.views.CommonLayoutEmptyView;
import vn.pelrevex.common.views.LoadingIndicatorView;

import vn.pelrevex.feature.notification.R;

/**
 * Gives callers one typed handle on fragment_event_list_notification, however the view is made:
 * every inflate and bind factory ends in ViewDataBinding, which builds the concrete subclass for
 * this layout id and fills the five final view fields. Unlike the sibling list bindings, the empty
 * view is exposed as a public field here, so callers can reach it directly. The two bindable flags
 * are written only by the subclass setters, which also schedule the visibility rebind; the getters
 * return the last value set and never read the views.
 */
public abstract class FragmentEventListNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contextView;

  /**
   * Public here, so code outside the binding can change this view as well as executeBindings.
   */
  @NonNull
  public final CommonLayoutEmptyView emptyView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reads false, the Java default, until setHasItems runs; the subclass reads this field on each
   * rebind.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Reads false until setIsLoading runs, so the first bind treats the list as not loading.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Receives views the subclass has already located and cast, in the order root, empty view, list,
   * indicator, refresh layout; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentEventListNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contextView, CommonLayoutEmptyView emptyView, RecyclerView itemList, LoadingIndicatorView loadingIndicator, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contextView = contextView;
    this.emptyView = emptyView;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract so that code holding the base type reaches the subclass, which stores the flag and
   * requests a rebind.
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
   * Uses the default DataBindingComponent from DataBindingUtil, so binding adapters registered
   * there apply to this layout.
   */
  @NonNull
  public static FragmentEventListNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventListNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<FragmentEventListNotificationBinding>inflateInternal(inflater, R.layout.fragment_event_list_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventListNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventListNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FragmentEventListNotificationBinding>inflateInternal(inflater, R.layout.fragment_event_list_notification, null, false, component);
  }

  /**
   * For a view already inflated from this layout; a view from another layout does not yield this
   * binding type.
   */
  public static FragmentEventListNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventListNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventListNotificationBinding)bind(component, view, R.layout.fragment_event_list_notification);
  }
}

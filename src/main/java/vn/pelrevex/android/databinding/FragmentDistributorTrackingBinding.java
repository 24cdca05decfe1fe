/*
 * Holds typed references to the views of the fragment_distributor_tracking layout and its bindable
 * variables hasItems and isLoading. Each setter is abstract; FragmentDistributorTrackingBindingImpl
 * stores the value and schedules a rebind.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.android.R;

/**
 * Abstract: the inflate and bind methods hand back whatever concrete binding data binding
 * registers for this layout id, typed as this class, so callers use these fields and accessors.
 */
public abstract class FragmentDistributorTrackingBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView accountName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView accountTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout accountView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.ImageView arrow;

  @NonNull
  public final com.google.android.material.divider.MaterialDivider divider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filterList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  /**
   * Declared as CommonSearchView, so the layout must use that view type at this id for the binding
   * to be built.
   */
  @NonNull
  public final vn.pelrevex.feature.share.views.searchView.CommonSearchView searchView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * Value of the hasItems variable, false until a setter runs; protected so the implementing
   * subclass can store into it.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Value of the isLoading variable, false by default; layout expressions see a change only after
   * the rebind the setter schedules.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The first three arguments pass unchanged to ViewDataBinding; the eleven views are stored as
   * given, resolved by the caller from the inflated tree.
   */
  protected FragmentDistributorTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.textview.MaterialTextView accountName
      , com.google.android.material.textview.MaterialTextView accountTitle
      , androidx.constraintlayout.widget.ConstraintLayout accountView
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , android.widget.ImageView arrow
      , com.google.android.material.divider.MaterialDivider divider
      , androidx.recyclerview.widget.RecyclerView filterList
      , androidx.recyclerview.widget.RecyclerView itemList
      , vn.pelrevex.feature.share.views.searchView.CommonSearchView searchView
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountName = accountName;
    this.accountTitle = accountTitle;
    this.accountView = accountView;
    this.appBarLayout = appBarLayout;
    this.arrow = arrow;
    this.divider = divider;
    this.filterList = filterList;
    this.itemList = itemList;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAppBar = topAppBar;
  }

  /**
   * The getter below only reads mHasItems, so it returns whatever the implementation last stored.
   */
  public abstract void setHasItems(boolean hasItems);

  /**
   * Yields false if setHasItems was never called.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * The getter below reads mIsLoading directly and does not query the views.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Yields false before any setIsLoading call.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentDistributorTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent, which is null unless one was
    // set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDistributorTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its registered binding; root and
    // attachToRoot work as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentDistributorTrackingBinding>inflateInternal(inflater, R.layout.fragment_distributor_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDistributorTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDistributorTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false means the binding's root view is not attached to anything.
    return ViewDataBinding.<FragmentDistributorTrackingBinding>inflateInternal(inflater, R.layout.fragment_distributor_tracking, null, false, component);
  }

  @NonNull
  public static FragmentDistributorTrackingBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDistributorTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class registered for this layout id and returns it;
    // the cast gives this abstract type.
    return (FragmentDistributorTrackingBinding)bind(component, view, R.layout.fragment_distributor_tracking);
  }
}

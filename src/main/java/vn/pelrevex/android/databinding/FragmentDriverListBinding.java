/*
 * Holds typed references to the views of the fragment_driver_list layout. Each setter is abstract;
 * FragmentDriverListBindingImpl stores the value and schedules a rebind.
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
 * Abstract and has no bindable variables, so it offers only view references; the concrete binding
 * comes from the inflate and bind methods.
 */
public abstract class FragmentDriverListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  /**
   * Typed as CommonSearchView, so the layout must place that view type at this id for binding to
   * succeed.
   */
  @NonNull
  public final vn.pelrevex.feature.share.views.searchView.CommonSearchView searchView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the six views are kept exactly as
   * the caller resolved them from the inflated tree.
   */
  protected FragmentDriverListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , androidx.recyclerview.widget.RecyclerView itemList
      , vn.pelrevex.feature.share.views.searchView.CommonSearchView searchView
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.itemList = itemList;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument inflate with DataBindingUtil's default component, which
    // is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding registered for it; root
    // and attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentDriverListBinding>inflateInternal(inflater, R.layout.fragment_driver_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view is detached and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<FragmentDriverListBinding>inflateInternal(inflater, R.layout.fragment_driver_list, null, false, component);
  }

  @NonNull
  public static FragmentDriverListBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view to the binding class registered for this layout id, and
    // the cast returns it as this abstract type.
    return (FragmentDriverListBinding)bind(component, view, R.layout.fragment_driver_list);
  }
}

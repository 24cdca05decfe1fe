/*
 * Holds typed references to the views of the fragment_device_action layout: the top app bar, the list of
 * actions offered for the selected device and the loading indicator.
 */
package vn.pelrevex.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.device.R;

/**
 * The layout has no bindable variables, so the screen drives these views, the loading indicator
 * included, directly through the fields.
 */
public abstract class FragmentDeviceActionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView actionList;

  /**
   * This is the root view of the layout, and it comes from slot 0.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout contextView;

  /**
   * It is exposed as a field because no variable toggles it, so the caller shows and hides it
   * directly.
   */
  @NonNull
  public final vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * The view parameters come in alphabetical field order, and the implementation passes 0 for
   * _localFieldCount.
   */
  protected FragmentDeviceActionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView actionList
      , androidx.coordinatorlayout.widget.CoordinatorLayout contextView
      , vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionList = actionList;
    this.contextView = contextView;
    this.loadingIndicator = loadingIndicator;
    this.topAppBar = topAppBar;
  }

  /**
   * This default-component inflate attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentDeviceActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the explicit-component variant, and every inflate overload reaches inflateInternal
   * with fragment_device_action.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceActionBinding>inflateInternal(inflater, R.layout.fragment_device_action, root, attachToRoot, component);
  }

  /**
   * It inflates with no parent, so the root's layout_ attributes are not applied at inflation.
   */
  @NonNull
  public static FragmentDeviceActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceActionBinding>inflateInternal(inflater, R.layout.fragment_device_action, null, false, component);
  }

  /**
   * It binds an existing root of fragment_device_action, using the default component.
   */
  @NonNull
  public static FragmentDeviceActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceActionBinding)bind(component, view, R.layout.fragment_device_action);
  }
}

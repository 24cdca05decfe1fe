/*
 * Holds typed references to the views of the fragment_device_list_advanced layout and its bindable
 * variables hasItems and isLoading. Each setter is abstract; FragmentDeviceListAdvancedBindingImpl
 * stores the value and schedules a rebind.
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
 * Reached through the static inflate and bind methods, each tied to
 * R.layout.fragment_device_list_advanced. FragmentDeviceListAdvancedBindingImpl implements the
 * setters.
 */
public abstract class FragmentDeviceListAdvancedBinding extends ViewDataBinding {
  /**
   * The eight view references are final and set once in the constructor, so they name the same
   * views for the life of the binding.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * The layout root; FragmentDeviceListAdvancedBindingImpl fills it from slot 0.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etSearchText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout etSearchTextLayout;

  /**
   * filterList and itemList are two separate RecyclerViews, taken by
   * FragmentDeviceListAdvancedBindingImpl from slots 7 and 9.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filterList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The parameters are in alphabetical order of field name. The subclass must pass its slots in
   * this same order, because the two RecyclerView parameters share a type and would swap without
   * any compile error if misordered.
   */
  protected FragmentDeviceListAdvancedBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , com.google.android.material.textfield.TextInputEditText etSearchText
      , com.google.android.material.textfield.TextInputLayout etSearchTextLayout
      , androidx.recyclerview.widget.RecyclerView filterList
      , androidx.recyclerview.widget.RecyclerView itemList
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    // _localFieldCount is the number of observable fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.etSearchText = etSearchText;
    this.etSearchTextLayout = etSearchTextLayout;
    this.filterList = filterList;
    this.itemList = itemList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAppBar = topAppBar;
  }

  /**
   * FragmentDeviceListAdvancedBindingImpl writes mHasItems, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setHasItems(boolean hasItems);

  /**
   * Reads the field directly, so it shows the last value set even before the views are rebound.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  /**
   * Like getHasItems, this is current as soon as setIsLoading returns.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent(), which is null unless a default has been set.
   * With attachToRoot false, the caller must add the returned root to a parent.
   */
  @NonNull
  public static FragmentDeviceListAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed Object and reaches inflateInternal as it is; the overloads that are not
   * deprecated supply the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceListAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceListAdvancedBinding>inflateInternal(inflater, R.layout.fragment_device_list_advanced, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentDeviceListAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceListAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceListAdvancedBinding>inflateInternal(inflater, R.layout.fragment_device_list_advanced, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_device_list_advanced; view must be its root.
   */
  @NonNull
  public static FragmentDeviceListAdvancedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceListAdvancedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceListAdvancedBinding)bind(component, view, R.layout.fragment_device_list_advanced);
  }
}

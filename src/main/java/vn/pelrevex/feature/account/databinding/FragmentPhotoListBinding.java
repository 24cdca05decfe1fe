/*
 * Holds typed references to the views of the fragment_photo_list layout (the photo report:
 * device and time range pickers, the hourly photo groups, empty state and loading indicator).
 * It has no bindable variables.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

/**
 * Abstract binding that only exposes views. It declares no variables or setters, so every visual
 * state, including emptyView and loadingIndicator, is left to the calling code through these
 * fields.
 */
public abstract class FragmentPhotoListBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once by the constructor from a slot resolved by mapBindings.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  /**
   * Custom picker view exposed for the caller to configure and read. No binding expression touches
   * it.
   */
  @NonNull
  public final vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePicker;

  /**
   * Device selector from the shared form package, handed over as a located view with nothing bound
   * to it.
   */
  @NonNull
  public final vn.pelrevex.feature.share.form.FormDeviceSelectView deviceSelectView;

  /**
   * Its visibility is never changed by this binding. Whatever the layout or the caller sets is
   * what stays.
   */
  @NonNull
  public final vn.pelrevex.common.views.CommonLayoutEmptyView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  /**
   * Unlike in the list layouts that bind isLoading, nothing here drives this view, so the caller
   * must show and hide it.
   */
  @NonNull
  public final vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * Parameters follow field-name order. The subclass passes 0 for _localFieldCount, since nothing
   * is observed.
   */
  protected FragmentPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.common.views.datetime.DateTimePickerView dateTimePicker
      , vn.pelrevex.feature.share.form.FormDeviceSelectView deviceSelectView
      , vn.pelrevex.common.views.CommonLayoutEmptyView emptyView
      , androidx.recyclerview.widget.RecyclerView itemList
      , vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.dateTimePicker = dateTimePicker;
    this.deviceSelectView = deviceSelectView;
    this.emptyView = emptyView;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload with an explicit component. It inflates R.layout.fragment_photo_list and
    // attaches to root only if attachToRoot is true.
    return ViewDataBinding.<FragmentPhotoListBinding>inflateInternal(inflater, R.layout.fragment_photo_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no parent-based layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false for root and attachToRoot, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<FragmentPhotoListBinding>inflateInternal(inflater, R.layout.fragment_photo_list, null, false, component);
  }

  @NonNull
  public static FragmentPhotoListBinding bind(@NonNull View view) {
    // The argument must be the root of an inflated fragment_photo_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result for this layout id to the concrete binding type.
    return (FragmentPhotoListBinding)bind(component, view, R.layout.fragment_photo_list);
  }
}

/*
 * Holds typed references to the views of the fragment_device_info layout and its bindable variables
 * isLoading and viewModel. Each setter is abstract; FragmentDeviceInfoBindingImpl stores the value
 * and schedules a rebind.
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
 * Instances are obtained through the static inflate and bind methods below, each of which passes
 * R.layout.fragment_device_info to ViewDataBinding.
 */
public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {
  /**
   * The fourteen view references are final and assigned once in the constructor, so each one names
   * the same view for the life of the binding.
   */
  @NonNull
  public final vn.pelrevex.common.views.form.FormInfoTextView activeDate;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final vn.pelrevex.common.views.form.FormInfoTextView ccid;

  /**
   * The layout root; FragmentDeviceInfoBindingImpl fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final vn.pelrevex.common.views.form.FormInfoTextView deviceTypeName;

  @NonNull
  public final vn.pelrevex.common.views.form.FormInfoTextView firmware;

  @NonNull
  public final vn.pelrevex.common.views.form.FormInfoTextView gsmSignal;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final vn.pelrevex.common.views.form.FormInfoTextView pinCode;

  @NonNull
  public final vn.pelrevex.common.views.form.FormInfoTextView powerVolt;

  @NonNull
  public final vn.pelrevex.common.views.form.FormInfoTextView satellite;

  @NonNull
  public final vn.pelrevex.common.views.form.FormInfoTextView serviceDate;

  @NonNull
  public final vn.pelrevex.common.views.form.FormInfoTextView servicePackage;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Holds the Device last passed to setViewModel. It is null until then, and null may also be set
   * explicitly.
   */
  @Bindable
  protected vn.pelrevex.domain.models.device.Device mViewModel;

  /**
   * The parameters are in alphabetical order of field name, not in slot order.
   * FragmentDeviceInfoBindingImpl passes its slots in this same order, so adding a view means
   * changing both lists together. Eleven parameters share the FormInfoTextView type, so a
   * misordered argument still compiles.
   */
  protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , vn.pelrevex.common.views.form.FormInfoTextView activeDate
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , vn.pelrevex.common.views.form.FormInfoTextView ccid
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.common.views.form.FormInfoTextView deviceTypeName
      , vn.pelrevex.common.views.form.FormInfoTextView firmware
      , vn.pelrevex.common.views.form.FormInfoTextView gsmSignal
      , android.widget.ImageView icon
      , vn.pelrevex.common.views.form.FormInfoTextView pinCode
      , vn.pelrevex.common.views.form.FormInfoTextView powerVolt
      , vn.pelrevex.common.views.form.FormInfoTextView satellite
      , vn.pelrevex.common.views.form.FormInfoTextView serviceDate
      , vn.pelrevex.common.views.form.FormInfoTextView servicePackage
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    // _localFieldCount is the number of observable fields the binding tracks;
    // FragmentDeviceInfoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeDate = activeDate;
    this.appBarLayout = appBarLayout;
    this.ccid = ccid;
    this.contextView = contextView;
    this.deviceTypeName = deviceTypeName;
    this.firmware = firmware;
    this.gsmSignal = gsmSignal;
    this.icon = icon;
    this.pinCode = pinCode;
    this.powerVolt = powerVolt;
    this.satellite = satellite;
    this.serviceDate = serviceDate;
    this.servicePackage = servicePackage;
    this.topAppBar = topAppBar;
  }

  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the field directly, so it reflects the last setIsLoading call even while the matching
   * view update is still pending.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.device.Device viewModel);

  /**
   * Returns the stored reference as it is, including null when no Device has been set.
   */
  @Nullable
  public vn.pelrevex.domain.models.device.Device getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless a default component has been
   * set. When attachToRoot is false, root only supplies layout parameters and the caller must add
   * the view to a parent.
   */
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed Object and passed to inflateInternal unchanged; the overloads that are not
   * deprecated supply the default component instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_device_info: view must be that layout's root,
   * and the binding is created against that layout id with the default component.
   */
  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceInfoBinding)bind(component, view, R.layout.fragment_device_info);
  }
}

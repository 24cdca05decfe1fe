/*
 * Declares the typed view handles and layout variables for fragment_device_modify_service_expiry,
 * with the setters left abstract for a subclass to implement. Unlike the change-service binding,
 * its three variables isLoading, isShowFee and isShowDevice are boxed Boolean, so each can be null
 * and its getter may return null. The static inflate and bind methods create or attach the layout
 * and return it as this type, using DataBindingUtil's default component when none is given.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.account.R;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextUnitView;
import vn.pelrevex.feature.share.form.FormInputTextView;
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView;

public abstract class FragmentDeviceModifyServiceExpiryBinding extends ViewDataBinding {
  @NonNull
  public final AccountBalanceView accountSelect;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final FormInputTextUnitView changeFee;

  @NonNull
  public final FormInputTextSelectSingleView dateSelect;

  @NonNull
  public final FormInputTextSelectSingleView deviceSelect;

  @NonNull
  public final FormInputTextView expiredDate;

  @NonNull
  public final LoadingIndicatorView loading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FormInputTextView servicePackage;

  @NonNull
  public final FormInputTextView status;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final FormInputTextView updateTime;

  /**
   * These reference fields are null until a setter runs, so a caller that unboxes a getter result
   * must check for null first.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsShowFee;

  @Bindable
  protected Boolean mIsShowDevice;

  /**
   * View arguments follow alphabetical field order, so a subclass must pass each slot in that
   * position. _localFieldCount tells the base class how many observable objects to watch.
   */
  protected FragmentDeviceModifyServiceExpiryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccountBalanceView accountSelect, AppBarLayout appBarLayout,
      MaterialButton btnSubmit, FormInputTextUnitView changeFee,
      FormInputTextSelectSingleView dateSelect, FormInputTextSelectSingleView deviceSelect,
      FormInputTextView expiredDate, LoadingIndicatorView loading, ScrollView scrollView,
      FormInputTextView servicePackage, FormInputTextView status, MaterialToolbar topAppBar,
      FormInputTextView updateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSelect = accountSelect;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.changeFee = changeFee;
    this.dateSelect = dateSelect;
    this.deviceSelect = deviceSelect;
    this.expiredDate = expiredDate;
    this.loading = loading;
    this.scrollView = scrollView;
    this.servicePackage = servicePackage;
    this.status = status;
    this.topAppBar = topAppBar;
    this.updateTime = updateTime;
  }

  /**
   * Null is accepted, as the annotation states, and must be handled by whatever implementation
   * consumes the value.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsShowFee(@Nullable Boolean isShowFee);

  @Nullable
  public Boolean getIsShowFee() {
    return mIsShowFee;
  }

  public abstract void setIsShowDevice(@Nullable Boolean isShowDevice);

  @Nullable
  public Boolean getIsShowDevice() {
    return mIsShowDevice;
  }

  @NonNull
  public static FragmentDeviceModifyServiceExpiryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the view is attached to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceModifyServiceExpiryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Takes the component as Object and passes it through unchanged to inflateInternal with this
    // layout's resource id.
    return ViewDataBinding.<FragmentDeviceModifyServiceExpiryBinding>inflateInternal(inflater, R.layout.fragment_device_modify_service_expiry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceModifyServiceExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceModifyServiceExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is unattached.
    return ViewDataBinding.<FragmentDeviceModifyServiceExpiryBinding>inflateInternal(inflater, R.layout.fragment_device_modify_service_expiry, null, false, component);
  }

  @NonNull
  public static FragmentDeviceModifyServiceExpiryBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceModifyServiceExpiryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeviceModifyServiceExpiryBinding)bind(component, view, R.layout.fragment_device_modify_service_expiry);
  }
}

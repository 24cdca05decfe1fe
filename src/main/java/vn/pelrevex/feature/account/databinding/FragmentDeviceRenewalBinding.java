/*
 * Declares the views and two boolean inputs of the fragment_device_renewal layout as a
 * ViewDataBinding base. The constructor stores each view, already found by a subclass, in a public
 * final field. The isShowCard and isShowExtension setters are abstract, so a subclass must record
 * the change and rebind, while the getters only read the protected fields. The static inflate and
 * bind methods create or attach a binding for this layout, supplying DataBindingUtil's default
 * component when none is given.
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
import vn.pelrevex.feature.share.form.FormInputRichTextView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextUnitView;
import vn.pelrevex.feature.share.form.FormInputTextView;
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView;

public abstract class FragmentDeviceRenewalBinding extends ViewDataBinding {
  @NonNull
  public final AccountBalanceView accountSelect;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final FormInputTextUnitView correspondingCard;

  @NonNull
  public final FormInputRichTextView description;

  @NonNull
  public final FormInputTextSelectSingleView deviceSelect;

  @NonNull
  public final FormInputTextView expiredDate;

  @NonNull
  public final FormInputTextUnitView extendFor;

  @NonNull
  public final LoadingIndicatorView loading;

  @NonNull
  public final FormInputTextView newExpiredDate;

  @NonNull
  public final FormInputTextSelectSingleView paymentMethod;

  @NonNull
  public final FormInputTextUnitView renewalFee;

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

  @Bindable
  protected boolean mIsShowCard;

  @Bindable
  protected boolean mIsShowExtension;

  protected FragmentDeviceRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccountBalanceView accountSelect, AppBarLayout appBarLayout, MaterialButton btnSubmit,
      FormInputTextUnitView correspondingCard, FormInputRichTextView description,
      FormInputTextSelectSingleView deviceSelect, FormInputTextView expiredDate,
      FormInputTextUnitView extendFor, LoadingIndicatorView loading,
      FormInputTextView newExpiredDate, FormInputTextSelectSingleView paymentMethod,
      FormInputTextUnitView renewalFee, ScrollView scrollView, FormInputTextView servicePackage,
      FormInputTextView status, MaterialToolbar topAppBar, FormInputTextView updateTime) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSelect = accountSelect;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.correspondingCard = correspondingCard;
    this.description = description;
    this.deviceSelect = deviceSelect;
    this.expiredDate = expiredDate;
    this.extendFor = extendFor;
    this.loading = loading;
    this.newExpiredDate = newExpiredDate;
    this.paymentMethod = paymentMethod;
    this.renewalFee = renewalFee;
    this.scrollView = scrollView;
    this.servicePackage = servicePackage;
    this.status = status;
    this.topAppBar = topAppBar;
    this.updateTime = updateTime;
  }

  /**
   * An implementation has to store the value in mIsShowCard and schedule a rebind; the getter
   * returns the field directly, so it shows the new value before the views update.
   */
  public abstract void setIsShowCard(boolean isShowCard);

  public boolean getIsShowCard() {
    return mIsShowCard;
  }

  public abstract void setIsShowExtension(boolean isShowExtension);

  public boolean getIsShowExtension() {
    return mIsShowExtension;
  }

  /**
   * Inflates fragment_device_renewal under parent, adding the root to it when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding typed as this class.
    return ViewDataBinding.<FragmentDeviceRenewalBinding>inflateInternal(inflater, R.layout.fragment_device_renewal, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceRenewalBinding>inflateInternal(inflater, R.layout.fragment_device_renewal, null, false, component);
  }

  /**
   * For a view already inflated from fragment_device_renewal; uses the default component.
   */
  public static FragmentDeviceRenewalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceRenewalBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is narrowed to this type for the layout id
    // given.
    return (FragmentDeviceRenewalBinding)bind(component, view, R.layout.fragment_device_renewal);
  }
}

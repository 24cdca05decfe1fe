/*
 * Holds typed references to the views of the fragment_device_add layout and its bindable variables
 * isHasServicePackage. Each setter is abstract; FragmentDeviceAddBindingImpl stores the value and
 * schedules a rebind.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

/**
 * Instances come only from the static inflate and bind methods, which use the fragment_device_add
 * layout id to pick the concrete subclass. The constructor is protected so that subclass can fill
 * the fields.
 */
public abstract class FragmentDeviceAddBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSubmit;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormInputTextUnitView deviceAddFee;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormInputIconSelectView iconSelector;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormInputRichTextView imei;

  @NonNull
  public final vn.pelrevex.common.views.LoadingIndicatorView loading;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormInputTextSelectSingleView servicePackSelector;

  @NonNull
  public final vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView sourceAccount;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormInputTextSelectSingleView targetAccount;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormInputTextSelectSingleView timeZoneSelector;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormInputTextSelectSingleView typeSelector;

  @Bindable
  protected boolean mIsHasServicePackage;

  protected FragmentDeviceAddBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton btnSubmit
      , vn.pelrevex.feature.share.form.FormInputTextUnitView deviceAddFee
      , vn.pelrevex.feature.share.form.FormInputIconSelectView iconSelector
      , vn.pelrevex.feature.share.form.FormInputRichTextView imei
      , vn.pelrevex.common.views.LoadingIndicatorView loading
      , android.widget.ScrollView scrollView
      , vn.pelrevex.feature.share.form.FormInputTextSelectSingleView servicePackSelector
      , vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView sourceAccount
      , vn.pelrevex.feature.share.form.FormInputTextSelectSingleView targetAccount
      , vn.pelrevex.feature.share.form.FormInputTextSelectSingleView timeZoneSelector
      , com.google.android.material.appbar.MaterialToolbar topAppBar
      , vn.pelrevex.feature.share.form.FormInputTextSelectSingleView typeSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.deviceAddFee = deviceAddFee;
    this.iconSelector = iconSelector;
    this.imei = imei;
    this.loading = loading;
    this.scrollView = scrollView;
    this.servicePackSelector = servicePackSelector;
    this.sourceAccount = sourceAccount;
    this.targetAccount = targetAccount;
    this.timeZoneSelector = timeZoneSelector;
    this.topAppBar = topAppBar;
    this.typeSelector = typeSelector;
  }

  public abstract void setIsHasServicePackage(boolean isHasServicePackage);

  /**
   * This returns the field directly, so it reflects the last call to the setter even before the
   * scheduled rebind has updated any view.
   */
  public boolean getIsHasServicePackage() {
    return mIsHasServicePackage;
  }

  /**
   * This passes DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static FragmentDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes the component explicitly. inflateInternal inflates
   * fragment_device_add and returns the binding created for it, and the root is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceAddBinding>inflateInternal(inflater, R.layout.fragment_device_add, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is not attached, and the layout_ attributes on the
   * layout's root are not turned into layout params. The caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceAddBinding>inflateInternal(inflater, R.layout.fragment_device_add, null, false, component);
  }

  /**
   * This is for a view already inflated from fragment_device_add. The layout id tells
   * DataBindingUtil which binding class to build, and the result is cast to this type.
   */
  @NonNull
  public static FragmentDeviceAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceAddBinding)bind(component, view, R.layout.fragment_device_add);
  }
}

/*
 * Declares the typed view handles and three boolean variables for the layout
 * fragment_device_change_service, leaving the variable setters to a subclass. The static inflate
 * and bind methods are the entry points: they create or attach the layout and return the binding
 * as this type. Variants without a component argument fall back to DataBindingUtil's default
 * component. Callers then set isDisplayDeviceDetail, isDisplayServiceDetail and isLoading, and
 * read them back through getters that return the stored fields.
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

public abstract class FragmentDeviceChangeServiceBinding extends ViewDataBinding {
  @NonNull
  public final AccountBalanceView accountSelect;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final FormInputTextUnitView changeFee;

  @NonNull
  public final FormInputTextSelectSingleView deviceSelect;

  @NonNull
  public final FormInputTextView expiredDate;

  @NonNull
  public final LoadingIndicatorView loading;

  @NonNull
  public final FormInputTextView newExpiredDate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FormInputTextView servicePackage;

  @NonNull
  public final FormInputTextSelectSingleView servicePackageSelect;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Backing values for the layout variables. The setters write them, and the getters below read
   * them unchanged.
   */
  @Bindable
  protected boolean mIsDisplayDeviceDetail;

  @Bindable
  protected boolean mIsDisplayServiceDetail;

  @Bindable
  protected boolean mIsLoading;

  /**
   * _localFieldCount is how many observable objects the binding watches. The view arguments come
   * in alphabetical field order, not slot order, so a subclass must match each cast to its
   * parameter position.
   */
  protected FragmentDeviceChangeServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccountBalanceView accountSelect, AppBarLayout appBarLayout,
      MaterialButton btnSubmit, FormInputTextUnitView changeFee,
      FormInputTextSelectSingleView deviceSelect, FormInputTextView expiredDate,
      LoadingIndicatorView loading, FormInputTextView newExpiredDate, ScrollView scrollView,
      FormInputTextView servicePackage, FormInputTextSelectSingleView servicePackageSelect,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSelect = accountSelect;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.changeFee = changeFee;
    this.deviceSelect = deviceSelect;
    this.expiredDate = expiredDate;
    this.loading = loading;
    this.newExpiredDate = newExpiredDate;
    this.scrollView = scrollView;
    this.servicePackage = servicePackage;
    this.servicePackageSelect = servicePackageSelect;
    this.topAppBar = topAppBar;
  }

  /**
   * An implementation must store the value in mIsDisplayDeviceDetail, or getIsDisplayDeviceDetail
   * will not reflect it. The same holds for the other two setters.
   */
  public abstract void setIsDisplayDeviceDetail(boolean isDisplayDeviceDetail);

  public boolean getIsDisplayDeviceDetail() {
    return mIsDisplayDeviceDetail;
  }

  public abstract void setIsDisplayServiceDetail(boolean isDisplayServiceDetail);

  public boolean getIsDisplayServiceDetail() {
    return mIsDisplayServiceDetail;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentDeviceChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters and, when attachToRoot is true,
    // becomes the parent the inflated view is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceChangeServiceBinding>inflateInternal(inflater, R.layout.fragment_device_change_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceChangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the binding's root
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceChangeServiceBinding>inflateInternal(inflater, R.layout.fragment_device_change_service, null, false, component);
  }

  @NonNull
  public static FragmentDeviceChangeServiceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_device_change_service instead of inflating a new
    // one; the cast expects that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceChangeServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is passed through untouched together with this layout's resource id.
    return (FragmentDeviceChangeServiceBinding)bind(component, view, R.layout.fragment_device_change_service);
  }
}

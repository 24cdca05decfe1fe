/*
 * Declares the typed view holder for the password reset screen: an app bar and toolbar, the
 * account picker, the new password input, a reset button and a loading indicator, plus the
 * bindable isLoading flag. The static inflate and bind methods work against
 * fragment_business_user_reset_password and return an instance of a concrete subclass, which
 * implements setIsLoading and drives the indicator's visibility.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.account.R;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;

public abstract class FragmentBusinessUserResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FormInputTextView newPassword;

  @NonNull
  public final FormInputTextSelectSingleView targetAccount;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * The most recent value given to setIsLoading, defaulting to false. It is written only by
   * subclasses.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Takes views already resolved and cast by the subclass. _localFieldCount gives the number of
   * observable fields the base class must watch.
   */
  protected FragmentBusinessUserResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, MaterialButton btnReset,
      LoadingIndicatorView loadingIndicator, FormInputTextView newPassword,
      FormInputTextSelectSingleView targetAccount, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnReset = btnReset;
    this.loadingIndicator = loadingIndicator;
    this.newPassword = newPassword;
    this.targetAccount = targetAccount;
    this.topAppBar = topAppBar;
  }

  /**
   * The implementation records the value and schedules a rebind; visibility changes later, not
   * during this call.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * May differ from what the screen shows until the pending binding pass runs.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentBusinessUserResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusinessUserResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessUserResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach, the returned tree is detached, and the caller places it.
    return ViewDataBinding.<FragmentBusinessUserResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_business_user_reset_password, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessUserResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_business_user_reset_password; if attachToRoot is true, the views are added to root.
    return ViewDataBinding.<FragmentBusinessUserResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_business_user_reset_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBusinessUserResetPasswordBinding bind(@NonNull View view) {
    // Expects a view inflated from this same layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessUserResetPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding from this layout's id and casts the result to this type.
    return (FragmentBusinessUserResetPasswordBinding)bind(bindingComponent, view, R.layout.fragment_business_user_reset_password);
  }
}

/*
 * Holds typed references to the views of R.layout.fragment_login_five_background: the account and
 * password fields, the login, forgot-password, scan and switch-account buttons, the phone, email
 * and address contact views, the Facebook card and the version text, under the contextView root
 * that snackbars attach to. isLoading is the only bindable state; it shows the loading indicator.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.auth.R;
import vn.pelrevex.feature.auth.common.ContactAddressView;
import vn.pelrevex.feature.auth.common.ContactEmailView;
import vn.pelrevex.feature.auth.common.ContactPhoneView;

/**
 * Declares the thirteen views of the five-background login layout and its isLoading variable.
 * setIsLoading and the rebind logic are in FragmentLoginFiveBackgroundBindingImpl.
 */
public abstract class FragmentLoginFiveBackgroundBinding extends ViewDataBinding {
  /**
   * btnFacebook is a MaterialCardView, not a button, so its click listener goes on the card.
   */
  @NonNull
  public final MaterialCardView btnFacebook;

  /**
   * btnForgot is a plain Button, unlike the MaterialButton login, scan and switch buttons.
   */
  @NonNull
  public final Button btnForgot;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnScanLogin;

  /**
   * The layout id is btn_switch_account; the Impl maps that id to this camelCase field.
   */
  @NonNull
  public final MaterialButton btnSwitchAccount;

  /**
   * The three contact views are custom views from feature.auth.common. The layout must declare
   * them as exactly these classes, because the Impl casts each slot to its field's type.
   */
  @NonNull
  public final ContactAddressView contactAddressView;

  @NonNull
  public final ContactEmailView contactEmailView;

  @NonNull
  public final ContactPhoneView contactPhoneView;

  /**
   * contextView is the layout's root view, filled from mapping slot 0.
   */
  @NonNull
  public final ConstraintLayout contextView;

  /**
   * loadingIndicator has no id entry in the Impl's map. It is found through its binding tag,
   * because the isLoading expression drives it.
   */
  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextInputEditText txtAccount;

  @NonNull
  public final TextInputEditText txtPassword;

  /**
   * Backing value for getIsLoading, false until the Impl's setIsLoading writes it. That setter
   * also schedules the rebind that updates loadingIndicator.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Takes the views in alphabetical order of field name, which differs from their slot order in
   * the Impl. _localFieldCount is the number of observable fields watched, and the Impl passes 0.
   */
  protected FragmentLoginFiveBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView btnFacebook, Button btnForgot, MaterialButton btnLogin,
      MaterialButton btnScanLogin, MaterialButton btnSwitchAccount,
      ContactAddressView contactAddressView, ContactEmailView contactEmailView,
      ContactPhoneView contactPhoneView, ConstraintLayout contextView,
      LoadingIndicatorView loadingIndicator, TextView textViewVersion, TextInputEditText txtAccount,
      TextInputEditText txtPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnForgot = btnForgot;
    this.btnLogin = btnLogin;
    this.btnScanLogin = btnScanLogin;
    this.btnSwitchAccount = btnSwitchAccount;
    this.contactAddressView = contactAddressView;
    this.contactEmailView = contactEmailView;
    this.contactPhoneView = contactPhoneView;
    this.contextView = contextView;
    this.loadingIndicator = loadingIndicator;
    this.textViewVersion = textViewVersion;
    this.txtAccount = txtAccount;
    this.txtPassword = txtPassword;
  }

  /**
   * The Impl implements this by setting a dirty flag and requesting a rebind, so the indicator
   * changes on the next binding pass.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLoginFiveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root supplies layout params and receives the inflated
    // view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginFiveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_login_five_background through DataBindingUtil, which
    // creates the binding registered for that layout id.
    return ViewDataBinding.<FragmentLoginFiveBackgroundBinding>inflateInternal(inflater, R.layout.fragment_login_five_background, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginFiveBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params until it is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginFiveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginFiveBackgroundBinding>inflateInternal(inflater, R.layout.fragment_login_five_background, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_login_five_background. The view passed in must be
   * that layout's root.
   */
  public static FragmentLoginFiveBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginFiveBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view of this layout, because bind creates the binding registered for
    // the layout id.
    return (FragmentLoginFiveBackgroundBinding)bind(component, view, R.layout.fragment_login_five_background);
  }
}

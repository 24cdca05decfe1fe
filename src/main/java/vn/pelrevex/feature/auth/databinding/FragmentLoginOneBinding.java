/*
 * Holds typed references to the views of R.layout.fragment_login_one: the account and password
 * fields, the login, forgot-password, scan and switch-account buttons, the hotline section and the
 * version text, under the contextView root that snackbars attach to. isLoading is the only bindable
 * state; it shows the loading indicator.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.auth.R;

/**
 * FragmentLoginOneBindingImpl extends this class, fills these fields from mapped slots and
 * implements setIsLoading.
 */
public abstract class FragmentLoginOneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForgot;

  @NonNull
  public final MaterialButton btnHotline;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnScanLogin;

  /**
   * Filled from the view with id btn_switch_account, the one snake-case id in this layout's id
   * map.
   */
  @NonNull
  public final MaterialButton btnSwitchAccount;

  /**
   * The layout's root view, slot 0 in the Impl.
   */
  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final LinearLayout hotlineSection;

  /**
   * Slot 1 in the Impl, located by tag rather than id because it is the view the binding updates.
   */
  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextInputEditText txtAccount;

  @NonNull
  public final TextInputEditText txtPassword;

  @Bindable
  protected boolean mIsLoading;

  /**
   * _localFieldCount is the number of observable fields to watch, and the Impl passes 0. Each view
   * argument is stored as is, in parameter order.
   */
  protected FragmentLoginOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnForgot, MaterialButton btnHotline, MaterialButton btnLogin,
      MaterialButton btnScanLogin, MaterialButton btnSwitchAccount, ConstraintLayout contextView,
      LinearLayout hotlineSection, LoadingIndicatorView loadingIndicator, TextView textViewVersion,
      TextInputEditText txtAccount, TextInputEditText txtPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgot = btnForgot;
    this.btnHotline = btnHotline;
    this.btnLogin = btnLogin;
    this.btnScanLogin = btnScanLogin;
    this.btnSwitchAccount = btnSwitchAccount;
    this.contextView = contextView;
    this.hotlineSection = hotlineSection;
    this.loadingIndicator = loadingIndicator;
    this.textViewVersion = textViewVersion;
    this.txtAccount = txtAccount;
    this.txtPassword = txtPassword;
  }

  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the last value given to setIsLoading, false until the first call.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLoginOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_login_one under root, attaching only when attachToRoot is
    // true, and returns the binding built for it.
    return ViewDataBinding.<FragmentLoginOneBinding>inflateInternal(inflater, R.layout.fragment_login_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflater ignores the root's layout_ attributes from the XML, and the view
    // is left unattached.
    return ViewDataBinding.<FragmentLoginOneBinding>inflateInternal(inflater, R.layout.fragment_login_one, null, false, component);
  }

  public static FragmentLoginOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_login_one; the cast assumes the
    // view came from that layout.
    return (FragmentLoginOneBinding)bind(component, view, R.layout.fragment_login_one);
  }
}

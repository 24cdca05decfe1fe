/*
 * Declares the typed view fields of fragment_login_z24 and the static entry points that produce
 * them. The inflate overloads build the layout and the bind overloads wrap an existing view, and
 * every overload ends in the library with R.layout.fragment_login_z24. The constructor sets each
 * field once from the slot array the implementation fills. mIsLoading is exposed read-only through
 * getIsLoading and can be changed only through the subclass's setter.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import vn.pelrevex.common.views.LoadingIndicatorView;

import vn.pelrevex.feature.auth.R;

/**
 * Holds typed references to the views of R.layout.fragment_login_z24: the login form and the company info block (phone numbers and website) that opens the contact choice. isLoading is the only bindable state.
 */
public abstract class FragmentLoginZ24Binding extends ViewDataBinding {
  @NonNull
  public final Button btnForgot;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnScanLogin;

  @NonNull
  public final MaterialButton btnSwitchAccount;

  /**
   * The container of the phone and website views. The implementation maps it by id to slot 8.
   */
  @NonNull
  public final LinearLayout companyInfo;

  /**
   * Along with icPhone, textViewPhone1 and textViewPhone2, this is a plain view reference; no
   * value is bound to any of them.
   */
  @NonNull
  public final TextView companyURL;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final ImageView icPhone;

  /**
   * The only view the binding changes: each pass gives bindIsGone the negation of mIsLoading for
   * it.
   */
  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView textViewPhone1;

  @NonNull
  public final TextView textViewPhone2;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextInputEditText txtAccount;

  @NonNull
  public final TextInputEditText txtPassword;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Takes fourteen views in field-name order. The implementation must pass its slots in exactly
   * this order, because the three TextViews share one type and a swap would not be caught at
   * compile time.
   */
  protected FragmentLoginZ24Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnForgot, MaterialButton btnLogin, MaterialButton btnScanLogin, MaterialButton btnSwitchAccount, LinearLayout companyInfo, TextView companyURL, ConstraintLayout contextView, ImageView icPhone, LoadingIndicatorView loadingIndicator, TextView textViewPhone1, TextView textViewPhone2, TextView textViewVersion, TextInputEditText txtAccount, TextInputEditText txtPassword) {
    // The implementation passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgot = btnForgot;
    this.btnLogin = btnLogin;
    this.btnScanLogin = btnScanLogin;
    this.btnSwitchAccount = btnSwitchAccount;
    this.companyInfo = companyInfo;
    this.companyURL = companyURL;
    this.contextView = contextView;
    this.icPhone = icPhone;
    this.loadingIndicator = loadingIndicator;
    this.textViewPhone1 = textViewPhone1;
    this.textViewPhone2 = textViewPhone2;
    this.textViewVersion = textViewVersion;
    this.txtAccount = txtAccount;
    this.txtPassword = txtPassword;
  }

  /**
   * The implementation of this method sets the dirty bit and schedules the rebind that updates
   * loadingIndicator.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Reads the field directly, so it returns false until setIsLoading is first called.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLoginZ24Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and delegates to the deprecated form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginZ24Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached root that has no parent layout
    // params.
    return ViewDataBinding.<FragmentLoginZ24Binding>inflateInternal(inflater, R.layout.fragment_login_z24, null, false, component);
  }

  @NonNull
  public static FragmentLoginZ24Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginZ24Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent's layout params apply to the root; the root is added to the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentLoginZ24Binding>inflateInternal(inflater, R.layout.fragment_login_z24, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginZ24Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginZ24Binding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by this layout id, so the cast assumes the view was
    // inflated from fragment_login_z24.
    return (FragmentLoginZ24Binding)bind(component, view, R.layout.fragment_login_z24);
  }
}

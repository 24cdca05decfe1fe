/*
 * Abstract data-binding class for the fragment_login_five layout. It exposes each view of that
 * layout as a public final field, plus one bindable boolean, isLoading, whose setter a subclass
 * must implement. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * constructor only stores views that the caller has already looked up, so each field refers to one
 * view for the whole life of the binding.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.textfield.TextInputLayout;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.auth.R;
import vn.pelrevex.feature.auth.common.ContactAddressView;
import vn.pelrevex.feature.auth.common.ContactEmailView;
import vn.pelrevex.feature.auth.common.ContactPhoneView;
import vn.pelrevex.feature.auth.common.ContactZaloView;

/**
 * Callers reach views directly, for example binding.btnLogin or binding.txtPassword, with no
 * findViewById lookups.
 */
public abstract class FragmentLoginFiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout assistantSection;

  @NonNull
  public final MaterialCardView btnFacebook;

  @NonNull
  public final Button btnForgot;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnScanLogin;

  @NonNull
  public final MaterialButton btnSwitchAccount;

  @NonNull
  public final ContactAddressView contactAddressView;

  @NonNull
  public final ContactEmailView contactEmailView;

  @NonNull
  public final ContactPhoneView contactPhoneView;

  @NonNull
  public final LinearLayout contactSocialView;

  @NonNull
  public final LinearLayout contactView;

  @NonNull
  public final ContactZaloView contactZaloView;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final LinearLayout loginStack;

  @NonNull
  public final ConstraintLayout logoView;

  @NonNull
  public final TextInputLayout textInputLayoutAccount;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextInputEditText txtAccount;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextInputEditText txtPassword;

  /**
   * getIsLoading returns this value as it is stored. Changes go through setIsLoading, which
   * FragmentLoginFiveBindingImpl uses to mark the value dirty and request a rebind.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * View arguments come in alphabetical order of field name, after the three ViewDataBinding
   * arguments. Several share a type: three MaterialButtons, three ConstraintLayouts, three
   * LinearLayouts, two TextInputLayouts, two TextInputEditTexts and two TextViews. Passing them
   * out of order would compile but bind the wrong views.
   */
  protected FragmentLoginFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout assistantSection, MaterialCardView btnFacebook, Button btnForgot,
      MaterialButton btnLogin, MaterialButton btnScanLogin, MaterialButton btnSwitchAccount,
      ContactAddressView contactAddressView, ContactEmailView contactEmailView,
      ContactPhoneView contactPhoneView, LinearLayout contactSocialView, LinearLayout contactView,
      ContactZaloView contactZaloView, ConstraintLayout contextView, ImageView imgLogo,
      LoadingIndicatorView loadingIndicator, LinearLayout loginStack, ConstraintLayout logoView,
      TextInputLayout textInputLayoutAccount, TextInputLayout textInputLayoutPassword,
      TextView textViewVersion, TextInputEditText txtAccount, TextView txtError,
      TextInputEditText txtPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantSection = assistantSection;
    this.btnFacebook = btnFacebook;
    this.btnForgot = btnForgot;
    this.btnLogin = btnLogin;
    this.btnScanLogin = btnScanLogin;
    this.btnSwitchAccount = btnSwitchAccount;
    this.contactAddressView = contactAddressView;
    this.contactEmailView = contactEmailView;
    this.contactPhoneView = contactPhoneView;
    this.contactSocialView = contactSocialView;
    this.contactView = contactView;
    this.contactZaloView = contactZaloView;
    this.contextView = contextView;
    this.imgLogo = imgLogo;
    this.loadingIndicator = loadingIndicator;
    this.loginStack = loginStack;
    this.logoView = logoView;
    this.textInputLayoutAccount = textInputLayoutAccount;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textViewVersion = textViewVersion;
    this.txtAccount = txtAccount;
    this.txtError = txtError;
    this.txtPassword = txtPassword;
  }

  /**
   * FragmentLoginFiveBindingImpl implements this by storing the value, setting dirty bit 0x1 and
   * requesting a rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLoginFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot set to false means the caller must add the returned root view
    // to the hierarchy.
    return ViewDataBinding.<FragmentLoginFiveBinding>inflateInternal(inflater, R.layout.fragment_login_five, null, false, component);
  }

  @NonNull
  public static FragmentLoginFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginFiveBinding>inflateInternal(inflater, R.layout.fragment_login_five, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginFiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
    // this class.
    return (FragmentLoginFiveBinding)bind(component, view, R.layout.fragment_login_five);
  }
}

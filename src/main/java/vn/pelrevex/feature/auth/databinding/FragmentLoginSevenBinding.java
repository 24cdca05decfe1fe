/*
 * Abstract data-binding class for the fragment_login_seven layout. It holds that layout's views as
 * public final fields, plus the bindable isLoading flag, whose setter a subclass must implement.
 * Its fields match FragmentLoginFiveBinding except that contactDescription and contactWebsiteView
 * take the place of the email and Zalo contact views. The two classes are unrelated types, so code
 * written against one does not accept the other. The static inflate overloads create
 * fragment_login_seven through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that already exists. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.auth.R;
import vn.pelrevex.feature.auth.common.ContactAddressView;
import vn.pelrevex.feature.auth.common.ContactPhoneView;
import vn.pelrevex.feature.auth.common.ContactWebsiteView;

/**
 * Each view is assigned once in the constructor and read directly, for example binding.txtAccount
 * for the account text field.
 */
public abstract class FragmentLoginSevenBinding extends ViewDataBinding {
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

  /**
   * Declared as MaterialTextView, while textViewVersion and txtError are declared as plain
   * TextView.
   */
  @NonNull
  public final MaterialTextView contactDescription;

  @NonNull
  public final ContactPhoneView contactPhoneView;

  @NonNull
  public final LinearLayout contactSocialView;

  @NonNull
  public final LinearLayout contactView;

  @NonNull
  public final ContactWebsiteView contactWebsiteView;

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
   * getIsLoading returns this value as it is stored. Updates are meant to go through the abstract
   * setIsLoading.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * After the three ViewDataBinding arguments, views come in alphabetical order of field name; for
   * example, contactView comes before contactWebsiteView, and that comes before contextView.
   * Same-typed views such as the three MaterialButtons would compile in any order, so the order
   * must be kept by hand.
   */
  protected FragmentLoginSevenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout assistantSection, MaterialCardView btnFacebook, Button btnForgot,
      MaterialButton btnLogin, MaterialButton btnScanLogin, MaterialButton btnSwitchAccount,
      ContactAddressView contactAddressView, MaterialTextView contactDescription,
      ContactPhoneView contactPhoneView, LinearLayout contactSocialView, LinearLayout contactView,
      ContactWebsiteView contactWebsiteView, ConstraintLayout contextView, ImageView imgLogo,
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
    this.contactDescription = contactDescription;
    this.contactPhoneView = contactPhoneView;
    this.contactSocialView = contactSocialView;
    this.contactView = contactView;
    this.contactWebsiteView = contactWebsiteView;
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
   * Implemented by a concrete subclass, which decides how the new value reaches the views.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLoginSevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot set to false means the caller adds the returned root to the
    // hierarchy.
    return ViewDataBinding.<FragmentLoginSevenBinding>inflateInternal(inflater, R.layout.fragment_login_seven, null, false, component);
  }

  @NonNull
  public static FragmentLoginSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation overloads end here with the fragment_login_seven layout id.
    return ViewDataBinding.<FragmentLoginSevenBinding>inflateInternal(inflater, R.layout.fragment_login_seven, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginSevenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSevenBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
    // this class.
    return (FragmentLoginSevenBinding)bind(component, view, R.layout.fragment_login_seven);
  }
}

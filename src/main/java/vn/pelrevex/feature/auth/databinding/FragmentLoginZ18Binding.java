/*
 * Declares the typed view fields of fragment_login_z18 and the static entry points that produce
 * them. inflate builds the layout and bind wraps a view already inflated from it, and both hand
 * R.layout.fragment_login_z18 to the library. Each field is set once in the constructor from the
 * slot array the implementation fills. mIsLoading can be read through getIsLoading, but only the
 * subclass's setIsLoading changes it, and that setter also marks the binding dirty and schedules a
 * rebind.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.auth.common.ContactPhoneView;
import vn.pelrevex.feature.auth.common.ContactWebsiteView;

import vn.pelrevex.feature.auth.R;

/**
 * Holds typed references to the views of R.layout.fragment_login_z18: the login form, the technical hotline button, the phone and website contact lines. isLoading is the only bindable state.
 */
public abstract class FragmentLoginZ18Binding extends ViewDataBinding {
  /**
   * btnForgot is a plain Button; the other four buttons are MaterialButtons, and each cast in the
   * implementation must match these types.
   */
  @NonNull
  public final Button btnForgot;

  @NonNull
  public final MaterialButton btnHotlineTechnical;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnScanLogin;

  @NonNull
  public final MaterialButton btnSwitchAccount;

  /**
   * Both contact views are custom types from the auth module. This binding only holds references
   * to them and binds no value to either.
   */
  @NonNull
  public final ContactPhoneView contactPhoneView;

  @NonNull
  public final ContactWebsiteView contactWebsiteView;

  @NonNull
  public final ConstraintLayout contextView;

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
   * Parameters follow field-name order, so the implementation must pass its slots in this same
   * order. Two MaterialButtons swapped there would still compile but would point the fields at the
   * wrong views.
   */
  protected FragmentLoginZ18Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnForgot, MaterialButton btnHotlineTechnical, MaterialButton btnLogin, MaterialButton btnScanLogin, MaterialButton btnSwitchAccount, ContactPhoneView contactPhoneView, ContactWebsiteView contactWebsiteView, ConstraintLayout contextView, LoadingIndicatorView loadingIndicator, TextView textViewVersion, TextInputEditText txtAccount, TextInputEditText txtPassword) {
    // _localFieldCount sizes the observable tracking in the base class; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgot = btnForgot;
    this.btnHotlineTechnical = btnHotlineTechnical;
    this.btnLogin = btnLogin;
    this.btnScanLogin = btnScanLogin;
    this.btnSwitchAccount = btnSwitchAccount;
    this.contactPhoneView = contactPhoneView;
    this.contactWebsiteView = contactWebsiteView;
    this.contextView = contextView;
    this.loadingIndicator = loadingIndicator;
    this.textViewVersion = textViewVersion;
    this.txtAccount = txtAccount;
    this.txtPassword = txtPassword;
  }

  /**
   * Implemented by the subclass, which also sets the dirty bit, notifies listeners and schedules a
   * rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the last value passed to setIsLoading, or false if it was never called.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLoginZ18Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginZ18Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is created detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentLoginZ18Binding>inflateInternal(inflater, R.layout.fragment_login_z18, null, false, component);
  }

  @NonNull
  public static FragmentLoginZ18Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginZ18Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so the parent's layout params apply to the
    // inflated root and the root is added to the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentLoginZ18Binding>inflateInternal(inflater, R.layout.fragment_login_z18, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginZ18Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginZ18Binding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id given here; the cast holds only
    // when the view came from fragment_login_z18.
    return (FragmentLoginZ18Binding)bind(component, view, R.layout.fragment_login_z18);
  }
}

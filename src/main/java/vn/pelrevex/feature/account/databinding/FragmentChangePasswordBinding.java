/*
 * Holds typed references to the views of the fragment_change_password layout and its bindable
 * variables isLoading. Each setter is abstract; FragmentChangePasswordBindingImpl stores the value
 * and schedules a rebind.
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
 * Abstract base holding view references and the isLoading value; the subclass turns that value
 * into the loading indicator's visibility, and that indicator has no public field here.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnChangePassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText confirmPassword;

  /**
   * Each password has a TextInputLayout and a TextInputEditText field; in the Material library,
   * hints and error text go on the layout, while typed text is read from the edit text.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout confirmPasswordContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText newPassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout newPasswordContainer;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Parameters are in alphabetical order of the field names; the subclass must pass views in this
   * order, since two pairs share a type and a swap would compile.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton btnChangePassword
      , com.google.android.material.textfield.TextInputEditText confirmPassword
      , com.google.android.material.textfield.TextInputLayout confirmPasswordContainer
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , com.google.android.material.textfield.TextInputEditText newPassword
      , com.google.android.material.textfield.TextInputLayout newPasswordContainer
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnChangePassword = btnChangePassword;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.contextView = contextView;
    this.newPassword = newPassword;
    this.newPasswordContainer = newPasswordContainer;
    this.topAppBar = topAppBar;
  }

  /**
   * The subclass stores the value, marks its dirty bit and requests a rebind; assigning mIsLoading
   * directly would skip the rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    // Returns the stored value, not the indicator's shown state, which only changes once the
    // pending pass runs.
    return mIsLoading;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_change_password and builds its binding; with attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params only once added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_change_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the existing view tree; the cast assumes the layout id resolves to this binding class.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}

/*
 * Holds typed references to the views of the fragment_link_email layout and its bindable variables
 * isLoading. Each setter is abstract; FragmentLinkEmailBindingImpl stores the value and schedules a
 * rebind.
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
 * Abstract binding for fragment_link_email. Callers get an instance only through the static
 * inflate and bind factories, which return the concrete subclass for this layout id. Views are
 * then reached through the public final fields.
 */
public abstract class FragmentLinkEmailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the whole life of the binding.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnRemoveEmail;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSave;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final android.widget.TextView hintInfo;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText txtEmail;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The view arguments arrive already located by mapBindings in the subclass. _localFieldCount is
   * the number of observable fields the binding watches, and the shown subclass passes 0.
   */
  protected FragmentLinkEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton btnRemoveEmail
      , com.google.android.material.button.MaterialButton btnSave
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , android.widget.TextView hintInfo
      , com.google.android.material.appbar.MaterialToolbar topAppBar
      , com.google.android.material.textfield.TextInputEditText txtEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnRemoveEmail = btnRemoveEmail;
    this.btnSave = btnSave;
    this.contextView = contextView;
    this.hintInfo = hintInfo;
    this.topAppBar = topAppBar;
    this.txtEmail = txtEmail;
  }

  /**
   * The implementation stores the value, raises a dirty bit and requests a rebind. The views
   * change on the next binding pass, not inside this call.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the last value set, even when the views have not been rebound yet.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLinkEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent held by DataBindingUtil, which is null unless
    // one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component. It inflates fragment_link_email, attaches
    // it to root only when attachToRoot is true, and builds the binding.
    return ViewDataBinding.<FragmentLinkEmailBinding>inflateInternal(inflater, R.layout.fragment_link_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLinkEmailBinding>inflateInternal(inflater, R.layout.fragment_link_email, null, false, component);
  }

  @NonNull
  public static FragmentLinkEmailBinding bind(@NonNull View view) {
    // view must be the root of an already inflated fragment_link_email layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's bind for this layout id and casts the result to this type.
    return (FragmentLinkEmailBinding)bind(component, view, R.layout.fragment_link_email);
  }
}

/*
 * Holds typed references to the views of the fragment_change_username layout and its bindable
 * variables isLoading. Each setter is abstract; FragmentChangeUsernameBindingImpl stores the value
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
 * Abstract base holding view references and isLoading; the subclass updates a loading indicator
 * that has no public field here.
 */
public abstract class FragmentChangeUsernameBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSave;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * Edit text for the new username; its text is read from the view, since no variable binds it.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText txtUsername;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Parameters follow the field names alphabetically, and the subclass must pass views in that
   * order.
   */
  protected FragmentChangeUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton btnSave
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , com.google.android.material.appbar.MaterialToolbar topAppBar
      , com.google.android.material.textfield.TextInputEditText txtUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.contextView = contextView;
    this.topAppBar = topAppBar;
    this.txtUsername = txtUsername;
  }

  /**
   * The subclass stores the value, marks a dirty bit and requests a rebind, so calling this is the
   * way to change the indicator.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    // Returns the stored value, which may be ahead of the indicator until the pending pass runs.
    return mIsLoading;
  }

  @NonNull
  public static FragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_change_username and builds its binding; with attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<FragmentChangeUsernameBinding>inflateInternal(inflater, R.layout.fragment_change_username, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params only once added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeUsernameBinding>inflateInternal(inflater, R.layout.fragment_change_username, null, false, component);
  }

  @NonNull
  public static FragmentChangeUsernameBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_change_username.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the existing view tree without inflating; the cast assumes the layout id resolves to
    // this class.
    return (FragmentChangeUsernameBinding)bind(component, view, R.layout.fragment_change_username);
  }
}

/*
 * Holds typed references to the views of R.layout.fragment_profile_update, the screen that asks for
 * a phone number after login: the toolbar, the avatar and account name, the phone field, the submit
 * button and the loading indicator the fragment shows itself, under the contextView root that
 * snackbars attach to. It has no bindable variables.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.auth.R;

public abstract class FragmentProfileUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * A plain reference; the binding attaches no listener or value to it.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout contextView;

  /**
   * No binding expression targets this view, and executeBindings in the implementation changes
   * nothing, so the binding never alters its visibility.
   */
  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Only a reference is held here. The binding reads no text from this field and writes none to
   * it.
   */
  @NonNull
  public final TextInputEditText txtPhone;

  /**
   * Parameters follow field-name order, which the implementation matches when it passes its slots.
   */
  protected FragmentProfileUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, MaterialButton btnSubmit, ConstraintLayout contextView,
      LoadingIndicatorView loadingIndicator, MaterialToolbar topAppBar, TextView tvAccountName,
      TextInputEditText txtPhone) {
    // The implementation passes 0, so the base class observes no fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.btnSubmit = btnSubmit;
    this.contextView = contextView;
    this.loadingIndicator = loadingIndicator;
    this.topAppBar = topAppBar;
    this.tvAccountName = tvAccountName;
    this.txtPhone = txtPhone;
  }

  @NonNull
  public static FragmentProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent's layout params apply to the root, and the root is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentProfileUpdateBinding>inflateInternal(inflater, R.layout.fragment_profile_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the null-parent form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached root with no parent layout params.
    return ViewDataBinding.<FragmentProfileUpdateBinding>inflateInternal(inflater, R.layout.fragment_profile_update, null, false, component);
  }

  public static FragmentProfileUpdateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding class by this layout id, so the cast holds only for views
    // inflated from fragment_profile_update.
    return (FragmentProfileUpdateBinding)bind(component, view, R.layout.fragment_profile_update);
  }
}

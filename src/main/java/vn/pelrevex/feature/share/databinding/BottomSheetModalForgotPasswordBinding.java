/*
 * Declares the typed view handles and the single bindable loading flag for the forgot-password
 * sheet, plus static factories that either inflate R.layout.bottom_sheet_modal_forgot_password or
 * wrap a view already inflated from it. Each factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(), and those call inflateInternal or
 * bind with the layout id. The concrete subclass supplies setIsLoading and decides when the views
 * are updated; getIsLoading just returns mIsLoading as last stored.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import vn.pelrevex.common.views.LoadingIndicatorView;

import vn.pelrevex.feature.share.R;

/**
 * Holds typed references to the views of R.layout.bottom_sheet_modal_forgot_password: the e-mail field, the send and close buttons. isLoading is the only bindable state.
 */
public abstract class BottomSheetModalForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextInputEditText txtEmail;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The view arguments come from slots of the array the subclass maps from the layout; it passes 0
   * for _localFieldCount.
   */
  protected BottomSheetModalForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout bottomSheetLayout, MaterialButton btnClose, MaterialButton btnSubmit, LoadingIndicatorView loadingIndicator, TextInputEditText txtEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.loadingIndicator = loadingIndicator;
    this.txtEmail = txtEmail;
  }

  /**
   * Abstract because the subclass must also mark the flag dirty and schedule a rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static BottomSheetModalForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalForgotPasswordBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_forgot_password, null, false, component);
  }

  /**
   * With attachToRoot true the sheet joins root; with false, root only supplies layout parameters,
   * none if root is null.
   */
  @NonNull
  public static BottomSheetModalForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalForgotPasswordBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_forgot_password, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from bottom_sheet_modal_forgot_password.
   */
  @NonNull
  public static BottomSheetModalForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetModalForgotPasswordBinding)bind(component, view, R.layout.bottom_sheet_modal_forgot_password);
  }
}

/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_email_confirm, the sheet that
 * takes the code sent by email: the close button, the code field, the next button and the
 * CoordinatorLayout root whose minimum height the sheet sets. isLoading shows the loading
 * indicator; hasItems is kept for the fragment but no view reads it.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

/**
 * Abstract: the fields and flag storage live here, the setters and view updates in the generated
 * subclass, which the inflate and bind factories return under this type.
 */
public abstract class BottomSheetModalEmailConfirmBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextInputEditText txtConfirmCode;

  @Bindable
  protected boolean mIsLoading;

  /**
   * getHasItems returns whatever setHasItems last stored; nothing in this binding turns it into a
   * view change.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * The view arguments are slots of the array the subclass maps from the layout; the subclass
   * passes 0 for _localFieldCount, as it watches no observable fields.
   */
  protected BottomSheetModalEmailConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, MaterialButton btnClose,
      MaterialButton btnNext, LoadingIndicatorView loadingIndicator,
      TextInputEditText txtConfirmCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.loadingIndicator = loadingIndicator;
    this.txtConfirmCode = txtConfirmCode;
  }

  /**
   * Abstract so the subclass can mark the flag dirty and schedule a rebind along with storing it.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * With attachToRoot true the sheet is added to root; with false, root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static BottomSheetModalEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; component may be null and is handed to inflateInternal
    // unchanged.
    return ViewDataBinding.<BottomSheetModalEmailConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_email_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalEmailConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_email_confirm, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from bottom_sheet_modal_email_confirm instead of inflating
   * a new one.
   */
  public static BottomSheetModalEmailConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalEmailConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetModalEmailConfirmBinding)bind(component, view, R.layout.bottom_sheet_modal_email_confirm);
  }
}

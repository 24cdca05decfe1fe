/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_profile_update, the sheet that
 * asks for a phone number: the toolbar, the avatar and account name, the phone field, the submit
 * button and the CoordinatorLayout root whose minimum height the sheet sets. isLoading shows the
 * loading indicator; hasItems is kept for the fragment but no view reads it.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

/**
 * Seven view references, each set once in the constructor. Two bindable booleans are written by
 * the subclass setters. Only isLoading reaches a view when bindings run.
 */
public abstract class BottomSheetModalProfileUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextInputEditText txtPhone;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mHasItems;

  /**
   * The subclass passes 0 for _localFieldCount because no observable object is tracked. The
   * parameter order here sets the order in which the subclass must pass its cast slots.
   */
  protected BottomSheetModalProfileUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView avatarImage, CoordinatorLayout bottomSheetLayout,
      MaterialButton btnSubmit, LoadingIndicatorView loadingIndicator, MaterialToolbar topAppBar,
      TextView tvAccountName, TextInputEditText txtPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnSubmit = btnSubmit;
    this.loadingIndicator = loadingIndicator;
    this.topAppBar = topAppBar;
    this.tvAccountName = tvAccountName;
    this.txtPhone = txtPhone;
  }

  /**
   * Implemented by the subclass: it stores the value, sets bit 0x1 and schedules a rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * The value is readable through getHasItems but drives no view in this layout.
   */
  public abstract void setHasItems(boolean hasItems);

  /**
   * Returns the stored value, false until set. It does not read any view.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * A non-null parent lets LayoutInflater resolve the root's layout params. attachToRoot adds the
   * view to that parent.
   */
  @NonNull
  public static BottomSheetModalProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes a component. The other overloads pass DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static BottomSheetModalProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalProfileUpdateBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_profile_update, root, attachToRoot, component);
  }

  /**
   * Parent is null and attachToRoot is false, so the root's XML layout params have no parent to
   * resolve against.
   */
  @NonNull
  public static BottomSheetModalProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalProfileUpdateBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_profile_update, null, false, component);
  }

  /**
   * For a view already inflated from bottom_sheet_modal_profile_update. Both the lookup and the
   * cast depend on that layout id.
   */
  public static BottomSheetModalProfileUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalProfileUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetModalProfileUpdateBinding)bind(component, view, R.layout.bottom_sheet_modal_profile_update);
  }
}

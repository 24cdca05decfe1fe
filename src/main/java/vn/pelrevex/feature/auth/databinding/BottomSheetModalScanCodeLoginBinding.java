/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_scan_code_login: the camera
 * preview that decodes a login code, the toolbar that closes the sheet and the CoordinatorLayout
 * root whose minimum height the sheet sets. isLoading is the only bindable state; it shows the
 * loading indicator.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.auth.R;

/**
 * Declares the layout's views and the isLoading variable. The subclass
 * BottomSheetModalScanCodeLoginBindingImpl supplies setIsLoading and the rebind logic. Callers
 * hold this type, as returned by inflate or bind.
 */
public abstract class BottomSheetModalScanCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  /**
   * This is the layout's root view; the Impl fills it from mapping slot 0.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Backing value for getIsLoading, false until set. Only the Impl's setIsLoading writes it, and
   * that setter also schedules the rebind that updates loadingIndicator.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
   * The views arrive already found in the inflated tree and are stored as given.
   */
  protected BottomSheetModalScanCodeLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecoratedBarcodeView barcodeView, CoordinatorLayout bottomSheetLayout,
      LoadingIndicatorView loadingIndicator, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.loadingIndicator = loadingIndicator;
    this.topAppBar = topAppBar;
  }

  /**
   * The Impl implements this by marking the value dirty and requesting a rebind, so the view
   * changes on the next binding pass rather than inside this call.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses the default DataBindingComponent registered through DataBindingUtil. root supplies layout
   * params and, when attachToRoot is true, also receives the inflated view.
   */
  @NonNull
  public static BottomSheetModalScanCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalScanCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bottom_sheet_modal_scan_code_login through DataBindingUtil, which
    // creates the binding registered for that layout id.
    return ViewDataBinding.<BottomSheetModalScanCodeLoginBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_scan_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalScanCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalScanCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalScanCodeLoginBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_scan_code_login, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, for example by a dialog. The view passed in
   * must be that layout's root, because the lookup goes by the layout id.
   */
  public static BottomSheetModalScanCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalScanCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from bottom_sheet_modal_scan_code_login, because bind
    // creates the binding registered for that layout id.
    return (BottomSheetModalScanCodeLoginBinding)bind(component, view, R.layout.bottom_sheet_modal_scan_code_login);
  }
}

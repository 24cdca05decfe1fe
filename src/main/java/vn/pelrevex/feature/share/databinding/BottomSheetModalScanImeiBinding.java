/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_scan_imei: the toolbar, the
 * camera preview that decodes an IMEI code, the button that reads a code from a gallery image, the
 * contextView that snackbars attach to and the CoordinatorLayout root whose minimum height the
 * sheet sets. isLoading is the only bindable state; it shows the loading indicator.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

/**
 * Six view references are set once in the constructor. One bindable boolean, isLoading, is set
 * through the abstract setter and read back through getIsLoading.
 */
public abstract class BottomSheetModalScanImeiBinding extends ViewDataBinding {
  /**
   * A DecoratedBarcodeView from the zxing-android-embedded library. It is exposed so the caller
   * can drive it directly.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton btnUploadImgFromDevice;

  /**
   * A LinearLayout exposed by id so that code outside the binding can attach UI to it.
   */
  @NonNull
  public final LinearLayout contextView;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final MaterialToolbar topAppBar;

  @Bindable
  protected boolean mIsLoading;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks. The parameter order
   * fixes the order in which the views must be passed.
   */
  protected BottomSheetModalScanImeiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecoratedBarcodeView barcodeView, CoordinatorLayout bottomSheetLayout,
      MaterialButton btnUploadImgFromDevice, LinearLayout contextView,
      LoadingIndicatorView loadingIndicator, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnUploadImgFromDevice = btnUploadImgFromDevice;
    this.contextView = contextView;
    this.loadingIndicator = loadingIndicator;
    this.topAppBar = topAppBar;
  }

  /**
   * Abstract, so the subclass decides how a new value is marked and pushed to the loading
   * indicator. Writing the protected field directly bypasses that.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the stored value, false if never set. It reads no view.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * A non-null parent lets LayoutInflater resolve the root's layout params. attachToRoot also adds
   * the view to that parent.
   */
  @NonNull
  public static BottomSheetModalScanImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit component. The other overloads pass DataBindingUtil's
   * default.
   */
  @NonNull
  @Deprecated
  public static BottomSheetModalScanImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalScanImeiBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_scan_imei, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root's XML layout params are not resolved
   * against a parent.
   */
  @NonNull
  public static BottomSheetModalScanImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalScanImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalScanImeiBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_scan_imei, null, false, component);
  }

  /**
   * Expects the root of a view inflated from bottom_sheet_modal_scan_imei. The lookup and the cast
   * both use that layout id.
   */
  public static BottomSheetModalScanImeiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalScanImeiBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetModalScanImeiBinding)bind(component, view, R.layout.bottom_sheet_modal_scan_imei);
  }
}

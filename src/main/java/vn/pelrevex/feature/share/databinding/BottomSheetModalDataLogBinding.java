/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_data_log, the sheet that shows
 * one logged position on a map: the header with the device name and the close button, the map
 * fragment container and the CoordinatorLayout root whose minimum height the sheet sets. isLoading
 * shows the loading indicator and address is shown under the header; hasItems is kept for the
 * fragment but no view reads it. address has no id in BR, so it is set only through setAddress.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

public abstract class BottomSheetModalDataLogBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FragmentContainerView mapView;

  @Bindable
  protected String mAddress;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mHasItems;

  protected BottomSheetModalDataLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout, MaterialButton btnClose,
      TextView headerTitle, LoadingIndicatorView loadingIndicator, FragmentContainerView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClose = btnClose;
    this.headerTitle = headerTitle;
    this.loadingIndicator = loadingIndicator;
    this.mapView = mapView;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  @NonNull
  public static BottomSheetModalDataLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDataLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalDataLogBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_data_log, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalDataLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalDataLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalDataLogBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_data_log, null, false, component);
  }

  public static BottomSheetModalDataLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalDataLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetModalDataLogBinding)bind(component, view, R.layout.bottom_sheet_modal_data_log);
  }
}

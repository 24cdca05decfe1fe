/*
 * Holds typed references to the views of R.layout.bottom_sheet_modal_app_privacy: the toolbar, the
 * WebView that loads the privacy page and the CoordinatorLayout root whose minimum height the sheet
 * sets. isLoading is the only bindable state; it shows the loading indicator.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

/**
 * Subclassed by BottomSheetModalAppPrivacyBindingImpl, which supplies setIsLoading and the
 * rebinding. Callers get instances through inflate or bind.
 */
public abstract class BottomSheetModalAppPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setIsLoading and read back by getIsLoading. It is false until set.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected BottomSheetModalAppPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetLayout,
      LoadingIndicatorView loadingIndicator, MaterialToolbar topAppBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.loadingIndicator = loadingIndicator;
    this.topAppBar = topAppBar;
    this.webView = webView;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * root and attachToRoot work as in LayoutInflater.inflate, and the default binding component is
   * used.
   */
  @NonNull
  public static BottomSheetModalAppPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate, but with an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static BottomSheetModalAppPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalAppPrivacyBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_app_privacy, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static BottomSheetModalAppPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalAppPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetModalAppPrivacyBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_app_privacy, null, false, component);
  }

  /**
   * Wraps a view already inflated from bottom_sheet_modal_app_privacy, using the default binding
   * component.
   */
  public static BottomSheetModalAppPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalAppPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because it is looked up by this layout's id.
    return (BottomSheetModalAppPrivacyBinding)bind(component, view, R.layout.bottom_sheet_modal_app_privacy);
  }
}

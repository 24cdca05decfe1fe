/*
 * Gives typed access to the two views of fragment_login_scan_imei, its root and a loading
 * indicator, plus the bindable isLoading flag. Every inflate overload ends in inflateInternal with
 * that layout, and the bind overloads build a binding for a view already inflated from it. In
 * both, the variants without a component pass DataBindingUtil's default component.
 * FragmentLoginScanImeiBindingImpl fills the two fields from mapped slots and implements
 * setIsLoading, which getIsLoading reads back.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import vn.pelrevex.common.views.LoadingIndicatorView;

import vn.pelrevex.feature.auth.R;

/**
 * Holds typed references to the views of R.layout.fragment_login_scan_imei, the full-screen IMEI sign-in layout the mapper names (no screen of the tree inflates it). isLoading is the only bindable state.
 */
public abstract class FragmentLoginScanImeiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  /**
   * Written only through the subclass's setIsLoading and false until that first call.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The Impl passes a local field count of 0; the two views are stored in the order passed.
   */
  protected FragmentLoginScanImeiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contextView, LoadingIndicatorView loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contextView = contextView;
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLoginScanImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginScanImeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached.
    return ViewDataBinding.<FragmentLoginScanImeiBinding>inflateInternal(inflater, R.layout.fragment_login_scan_imei, null, false, component);
  }

  @NonNull
  public static FragmentLoginScanImeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginScanImeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginScanImeiBinding>inflateInternal(inflater, R.layout.fragment_login_scan_imei, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginScanImeiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginScanImeiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_login_scan_imei.
    return (FragmentLoginScanImeiBinding)bind(component, view, R.layout.fragment_login_scan_imei);
  }
}

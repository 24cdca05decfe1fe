/*
 * Holds typed references to the views of R.layout.fragment_notification_detail: the toolbar, the
 * event message and address lines and the map container. isLoading shows the loading indicator.
 */
package vn.pelrevex.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.MaterialToolbar;
import vn.pelrevex.common.views.LoadingIndicatorView;

import vn.pelrevex.feature.notification.R;

/**
 * Exposes typed views of fragment_notification_detail and one bindable flag, mIsLoading. A
 * subclass locates the six views and passes them to the constructor, which stores them in final
 * fields. setIsLoading is left abstract so the subclass can mark the flag dirty and rebind, while
 * getIsLoading only returns the stored value. The inflate and bind overloads route
 * DataBindingUtil's default component, with this layout's id, into inflateInternal or bind.
 */
public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout contextView;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FragmentContainerView mapView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMessage;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The view arguments come in alphabetical order of field name, not layout order. Two of them are
   * TextViews, so swapping tvAddress and tvMessage would still compile but store the wrong view in
   * each field.
   */
  protected FragmentNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout contextView, LoadingIndicatorView loadingIndicator, FragmentContainerView mapView, MaterialToolbar topAppBar, TextView tvAddress, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contextView = contextView;
    this.loadingIndicator = loadingIndicator;
    this.mapView = mapView;
    this.topAppBar = topAppBar;
    this.tvAddress = tvAddress;
    this.tvMessage = tvMessage;
  }

  /**
   * An implementation must store the value before scheduling the rebind, so that the rebind reads
   * the new value.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the last value set, which the view may not show yet while a rebind is pending.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout's id selects the binding that inflateInternal builds.
    return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view unattached.
    return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, null, false, component);
  }

  public static FragmentNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationDetailBinding)bind(component, view, R.layout.fragment_notification_detail);
  }
}

/*
 * Holds the day title of a device event list section (R.layout.view_item_adapter_day_title_notification).
 */
package vn.pelrevex.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.pelrevex.feature.notification.R;

/**
 * Gives typed access to the root row and title text of view_item_adapter_day_title_notification, a
 * layout with no bindable variables, plus static factories. Overloads without a component argument
 * forward DataBindingUtil's default component to their deprecated twins. Those twins pass this
 * layout's id to ViewDataBinding.inflateInternal, or to bind when the view already exists. The
 * constructor stores the root and the title in final fields, in that order, so a subclass must
 * locate both views before calling it.
 */
public abstract class ViewItemAdapterDayTitleNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dayTitleView;

  @NonNull
  public final TextView tvDayTitle;

  /**
   * Neither view is fed by a variable, so the title's text changes only through tvDayTitle.
   */
  protected ViewItemAdapterDayTitleNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dayTitleView, TextView tvDayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTitleView = dayTitleView;
    this.tvDayTitle = tvDayTitle;
  }

  @NonNull
  public static ViewItemAdapterDayTitleNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAdapterDayTitleNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the row is added to root; otherwise it is
    // returned detached.
    return ViewDataBinding.<ViewItemAdapterDayTitleNotificationBinding>inflateInternal(inflater, R.layout.view_item_adapter_day_title_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemAdapterDayTitleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAdapterDayTitleNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the row unattached, with no layout params from a parent.
    return ViewDataBinding.<ViewItemAdapterDayTitleNotificationBinding>inflateInternal(inflater, R.layout.view_item_adapter_day_title_notification, null, false, component);
  }

  public static ViewItemAdapterDayTitleNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemAdapterDayTitleNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id and casts the library's general binding to this row's type.
    return (ViewItemAdapterDayTitleNotificationBinding)bind(component, view, R.layout.view_item_adapter_day_title_notification);
  }
}

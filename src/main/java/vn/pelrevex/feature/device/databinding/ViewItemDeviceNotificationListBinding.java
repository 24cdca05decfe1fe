/*
 * Holds typed references to the views of the view_item_device_notification_list layout (one device
 * notification: its kind, message, time and an unread mark) and its bindable variables clickListener and viewModel.
 */
package vn.pelrevex.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.device.R;

public abstract class ViewItemDeviceNotificationListBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor. The Impl fills them from the
   * slots mapBindings produced, taking content from slot 3.
   */
  @NonNull
  public final android.widget.TextView content;

  /**
   * Root card from slot 0, and the only view this binding wires: the Impl sets clickListener on
   * it.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Typed as a plain View, so only View methods, such as visibility, are available on it without a
   * cast.
   */
  @NonNull
  public final android.view.View unreadIndicator;

  /**
   * Read through getClickListener. Only the Impl's setter writes it, and that setter also
   * schedules a rebind.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Held for getViewModel only: the Impl copies nothing from it into the views.
   */
  @Bindable
  protected vn.pelrevex.domain.models.notification.Notification mViewModel;

  /**
   * View parameters come in alphabetical field order, starting with content, which differs from
   * slot order. The Impl maps between the two.
   */
  protected ViewItemDeviceNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView content
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.ImageView icon
      , android.widget.TextView time
      , android.widget.TextView title
      , android.view.View unreadIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentView = contentView;
    this.icon = icon;
    this.time = time;
    this.title = title;
    this.unreadIndicator = unreadIndicator;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    // Returns the last listener stored, or null before setClickListener has run.
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.notification.Notification viewModel);

  @Nullable
  public vn.pelrevex.domain.models.notification.Notification getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemDeviceNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_item_device_notification_list under root. With attachToRoot false, the view is
    // returned unattached and the caller adds it.
    return ViewDataBinding.<ViewItemDeviceNotificationListBinding>inflateInternal(inflater, R.layout.view_item_device_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDeviceNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created standalone, without a
    // parent's layout params.
    return ViewDataBinding.<ViewItemDeviceNotificationListBinding>inflateInternal(inflater, R.layout.view_item_device_notification_list, null, false, component);
  }

  @NonNull
  public static ViewItemDeviceNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from view_item_device_notification_list: returns its binding
    // rather than inflating again.
    return (ViewItemDeviceNotificationListBinding)bind(component, view, R.layout.view_item_device_notification_list);
  }
}

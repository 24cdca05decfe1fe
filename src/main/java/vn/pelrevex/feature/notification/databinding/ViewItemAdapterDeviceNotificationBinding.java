/*
 * Holds the views of one device event row (R.layout.view_item_adapter_device_notification): the
 * device name, the message, the time and the unread mark.
 */
package vn.pelrevex.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

import vn.pelrevex.feature.notification.R;

public abstract class ViewItemAdapterDeviceNotificationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View unreadIndicator;

  protected ViewItemAdapterDeviceNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView contentView, ImageView icon, TextView tvDeviceName, TextView tvMessage, TextView tvTime, View unreadIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.icon = icon;
    this.tvDeviceName = tvDeviceName;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.unreadIndicator = unreadIndicator;
  }

  @NonNull
  public static ViewItemAdapterDeviceNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAdapterDeviceNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemAdapterDeviceNotificationBinding>inflateInternal(inflater, R.layout.view_item_adapter_device_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemAdapterDeviceNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAdapterDeviceNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemAdapterDeviceNotificationBinding>inflateInternal(inflater, R.layout.view_item_adapter_device_notification, null, false, component);
  }

  public static ViewItemAdapterDeviceNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemAdapterDeviceNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemAdapterDeviceNotificationBinding)bind(component, view, R.layout.view_item_adapter_device_notification);
  }
}

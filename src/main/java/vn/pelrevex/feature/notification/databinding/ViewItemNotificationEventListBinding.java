/*
 * Holds the views of one event type row of the event option picker
 * (R.layout.view_item_notification_event_list): its name and its app switch.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

import vn.pelrevex.feature.notification.R;

/**
 * Base type for one event type row: the row layout, its switch and its name text, with inflate and
 * bind helpers tied to view_item_notification_event_list.
 */
public abstract class ViewItemNotificationEventListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout eventView;

  @NonNull
  public final SwitchMaterial switchApp;

  @NonNull
  public final TextView tvEventName;

  /**
   * The parameters come in the order eventView, switchApp, tvEventName, which differs from the
   * slot order used when the views are mapped.
   */
  protected ViewItemNotificationEventListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout eventView, SwitchMaterial switchApp, TextView tvEventName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventView = eventView;
    this.switchApp = switchApp;
    this.tvEventName = tvEventName;
  }

  @NonNull
  public static ViewItemNotificationEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNotificationEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding of the freshly inflated row; attachToRoot decides whether the row is
    // added to root at once.
    return ViewDataBinding.<ViewItemNotificationEventListBinding>inflateInternal(inflater, R.layout.view_item_notification_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemNotificationEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this when no parent is known yet; no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNotificationEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemNotificationEventListBinding>inflateInternal(inflater, R.layout.view_item_notification_event_list, null, false, component);
  }

  /**
   * Binds to a view that is already the root of this row layout.
   */
  public static ViewItemNotificationEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemNotificationEventListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so that the matching concrete binding is built for the view.
    return (ViewItemNotificationEventListBinding)bind(component, view, R.layout.view_item_notification_event_list);
  }
}

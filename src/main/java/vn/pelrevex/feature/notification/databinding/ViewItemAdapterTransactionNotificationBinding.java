/*
 * Holds the views of one transaction row (R.layout.view_item_adapter_transaction_notification):
 * its text and its time.
 */
package vn.pelrevex.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

import vn.pelrevex.feature.notification.R;

/**
 * Base type for a transaction row: the card plus its content and time texts as final fields, with
 * static inflate and bind helpers that all point at view_item_adapter_transaction_notification.
 */
public abstract class ViewItemAdapterTransactionNotificationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the three views handed over by the subclass; none of them is replaced afterwards.
   */
  protected ViewItemAdapterTransactionNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView contentView, TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ViewItemAdapterTransactionNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This three-argument form supplies the default component, so the caller never deals with
    // binding components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAdapterTransactionNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding attached
    // to the new root.
    return ViewDataBinding.<ViewItemAdapterTransactionNotificationBinding>inflateInternal(inflater, R.layout.view_item_adapter_transaction_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemAdapterTransactionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the row itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAdapterTransactionNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemAdapterTransactionNotificationBinding>inflateInternal(inflater, R.layout.view_item_adapter_transaction_notification, null, false, component);
  }

  /**
   * Builds a binding over an existing root view of this layout.
   */
  public static ViewItemAdapterTransactionNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemAdapterTransactionNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this base type, so callers do not depend on the concrete subclass.
    return (ViewItemAdapterTransactionNotificationBinding)bind(component, view, R.layout.view_item_adapter_transaction_notification);
  }
}

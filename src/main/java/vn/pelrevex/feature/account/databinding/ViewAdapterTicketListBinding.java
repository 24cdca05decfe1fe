/*
 * Holds typed references to the views of the view_adapter_ticket_list layout (one support ticket
 * row: title, content, info line). It has no bindable variables.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

public abstract class ViewAdapterTicketListBinding extends ViewDataBinding {
  /**
   * Body text of the ticket, found by id in slot 2 of the Impl.
   */
  @NonNull
  public final android.widget.TextView ticketContent;

  /**
   * The card that is also the layout's root view (slot 0 in the Impl).
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView ticketContentView;

  @NonNull
  public final android.widget.TextView ticketInfo;

  @NonNull
  public final android.widget.TextView ticketTitle;

  /**
   * The views are passed in alphabetical order. The Impl passes 0 for _localFieldCount because
   * nothing is observed.
   */
  protected ViewAdapterTicketListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView ticketContent
      , com.google.android.material.card.MaterialCardView ticketContentView
      , android.widget.TextView ticketInfo
      , android.widget.TextView ticketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketContent = ticketContent;
    this.ticketContentView = ticketContentView;
    this.ticketInfo = ticketInfo;
    this.ticketTitle = ticketTitle;
  }

  /**
   * Uses the component set through DataBindingUtil as the default, which can be null.
   */
  @NonNull
  public static ViewAdapterTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_adapter_ticket_list and builds its binding. When attachToRoot is false, root
    // only provides the layout params.
    return ViewDataBinding.<ViewAdapterTicketListBinding>inflateInternal(inflater, R.layout.view_adapter_ticket_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent: the view is detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument inflate, but with a null root and attachToRoot false.
    return ViewDataBinding.<ViewAdapterTicketListBinding>inflateInternal(inflater, R.layout.view_adapter_ticket_list, null, false, component);
  }

  @NonNull
  public static ViewAdapterTicketListBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTicketListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the library returns for this layout id.
    return (ViewAdapterTicketListBinding)bind(component, view, R.layout.view_adapter_ticket_list);
  }
}

/*
 * Holds typed references to the views of the view_adapter_ticket_comment_other layout and its
 * bindable variables clickListener and viewModel. Each setter is abstract;
 * ViewAdapterTicketCommentOtherBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

public abstract class ViewAdapterTicketCommentOtherBinding extends ViewDataBinding {
  /**
   * Avatar of the comment's author. The Impl finds it by id in slot 2.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView avatarImage;

  /**
   * The card that holds the message. It is the only view the Impl attaches the click listener to.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.TextView dateTimeText;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.TextView nameText;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * The comment shown in this row. The Impl only stores it, so changing it refreshes no view.
   */
  @Bindable
  protected vn.pelrevex.domain.models.ticket.TicketComment mViewModel;

  /**
   * The five views come in alphabetical order and are assigned once here. _localFieldCount is 0
   * for the Impl.
   */
  protected ViewAdapterTicketCommentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.imageview.ShapeableImageView avatarImage
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.TextView dateTimeText
      , android.widget.TextView messageText
      , android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentView = contentView;
    this.dateTimeText = dateTimeText;
    this.messageText = messageText;
    this.nameText = nameText;
  }

  /**
   * Left abstract so the Impl can set its dirty flag and schedule a rebind along with storing the
   * value.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Left abstract. The Impl assigns the field and does nothing else.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.ticket.TicketComment viewModel);

  @Nullable
  public vn.pelrevex.domain.models.ticket.TicketComment getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the component set through DataBindingUtil as the default, which can be null.
   */
  @NonNull
  public static ViewAdapterTicketCommentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTicketCommentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_adapter_ticket_comment_other and builds its binding. When attachToRoot is
    // false, root only provides the layout params.
    return ViewDataBinding.<ViewAdapterTicketCommentOtherBinding>inflateInternal(inflater, R.layout.view_adapter_ticket_comment_other, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterTicketCommentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent: the view is detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTicketCommentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument inflate, but with a null root and attachToRoot false.
    return ViewDataBinding.<ViewAdapterTicketCommentOtherBinding>inflateInternal(inflater, R.layout.view_adapter_ticket_comment_other, null, false, component);
  }

  @NonNull
  public static ViewAdapterTicketCommentOtherBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTicketCommentOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the library returns for this layout id.
    return (ViewAdapterTicketCommentOtherBinding)bind(component, view, R.layout.view_adapter_ticket_comment_other);
  }
}

/*
 * Holds typed references to the views of the fragment_ticket_detail layout and its bindable
 * variables hasItems and isLoading. Each setter is abstract; FragmentTicketDetailBindingImpl stores
 * the value and schedules a rebind.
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

/**
 * FragmentTicketDetailBindingImpl supplies the abstract setters. Callers read the message field
 * and send button through the public view fields.
 */
public abstract class FragmentTicketDetailBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so the binding stays tied to the
   * views it was created with.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSend;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText messageText;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The subclass passes views cast from its bindings array in this exact order. The order must
   * stay in step with that array.
   */
  protected FragmentTicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton btnSend
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , androidx.recyclerview.widget.RecyclerView itemList
      , com.google.android.material.textfield.TextInputEditText messageText
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    // _localFieldCount sizes the base class's table of observed fields. 0 is passed because no
    // variable here is observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSend = btnSend;
    this.contextView = contextView;
    this.itemList = itemList;
    this.messageText = messageText;
    this.topAppBar = topAppBar;
  }

  public abstract void setHasItems(boolean hasItems);

  /**
   * Returns the stored field, which the setter updates before the views are rebound.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default binding component. When attachToRoot is false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_ticket_detail and creates the binding for it.
    return ViewDataBinding.<FragmentTicketDetailBinding>inflateInternal(inflater, R.layout.fragment_ticket_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketDetailBinding>inflateInternal(inflater, R.layout.fragment_ticket_detail, null, false, component);
  }

  @NonNull
  public static FragmentTicketDetailBinding bind(@NonNull View view) {
    // Builds a binding over a view already inflated from fragment_ticket_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the library to this type.
    return (FragmentTicketDetailBinding)bind(component, view, R.layout.fragment_ticket_detail);
  }
}

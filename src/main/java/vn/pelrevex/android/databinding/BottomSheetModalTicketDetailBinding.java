/*
 * Holds typed references to the views of the bottom_sheet_modal_ticket_detail layout and its
 * bindable variables hasItems and isLoading. Each setter is abstract;
 * BottomSheetModalTicketDetailBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.android.R;

/**
 * Abstract: the inflate and bind methods return whatever concrete binding data binding registers
 * for this layout id, cast to this type, so callers use these fields and accessors.
 */
public abstract class BottomSheetModalTicketDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.LinearLayout bottomSheetLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSend;

  @NonNull
  public final com.google.android.material.divider.MaterialDivider composeDivider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout composeView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText messageText;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * Backing value for hasItems, false until a setter runs; protected so the implementing subclass
   * can write it.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Backing value for isLoading, false until set; layout expressions read it after a rebind.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The first three arguments go straight to ViewDataBinding; the views are stored as given,
   * resolved by the caller from the inflated tree.
   */
  protected BottomSheetModalTicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , android.widget.LinearLayout bottomSheetLayout
      , com.google.android.material.button.MaterialButton btnSend
      , com.google.android.material.divider.MaterialDivider composeDivider
      , androidx.constraintlayout.widget.ConstraintLayout composeView
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , androidx.recyclerview.widget.RecyclerView itemList
      , vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator
      , com.google.android.material.textfield.TextInputEditText messageText
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnSend = btnSend;
    this.composeDivider = composeDivider;
    this.composeView = composeView;
    this.contextView = contextView;
    this.itemList = itemList;
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
    this.topAppBar = topAppBar;
  }

  /**
   * The getter below only reads mHasItems, so it shows whatever the implementation last stored.
   */
  public abstract void setHasItems(boolean hasItems);

  /**
   * Returns false if setHasItems has never been called, the boolean field's default.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  /**
   * Reads mIsLoading directly, giving false before any setIsLoading call.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static BottomSheetModalTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent, which stays null unless one was
    // set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding registered for it; root
    // and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<BottomSheetModalTicketDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_ticket_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view is detached.
    return ViewDataBinding.<BottomSheetModalTicketDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_ticket_detail, null, false, component);
  }

  @NonNull
  public static BottomSheetModalTicketDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTicketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view to the binding class registered for this layout id; the
    // result is cast to this abstract type.
    return (BottomSheetModalTicketDetailBinding)bind(component, view, R.layout.bottom_sheet_modal_ticket_detail);
  }
}

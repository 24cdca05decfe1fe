/*
 * Holds typed references to the views of R.layout.view_item_switch_account, one row of the
 * switch-account sheet: the account icon and user name. Its variables are the saved Login shown
 * and the row's click and long-click listeners.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.login.Login;
import vn.pelrevex.feature.share.R;

/**
 * Abstract binding for one saved-account row. The subclass maps accountIcon and accountName and
 * binds the three variables, and callers obtain it from inflate or bind.
 */
public abstract class ViewItemSwitchAccountBinding extends ViewDataBinding {
  /**
   * Final and marked non-null. The subclass takes it from slot 1, and executeBindings never writes
   * to it.
   */
  @NonNull
  public final ImageView accountIcon;

  /**
   * Final and marked non-null. Each pass that sees the viewModel bit writes the Login's user name
   * here.
   */
  @NonNull
  public final TextView accountName;

  /**
   * Last click listener set. The subclass's pass reads it, and getClickListener returns it.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Last long-click listener set, possibly null; it is read on rebind.
   */
  @Bindable
  protected OnLongClickListener mLongClickListener;

  /**
   * Last Login set. A null value leaves accountName with no text after the next pass.
   */
  @Bindable
  protected Login mViewModel;

  /**
   * _localFieldCount is the number of observable fields to watch; the subclass passes 0.
   */
  protected ViewItemSwitchAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountIcon, TextView accountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIcon = accountIcon;
    this.accountName = accountName;
  }

  /**
   * Abstract so the subclass can flag the click bit and schedule a rebind while storing the
   * listener.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract so the subclass can flag the long-click bit and schedule a rebind.
   */
  public abstract void setLongClickListener(@Nullable OnLongClickListener longClickListener);

  @Nullable
  public OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  public abstract void setViewModel(@Nullable Login viewModel);

  @Nullable
  public Login getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. A non-null root with attachToRoot false only lends layout
   * params.
   */
  @NonNull
  public static ViewItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemSwitchAccountBinding>inflateInternal(inflater, R.layout.view_item_switch_account, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout params in the row's XML are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemSwitchAccountBinding>inflateInternal(inflater, R.layout.view_item_switch_account, null, false, component);
  }

  /**
   * view must be the root view of this layout, already inflated.
   */
  public static ViewItemSwitchAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSwitchAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemSwitchAccountBinding)bind(component, view, R.layout.view_item_switch_account);
  }
}

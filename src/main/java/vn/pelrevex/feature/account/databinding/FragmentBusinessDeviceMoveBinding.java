/*
 * Declares the typed view holder for the device move screen: public final references to its app
 * bar, toolbar, two single-select inputs, move button and loading indicator, plus the bindable
 * isLoading flag. Instances are obtained through the static inflate and bind methods, which work
 * against the layout fragment_business_device_move. A concrete subclass supplies setIsLoading and
 * turns the flag into indicator visibility.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.account.R;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;

public abstract class FragmentBusinessDeviceMoveBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnMove;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FormInputTextSelectSingleView moveDevice;

  @NonNull
  public final FormInputTextSelectSingleView targetAccount;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Holds the last value given to setIsLoading, and is false until then. Only subclasses write it;
   * getIsLoading reads it back.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Stores views already resolved by the subclass. _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected FragmentBusinessDeviceMoveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, MaterialButton btnMove,
      LoadingIndicatorView loadingIndicator, FormInputTextSelectSingleView moveDevice,
      FormInputTextSelectSingleView targetAccount, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnMove = btnMove;
    this.loadingIndicator = loadingIndicator;
    this.moveDevice = moveDevice;
    this.targetAccount = targetAccount;
    this.topAppBar = topAppBar;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the indicator
   * updates later rather than during this call.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentBusinessDeviceMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which may be null, and inflates without
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusinessDeviceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessDeviceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false yields a detached tree that the caller must add to a
    // container itself.
    return ViewDataBinding.<FragmentBusinessDeviceMoveBinding>inflateInternal(inflater, R.layout.fragment_business_device_move, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessDeviceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the new views are added to root as they are inflated.
    return ViewDataBinding.<FragmentBusinessDeviceMoveBinding>inflateInternal(inflater, R.layout.fragment_business_device_move, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBusinessDeviceMoveBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessDeviceMoveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding for the given view from this layout's id and casts the result to this
    // type.
    return (FragmentBusinessDeviceMoveBinding)bind(bindingComponent, view, R.layout.fragment_business_device_move);
  }
}

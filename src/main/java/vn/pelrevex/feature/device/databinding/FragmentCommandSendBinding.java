/*
 * Holds typed references to the views of the fragment_command_send layout and its bindable
 * variables hasItems and isLoading. Each setter is abstract; FragmentCommandSendBindingImpl stores
 * the value and schedules a rebind.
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

/**
 * Fragments use this base type: the public fields give the layout's views that have ids, and the
 * two bindable fields hold the last values passed to the setters.
 */
public abstract class FragmentCommandSendBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSend;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnTemplate;

  /**
   * This is the layout's root view, which the implementation fills from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * It stays false until setHasItems is called, and it is protected so the implementation's setter
   * can write it.
   */
  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The view parameters follow the alphabetical order of the field names, not their place in the
   * layout. _localFieldCount is the number of observed fields, which the implementation sets to 0.
   */
  protected FragmentCommandSendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton btnSend
      , com.google.android.material.button.MaterialButton btnTemplate
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , android.widget.EditText etContent
      , androidx.recyclerview.widget.RecyclerView itemList
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSend = btnSend;
    this.btnTemplate = btnTemplate;
    this.contextView = contextView;
    this.etContent = etContent;
    this.itemList = itemList;
    this.topAppBar = topAppBar;
  }

  /**
   * Setting a value only schedules a rebind, so the empty view changes on the next binding pass,
   * not at once.
   */
  public abstract void setHasItems(boolean hasItems);

  /**
   * It returns the stored value even before that value has reached the views.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * It uses the default binding component, and when attachToRoot is true the inflated layout root
   * is added to root.
   */
  @NonNull
  public static FragmentCommandSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both variants that take a component pass the layout id fragment_command_send to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentCommandSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommandSendBinding>inflateInternal(inflater, R.layout.fragment_command_send, root, attachToRoot, component);
  }

  /**
   * It inflates with no parent, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentCommandSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommandSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommandSendBinding>inflateInternal(inflater, R.layout.fragment_command_send, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_command_send layout, because the lookup goes
   * by that layout id.
   */
  @NonNull
  public static FragmentCommandSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommandSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommandSendBinding)bind(component, view, R.layout.fragment_command_send);
  }
}

/*
 * Holds typed references to the views of the fragment_setting_menu layout (the settings menu:
 * toolbar and one row per setting screen). It has no bindable variables.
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

/**
 * Callers reach the menu rows only through these public fields. No setters or state exist beyond
 * the base class.
 */
public abstract class FragmentSettingMenuBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  /**
   * The four menu fields share one type, so only the constructor's argument order ties each field
   * to its row.
   */
  @NonNull
  public final vn.pelrevex.feature.share.views.menu.MenuItemView menuChangeConfigure;

  @NonNull
  public final vn.pelrevex.feature.share.views.menu.MenuItemView menuChangePassword;

  @NonNull
  public final vn.pelrevex.feature.share.views.menu.MenuItemView menuChangeUsername;

  @NonNull
  public final vn.pelrevex.feature.share.views.menu.MenuItemView menuLinkEmail;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * menuChangeConfigure, menuChangePassword, menuChangeUsername and menuLinkEmail all take
   * MenuItemView. Passing two of them in swapped order would still compile but wire the wrong
   * rows.
   */
  protected FragmentSettingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.feature.share.views.menu.MenuItemView menuChangeConfigure
      , vn.pelrevex.feature.share.views.menu.MenuItemView menuChangePassword
      , vn.pelrevex.feature.share.views.menu.MenuItemView menuChangeUsername
      , vn.pelrevex.feature.share.views.menu.MenuItemView menuLinkEmail
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    // The subclass passes 0 here because the layout has no observable variables to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.menuChangeConfigure = menuChangeConfigure;
    this.menuChangePassword = menuChangePassword;
    this.menuChangeUsername = menuChangeUsername;
    this.menuLinkEmail = menuLinkEmail;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default binding component. When attachToRoot is false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_setting_menu and builds its binding in one step.
    return ViewDataBinding.<FragmentSettingMenuBinding>inflateInternal(inflater, R.layout.fragment_setting_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingMenuBinding>inflateInternal(inflater, R.layout.fragment_setting_menu, null, false, component);
  }

  @NonNull
  public static FragmentSettingMenuBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_setting_menu, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (FragmentSettingMenuBinding)bind(component, view, R.layout.fragment_setting_menu);
  }
}

/*
 * Holds typed references to the views of the fragment_change_configure layout (the app settings
 * form: start screen, list and map refresh, save button, loading indicator). It has no bindable
 * variables.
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
 * Abstract base that keeps one final reference per view; FragmentChangeConfigureBindingImpl fills
 * them from the bindings array and handles the (empty) rebinding.
 */
public abstract class FragmentChangeConfigureBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSave;

  /**
   * Root of the layout; the subclass passes bindings slot 0 here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  /**
   * The three select fields share one type, so only the constructor's argument order decides which
   * view lands in which field.
   */
  @NonNull
  public final vn.pelrevex.feature.share.form.FormInputTextSelectSingleView launchScreen;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormInputTextSelectSingleView listRefreshFrequency;

  /**
   * This layout has no isLoading variable, so nothing in the binding changes this indicator;
   * callers set its state directly.
   */
  @NonNull
  public final vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator;

  @NonNull
  public final vn.pelrevex.feature.share.form.FormInputTextSelectSingleView mapRefreshFrequency;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * Parameters are in alphabetical order of the field names, and the subclass must pass its views
   * in exactly this order.
   */
  protected FragmentChangeConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton btnSave
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , vn.pelrevex.feature.share.form.FormInputTextSelectSingleView launchScreen
      , vn.pelrevex.feature.share.form.FormInputTextSelectSingleView listRefreshFrequency
      , vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator
      , vn.pelrevex.feature.share.form.FormInputTextSelectSingleView mapRefreshFrequency
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.contextView = contextView;
    this.launchScreen = launchScreen;
    this.listRefreshFrequency = listRefreshFrequency;
    this.loadingIndicator = loadingIndicator;
    this.mapRefreshFrequency = mapRefreshFrequency;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static FragmentChangeConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_change_configure and builds its binding; with attachToRoot
    // true the new view is added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentChangeConfigureBinding>inflateInternal(inflater, R.layout.fragment_change_configure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeConfigureBinding>inflateInternal(inflater, R.layout.fragment_change_configure, null, false, component);
  }

  @NonNull
  public static FragmentChangeConfigureBinding bind(@NonNull View view) {
    // The view must be the root of fragment_change_configure, already inflated; nothing is
    // inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeConfigureBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the layout id to its binding class and wraps the existing view tree; the cast assumes
    // that layout resolves to this class.
    return (FragmentChangeConfigureBinding)bind(component, view, R.layout.fragment_change_configure);
  }
}

/*
 * Holds typed references to the views of the fragment_landmark_detail layout (the landmark's map
 * screen: the toolbar with its save action, the map and its layer and zoom controls). It has no
 * bindable variables.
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
 * With no bindable variables there are no setters or getters. Beyond the view fields, the class
 * offers only the static inflate and bind methods, all tied to fragment_landmark_detail.
 */
public abstract class FragmentLandmarkDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * This is the layout's root view, which the subclass takes from slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout contextView;

  /**
   * This holds a child fragment rather than drawing content itself, and the class only keeps the
   * reference.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlLayerView mapLayerView;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlZoomView mapZoomView;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * The constructor stores each view exactly as given. The subclass passes 0 as the local field
   * count because nothing is observed.
   */
  protected FragmentLandmarkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , android.widget.LinearLayout contextView
      , androidx.fragment.app.FragmentContainerView map
      , vn.pelrevex.common.views.map.MapControlLayerView mapLayerView
      , vn.pelrevex.common.views.map.MapControlZoomView mapZoomView
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.map = map;
    this.mapLayerView = mapLayerView;
    this.mapZoomView = mapZoomView;
    this.topAppBar = topAppBar;
  }

  /**
   * This passes the default component from DataBindingUtil, which is null unless one was set.
   */
  @NonNull
  public static FragmentLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is deprecated in favour of the overloads without a component. attachToRoot decides
   * whether the inflated root is added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLandmarkDetailBinding>inflateInternal(inflater, R.layout.fragment_landmark_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add getRoot() to a container, and the layout_
   * attributes on the root are not applied as layout params.
   */
  @NonNull
  public static FragmentLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLandmarkDetailBinding>inflateInternal(inflater, R.layout.fragment_landmark_detail, null, false, component);
  }

  /**
   * This wraps a view already inflated from fragment_landmark_detail. The layout id decides which
   * subclass is created.
   */
  @NonNull
  public static FragmentLandmarkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandmarkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLandmarkDetailBinding)bind(component, view, R.layout.fragment_landmark_detail);
  }
}

/*
 * Holds typed references to the views of the fragment_fence_detail layout and its bindable
 * variables isLoading. Each setter is abstract; FragmentFenceDetailBindingImpl stores the value and
 * schedules a rebind.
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
 * Subclasses build it through the protected constructor; callers get an instance from inflate or
 * bind and change isLoading only through setIsLoading.
 */
public abstract class FragmentFenceDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnUndo;

  /**
   * In FragmentFenceDetailBindingImpl this is bindings[0], the layout root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final android.widget.ImageView ivCircleShape;

  /**
   * A FragmentContainerView holds a fragment; this binding only keeps the reference to the
   * container.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlFenceModeView mapFenceModeView;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlLayerView mapLayerView;

  @NonNull
  public final vn.pelrevex.common.views.map.MapControlZoomView mapZoomView;

  @NonNull
  public final android.widget.TextView tipText;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @NonNull
  public final android.widget.TextView tvCircleRadius;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The parameters come in alphabetical order, not slot order, so the subclass must pass each view
   * from its own slot: btnUndo from bindings[10], contextView from bindings[0] and tipText from
   * bindings[11]. Swapping two arguments of the same type, such as tipText and tvCircleRadius,
   * would compile and silently bind the wrong view.
   */
  protected FragmentFenceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton btnUndo
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , android.widget.ImageView ivCircleShape
      , androidx.fragment.app.FragmentContainerView map
      , vn.pelrevex.common.views.map.MapControlFenceModeView mapFenceModeView
      , vn.pelrevex.common.views.map.MapControlLayerView mapLayerView
      , vn.pelrevex.common.views.map.MapControlZoomView mapZoomView
      , android.widget.TextView tipText
      , com.google.android.material.appbar.MaterialToolbar topAppBar
      , android.widget.TextView tvCircleRadius) {
    // ViewDataBinding must be initialised first; the final view fields are assigned only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnUndo = btnUndo;
    this.contextView = contextView;
    this.ivCircleShape = ivCircleShape;
    this.map = map;
    this.mapFenceModeView = mapFenceModeView;
    this.mapLayerView = mapLayerView;
    this.mapZoomView = mapZoomView;
    this.tipText = tipText;
    this.topAppBar = topAppBar;
    this.tvCircleRadius = tvCircleRadius;
  }

  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the value last stored by setIsLoading, even if the views have not been rebound yet.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentFenceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Lets the caller choose the component; inflateInternal inflates fragment_fence_detail under
    // root and builds the binding for the result.
    return ViewDataBinding.<FragmentFenceDetailBinding>inflateInternal(inflater, R.layout.fragment_fence_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFenceDetailBinding>inflateInternal(inflater, R.layout.fragment_fence_detail, null, false, component);
  }

  @NonNull
  public static FragmentFenceDetailBinding bind(@NonNull View view) {
    // view must be the root of a fragment_fence_detail inflation, since the lookup is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the lookup returns to this type.
    return (FragmentFenceDetailBinding)bind(component, view, R.layout.fragment_fence_detail);
  }
}

/*
 * Holds typed references to the views of the fragment_download_video layout and its bindable
 * variables hasItems and isLoading. Each setter is abstract; FragmentDownloadVideoBindingImpl
 * stores the value and schedules a rebind.
 */
package vn.pelrevex.feature.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.camera.R;

/**
 * Fragments hold this type. It owns the view references and the variable fields, while
 * FragmentDownloadVideoBindingImpl supplies the setters and the binding pass.
 */
public abstract class FragmentDownloadVideoBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor, from the slot the subclass
   * resolved for it in the bindings array.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the views cast from their bindings
   * slots, in the order of these parameters.
   */
  protected FragmentDownloadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , com.google.android.material.tabs.TabLayout tabLayout
      , com.google.android.material.appbar.MaterialToolbar topAppBar
      , androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  public abstract void setHasItems(boolean hasItems);

  /**
   * Returns the last value stored, or false before any set; the views only follow it once the
   * pending pass has run.
   */
  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Inflates fragment_download_video with the default DataBindingComponent; when attachToRoot is
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component and this layout's id straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadVideoBinding>inflateInternal(inflater, R.layout.fragment_download_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a parent itself.
   */
  @NonNull
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadVideoBinding>inflateInternal(inflater, R.layout.fragment_download_video, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component.
   */
  @NonNull
  public static FragmentDownloadVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells bind which binding class to create for the view; the result is then cast
   * to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownloadVideoBinding)bind(component, view, R.layout.fragment_download_video);
  }
}

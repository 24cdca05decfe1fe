/*
 * Holds typed references to the views of the fragment_download_file_list layout and its bindable
 * variables hasItems and isLoading. Each setter is abstract; FragmentDownloadFileListBindingImpl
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
 * Exposes typed handles on five views of fragment_download_file_list and holds the hasItems and
 * isLoading flags the layout reads. The five views are the root ConstraintLayout contextView, the
 * app bar, the toolbar, a SwipeRefreshLayout and the item RecyclerView. The static inflate and
 * bind methods give the layout id to the data binding library. FragmentDownloadFileListBindingImpl
 * supplies the views through the constructor and implements the setters, which mark dirty bits and
 * request a rebind. Getters return the stored flags even before that rebind has updated the views.
 */
public abstract class FragmentDownloadFileListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  /**
   * Written by the subclass's setHasItems together with dirty bit 0x1. A direct write would not
   * refresh the empty view.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Written by the subclass's setIsLoading together with dirty bit 0x2.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The views come in alphabetical field order from the subclass's bindings[] slots. The subclass
   * passes 0 for _localFieldCount.
   */
  protected FragmentDownloadFileListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , androidx.recyclerview.widget.RecyclerView itemList
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contextView = contextView;
    this.itemList = itemList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAppBar = topAppBar;
  }

  /**
   * The subclass stores the flag, marks bit 0x1, notifies listeners and requests a rebind.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
   * layout params.
   */
  @NonNull
  public static FragmentDownloadFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadFileListBinding>inflateInternal(inflater, R.layout.fragment_download_file_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds the root view to a container itself.
   */
  @NonNull
  public static FragmentDownloadFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadFileListBinding>inflateInternal(inflater, R.layout.fragment_download_file_list, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_download_file_list, using the default component.
   */
  @NonNull
  public static FragmentDownloadFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the library returns a binding of another type for this
    // view.
    return (FragmentDownloadFileListBinding)bind(component, view, R.layout.fragment_download_file_list);
  }
}

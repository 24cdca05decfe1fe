/*
 * Holds typed references to the views of the view_item_fence_list layout and its bindable variables
 * clickListener, longClickListener and viewModel. Each setter is abstract;
 * ViewItemFenceListBindingImpl stores the value and schedules a rebind.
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
 * contentView is the root card, and the other three views are id-mapped views passed in by the
 * Impl.
 */
public abstract class ViewItemFenceListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  /**
   * description, icon and name are the Impl's slots 3, 1 and 2.
   */
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  /**
   * The Impl's binding pass applies both listeners to contentView; these fields only hold the
   * latest values.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  /**
   * A Fence reference that the binding stores but never pushes into any view.
   */
  @Bindable
  protected vn.pelrevex.domain.models.fence.Fence mViewModel;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0.
   */
  protected ViewItemFenceListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.TextView description
      , android.widget.ImageView icon
      , android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.description = description;
    this.icon = icon;
    this.name = name;
  }

  /**
   * The Impl sets dirty bit 0x1, and the view sees the listener only after the pass runs.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The Impl sets dirty bit 0x2, and the long-click listener is applied on the next pass.
   */
  public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener);

  @Nullable
  public android.view.View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  /**
   * The Impl stores the Fence without scheduling a pass.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.fence.Fence viewModel);

  @Nullable
  public vn.pelrevex.domain.models.fence.Fence getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, which is null unless one was installed.
   */
  @NonNull
  public static ViewItemFenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  @Deprecated
  public static ViewItemFenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemFenceListBinding>inflateInternal(inflater, R.layout.view_item_fence_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent.
   */
  @NonNull
  public static ViewItemFenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemFenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemFenceListBinding>inflateInternal(inflater, R.layout.view_item_fence_list, null, false, component);
  }

  /**
   * The view must be the root of a view_item_fence_list tree for the cast to this type to succeed.
   */
  @NonNull
  public static ViewItemFenceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemFenceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemFenceListBinding)bind(component, view, R.layout.view_item_fence_list);
  }
}

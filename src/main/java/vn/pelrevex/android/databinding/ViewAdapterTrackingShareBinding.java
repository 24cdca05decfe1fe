/*
 * Holds typed references to the views of the view_adapter_tracking_share layout and its bindable
 * variables clickListener, longClickListener and viewModel. Each setter is abstract;
 * ViewAdapterTrackingShareBindingImpl stores the value and schedules a rebind.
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
 * The four view fields are assigned once in the constructor from views the Impl has already cast,
 * and are never reassigned afterwards.
 */
public abstract class ViewAdapterTrackingShareBinding extends ViewDataBinding {
  /**
   * contentView is the root card, taken from slot 0 of the mapped bindings; it is the only view
   * the binding pass writes to.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final vn.pelrevex.feature.share.views.common.ItemInfoView status;

  /**
   * Holds the last listener passed to setClickListener, or null before any call; the getter below
   * returns it unchanged.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  /**
   * Changed only through setViewModel; getViewModel returns exactly the reference last passed in,
   * including null.
   */
  @Bindable
  protected vn.pelrevex.domain.models.location_share.TrackingShareDetail mViewModel;

  /**
   * _localFieldCount is the number of observed fields the binding tracks; the Impl passes 0.
   */
  protected ViewAdapterTrackingShareBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.ImageView icon
      , android.widget.TextView name
      , vn.pelrevex.feature.share.views.common.ItemInfoView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.icon = icon;
    this.name = name;
    this.status = status;
  }

  /**
   * The Impl stores the listener in mClickListener, sets dirty bit 0x1 and requests a rebind, so
   * contentView only gets it after the next binding pass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener);

  @Nullable
  public android.view.View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.location_share.TrackingShareDetail viewModel);

  @Nullable
  public vn.pelrevex.domain.models.location_share.TrackingShareDetail getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the process-wide default DataBindingComponent, which is null unless one has been
   * installed.
   */
  @NonNull
  public static ViewAdapterTrackingShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when it is false, root only
   * supplies layout parameters for the inflated root view.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterTrackingShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterTrackingShareBinding>inflateInternal(inflater, R.layout.view_adapter_tracking_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ViewAdapterTrackingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTrackingShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterTrackingShareBinding>inflateInternal(inflater, R.layout.view_adapter_tracking_share, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the layout id chooses the binding class, so the cast
   * holds only for a view inflated from view_adapter_tracking_share.
   */
  @NonNull
  public static ViewAdapterTrackingShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTrackingShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdapterTrackingShareBinding)bind(component, view, R.layout.view_adapter_tracking_share);
  }
}

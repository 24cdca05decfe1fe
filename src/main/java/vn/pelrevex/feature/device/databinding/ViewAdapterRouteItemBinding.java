/*
 * Holds typed references to the views of the view_adapter_route_item layout (one segment of a route
 * history: its kind, time span, address and distance) and its bindable variables clickListener, viewModel,
 * isChecked, isStop, isDeparture and isDestination.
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
 * Abstract binding for one route segment row: it holds the card root, six child views and six
 * bindable variables, and leaves the setters to ViewAdapterRouteItemBindingImpl.
 */
public abstract class ViewAdapterRouteItemBinding extends ViewDataBinding {
  /**
   * Root card and the only view the subclass updates, with the listener and checked state.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  /**
   * The binding writes none of the text views or the icon below; their content is set by code that
   * uses these references.
   */
  @NonNull
  public final android.widget.TextView routeAddress;

  /**
   * Its image is not set by the binding.
   */
  @NonNull
  public final android.widget.ImageView routeIcon;

  /**
   * Like the other text views, never written by a bound expression.
   */
  @NonNull
  public final android.widget.TextView routeIndex;

  @NonNull
  public final android.widget.TextView routeInfo;

  @NonNull
  public final android.widget.TextView routeTime;

  @NonNull
  public final android.widget.TextView routeTitle;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Kept for getViewModel; no view update reads it.
   */
  @Bindable
  protected vn.pelrevex.domain.models.playback.DeviceRoute mViewModel;

  /**
   * Drives contentView's checked state in the subclass.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * isStop, isDeparture and isDestination are stored and returned by their getters but never
   * applied to a view, so changing them alone changes nothing on screen.
   */
  @Bindable
  protected boolean mIsStop;

  @Bindable
  protected boolean mIsDeparture;

  @Bindable
  protected boolean mIsDestination;

  /**
   * Parameters come in alphabetical order of view name, not in the order of slots in the bindings
   * array; the subclass passes the matching slot for each.
   */
  protected ViewAdapterRouteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.TextView routeAddress
      , android.widget.ImageView routeIcon
      , android.widget.TextView routeIndex
      , android.widget.TextView routeInfo
      , android.widget.TextView routeTime
      , android.widget.TextView routeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.routeAddress = routeAddress;
    this.routeIcon = routeIcon;
    this.routeIndex = routeIndex;
    this.routeInfo = routeInfo;
    this.routeTime = routeTime;
    this.routeTitle = routeTitle;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.playback.DeviceRoute viewModel);

  @Nullable
  public vn.pelrevex.domain.models.playback.DeviceRoute getViewModel() {
    return mViewModel;
  }

  /**
   * setVariable converts a null Boolean to false for this and the three other flag setters.
   */
  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setIsStop(boolean isStop);

  public boolean getIsStop() {
    return mIsStop;
  }

  public abstract void setIsDeparture(boolean isDeparture);

  public boolean getIsDeparture() {
    return mIsDeparture;
  }

  public abstract void setIsDestination(boolean isDestination);

  public boolean getIsDestination() {
    return mIsDestination;
  }

  @NonNull
  public static ViewAdapterRouteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default DataBindingComponent; attachToRoot true adds the new root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterRouteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_adapter_route_item through DataBindingUtil and returns its binding.
    return ViewDataBinding.<ViewAdapterRouteItemBinding>inflateInternal(inflater, R.layout.view_adapter_route_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterRouteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's layout_ attributes yield no layout parameters until a container
    // adds it.
    return ViewDataBinding.<ViewAdapterRouteItemBinding>inflateInternal(inflater, R.layout.view_adapter_route_item, null, false, component);
  }

  @NonNull
  public static ViewAdapterRouteItemBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated view_adapter_route_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterRouteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to a ViewAdapterRouteItemBinding.
    return (ViewAdapterRouteItemBinding)bind(component, view, R.layout.view_adapter_route_item);
  }
}

/*
 * Holds typed references to the views of the view_adapter_fuel_change_list layout (one fuel
 * change row) and its bindable
 * variables clickListener, longClickListener and viewModel. Each setter is abstract;
 * ViewAdapterFuelChangeListBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

/**
 * Base binding for one fuel change row. The constructor stores six view references once, and three
 * protected bindable fields are assigned by the Impl setters and read back through the getters.
 */
public abstract class ViewAdapterFuelChangeListBinding extends ViewDataBinding {
  /**
   * Root card of the row; ViewAdapterFuelChangeListBindingImpl reads it from slot 0 and sets both
   * listeners on it.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.TextView tvChangeAddress;

  @NonNull
  public final android.widget.TextView tvChangeTime;

  @NonNull
  public final android.widget.TextView tvChangeTitle;

  @NonNull
  public final android.widget.TextView tvChangeVolume;

  @NonNull
  public final android.widget.ImageView typeIcon;

  /**
   * Null until setClickListener runs; getClickListener returns it as stored.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  /**
   * The FuelChange last given to setViewModel; no view in this class reads it.
   */
  @Bindable
  protected vn.pelrevex.domain.models.sensor.fuel.FuelChange mViewModel;

  /**
   * Receives already-found views and stores each in its field. _localFieldCount counts watched
   * observable fields and is 0 from the Impl subclass.
   */
  protected ViewAdapterFuelChangeListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.TextView tvChangeAddress
      , android.widget.TextView tvChangeTime
      , android.widget.TextView tvChangeTitle
      , android.widget.TextView tvChangeVolume
      , android.widget.ImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.tvChangeAddress = tvChangeAddress;
    this.tvChangeTime = tvChangeTime;
    this.tvChangeTitle = tvChangeTitle;
    this.tvChangeVolume = tvChangeVolume;
    this.typeIcon = typeIcon;
  }

  /**
   * Abstract so the subclass controls the dirty bit and rebind that follow the assignment.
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

  /**
   * The Impl only stores the value; no rebind follows, so the row's views do not change from this
   * call alone.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.sensor.fuel.FuelChange viewModel);

  /**
   * Returns the last stored value, or null if none was set.
   */
  @Nullable
  public vn.pelrevex.domain.models.sensor.fuel.FuelChange getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component; when attachToRoot is false the parent only lends layout
   * params.
   */
  @NonNull
  public static ViewAdapterFuelChangeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates view_adapter_fuel_change_list and returns its binding cast to this
   * type.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterFuelChangeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterFuelChangeListBinding>inflateInternal(inflater, R.layout.view_adapter_fuel_change_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no parent layout params at inflation.
   */
  @NonNull
  public static ViewAdapterFuelChangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterFuelChangeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterFuelChangeListBinding>inflateInternal(inflater, R.layout.view_adapter_fuel_change_list, null, false, component);
  }

  /**
   * Binds an existing view of this layout through the default component.
   */
  @NonNull
  public static ViewAdapterFuelChangeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from view_adapter_fuel_change_list.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterFuelChangeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdapterFuelChangeListBinding)bind(component, view, R.layout.view_adapter_fuel_change_list);
  }
}

/*
 * Holds typed references to the views of the view_adapter_trip_detail_list layout and its bindable
 * variables clickListener and viewModel. Each setter is abstract;
 * ViewAdapterTripDetailListBindingImpl stores the value and schedules a rebind.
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

public abstract class ViewAdapterTripDetailListBinding extends ViewDataBinding {
  /**
   * The four text views of one trip row. The Impl finds each of them by id.
   */
  @NonNull
  public final android.widget.TextView tvGPS;

  @NonNull
  public final android.widget.TextView tvGSM;

  @NonNull
  public final android.widget.TextView tvSpeed;

  @NonNull
  public final android.widget.TextView tvTime;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * The data-log point shown in this row. The Impl only stores it, so setting it refreshes no text
   * view.
   */
  @Bindable
  protected vn.pelrevex.domain.models.datalog.DataLogPoint mViewModel;

  /**
   * The views are passed in alphabetical order and assigned once. The Impl passes 0 for
   * _localFieldCount.
   */
  protected ViewAdapterTripDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvGPS
      , android.widget.TextView tvGSM
      , android.widget.TextView tvSpeed
      , android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGPS = tvGPS;
    this.tvGSM = tvGSM;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  /**
   * Left abstract so the Impl can mark its dirty flag and request a rebind along with storing the
   * value.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Left abstract. The Impl assigns the field and does nothing else.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.datalog.DataLogPoint viewModel);

  @Nullable
  public vn.pelrevex.domain.models.datalog.DataLogPoint getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the component set through DataBindingUtil as the default, which can be null.
   */
  @NonNull
  public static ViewAdapterTripDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTripDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_adapter_trip_detail_list and builds its binding. When attachToRoot is false,
    // root only provides the layout params.
    return ViewDataBinding.<ViewAdapterTripDetailListBinding>inflateInternal(inflater, R.layout.view_adapter_trip_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterTripDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent: the view is detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTripDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument inflate, but with a null root and attachToRoot false.
    return ViewDataBinding.<ViewAdapterTripDetailListBinding>inflateInternal(inflater, R.layout.view_adapter_trip_detail_list, null, false, component);
  }

  @NonNull
  public static ViewAdapterTripDetailListBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterTripDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the library returns for this layout id.
    return (ViewAdapterTripDetailListBinding)bind(component, view, R.layout.view_adapter_trip_detail_list);
  }
}

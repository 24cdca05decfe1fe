/*
 * Holds typed references to the views of the view_item_device_list_galaxy layout and its
 * bindable variables clickListener, longClickListener, isOverSpeed and viewModel. Each setter is
 * abstract; ViewItemDeviceListGalaxyBindingImpl stores the value and schedules a rebind.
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
 * Unlike the other rows here, it has ten views, no driver or divider views, and an extra boolean
 * variable, isOverSpeed.
 */
public abstract class ViewItemDeviceListGalaxyBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageView iconAddress;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sensorList;

  @NonNull
  public final android.widget.LinearLayout sentGovLayout;

  @NonNull
  public final android.widget.TextView sentGovStatus;

  @NonNull
  public final android.widget.TextView status;

  @NonNull
  public final android.widget.TextView statusDuration;

  @NonNull
  public final android.widget.TextView tvAddress;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  /**
   * A primitive boolean, so it is false until setIsOverSpeed runs and can never be null, unlike
   * the other three variables.
   */
  @Bindable
  protected boolean mIsOverSpeed;

  @Bindable
  protected vn.pelrevex.domain.models.device.Device mViewModel;

  /**
   * The ten views come in alphabetical field order. The subclass must pass them in exactly this
   * order, since several share a type and a swap would still compile.
   */
  protected ViewItemDeviceListGalaxyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.ImageView icon
      , android.widget.ImageView iconAddress
      , android.widget.TextView name
      , androidx.recyclerview.widget.RecyclerView sensorList
      , android.widget.LinearLayout sentGovLayout
      , android.widget.TextView sentGovStatus
      , android.widget.TextView status
      , android.widget.TextView statusDuration
      , android.widget.TextView tvAddress) {
    // The local field count comes from the subclass and fixes how many observable fields it can
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.icon = icon;
    this.iconAddress = iconAddress;
    this.name = name;
    this.sensorList = sensorList;
    this.sentGovLayout = sentGovLayout;
    this.sentGovStatus = sentGovStatus;
    this.status = status;
    this.statusDuration = statusDuration;
    this.tvAddress = tvAddress;
  }

  /**
   * The three object-typed variables accept null; isOverSpeed cannot.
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

  public abstract void setIsOverSpeed(boolean isOverSpeed);

  /**
   * Returns the stored field, not a value read back from any view.
   */
  public boolean getIsOverSpeed() {
    return mIsOverSpeed;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.device.Device viewModel);

  @Nullable
  public vn.pelrevex.domain.models.device.Device getViewModel() {
    // Whatever setViewModel stored last, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ViewItemDeviceListGalaxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceListGalaxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: attachToRoot true adds the row to root, and false still uses a
    // non-null root for layout params.
    return ViewDataBinding.<ViewItemDeviceListGalaxyBinding>inflateInternal(inflater, R.layout.view_item_device_list_galaxy, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDeviceListGalaxyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false for attachToRoot, plus the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceListGalaxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the row is detached and gets no parent layout params.
    return ViewDataBinding.<ViewItemDeviceListGalaxyBinding>inflateInternal(inflater, R.layout.view_item_device_list_galaxy, null, false, component);
  }

  @NonNull
  public static ViewItemDeviceListGalaxyBinding bind(@NonNull View view) {
    // Use for a view that was already inflated from view_item_device_list_galaxy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceListGalaxyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for the view is of this type, which holds only when the
    // view came from this layout.
    return (ViewItemDeviceListGalaxyBinding)bind(component, view, R.layout.view_item_device_list_galaxy);
  }
}

/*
 * Holds typed references to the views of R.layout.view_item_time_zone_list, one row of the time
 * zone sheet: the zone's offset and name. Its variables are the AppTimeZone shown and the click
 * listener of the row.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.AppTimeZone;
import vn.pelrevex.feature.share.R;

/**
 * Abstract binding for one time zone row. The subclass maps timeZoneName and handles both
 * variables, and callers obtain it from inflate or bind.
 */
public abstract class ViewItemTimeZoneListBinding extends ViewDataBinding {
  /**
   * Final and marked non-null. The subclass takes it from slot 1 of its mapping, and
   * executeBindings writes nothing to it.
   */
  @NonNull
  public final TextView timeZoneName;

  /**
   * Last listener given to setClickListener, possibly null. The subclass puts it on the row's root
   * view.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Last AppTimeZone given to setViewModel. getViewModel returns it unchanged.
   */
  @Bindable
  protected AppTimeZone mViewModel;

  /**
   * _localFieldCount is how many observable fields the base class watches; the subclass passes 0.
   */
  protected ViewItemTimeZoneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeZoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeZoneName = timeZoneName;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable AppTimeZone viewModel);

  @Nullable
  public AppTimeZone getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, a non-null root only lends layout
   * params.
   */
  @NonNull
  public static ViewItemTimeZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTimeZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemTimeZoneListBinding>inflateInternal(inflater, R.layout.view_item_time_zone_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemTimeZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout params on the row's XML root are not resolved against
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTimeZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemTimeZoneListBinding>inflateInternal(inflater, R.layout.view_item_time_zone_list, null, false, component);
  }

  /**
   * view must be the root view of this layout, already inflated.
   */
  public static ViewItemTimeZoneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemTimeZoneListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemTimeZoneListBinding)bind(component, view, R.layout.view_item_time_zone_list);
  }
}

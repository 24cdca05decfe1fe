/*
 * Holds the views of one week day row of the week day picker (R.layout.view_item_week_day_list):
 * its name and its switch.
 */
package vn.pelrevex.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import vn.pelrevex.feature.notification.R;

/**
 * Base type for one week day row: it exposes the switch, the day name and the row layout as final
 * fields, plus inflate and bind helpers for view_item_week_day_list.
 */
public abstract class ViewItemWeekDayListBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial switchEnabled;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final LinearLayout weekDayView;

  /**
   * The fields are filled in the parameter order switchEnabled, tvWeekDay, weekDayView, and a
   * subclass must pass the views in that same order.
   */
  protected ViewItemWeekDayListBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial switchEnabled, TextView tvWeekDay, LinearLayout weekDayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchEnabled = switchEnabled;
    this.tvWeekDay = tvWeekDay;
    this.weekDayView = weekDayView;
  }

  @NonNull
  public static ViewItemWeekDayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and the attach choice are forwarded unchanged, together with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemWeekDayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every helper in this type uses the one layout R.layout.view_item_week_day_list.
    return ViewDataBinding.<ViewItemWeekDayListBinding>inflateInternal(inflater, R.layout.view_item_week_day_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemWeekDayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row, which the caller adds to a parent later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemWeekDayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemWeekDayListBinding>inflateInternal(inflater, R.layout.view_item_week_day_list, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout in a binding.
   */
  public static ViewItemWeekDayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemWeekDayListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this base type for callers.
    return (ViewItemWeekDayListBinding)bind(component, view, R.layout.view_item_week_day_list);
  }
}

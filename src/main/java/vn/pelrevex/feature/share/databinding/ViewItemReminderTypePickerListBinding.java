/*
 * Holds typed references to the views of R.layout.view_item_reminder_type_picker_list, one row of the reminder type picker: its name.
 * Its variables are the ReminderType shown and the click listener of the row.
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

import vn.pelrevex.domain.models.remind.ReminderType;
import vn.pelrevex.feature.share.R;

/**
 * Abstract binding for one reminder type row. The subclass fills itemName and decides which
 * variables reach views. Callers hold this type and get instances from inflate or bind rather than
 * from the protected constructor.
 */
public abstract class ViewItemReminderTypePickerListBinding extends ViewDataBinding {
  /**
   * Final and marked non-null. It is the TextView the subclass found by its id when it mapped the
   * inflated views.
   */
  @NonNull
  public final TextView itemName;

  /**
   * Last listener given to setClickListener. getClickListener returns it, and the subclass reads
   * it on each rebind.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Last ReminderType given to setViewModel, possibly null. getViewModel returns it as is.
   */
  @Bindable
  protected ReminderType mViewModel;

  /**
   * _localFieldCount is how many observable fields the base class must watch; the subclass passes
   * 0.
   */
  protected ViewItemReminderTypePickerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  /**
   * Abstract so the subclass can mark the listener dirty and schedule a rebind while storing it.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable ReminderType viewModel);

  @Nullable
  public ReminderType getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, a non-null root with attachToRoot
   * false only supplies layout params.
   */
  @NonNull
  public static ViewItemReminderTypePickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemReminderTypePickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemReminderTypePickerListBinding>inflateInternal(inflater, R.layout.view_item_reminder_type_picker_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemReminderTypePickerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout params in the row's XML are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemReminderTypePickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemReminderTypePickerListBinding>inflateInternal(inflater, R.layout.view_item_reminder_type_picker_list, null, false, component);
  }

  /**
   * view must be the root view of this layout, already inflated.
   */
  public static ViewItemReminderTypePickerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemReminderTypePickerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemReminderTypePickerListBinding)bind(component, view, R.layout.view_item_reminder_type_picker_list);
  }
}

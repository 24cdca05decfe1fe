/*
 * Holds typed references to the views of the view_adapter_reminder_list layout and its bindable
 * variables clickListener, longClickListener and viewModel. Each setter is abstract;
 * ViewAdapterReminderListBindingImpl stores the value and schedules a rebind.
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
 * Abstract holder for one reminder row. It has the card root, a type icon, a name label and three
 * DocumentTextInfoView fields, plus the three variables the Impl's setters write.
 */
public abstract class ViewAdapterReminderListBinding extends ViewDataBinding {
  /**
   * Root card. It is the only view the Impl's executeBindings touches, once for each listener.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  /**
   * Nothing in this binding writes this view's content, so callers fill it through the field. The
   * same holds for reminderType and vehicleName.
   */
  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView endDate;

  @NonNull
  public final android.widget.TextView reminderName;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView reminderType;

  @NonNull
  public final android.widget.ImageView typeIcon;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView vehicleName;

  /**
   * Protected so the Impl setter can store it. getClickListener returns the stored value even
   * before the pending pass applies it.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  /**
   * Kept only for getViewModel. No expression in the Impl reads this Reminder.
   */
  @Bindable
  protected vn.pelrevex.domain.models.remind.Reminder mViewModel;

  /**
   * The Impl maps its slots to this order: contentView 0, endDate 5, reminderName 2, reminderType
   * 3, typeIcon 1, vehicleName 4.
   */
  protected ViewAdapterReminderListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , vn.pelrevex.feature.share.views.DocumentTextInfoView endDate
      , android.widget.TextView reminderName
      , vn.pelrevex.feature.share.views.DocumentTextInfoView reminderType
      , android.widget.ImageView typeIcon
      , vn.pelrevex.feature.share.views.DocumentTextInfoView vehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.endDate = endDate;
    this.reminderName = reminderName;
    this.reminderType = reminderType;
    this.typeIcon = typeIcon;
    this.vehicleName = vehicleName;
  }

  /**
   * The Impl marks bit 0x1 and posts a pass. The listener reaches contentView only when that pass
   * runs.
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
   * The Impl only stores the value. It sets no dirty bit and posts no pass.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.remind.Reminder viewModel);

  @Nullable
  public vn.pelrevex.domain.models.remind.Reminder getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot false with a parent gives the row its layout params without adding it to the
   * parent.
   */
  @NonNull
  public static ViewAdapterReminderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterReminderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step and casts the result to this type.
    return ViewDataBinding.<ViewAdapterReminderListBinding>inflateInternal(inflater, R.layout.view_adapter_reminder_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterReminderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the root's layout_* attributes are not applied.
    return ViewDataBinding.<ViewAdapterReminderListBinding>inflateInternal(inflater, R.layout.view_adapter_reminder_list, null, false, component);
  }

  @NonNull
  public static ViewAdapterReminderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterReminderListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated view_adapter_reminder_list. The mapper is given that
    // layout id and the result is cast to this type.
    return (ViewAdapterReminderListBinding)bind(component, view, R.layout.view_adapter_reminder_list);
  }
}

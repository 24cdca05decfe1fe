/*
 * Holds typed references to the views of R.layout.fragment_notification_setting: the toolbar, the
 * switches for receiving notifications, all-day delivery and the reminder to send data to the
 * authority, the start and end time buttons, the weekday and event-type rows, under the contextView
 * root that snackbars attach to. isLoading is the only bindable state; it shows the loading
 * indicator.
 */
package vn.pelrevex.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.common.views.form.FormTextButtonView;
import vn.pelrevex.common.views.form.FormTextView;
import vn.pelrevex.feature.notification.R;
import vn.pelrevex.feature.share.form.FormInputSwitchView;

/**
 * Exposes the ten views of fragment_notification_setting as typed final fields, together with the
 * bindable mIsLoading flag and the factory methods. A subclass locates the views and passes them
 * to the constructor in alphabetical order of field name. It also implements setIsLoading so that
 * a change marks the binding dirty and schedules a rebind; getIsLoading only reads the stored
 * field. Each inflate or bind overload without a component argument forwards DataBindingUtil's
 * default component, and the deprecated ones pass this layout's id to inflateInternal or bind.
 */
public abstract class FragmentNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final FormTextView alertOptions;

  /**
   * The layout's root view, filled from slot 0 by the subclass.
   */
  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final FormTextButtonView fieldEndTime;

  @NonNull
  public final FormInputSwitchView fieldIsReceived;

  @NonNull
  public final FormInputSwitchView fieldIsReceivedAllDay;

  @NonNull
  public final FormTextButtonView fieldStartTime;

  @NonNull
  public final FormTextView fieldWeekday;

  /**
   * The only view driven by state: each rebind passes the negated mIsLoading to bindIsGone for it.
   */
  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FormInputSwitchView remindSendGov;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Starts false. getIsLoading can return a value the view does not show yet while a rebind is
   * pending.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Argument order is alphabetical and differs from the slot order the subclass reads. Several
   * arguments share a type (three switches, two text buttons, two text views), so swapping two of
   * them would compile but wire the wrong view.
   */
  protected FragmentNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormTextView alertOptions, ConstraintLayout contextView,
      FormTextButtonView fieldEndTime, FormInputSwitchView fieldIsReceived,
      FormInputSwitchView fieldIsReceivedAllDay, FormTextButtonView fieldStartTime,
      FormTextView fieldWeekday, LoadingIndicatorView loadingIndicator,
      FormInputSwitchView remindSendGov, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertOptions = alertOptions;
    this.contextView = contextView;
    this.fieldEndTime = fieldEndTime;
    this.fieldIsReceived = fieldIsReceived;
    this.fieldIsReceivedAllDay = fieldIsReceivedAllDay;
    this.fieldStartTime = fieldStartTime;
    this.fieldWeekday = fieldWeekday;
    this.loadingIndicator = loadingIndicator;
    this.remindSendGov = remindSendGov;
    this.topAppBar = topAppBar;
  }

  /**
   * An implementation must store the value before requesting the rebind, so that the rebind reads
   * it.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout's id selects the binding that inflateInternal builds.
    return ViewDataBinding.<FragmentNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached, with no layout params from a parent.
    return ViewDataBinding.<FragmentNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_notification_setting, null, false, component);
  }

  public static FragmentNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationSettingBinding)bind(component, view, R.layout.fragment_notification_setting);
  }
}

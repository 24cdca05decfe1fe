/*
 * Declares the data binding for the bottom_sheet_modal_reminder_detail layout. It holds typed
 * fields for a reminder's name, device, type, start and end dates, description, and repeat and
 * notify switches, along with three reminder views by date, distance and engine hours. It also
 * holds the app bar, scroll view and loading indicator. As in the document-detail binding,
 * mHasItems and mIsLoading are stored here while their setters are left to a subclass. The inflate
 * and bind methods build the binding from an inflater or from an already inflated view, using the
 * default binding component unless one is given.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.account.R;
import vn.pelrevex.feature.account.ui.reminder.view.ReminderByDateView;
import vn.pelrevex.feature.account.ui.reminder.view.ReminderByDistanceView;
import vn.pelrevex.feature.account.ui.reminder.view.ReminderByEngineHourView;
import vn.pelrevex.feature.share.form.FormInputSwitchView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;

public abstract class BottomSheetModalReminderDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Filled from the constructor's contentView argument.
   */
  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final FormInputTextSelectSingleView dateBegin;

  @NonNull
  public final FormInputTextSelectSingleView dateEnd;

  @NonNull
  public final ReminderByDateView dateView;

  @NonNull
  public final FormInputTextView description;

  @NonNull
  public final FormInputTextSelectSingleView device;

  @NonNull
  public final ReminderByDistanceView distanceView;

  @NonNull
  public final ReminderByEngineHourView engineHourView;

  @NonNull
  public final FormInputSwitchView isAutoRepeat;

  @NonNull
  public final FormInputSwitchView isNotify;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FormInputTextView name;

  @NonNull
  public final FormInputTextSelectSingleView reminderType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Returned by getHasItems and set through the abstract setHasItems.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Bindable loading flag; getIsLoading returns the value last stored.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * _bindingComponent and _localFieldCount go to ViewDataBinding; every view argument is stored
   * unchanged, and contentView is stored in contextView.
   */
  protected BottomSheetModalReminderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout bottomSheetLayout,
      ConstraintLayout contentView, FormInputTextSelectSingleView dateBegin,
      FormInputTextSelectSingleView dateEnd, ReminderByDateView dateView,
      FormInputTextView description, FormInputTextSelectSingleView device,
      ReminderByDistanceView distanceView, ReminderByEngineHourView engineHourView,
      FormInputSwitchView isAutoRepeat, FormInputSwitchView isNotify,
      LoadingIndicatorView loadingIndicator, FormInputTextView name,
      FormInputTextSelectSingleView reminderType, ScrollView scrollView,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.contextView = contentView;
    this.dateBegin = dateBegin;
    this.dateEnd = dateEnd;
    this.dateView = dateView;
    this.description = description;
    this.device = device;
    this.distanceView = distanceView;
    this.engineHourView = engineHourView;
    this.isAutoRepeat = isAutoRepeat;
    this.isNotify = isNotify;
    this.loadingIndicator = loadingIndicator;
    this.name = name;
    this.reminderType = reminderType;
    this.scrollView = scrollView;
    this.topAppBar = topAppBar;
  }

  /**
   * Declared here so that callers can set the flag through this type; a subclass supplies the
   * body.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Inflates against root using the application default component; when attachToRoot is false,
   * root still supplies layout parameters for the new view.
   */
  @NonNull
  public static BottomSheetModalReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for this layout ID, and the type argument fixes the
    // result to this class.
    return ViewDataBinding.<BottomSheetModalReminderDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_reminder_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalReminderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the new view has no parent and no layout
    // parameters derived from one.
    return ViewDataBinding.<BottomSheetModalReminderDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_reminder_detail, null, false, component);
  }

  @NonNull
  public static BottomSheetModalReminderDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalReminderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's ID, then narrows the returned base
    // binding to this class.
    return (BottomSheetModalReminderDetailBinding)bind(component, view, R.layout.bottom_sheet_modal_reminder_detail);
  }
}

/*
 * Declares the tracking-share detail bottom sheet's view fields, three bindable flags and the
 * static factories that inflate or attach its layout. The factories route to
 * ViewDataBinding.inflateInternal or bind with bottom_sheet_modal_tracking_share_detail, which
 * produce the binding class for that layout. That class calls the protected constructor with the
 * views it found. isLoading, isCreate and isSingleDevice are stored here but change only through
 * abstract setters, so the subclass decides how each change marks views for rebinding. Callers
 * reach the views directly through the public final fields.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.form.FormInputSwitchView;
import vn.pelrevex.feature.share.form.FormInputTextSelectMultiView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;
import vn.pelrevex.feature.share.form.FormSelectTimeRangeView;
import vn.pelrevex.feature.share.form.FormTrackingSelectDateTimeView;

public abstract class BottomSheetModalTrackingShareDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor; none is reassigned afterwards.
   */
  @NonNull
  public final LinearLayout activeDateTimeCard;

  @NonNull
  public final FormSelectTimeRangeView activeRangeTime;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShowLink;

  @NonNull
  public final LinearLayout dateTimeShareRangeCard;

  @NonNull
  public final FormTrackingSelectDateTimeView dayOfWeekSelector;

  @NonNull
  public final FormInputTextView description;

  /**
   * deviceSelector is a multi-select picker and deviceSelectorOne a single-select one. Both fields
   * always exist, alongside the isSingleDevice flag.
   */
  @NonNull
  public final FormInputTextSelectMultiView deviceSelector;

  @NonNull
  public final FormInputTextSelectSingleView deviceSelectorOne;

  @NonNull
  public final ConstraintLayout extraInfoCard;

  @NonNull
  public final MaterialTextView extraInfoTitle;

  @NonNull
  public final FormInputTextSelectMultiView groupSelector;

  /**
   * hasCamera, hasDriver, hasExtra, hasSensor and status share the FormInputSwitchView type, so
   * the compiler cannot catch two of them swapped in the constructor.
   */
  @NonNull
  public final FormInputSwitchView hasCamera;

  @NonNull
  public final FormInputSwitchView hasDriver;

  @NonNull
  public final FormInputSwitchView hasExtra;

  @NonNull
  public final FormInputSwitchView hasSensor;

  @NonNull
  public final ConstraintLayout infoCard;

  @NonNull
  public final FormInputTextSelectSingleView languageSelector;

  @NonNull
  public final FormInputTextSelectSingleView link;

  @NonNull
  public final FormInputTextView name;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FormSelectTimeRangeView sharingDateTime;

  @NonNull
  public final FormInputSwitchView status;

  @NonNull
  public final LinearLayout timeShareRangeCard;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final FormInputTextSelectSingleView type;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mIsCreate;

  @Bindable
  protected boolean mIsSingleDevice;

  /**
   * The parameters follow the fields in alphabetical order, and a caller must pass views in
   * exactly that order. Many of the 28 views share a type, so a swap between two of the same type
   * would compile.
   */
  protected BottomSheetModalTrackingShareDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activeDateTimeCard,
      FormSelectTimeRangeView activeRangeTime, AppBarLayout appBarLayout,
      CoordinatorLayout bottomSheetLayout, MaterialButton btnSave, MaterialButton btnShowLink,
      LinearLayout dateTimeShareRangeCard, FormTrackingSelectDateTimeView dayOfWeekSelector,
      FormInputTextView description, FormInputTextSelectMultiView deviceSelector,
      FormInputTextSelectSingleView deviceSelectorOne, ConstraintLayout extraInfoCard,
      MaterialTextView extraInfoTitle, FormInputTextSelectMultiView groupSelector,
      FormInputSwitchView hasCamera, FormInputSwitchView hasDriver, FormInputSwitchView hasExtra,
      FormInputSwitchView hasSensor, ConstraintLayout infoCard,
      FormInputTextSelectSingleView languageSelector, FormInputTextSelectSingleView link,
      FormInputTextView name, NestedScrollView scrollView, FormSelectTimeRangeView sharingDateTime,
      FormInputSwitchView status, LinearLayout timeShareRangeCard, MaterialToolbar topAppBar,
      FormInputTextSelectSingleView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeDateTimeCard = activeDateTimeCard;
    this.activeRangeTime = activeRangeTime;
    this.appBarLayout = appBarLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnSave = btnSave;
    this.btnShowLink = btnShowLink;
    this.dateTimeShareRangeCard = dateTimeShareRangeCard;
    this.dayOfWeekSelector = dayOfWeekSelector;
    this.description = description;
    this.deviceSelector = deviceSelector;
    this.deviceSelectorOne = deviceSelectorOne;
    this.extraInfoCard = extraInfoCard;
    this.extraInfoTitle = extraInfoTitle;
    this.groupSelector = groupSelector;
    this.hasCamera = hasCamera;
    this.hasDriver = hasDriver;
    this.hasExtra = hasExtra;
    this.hasSensor = hasSensor;
    this.infoCard = infoCard;
    this.languageSelector = languageSelector;
    this.link = link;
    this.name = name;
    this.scrollView = scrollView;
    this.sharingDateTime = sharingDateTime;
    this.status = status;
    this.timeShareRangeCard = timeShareRangeCard;
    this.topAppBar = topAppBar;
    this.type = type;
  }

  /**
   * The three setters are abstract, so the subclass controls dirty bits, notifications and rebind
   * requests; each getter returns the stored field.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsCreate(boolean isCreate);

  public boolean getIsCreate() {
    return mIsCreate;
  }

  public abstract void setIsSingleDevice(boolean isSingleDevice);

  public boolean getIsSingleDevice() {
    return mIsSingleDevice;
  }

  @NonNull
  public static BottomSheetModalTrackingShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTrackingShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<BottomSheetModalTrackingShareDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_tracking_share_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalTrackingShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTrackingShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<BottomSheetModalTrackingShareDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_tracking_share_detail, null, false, component);
  }

  public static BottomSheetModalTrackingShareDetailBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalTrackingShareDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of bottom_sheet_modal_tracking_share_detail.
    return (BottomSheetModalTrackingShareDetailBinding)bind(component, view, R.layout.bottom_sheet_modal_tracking_share_detail);
  }
}

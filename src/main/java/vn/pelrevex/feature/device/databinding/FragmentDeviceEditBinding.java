/*
 * Gives typed access to the views of the fragment_device_edit layout, a device edit form with a
 * save button. It also exposes seven boolean flags bound into that form, covering loading state
 * and which edits are allowed. The inflate overloads inflate the layout and bind attaches to an
 * already inflated view; both go through the data binding library, which builds the concrete
 * subclass. The constructor stores the view references once in final fields. Each flag has a
 * getter that reads its protected field and an abstract setter whose subclass decides how the new
 * value reaches the views.
 */
package vn.pelrevex.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.device.R;
import vn.pelrevex.feature.share.form.FormInputIconSelectView;
import vn.pelrevex.feature.share.form.FormInputSwitchView;
import vn.pelrevex.feature.share.form.FormInputTextNumberView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextUnitView;
import vn.pelrevex.feature.share.form.FormInputTextView;

public abstract class FragmentDeviceEditBinding extends ViewDataBinding {
  @NonNull
  public final FormInputTextUnitView alertForgetDuration;

  @NonNull
  public final FormInputSwitchView alertForgetEnable;

  @NonNull
  public final FormInputSwitchView alertSpeedEnable;

  @NonNull
  public final FormInputTextUnitView alertSpeedValue;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final FormInputIconSelectView iconSelect;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FormInputTextView name;

  @NonNull
  public final FormInputTextView plate;

  @NonNull
  public final FormInputSwitchView qcvnEnable;

  @NonNull
  public final FormInputTextSelectSingleView qcvnProvince;

  @NonNull
  public final FormInputTextSelectSingleView qcvnTransportType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FormInputTextNumberView simNo;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * These flag fields are protected so the concrete subclass can write them from its setters; the
   * getters below only read them.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mIsCanEditPlate;

  @Bindable
  protected boolean mIsCanEditSimNo;

  @Bindable
  protected boolean mIsCanSendGov;

  @Bindable
  protected boolean mIsSendGovEnable;

  @Bindable
  protected boolean mIsSpeedEditEnable;

  @Bindable
  protected boolean mIsLockEditEnable;

  /**
   * Apart from the three leading library arguments, the views arrive already looked up and cast,
   * in alphabetical order of their field names, and must line up with the parameter types.
   */
  protected FragmentDeviceEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormInputTextUnitView alertForgetDuration, FormInputSwitchView alertForgetEnable,
      FormInputSwitchView alertSpeedEnable, FormInputTextUnitView alertSpeedValue,
      AppBarLayout appBarLayout, MaterialButton btnSave, ConstraintLayout contextView,
      FormInputIconSelectView iconSelect, LoadingIndicatorView loadingIndicator,
      FormInputTextView name, FormInputTextView plate, FormInputSwitchView qcvnEnable,
      FormInputTextSelectSingleView qcvnProvince,
      FormInputTextSelectSingleView qcvnTransportType, ScrollView scrollView,
      FormInputTextNumberView simNo, MaterialToolbar topAppBar) {
    // The binding component, root view and local field count pass unchanged to the library base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertForgetDuration = alertForgetDuration;
    this.alertForgetEnable = alertForgetEnable;
    this.alertSpeedEnable = alertSpeedEnable;
    this.alertSpeedValue = alertSpeedValue;
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.contextView = contextView;
    this.iconSelect = iconSelect;
    this.loadingIndicator = loadingIndicator;
    this.name = name;
    this.plate = plate;
    this.qcvnEnable = qcvnEnable;
    this.qcvnProvince = qcvnProvince;
    this.qcvnTransportType = qcvnTransportType;
    this.scrollView = scrollView;
    this.simNo = simNo;
    this.topAppBar = topAppBar;
  }

  /**
   * A boolean field starts false, so each getter returns false until the matching setter has
   * stored a value.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  public boolean getIsCanEditPlate() {
    return mIsCanEditPlate;
  }

  public boolean getIsCanEditSimNo() {
    return mIsCanEditSimNo;
  }

  public boolean getIsCanSendGov() {
    return mIsCanSendGov;
  }

  public boolean getIsSendGovEnable() {
    return mIsSendGovEnable;
  }

  public boolean getIsSpeedEditEnable() {
    return mIsSpeedEditEnable;
  }

  public boolean getIsLockEditEnable() {
    return mIsLockEditEnable;
  }

  /**
   * Abstract, so whether a flag change also schedules a rebind depends on the subclass. A setter
   * may only store its value, as the camera sheet's setHasItems does.
   */
  public abstract void setIsLoading(boolean isLoading);

  public abstract void setIsCanEditPlate(boolean isCanEditPlate);

  public abstract void setIsCanEditSimNo(boolean isCanEditSimNo);

  public abstract void setIsCanSendGov(boolean isCanSendGov);

  public abstract void setIsSendGovEnable(boolean isSendGovEnable);

  public abstract void setIsSpeedEditEnable(boolean isSpeedEditEnable);

  public abstract void setIsLockEditEnable(boolean isLockEditEnable);

  @NonNull
  public static FragmentDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params and the caller must add the view.
    return ViewDataBinding.<FragmentDeviceEditBinding>inflateInternal(inflater, R.layout.fragment_device_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<FragmentDeviceEditBinding>inflateInternal(inflater, R.layout.fragment_device_edit, null, false, component);
  }

  public static FragmentDeviceEditBinding bind(@NonNull View view) {
    // Delegates with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The library is asked for the binding of fragment_device_edit, which is why the result can be
    // cast to this type.
    return (FragmentDeviceEditBinding)bind(component, view, R.layout.fragment_device_edit);
  }
}

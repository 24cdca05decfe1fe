/*
 * Declares the typed handle for the fragment_nfc_v layout: eleven view fields set once in the
 * constructor, two bindable booleans for the loading state and for whether a new driver is being
 * entered, and static methods that inflate the layout or bind an existing view. The setters are
 * abstract and are implemented by FragmentNfcVBindingImpl, which also refreshes the dependent
 * views. The getters just return the protected fields those setters write.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

import vn.pelrevex.android.R;
import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.form.FormInputTextNumberView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;

public abstract class FragmentNfcVBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnReadCard;

  @NonNull
  public final MaterialButton btnWriteCard;

  @NonNull
  public final MaterialCheckBox checkBoxNewDriver;

  @NonNull
  public final FormInputTextSelectSingleView driverSpinner;

  @NonNull
  public final FormInputTextNumberView etDriverLicenseNumber;

  @NonNull
  public final FormInputTextView etDriverName;

  @NonNull
  public final TextInputLayout helperText;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Starts false and is written only by the subclass setter, so getShowLoading returns the last
   * value given to setShowLoading.
   */
  @Bindable
  protected boolean mShowLoading;

  /**
   * Feeds the checkbox's checked state in one direction only: nothing in these bindings writes a
   * user's tick back into this field.
   */
  @Bindable
  protected boolean mIsNewDriver;

  /**
   * Each argument is already cast to its view type. The int passes unchanged to ViewDataBinding as
   * the count of observed local fields.
   */
  protected FragmentNfcVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnReadCard, MaterialButton btnWriteCard,
      MaterialCheckBox checkBoxNewDriver, FormInputTextSelectSingleView driverSpinner,
      FormInputTextNumberView etDriverLicenseNumber, FormInputTextView etDriverName,
      TextInputLayout helperText, ShapeableImageView image, LoadingIndicatorView loadingIndicator,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnReadCard = btnReadCard;
    this.btnWriteCard = btnWriteCard;
    this.checkBoxNewDriver = checkBoxNewDriver;
    this.driverSpinner = driverSpinner;
    this.etDriverLicenseNumber = etDriverLicenseNumber;
    this.etDriverName = etDriverName;
    this.helperText = helperText;
    this.image = image;
    this.loadingIndicator = loadingIndicator;
    this.topAppBar = topAppBar;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setIsNewDriver(boolean isNewDriver);

  public boolean getIsNewDriver() {
    return mIsNewDriver;
  }

  /**
   * Uses the default component. The root argument gives the layout params and, when attachToRoot
   * is true, becomes the parent.
   */
  @NonNull
  public static FragmentNfcVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNfcVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One library call inflates fragment_nfc_v and builds its binding; the type parameter only
    // fixes the return type.
    return ViewDataBinding.<FragmentNfcVBinding>inflateInternal(inflater, R.layout.fragment_nfc_v, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentNfcVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNfcVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNfcVBinding>inflateInternal(inflater, R.layout.fragment_nfc_v, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_nfc_v; no new views are inflated.
   */
  public static FragmentNfcVBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNfcVBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding made for this layout id.
    return (FragmentNfcVBinding)bind(component, view, R.layout.fragment_nfc_v);
  }
}

/*
 * Holds typed references to the views of the fragment_write_driver_card layout: the device and
 * driver selectors, the new-driver check box, the driver name and licence number inputs and the
 * write button. bind looks up each view by id and throws at the first one missing.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import vn.pelrevex.android.R;
import vn.pelrevex.feature.share.form.FormInputTextNumberView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;

/**
 * A plain view binding with no variables and no rebind passes; each field is set once and never
 * changes.
 */
public final class FragmentWriteDriverCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnCreateCommand;

  @NonNull
  public final MaterialCheckBox checkBoxNewDriver;

  @NonNull
  public final FormInputTextSelectSingleView deviceSpinner;

  @NonNull
  public final FormInputTextSelectSingleView driverSpinner;

  @NonNull
  public final FormInputTextNumberView etDriverLicenseNumber;

  @NonNull
  public final FormInputTextView etDriverName;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Only bind calls this constructor, after every view has been found.
   */
  private FragmentWriteDriverCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnCreateCommand,
      @NonNull MaterialCheckBox checkBoxNewDriver,
      @NonNull FormInputTextSelectSingleView deviceSpinner,
      @NonNull FormInputTextSelectSingleView driverSpinner,
      @NonNull FormInputTextNumberView etDriverLicenseNumber,
      @NonNull FormInputTextView etDriverName, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCreateCommand = btnCreateCommand;
    this.checkBoxNewDriver = checkBoxNewDriver;
    this.deviceSpinner = deviceSpinner;
    this.driverSpinner = driverSpinner;
    this.etDriverLicenseNumber = etDriverLicenseNumber;
    this.etDriverName = etDriverName;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteDriverCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteDriverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached while still using the parent's layout params; it is
    // added only if asked. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_write_driver_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteDriverCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and leaves the block, id still names the
    // missing view.
    int id;
    // This labeled block's only normal exit is the return; any break skips to the exception. The
    // label and the String below can share a name because Java keeps labels in their own
    // namespace.
    missingId: {
      id = R.id.appBarLayout;
      // Lookups search below rootView, one id at a time in this fixed order; the first null stops
      // the rest.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCreateCommand;
      MaterialButton btnCreateCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCommand == null) {
        break missingId;
      }

      id = R.id.checkBoxNewDriver;
      MaterialCheckBox checkBoxNewDriver = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNewDriver == null) {
        break missingId;
      }

      id = R.id.deviceSpinner;
      FormInputTextSelectSingleView deviceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpinner == null) {
        break missingId;
      }

      id = R.id.driverSpinner;
      FormInputTextSelectSingleView driverSpinner = ViewBindings.findChildViewById(rootView, id);
      if (driverSpinner == null) {
        break missingId;
      }

      id = R.id.etDriverLicenseNumber;
      FormInputTextNumberView etDriverLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDriverLicenseNumber == null) {
        break missingId;
      }

      id = R.id.etDriverName;
      FormInputTextView etDriverName = ViewBindings.findChildViewById(rootView, id);
      if (etDriverName == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root throws ClassCastException
      // here, even with all ids found.
      return new FragmentWriteDriverCardBinding((LinearLayout) rootView, appBarLayout,
          btnCreateCommand, checkBoxNewDriver, deviceSpinner, driverSpinner, etDriverLicenseNumber,
          etDriverName, topAppBar);
    }
    // Turns the id into its full resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only topAppBar is missing, the seven earlier lookups succeed, id remains
    // R.id.topAppBar, and the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

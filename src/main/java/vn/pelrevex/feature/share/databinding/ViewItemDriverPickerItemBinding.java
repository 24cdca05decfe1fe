/*
 * Binds the view_item_driver_picker_item layout, one row of the driver picker: the driver's name
 * and licence number. bind throws with the resource name of the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;

/**
 * Plain view binding with no variables and no rebinding, only the looked-up views, built once per
 * inflated row.
 */
public final class ViewItemDriverPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverLicense;

  @NonNull
  public final TextView driverName;

  private ViewItemDriverPickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView driverLicense, @NonNull TextView driverName) {
    this.rootView = rootView;
    this.driverLicense = driverLicense;
    this.driverName = driverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDriverPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDriverPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so parent only supplies layout params and
    // root stays the layout's own view. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_item_driver_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDriverPickerItemBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    // Each lookup sets id before its check, so breaking out leaves id on the view not found; this
    // order fixes which name the error reports when several views are missing.
    missingId: {
      id = R.id.driverLicense;
      TextView driverLicense = ViewBindings.findChildViewById(rootView, id);
      if (driverLicense == null) {
        break missingId;
      }

      id = R.id.driverName;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new ViewItemDriverPickerItemBinding((LinearLayout) rootView, driverLicense,
          driverName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_device_tracking_basic_info layout, the header of the advanced and professional
 * device sheets: the device's side icon, name, status and how long it has been in it, the time of
 * its last update and its address. bind checks that each view exists and otherwise throws with its
 * resource name.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;

/**
 * Unlike the data-binding classes, this holds plain view references with no variables or rebinds,
 * and bind is the one place that finds the views.
 */
public final class ViewDeviceTrackingBasicInfoBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind, which getRoot returns as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView deviceDuration;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final TextView deviceTime;

  private ViewDeviceTrackingBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceAddress, @NonNull TextView deviceDuration,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceName, @NonNull TextView deviceStatus,
      @NonNull TextView deviceTime) {
    // The fields are final and set once, and the constructor is private, so only bind creates
    // instances.
    this.rootView = rootView;
    this.deviceAddress = deviceAddress;
    this.deviceDuration = deviceDuration;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.deviceTime = deviceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceTrackingBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceTrackingBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply while the add below stays explicit.
    View root = inflater.inflate(R.layout.view_device_tracking_basic_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceTrackingBasicInfoBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    // Each lookup first stores its id, and a null result breaks out of this block past the return,
    // so the code after it has the id of the first missing view.
    missingId: {
      id = R.id.deviceAddress;
      // Searches the views under rootView for this id.
      TextView deviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddress == null) {
        break missingId;
      }

      id = R.id.deviceDuration;
      TextView deviceDuration = ViewBindings.findChildViewById(rootView, id);
      if (deviceDuration == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceStatus;
      TextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.deviceTime;
      TextView deviceTime = ViewBindings.findChildViewById(rootView, id);
      if (deviceTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewDeviceTrackingBasicInfoBinding((LinearLayout) rootView, deviceAddress,
          deviceDuration, deviceIcon, deviceName, deviceStatus, deviceTime);
    }
    // getResourceName turns the id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with deviceName and deviceTime both absent, the lookups stop at deviceName and
    // the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

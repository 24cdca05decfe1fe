/*
 * Binds the view_bottom_sheet_device_tracking layout, a merge inflated into
 * DeviceTrackingBottomSheetView: the device icon, name, status, status duration, update time and
 * address, the I/O signal list and the action list. inflate attaches the views to the parent, which
 * becomes the root; bind throws with the resource name of the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;

public final class ViewBottomSheetDeviceTrackingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView actionList;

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

  @NonNull
  public final RecyclerView ioSignalList;

  private ViewBottomSheetDeviceTrackingBinding(@NonNull View rootView,
      @NonNull RecyclerView actionList, @NonNull TextView deviceAddress,
      @NonNull TextView deviceDuration, @NonNull ImageView deviceIcon, @NonNull TextView deviceName,
      @NonNull TextView deviceStatus, @NonNull TextView deviceTime,
      @NonNull RecyclerView ioSignalList) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.deviceAddress = deviceAddress;
    this.deviceDuration = deviceDuration;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.deviceTime = deviceTime;
    this.ioSignalList = ioSignalList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetDeviceTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bottom_sheet_device_tracking, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomSheetDeviceTrackingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.actionList;
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.deviceAddress;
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

      id = R.id.ioSignalList;
      RecyclerView ioSignalList = ViewBindings.findChildViewById(rootView, id);
      if (ioSignalList == null) {
        break missingId;
      }

      return new ViewBottomSheetDeviceTrackingBinding(rootView, actionList, deviceAddress,
          deviceDuration, deviceIcon, deviceName, deviceStatus, deviceTime, ioSignalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

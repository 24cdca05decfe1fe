/*
 * Binds the view_device_tracking_sensor_info layout, a merge inflated into
 * DeviceTrackingSensorInfoVerticalView: the list of the device's sensor readings. inflate attaches
 * the views to the parent, which becomes the root; bind throws if sensorList is missing.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;

public final class ViewDeviceTrackingSensorInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView sensorList;

  private ViewDeviceTrackingSensorInfoBinding(@NonNull View rootView,
      @NonNull RecyclerView sensorList) {
    this.rootView = rootView;
    this.sensorList = sensorList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceTrackingSensorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_device_tracking_sensor_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeviceTrackingSensorInfoBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.sensorList;
      RecyclerView sensorList = ViewBindings.findChildViewById(rootView, id);
      if (sensorList == null) {
        break missingId;
      }

      return new ViewDeviceTrackingSensorInfoBinding(rootView, sensorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

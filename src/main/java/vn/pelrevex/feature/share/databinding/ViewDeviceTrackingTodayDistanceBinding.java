/*
 * Binds the view_device_tracking_today_distance layout, a merge inflated into
 * DeviceTrackingTodayDistanceView: today's distance and the time it was updated, each beside its
 * label. inflate attaches the views to the parent, which becomes the root; bind throws with the
 * resource name of the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;

public final class ViewDeviceTrackingTodayDistanceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTodayDistance;

  @NonNull
  public final TextView updatedAtValue;

  private ViewDeviceTrackingTodayDistanceBinding(@NonNull View rootView,
      @NonNull TextView tvTodayDistance, @NonNull TextView updatedAtValue) {
    this.rootView = rootView;
    this.tvTodayDistance = tvTodayDistance;
    this.updatedAtValue = updatedAtValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceTrackingTodayDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_device_tracking_today_distance, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeviceTrackingTodayDistanceBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.tvTodayDistance;
      TextView tvTodayDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDistance == null) {
        break missingId;
      }

      id = R.id.updatedAtValue;
      TextView updatedAtValue = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtValue == null) {
        break missingId;
      }

      return new ViewDeviceTrackingTodayDistanceBinding(rootView, tvTodayDistance, updatedAtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

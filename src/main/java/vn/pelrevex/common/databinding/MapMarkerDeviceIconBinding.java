/*
 * Ties a device marker's icon and its background image to typed fields. inflate merges the
 * layout's views into the given parent and binds that parent, which becomes the root. bind finds
 * the background first and then the icon below it, and throws naming whichever is missing first.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.common.R;

/**
 * Binding for map_marker_device_icon, a <merge> whose views join the parent passed to inflate:
 * the device icon drawn over its background shape.
 */
public final class MapMarkerDeviceIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView markerIconBackground;

  @NonNull
  public final ImageView markerIcon;

  /**
   * Private, so every instance is made by bind with both images found.
   */
  private MapMarkerDeviceIconBinding(@NonNull View rootView, @NonNull ImageView markerIconBackground, @NonNull ImageView markerIcon) {
    this.rootView = rootView;
    this.markerIconBackground = markerIconBackground;
    this.markerIcon = markerIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerDeviceIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views are added to parent, and parent is then bound.
    if (parent == null) {
      // Thrown before inflating, as a merge layout has no parent of its own to add its views to.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.map_marker_device_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static MapMarkerDeviceIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.markerIconBackground;
      ImageView markerIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (markerIconBackground == null) {
        break missingId;
      }

      id = R.id.markerIcon;
      ImageView markerIcon = ViewBindings.findChildViewById(rootView, id);
      if (markerIcon == null) {
        break missingId;
      }

      return new MapMarkerDeviceIconBinding(rootView, markerIconBackground, markerIcon);
    }
    // Reached by break only. id still holds the image that was not found, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

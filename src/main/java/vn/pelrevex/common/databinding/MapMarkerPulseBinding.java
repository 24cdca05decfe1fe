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
 * Binding for map_marker_pulse, a <merge> whose views join the parent passed to inflate: the
 * circle the pulse marker scales and fades.
 */
public final class MapMarkerPulseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgAnimation1;

  private MapMarkerPulseBinding(@NonNull View rootView, @NonNull ImageView imgAnimation1) {
    this.rootView = rootView;
    this.imgAnimation1 = imgAnimation1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerPulseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views are added to parent, and parent is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.map_marker_pulse, parent);
    return bind(parent);
  }

  @NonNull
  public static MapMarkerPulseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgAnimation1;
      ImageView imgAnimation1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimation1 == null) {
        break missingId;
      }

      return new MapMarkerPulseBinding(rootView, imgAnimation1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

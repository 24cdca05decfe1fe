/*
 * Ties the four text views of a replay point's info window (time, speed, distance and direction)
 * to typed fields. inflate merges the layout's views into the given parent and binds that parent,
 * so the parent becomes the root. bind returns a binding only when all four ids are found below
 * it, and otherwise throws naming the first missing one.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.common.R;

/**
 * Binding for map_infowindow_playback_point, a <merge> whose views join the parent passed to
 * inflate: the time, speed, distance and direction of a replayed point.
 */
public final class MapInfowindowPlaybackPointBinding implements ViewBinding {
  /**
   * The parent the text views were merged into; getRoot hands back this view, not one from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvReplayGPSTime;

  @NonNull
  public final TextView tvReplaySpeed;

  @NonNull
  public final TextView tvReplayDistance;

  @NonNull
  public final TextView tvReplayDirection;

  private MapInfowindowPlaybackPointBinding(@NonNull View rootView, @NonNull TextView tvReplayGPSTime, @NonNull TextView tvReplaySpeed, @NonNull TextView tvReplayDistance, @NonNull TextView tvReplayDirection) {
    this.rootView = rootView;
    this.tvReplayGPSTime = tvReplayGPSTime;
    this.tvReplaySpeed = tvReplaySpeed;
    this.tvReplayDistance = tvReplayDistance;
    this.tvReplayDirection = tvReplayDirection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfowindowPlaybackPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views are added to parent, and parent is then bound.
    if (parent == null) {
      // Checked before inflating, since a merge layout cannot be inflated without a parent to
      // receive its views.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.map_infowindow_playback_point, parent);
    return bind(parent);
  }

  @NonNull
  public static MapInfowindowPlaybackPointBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor, and id keeps the last id
    // tried. With speed missing, the message names speed, and distance and direction are never
    // looked up.
    missingId: {
      id = R.id.tvReplayGPSTime;
      TextView tvReplayGPSTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayGPSTime == null) {
        break missingId;
      }

      id = R.id.tvReplaySpeed;
      TextView tvReplaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaySpeed == null) {
        break missingId;
      }

      id = R.id.tvReplayDistance;
      TextView tvReplayDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayDistance == null) {
        break missingId;
      }

      id = R.id.tvReplayDirection;
      TextView tvReplayDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayDirection == null) {
        break missingId;
      }

      return new MapInfowindowPlaybackPointBinding(rootView, tvReplayGPSTime, tvReplaySpeed, tvReplayDistance, tvReplayDirection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

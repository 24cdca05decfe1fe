/*
 * Holds typed references to the views of the view_babel_live layout, whose <merge> root is inflated
 * into the BabelLiveView: the card whose stroke marks the focused camera and the Babelstar video
 * view inside it. inflate attaches the layout to a required parent and binds that parent; bind
 * throws at the first view missing.
 */
package vn.pelrevex.feature.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import net.babelstar.common.play.VideoView;

import java.util.Objects;

import vn.pelrevex.feature.camera.R;

public final class ViewBabelLiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final VideoView videoView;

  private ViewBabelLiveBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBabelLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_babel_live, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBabelLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewBabelLiveBinding(rootView, cardView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

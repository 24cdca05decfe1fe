/*
 * Holds typed references to the views of the view_media_playback_control layout, whose <merge> root
 * is inflated into the MediaPlaybackControllerView: the position and duration texts around the seek
 * bar, and the rewind, play, pause, forward, sound and full-screen buttons in the padded content
 * view. inflate attaches the layout to a required parent and binds that parent; bind throws at the
 * first view missing.
 */
package vn.pelrevex.feature.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import vn.pelrevex.feature.camera.R;

/**
 * Fields are final and only bind builds an instance, after all ten views are found.
 */
public final class ViewMediaPlaybackControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnFullScreen;

  @NonNull
  public final MaterialButton btnFwd;

  @NonNull
  public final MaterialButton btnPause;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnRewind;

  @NonNull
  public final MaterialButton btnSound;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final SeekBar progress;

  /**
   * Six MaterialButtons and two TextViews share types, so a swapped argument in the call from bind
   * would compile and bind the wrong view; keep that call in this exact order.
   */
  private ViewMediaPlaybackControlBinding(@NonNull View rootView,
      @NonNull MaterialButton btnFullScreen, @NonNull MaterialButton btnFwd,
      @NonNull MaterialButton btnPause, @NonNull MaterialButton btnPlay,
      @NonNull MaterialButton btnRewind, @NonNull MaterialButton btnSound,
      @NonNull LinearLayout contentView, @NonNull TextView exoDuration,
      @NonNull TextView exoPosition, @NonNull SeekBar progress) {
    this.rootView = rootView;
    this.btnFullScreen = btnFullScreen;
    this.btnFwd = btnFwd;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnRewind = btnRewind;
    this.btnSound = btnSound;
    this.contentView = contentView;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind, not a view of this layout.
    return rootView;
  }

  @NonNull
  public static ViewMediaPlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A <merge> layout needs a parent to inflate into, so a null one fails here.
    Objects.requireNonNull(parent, "parent");
    // The layout's views are added to parent directly; the returned view is the parent and is not
    // kept.
    inflater.inflate(R.layout.view_media_playback_control, parent);
    // bind then finds the ten views under that parent.
    return bind(parent);
  }

  @NonNull
  public static ViewMediaPlaybackControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, buttons first, then contentView, the two texts and the seek bar;
    // the first null breaks out with id still set, e.g. a layout without exoPosition gets past
    // exoDuration and the throw names exoPosition.
    missingId: {
      id = R.id.btnFullScreen;
      MaterialButton btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnFwd;
      MaterialButton btnFwd = ViewBindings.findChildViewById(rootView, id);
      if (btnFwd == null) {
        break missingId;
      }

      id = R.id.btnPause;
      MaterialButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      MaterialButton btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btnSound;
      MaterialButton btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.exoDuration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exoPosition;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ViewMediaPlaybackControlBinding(rootView, btnFullScreen, btnFwd, btnPause, btnPlay,
          btnRewind, btnSound, contentView, exoDuration, exoPosition, progress);
    }
    // The full resource name, "package:id/name", identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

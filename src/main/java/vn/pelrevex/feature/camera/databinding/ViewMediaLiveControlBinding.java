/*
 * Holds typed references to the views of the view_media_live_control layout, whose <merge> root is
 * inflated into the MediaLiveControllerView: the play, sound, scale, snapshot and full-screen
 * buttons in the content view. inflate attaches the layout to a required parent and binds that
 * parent; bind throws at the first view missing.
 */
package vn.pelrevex.feature.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import vn.pelrevex.feature.camera.R;

/**
 * Fields are final and set only through bind, which checks the contentView and the five buttons in
 * that order.
 */
public final class ViewMediaLiveControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnSound;

  @NonNull
  public final MaterialButton btnScale;

  @NonNull
  public final MaterialButton btnSnapshot;

  @NonNull
  public final MaterialButton btnFullScreen;

  private ViewMediaLiveControlBinding(@NonNull View rootView,
      @NonNull LinearLayout contentView,
      @NonNull MaterialButton btnPlay,
      @NonNull MaterialButton btnSound,
      @NonNull MaterialButton btnScale,
      @NonNull MaterialButton btnSnapshot,
      @NonNull MaterialButton btnFullScreen) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.btnPlay = btnPlay;
    this.btnSound = btnSound;
    this.btnScale = btnScale;
    this.btnSnapshot = btnSnapshot;
    this.btnFullScreen = btnFullScreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A <merge> layout can only be inflated into a parent, so a null parent fails here with the
    // message "parent".
    Objects.requireNonNull(parent, "parent");
    // The children are added straight to parent; the returned view, the parent itself, is not
    // needed.
    inflater.inflate(R.layout.view_media_live_control, parent);
    // bind then looks the views up under the parent.
    return bind(parent);
  }

  @NonNull
  public static ViewMediaLiveControlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first missing view; if
    // btnSound is absent, contentView and btnPlay were found and the throw names btnSound.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSound;
      MaterialButton btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btnScale;
      MaterialButton btnScale = ViewBindings.findChildViewById(rootView, id);
      if (btnScale == null) {
        break missingId;
      }

      id = R.id.btnSnapshot;
      MaterialButton btnSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapshot == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      MaterialButton btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      return new ViewMediaLiveControlBinding(rootView, contentView, btnPlay, btnSound, btnScale, btnSnapshot, btnFullScreen);
    }
    // getResourceName gives the full "package:id/name" form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means every field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

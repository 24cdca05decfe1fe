/*
 * Holds typed references to the views of the view_media_live_full_screen_control layout, whose
 * <merge> root is inflated into the MediaLiveFullScreenControllerView: the back and exit-full-screen
 * buttons. inflate attaches the layout to a required parent and binds that parent; bind throws at
 * the first view missing.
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

public final class ViewMediaLiveFullScreenControlBinding implements ViewBinding {
  /**
   * After inflate this is the parent, since the <merge> layout gives no root view; getRoot returns
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnExitFullScreen;

  private ViewMediaLiveFullScreenControlBinding(@NonNull View rootView,
      @NonNull LinearLayout contentView,
      @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnExitFullScreen) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.btnBack = btnBack;
    this.btnExitFullScreen = btnExitFullScreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaLiveFullScreenControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early on a null parent, which a <merge> inflate cannot do without.
    Objects.requireNonNull(parent, "parent");
    // Attaches the back and exit buttons' layout to parent and ignores the returned view.
    inflater.inflate(R.layout.view_media_live_full_screen_control, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMediaLiveFullScreenControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run contentView, btnBack, btnExitFullScreen; the first one missing breaks out with
    // id still set to it, so the message names only that view, e.g. btnBack when contentView was
    // found but btnBack was not.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExitFullScreen;
      MaterialButton btnExitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnExitFullScreen == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ViewMediaLiveFullScreenControlBinding(rootView, contentView, btnBack, btnExitFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than null keeps the three view fields of any returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
